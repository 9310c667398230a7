/**
 * Delivers one event held by a TaskOwner to its listeners on the event thread. If the owner is not
 * deferred, the event data and listener array are captured when the task is built; if it is
 * deferred, they are read only when the task runs, so the latest values are used. Running the task
 * on any other thread throws.
 */
final class EventDispatchTask implements Runnable {
	
	private final TaskOwner owner;
	private Object eventData;
	private Object[] listeners;
	
	public EventDispatchTask(final TaskOwner owner) {
		super();
		this.owner = owner;
		// Snapshot now, so changes made to the owner after construction do not reach this task.
		if (!TaskOwner.isDeferred(owner)) {
			this.eventData = TaskOwner.getEventData(owner);
			this.listeners = TaskOwner.getListeners(owner);
		}
	}
	
	public final void run() {
		if (!AppRegistry.getInstance().isEventThread()) {
			throw new IllegalStateException("This method should not be invoked by external code!");
		}
		if (TaskOwner.isDeferred(this.owner)) {
			this.eventData = TaskOwner.getEventData(this.owner);
			this.listeners = TaskOwner.getListeners(this.owner);
		}
		
		// The listener array's runtime type picks the event kind. For pointer and size events the
		// event data must be an int array holding at least two values. Any other array type does
		// nothing.
		if (this.listeners instanceof ActionListener[]) {
			TaskOwner.fireActionEvent(this.owner, (ActionListener[]) this.listeners, (ActionEvent) this.eventData);
		} else if (this.listeners instanceof ComponentListener[]) {
			TaskOwner.fireComponentEvent(this.owner, (ComponentListener[]) this.listeners, (Component) this.eventData);
		} else if (this.listeners instanceof PointerListener[]) {
			TaskOwner.firePointerEvent(this.owner, (PointerListener[]) this.listeners, ((int[]) this.eventData)[0], ((int[]) this.eventData)[1]);
		} else if (this.listeners instanceof SizeListener[]) {
			TaskOwner.fireSizeChanged(this.owner, (SizeListener[]) this.listeners, ((int[]) this.eventData)[0], ((int[]) this.eventData)[1]);
		} else if (this.listeners instanceof ResultCallback[]) {
			Object[] result = (Object[])this.eventData;
			TaskOwner.fireResult(this.owner, (ResultCallback[]) this.listeners, ((String) result[0]),
					((PayloadWriter) result[1]));
			
			// Only result deliveries clear the owner's data and listeners afterwards; the other
			// event kinds leave them set.
			TaskOwner.setEventData(this.owner, null);
			TaskOwner.setListeners(this.owner, null);
		}
	}
	
}
