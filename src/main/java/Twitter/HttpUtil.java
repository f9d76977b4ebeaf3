/*
 * Performs GET or POST requests through the MIDP Generic Connection Framework and streams a 200
 * response into a StatusFeedParser. Both public methods share one request routine. That routine
 * first lets serverUrl rewrite the host, then attaches the Authorization value last set in
 * HttpAbstractUtil.
 */
package Twitter;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends a request with the credentials of HttpAbstractUtil and hands the response to the parser.
 * When the system property twitter.server is set, every request goes to that server instead,
 * keeping path and query.
 */
public class HttpUtil extends HttpAbstractUtil {

    public static void doGet(String url, StatusFeedParser parser) throws IOException {
        request(url, HttpConnection.GET, parser);
    }

    public static void doPost(String url, StatusFeedParser parser) throws IOException {
        request(url, HttpConnection.POST, parser);
    }

    private static void request(String url, String method, StatusFeedParser parser) throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(serverUrl(url));
        InputStream in = null;
        try {
            connection.setRequestMethod(method);
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            int status = connection.getResponseCode();
            // Any status other than 200 throws before the parser runs, so the parser keeps
            // whatever it held before.
            if (status != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            in = connection.openInputStream();
            parser.parse(in);
        } finally {
            if (in != null) {
                in.close();
            }
            connection.close();
        }
    }

    static String serverUrl(String url) {
        String server = System.getProperty("twitter.server");
        if (server == null || server.length() == 0) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path == -1 ? "/" : url.substring(path));
    }
}
