/*
 * Unit tests for the Twitter package. StatusFeedParser is fed XML strings directly, and HttpUtil
 * runs against a local server started from a seed file, with the twitter.server property pointing
 * at it. The Base64 and URL encoders are checked against fixed expected strings. The HTTP test
 * saves and restores the property so other tests keep their setting.
 */
package Twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

import server.TwitterServer;

/** What the requests rest on: the parser's two shapes, HTTP's error path, encodings. */
public class TwitterPackageTest {

    /**
     * Feeds the XML as UTF-8 bytes and returns the same parser, so one parser can be reused to
     * check that each parse replaces the statuses.
     */
    private static StatusFeedParser parse(StatusFeedParser parser, String xml) throws IOException {
        parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return parser;
    }

    @Test
    public void parserReadsAUserAndStatusesEachResponseReplacingTheStatusesBefore() throws IOException {
        // The <status> nested inside <user> only lands in the field table as "status/text"; the
        // user branch adds no Status.
        StatusFeedParser parser = parse(new StatusFeedParser(), "<?xml version=\"1.0\"?>\n<user><id>7</id><name>F1 Fan</name>"
                + "<screen_name>f1fan</screen_name><description>Tea &amp; laps</description>"
                + "<profile_image_url>http://localhost/p.png</profile_image_url><status><text>old</text></status></user>");
        assertEquals("F1 Fan", parser.userName);
        assertEquals("f1fan", parser.userScreenName);
        assertEquals("Tea & laps", parser.userDesc);
        assertEquals("http://localhost/p.png", parser.userProPic);

        // Whitespace between the tags is trimmed, and the author's name is read from the field
        // "user/name".
        parse(parser, "<statuses>\n <status>\n  <created_at>Wed Aug 27 13:08:45 +0000 2008</created_at>\n"
                + "  <text>Pole &lt;again&gt;</text>\n  <user><name>Mark Webber</name><screen_name>AussieGrit</screen_name></user>\n"
                + " </status>\n <status><created_at>Tue Aug 26 10:00:00 +0000 2008</created_at><text>Second</text>"
                + "<user><name>Nico Rosberg</name></user></status>\n</statuses>");
        assertEquals(2, parser.getStatuses().size());
        Status first = (Status) parser.getStatuses().elementAt(0);
        assertEquals("Wed Aug 27 13:08:45 +0000 2008", first.getDate());
        assertEquals("Mark Webber", first.getActualName());
        assertEquals("Pole <again>", first.getText());
        assertEquals("Nico Rosberg", ((Status) parser.getStatuses().elementAt(1)).getActualName());

        // A single <status> root yields one Status and replaces the two from the previous
        // response.
        parse(parser, "<status><text>Posted</text><user><name>F1 Fan</name></user></status>");
        assertEquals(1, parser.getStatuses().size());
        assertEquals("Posted", ((Status) parser.getStatuses().elementAt(0)).getText());
        // An empty list leaves no statuses rather than keeping the last ones.
        assertEquals(0, parse(parser, "<statuses></statuses>").getStatuses().size());
    }

    @Test
    public void httpSendsTheCredentialsToTheServerSettingAndThrowsOnAnyOtherStatusThan200() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back for the property.
        HttpServer server = TwitterServer.start(0, TwitterServer.DEFAULT_SEED);
        String setting = System.getProperty("twitter.server");
        System.clearProperty("twitter.server");
        try {
            // With the property cleared, URLs pass through unchanged.
            assertEquals("https://twitter.com/x.xml?a=1", HttpUtil.serverUrl("https://twitter.com/x.xml?a=1"));
            System.setProperty("twitter.server", "http://localhost:" + server.getAddress().getPort());
            assertEquals(System.getProperty("twitter.server") + "/", HttpUtil.serverUrl("http://twitter.com"));
            HttpAbstractUtil.setBasicAuthentication("f1fan", "pitstop");
            StatusFeedParser parser = new StatusFeedParser();
            // The https URL is rewritten to the plain-http local server, keeping its path and
            // query.
            HttpUtil.doGet("https://api.twitter.com/1/account/verify_credentials.xml", parser);
            assertEquals("f1fan", parser.userScreenName);
            HttpUtil.doGet("http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=AussieGrit", parser);
            assertEquals("Mark Webber", ((Status) parser.getStatuses().elementAt(0)).getActualName());

            // A wrong password must make the server answer with a non-200 status, so doGet throws
            // before parsing and the fresh parser's fields stay null.
            HttpAbstractUtil.setBasicAuthentication("f1fan", "wrong");
            try {
                HttpUtil.doGet("https://api.twitter.com/1/account/verify_credentials.xml", parser = new StatusFeedParser());
                fail("401 must throw");
            } catch (IOException expected) {
                assertNull(parser.userScreenName);
            }
        } finally {
            if (setting == null) {
                System.clearProperty("twitter.server");
            } else {
                System.setProperty("twitter.server", setting);
            }
            server.stop(0);
        }
    }

    @Test
    public void basicAuthorizationIsBase64WithPadding() {
        HttpAbstractUtil.setBasicAuthentication("Aladdin", "open sesame");
        // "Aladdin:open sesame" is 19 bytes: six full groups plus one byte left over, hence two
        // '='.
        assertEquals("Basic QWxhZGRpbjpvcGVuIHNlc2FtZQ==", HttpAbstractUtil.authorization);
        HttpAbstractUtil.setBasicAuthentication("ab", "");
        // "ab:" is exactly 3 bytes, so no padding; "a:" below is 2 bytes and gets one '='.
        assertEquals("Basic YWI6", HttpAbstractUtil.authorization);
        HttpAbstractUtil.setBasicAuthentication("a", "");
        assertEquals("Basic YTo=", HttpAbstractUtil.authorization);
    }

    @Test
    public void urlEncodeKeepsUnreservedCharactersAndEncodesTheRestAsUtf8() {
        // Space, '&' and '#' become %20, %26 and %23.
        assertEquals("Pit%20stop%20%26%20go%20%23f1%20fans", StringUtil.urlEncode("Pit stop & go #f1 fans"));
        // '=', '?', '+' and '/' are encoded too, since only the unreserved set passes through.
        assertEquals("aZ09-_.~%3D%3F%2B%2F", StringUtil.urlEncode("aZ09-_.~=?+/"));
        assertEquals("H%C3%BClkenberg", StringUtil.urlEncode("H\u00fclkenberg"));
    }
}
