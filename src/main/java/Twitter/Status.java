package Twitter;

/**
 * One status update: when it was written, by whom and what it says.
 */
public class Status {

    private String date;
    private String actualName;
    private String text;

    /**
     * Any argument may be null when the response lacked that element.
     */
    public Status(String date, String actualName, String text) {
        this.date = date;
        this.actualName = actualName;
        this.text = text;
    }

    /** created_at as the server sends it, e.g. "Wed Aug 27 13:08:45 +0000 2008". */
    public String getDate() {
        return date;
    }

    public String getActualName() {
        return actualName;
    }

    public String getText() {
        return text;
    }
}
