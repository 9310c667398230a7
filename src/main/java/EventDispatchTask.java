final class EventDispatchTask implements Runnable {
	
	private final TaskOwner owner;
	private Object target;
	private Object[] args;
	
	public EventDispatchTask(final TaskOwner owner) {
		super();
		this.owner = owner;
		// Non-deferred owners have their event data and listeners captured now. Deferred owners
		// are read only when run executes.
		if (!TaskOwner.isDeferred(owner)) {
			this.target = TaskOwner.getEventData(owner);
			this.args = TaskOwner.getListeners(owner);
		}
	}
	
	public final void run() {
		// Must run on the UI event thread, otherwise an IllegalStateException is thrown.
		if (!AppRegistry.getInstance().isEventThread()) {
			throw new IllegalStateException("This method should not be invoked by external code!");
		}
		if (TaskOwner.isDeferred(this.owner)) {
			this.target = TaskOwner.getEventData(this.owner);
			this.args = TaskOwner.getListeners(this.owner);
		}
		
		// The listener array's runtime type picks the event kind. For pointer and size events the
		// target must be an int array holding at least two values. Any other array type does
		// nothing.
		if (this.args instanceof ActionListener[]) {
			TaskOwner.fireActionEvent(this.owner, (ActionListener[]) this.args, (ActionEvent) this.target);
		} else if (this.args instanceof ComponentListener[]) {
			TaskOwner.fireComponentEvent(this.owner, (ComponentListener[]) this.args, (Component) this.target);
		} else if (this.args instanceof PointerListener[]) {
			TaskOwner.firePointerEvent(this.owner, (PointerListener[]) this.args, ((int[]) this.target)[0], ((int[]) this.target)[1]);
		} else if (this.args instanceof SizeListener[]) {
			TaskOwner.fireSizeChanged(this.owner, (SizeListener[]) this.args, ((int[]) this.target)[0], ((int[]) this.target)[1]);
		} else if (this.args instanceof ResultCallback[]) {
			Object[] result = (Object[])this.target;
			TaskOwner.fireResult(this.owner, (ResultCallback[]) this.args, ((String) result[0]),
					((PayloadWriter) result[1]));
			
			// Only result events clear the owner's stored data and listeners after firing.
			TaskOwner.setEventData(this.owner, null);
			TaskOwner.setListeners(this.owner, null);
		}
	}
	
}
