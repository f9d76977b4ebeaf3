package Twitter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads Twitter's XML: a <statuses> list or a single <status> becomes Status objects, and a
 * <user> response (verify_credentials) fills the account fields.
 */
public class StatusFeedParser {

    public String userName;
    public String userScreenName;
    public String userDesc;
    public String userProPic;
    private Vector statuses = new Vector();

    /** The statuses of the last response parsed. */
    public Vector getStatuses() {
        return statuses;
    }

    public void parse(InputStream in) throws IOException {
        // Each response replaces the list, so a <user> response leaves it empty. A Vector taken
        // earlier keeps the old statuses.
        statuses = new Vector();
        try {
            KXmlParser parser = new KXmlParser();
            parser.setInput(in, "UTF-8");
            parser.nextTag();
            String root = parser.getName();
            // The user fields change only on a <user> response. A <status> nested inside it is not
            // added to the statuses.
            if (root.equals("user")) {
                Hashtable user = new Hashtable();
                readElement(parser, "", user);
                userName = (String) user.get("name");
                userScreenName = (String) user.get("screen_name");
                userDesc = (String) user.get("description");
                userProPic = (String) user.get("profile_image_url");
            } else if (root.equals("status")) {
                addStatus(parser);
            } else {
                // Each child start tag of the list is one status. nextTag skips the whitespace
                // between them and ends the loop at the list's end tag.
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    addStatus(parser);
                }
            }
        } catch (XmlPullParserException e) {
            // Callers then handle one exception type.
            throw new IOException(e.getMessage());
        }
    }

    private void addStatus(XmlPullParser parser) throws XmlPullParserException, IOException {
        Hashtable fields = new Hashtable();
        readElement(parser, "", fields);
        // The author's name is nested in <user>; a missing element gives null.
        statuses.addElement(new Status((String) fields.get("created_at"), (String) fields.get("user/name"),
                (String) fields.get("text")));
    }

    /**
     * Reads the element the parser stands on up to its end tag and returns its text; each element
     * inside it puts its text into fields under its name, one deeper under "parent/name".
     */
    private String readElement(XmlPullParser parser, String prefix, Hashtable fields)
            throws XmlPullParserException, IOException {
        StringBuffer text = new StringBuffer();
        int event;
        // END_DOCUMENT also ends the loop, since next keeps returning it on input that is cut
        // short.
        while ((event = parser.next()) != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = prefix + parser.getName();
                // A later element with the same name overwrites the earlier one. A child's text is
                // not added to its parent's text.
                fields.put(name, readElement(parser, name + "/", fields));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return text.toString().trim();
    }
}
