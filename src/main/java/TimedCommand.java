final class TimedCommand extends Command2 {
	
	private final LayoutManager layout;
	
	TimedCommand(LayoutManager layout, String title, int type) {
		super(title, type);
		this.layout = layout;
	}
	
	public final void onAction(ActionEvent event) {
		event.getCommand();
		// Id 1 restarts timing from now and clears paused and stopped. Id 2 focuses the field.
		// Other ids are ignored.
		switch (getId()) {
		case 1:
			LayoutManager.setLastUpdate(this.layout, System.currentTimeMillis());
			LayoutManager.setPaused(this.layout, false);
			LayoutManager.setStopped(this.layout, false);
			this.layout.refresh();
			break;

		case 2:
			event.getCommand();
			this.layout.requestFocus();
			break;

		}
	}
}
