/**
 * When fired, it passes owner.storeLink to owner.app.platformRequest and then calls
 * destroyApp(false). If either call throws, it logs the error and shows a Web Error alert instead.
 */
final class OpenHomeLinkListener implements ActionListener
{
  private final HelpScreen owner;

  OpenHomeLinkListener(HelpScreen owner)
  {
    this.owner = owner;
  }

  public final void onAction(ActionEvent event) {
    try {
      this.owner.app.platformRequest(this.owner.storeLink);
      this.owner.app.destroyApp(false);
    } catch (Exception e) {
      System.out.println("Cannot Connect");

      ProgressBar.showAlert("Web Error", "Web Error", "Ok", "Cancel");
    }
  }
}
