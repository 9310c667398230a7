/**
 * Runs queued requests on its own thread. run first passes the owner to RequestQueue.process, then
 * loops while work is pending and handles the current item by requestType. Type 1 reads the item
 * into a RequestResult, which stays null if the read throws IllegalArgumentException, and passes
 * it to onResult. Type 2 reads the item and calls onDone. scheduleRequest stores a type and delay
 * and wakes the thread, but does nothing when there is no current item. A negative delay resets
 * the type and waits for a notify; any other delay waits that many milliseconds.
 */
final class RequestWorker extends Thread
{
  private int requestType;
  private long delayMillis;
  private final RequestQueue owner;

  RequestWorker(RequestQueue owner)
  {
    this.owner = owner;

    this.requestType = 0;
    this.delayMillis = -1L;
  }

  public final synchronized void run()
  {
    RequestQueue.process(this.owner);
    while (RequestQueue.hasPending(this.owner))
    {
      RequestResult result;
      switch (this.requestType) {
      case 1:
        result = null;
        try
        {
          result = new RequestResult(Diagnostics.read(RequestQueue.currentItem()));
        }
        catch (IllegalArgumentException e)
        {
        }

        if (RequestQueue.listenerOf(this.owner) != null) {
          RequestQueue.listenerOf(this.owner).onResult(result);
        }
        break;
      case 2:
        Diagnostics.read(RequestQueue.currentItem());

        if (RequestQueue.listenerOf(this.owner) != null) {
          RequestQueue.listenerOf(this.owner).onDone();
        }
        break;
      }
      try {
        // A negative delay parks the worker until it is notified.
        if (this.delayMillis < 0L) {
          this.requestType = 0;
          wait();
        } else {
          wait(this.delayMillis);
        }
      } catch (InterruptedException e) {
      }
    }
  }

  public final synchronized void scheduleRequest(int type, long delayMillis)
  {
    if (RequestQueue.currentItem() == null) {
      return;
    }

    this.requestType = type;
    this.delayMillis = delayMillis;
    notify();
  }
}
