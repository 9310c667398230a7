/**
 * Runs a load of the content loader on its own thread.
 */
final class LoaderThread2 extends Thread {
  private final boolean fullLoad;
  private final ContentLoader loader;

  LoaderThread2(ContentLoader loader, boolean fullLoad) {
    this.loader = loader;
    this.fullLoad = fullLoad;
  }

  public final void run() {
    try {
      // A full load sets state 2, otherwise 1, before load is called, so the state is already set
      // while loading runs.
      if (!fullLoad) {
        ContentLoader.setState(loader, 1);
      } else {
        ContentLoader.setState(loader, 2);
      }
      ContentLoader.load(loader, fullLoad);
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception, not only one from load, ends the run with error code 1.
      ContentLoader.setError(loader, 1);
      Diagnostics.report();        
      Diagnostics.report();        
    }
  }
}
