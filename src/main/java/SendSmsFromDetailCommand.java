/*
 * Sends the owner's selected message as an SMS to the number in the owner's phone field, over a
 * messaging connection stored on the owner. An empty number shows a timed error alert and stops.
 * Otherwise a timed alert reports success or failure, and the connection is closed afterwards
 * either way.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SendSmsFromDetailCommand extends Command2
{
  private final SubMenu owner;

  SendSmsFromDetailCommand(SubMenu owner, String label)
  {
    super(label);
    this.owner = owner;
  }

  public final void performAction(ActionEvent event)
  {
    String phoneNumber = this.owner.phoneField.getText();
    this.owner.phoneField.setFocus(false);
    // The message text comes from owner.selectedMessage, not from the editable message area.
    String messageText = this.owner.selectedMessage.getText();

    if (phoneNumber.equals(""))
    {
      new ProgressBar("Info");
      ProgressBar.showAlert("Error", "Enter phone number", 1, null, null, null, 2000L);
      return;
    }
    try
    {
      // If opening the connection fails, the exception is swallowed and smsConnection keeps its
      // earlier value.
      this.owner.smsConnection = ((MessageConnection)Connector.open("sms://" + phoneNumber));
     
    } catch (Exception e) {
    }
    try {
      TextMessage message = (TextMessage)this.owner.smsConnection.newMessage("text");
      message.setAddress("sms://" + phoneNumber);
      message.setPayloadText(messageText);

      this.owner.smsConnection.send(message);
      new ProgressBar("Info");
      ProgressBar.showAlert("Info", " Message Sent", 1, null, null, null, 2000L);
    }
    catch (Exception e)
    {
      new ProgressBar("Info");
      ProgressBar.showAlert("Error", "Unable to send", 1, null, null, null, 2000L);
    }
    finally
    {
      try {
        // This close runs on every path after the empty-number check, and any error it throws is
        // ignored.
        this.owner.smsConnection.close();
      } catch (Exception e) {
      }
    }
  }
}
