// Stand-in for the Hyphenate helpdesk SDK's Message: a sent text message to a service number, with an optional
// attached content (e.g. an order/product card) shown as its text.
package com.hyphenate.chat;

public class Message {

    private final String text;
    private final String to;
    private Object content;

    private Message(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static Message createTxtSendMessage(String text, String to) {
        return new Message(text, to);
    }

    public void addContent(Object content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public Object getContent() {
        return content;
    }
}
