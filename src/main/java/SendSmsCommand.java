import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SendSmsCommand extends Command2
{
  private final InfoScreen owner;

  SendSmsCommand(InfoScreen paramInfoScreen, String paramString)
  {
    super(paramString);
    this.owner = paramInfoScreen;
  }

  /**
   * Reads the number from phoneField and the text from selectedMessage, then sends one text
   * message to that number.
   */
  public final void performAction(ActionEvent paramActionEvent)
  {
    InfoScreen localInfoScreen = this.owner;

    String phoneNumber = ((ItemList)localInfoScreen.phoneField).getText();
    localInfoScreen.phoneField.setFocus(false);
    String messageText = localInfoScreen.selectedMessage.getText();

    // An empty number shows an error and returns before any connection is opened.
    if (phoneNumber.equals(""))
    {
      new ProgressBar("Info");
      ProgressBar.showAlert("Error", "Enter phone number", 1, null, null, null, 2000L);
      return;
    }
    try
    {
      localInfoScreen.smsConnection = ((MessageConnection)Connector.open("sms://" + phoneNumber));
     
    } catch (Exception localException1) {
    }
    try {
      TextMessage localTextMessage = (TextMessage)localInfoScreen.smsConnection.newMessage("text");
      localTextMessage.setAddress("sms://" + phoneNumber);
      localTextMessage.setPayloadText(messageText);

      localInfoScreen.smsConnection.send(localTextMessage);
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
        localInfoScreen.smsConnection.close();
      } catch (Exception localException3) {
      }
    }
  }
}
