/**
 * One entry of a chat list: its date or id, title, text and link.
 */
public final class ChatEntry {

    private final String date;
    private final String title;
    private final String body;
    private final String url;

    public ChatEntry(String date, String title, String body, String url) {
        this.date = date;
        this.title = title;
        this.body = body;
        this.url = url;
    }

    public final String getDate() { return date; }

    public final String getTitle() { return title; }

    public final String getBody() { return body; }

    public final String getUrl() { return url; }
}
