/*
 * Stand-in for the phone's SMS radio. MicroEmulator's Connector.open("sms://...") loads this class
 * (ahead of microemu-jsr-120's on the class path); it makes real text messages and "sends" one by
 * printing its address and text on standard output.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Sends text messages by printing them: open keeps the address, newMessage builds a Text for it,
 * and send stamps the time and writes the address and text to standard output, where
 * MicroEmulator's radio would transmit them.
 */
public class Connection implements ClosedConnection, MessageConnection {

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String to) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        Text message = new Text();
        message.setAddress(to);
        return message;
    }

    public int numberOfSegments(Message message) {
        String text = ((TextMessage) message).getPayloadText();
        return text == null ? 1 : text.length() / 160 + 1;
    }

    public Message receive() throws IOException {
        throw new IOException("this radio only sends");
    }

    public void setMessageListener(MessageListener listener) throws IOException {
        throw new IOException("this radio only sends");
    }

    public void send(Message message) throws IOException {
        Text text = (Text) message;
        text.timestamp = new Date();
        System.out.println("SMS to " + text.getAddress() + ": " + text.getPayloadText());
    }

    public void close() {
    }

    static final class Text implements TextMessage {
        private String address;
        private String payload;
        Date timestamp;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }
    }
}
