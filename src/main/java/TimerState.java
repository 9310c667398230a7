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
		this.margin = 5;
		
		// set size and color
		this.size = 10;
		this.color = 12211667;

		// A width of 240 gives (240 - 5) / 10 - 5 = 18 columns, with integer division truncating.
		this.columns = (width - 5) / 10 - 5;
	}

}
