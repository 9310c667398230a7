import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SendSmsFromMainCommand extends Command2
{
  private final HomeScreen owner;

  SendSmsFromMainCommand(HomeScreen paramHomeScreen, String paramString)
  {
    super(paramString);
    this.owner = paramHomeScreen;
  }

  /**
   * Reads the number from phoneField and the text from selectedMessage, then sends one text
   * message to that number.
   */
  public final void performAction(ActionEvent paramActionEvent)
  {
    HomeScreen localHomeScreen = this.owner;

    String phoneNumber = ((ItemList)localHomeScreen.phoneField).getText();
    localHomeScreen.phoneField.setFocus(false);
    String messageText = localHomeScreen.itemList.getText();

    // An empty number shows an error and returns before any connection is opened.
    if (phoneNumber.equals(""))
    {
      new ProgressBar("Info");
      ProgressBar.showAlert("Error", "Enter phone number", 1, null, null, null, 2000L);
      return;
    }
    try
    {
      localHomeScreen.smsConnection = ((MessageConnection)Connector.open("sms://" + phoneNumber));
    }
    catch (Exception localException1)
    {
    }
    try {
      TextMessage localTextMessage = (TextMessage)localHomeScreen.smsConnection.newMessage("text");
      localTextMessage.setAddress("sms://" + phoneNumber);
      localTextMessage.setPayloadText(messageText);

      localHomeScreen.smsConnection.send(localTextMessage);
      new ProgressBar("Info");
      ProgressBar.showAlert("Info", " Message Sent", 1, null, null, null, 2000L);
    }
    catch (Exception localException2)
    {
      new ProgressBar("Info");
      ProgressBar.showAlert("Error", "Unable to send", 1, null, null, null, 2000L);
    }
    finally
    {
      try {
        localHomeScreen.smsConnection.close();
      } catch (Exception localException3) {
      }
    }
  }
}
