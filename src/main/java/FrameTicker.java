import java.util.TimerTask;

/**
 * Advances the target's counter by one, wrapping after its size.
 */
final class FrameTicker extends TimerTask {
  private final TimerState target;

  FrameTicker(TimerState target) { this.target = target; }

  public final void run() {
    // The counter runs 0 to size inclusive, so size 3 gives 0,1,2,3,0.
    target.offset = (target.offset +1) % (target.size +1);
  }
}
