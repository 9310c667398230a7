/**
 * When run, wraps the stored command in a new ActionEvent and hands both to whichever screen is
 * current at that moment.
 */
final class ActionDispatcher implements Runnable {
	private final Command2 target;
	
	ActionDispatcher(GameScreen canvas, Command2 target) {
		super();
		this.target = target;
	}
	
	public final void run() {
		AppRegistry.getInstance().getCurrentScreen().dispatchCommand(this.target, new ActionEvent(this.target));
	}
	
}
