import java.util.Timer;

public final class TimerState {
	
	public long intervalMillis;
	public int delay;
	int margin;
	int color;
	int size;
	int columns;
	int offset;
	Timer timer;
	
	public TimerState(int width, int height, int fps, int margin, int size) {
		super();

		this.intervalMillis = 250L;

		this.delay = 30;
		this.margin = margin;
		
		// set size and color
		this.size = size;
		this.color = 12211667;

		// With margin 5 and size 10, a width of 240 gives (240 - 5) / 10 - 5 = 18 columns, with
		// integer division truncating.
		this.columns = (width - margin) / size - 5;
	}

}
