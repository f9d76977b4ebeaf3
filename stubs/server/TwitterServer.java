/*
 * Stand-in for Twitter's old XML API, which is gone: a small working server (Java SE,
 * com.sun.net.httpserver) for this machine only. It serves just the calls TwitterF1 makes, from
 * the seed file, and keeps statuses posted to it in memory.
 *
 * Usage: java server.TwitterServer PORT [SEED_FILE]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TwitterServer {

    public static final String DEFAULT_SEED = "stubs/server/twitter-seed.txt";

    private static class Tweet {
        final Date date;
        final String screenName;
        final String text;

        Tweet(Date date, String screenName, String text) {
            this.date = date;
            this.screenName = screenName;
            this.text = text;
        }
    }

    private final SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
    private final Map<String, String> names = new HashMap<>();
    /** Newest first. */
    private final List<Tweet> tweets = new ArrayList<>();
    private String account;
    private String password;
    private String description;

    /**
     * Seed lines, fields split by "|": "account|screen name|password|name|description",
     * "user|screen name|name" and "status|screen name|created_at|text"; "#" starts a comment.
     */
    TwitterServer(String seedFile) throws IOException, ParseException {
        twitterDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (String line : Files.readAllLines(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            String[] field = line.split("\\|", -1);
            if (field[0].equals("account")) {
                account = field[1];
                password = field[2];
                names.put(field[1], field[3]);
                description = field[4];
            } else if (field[0].equals("user")) {
                names.put(field[1], field[2]);
            } else if (field[0].equals("status")) {
                add(new Tweet(twitterDate.parse(field[2]), field[1], field[3]));
            }
        }
    }

    /** Starts a server on the port (0 for a free one) with the data of the seed file. */
    public static HttpServer start(int port, String seedFile) throws IOException, ParseException {
        TwitterServer twitter = new TwitterServer(seedFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                twitter.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Twitter stand-in server on http://localhost:" + server.getAddress().getPort());
    }

    private synchronized void add(Tweet tweet) {
        int i = 0;
        while (i < tweets.size() && !tweets.get(i).date.before(tweet.date)) {
            i++;
        }
        tweets.add(i, tweet);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean signedIn = signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/profile_image.png")) {
            try (InputStream image = TwitterServer.class.getResourceAsStream("/twitter-bird.png")) {
                reply(exchange, 200, "image/png", readAll(image));
            }
        } else if (path.equals("/1/statuses/user_timeline.xml")) {
            replyStatuses(exchange, query.get("screen_name"), null);
        } else if (path.equals("/search.xml")) {
            replyStatuses(exchange, null, query.get("q"));
        } else if (!signedIn) {
            reply(exchange, 401, "text/plain", "Could not authenticate you.".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/1/account/verify_credentials.xml")) {
            String picture = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/profile_image.png";
            // The user carries only these four fields, while Twitter's user element also held an
            // id, follower counts and more.
            replyXml(exchange, "<user>" + element("name", names.get(account)) + element("screen_name", account)
                    + element("description", description) + element("profile_image_url", picture) + "</user>");
        } else if (path.equals("/statuses/friends_timeline.xml")) {
            // Every stored status of every user comes back here, whereas Twitter's
            // friends_timeline held only those of the signed-in user and the accounts it followed.
            replyStatuses(exchange, null, null);
        } else if (path.equals("/statuses/update.xml") && exchange.getRequestMethod().equals("POST")
                && query.containsKey("status")) {
            // Any text is stored as it is, unlike Twitter, which limited a status to 140
            // characters.
            Tweet tweet = new Tweet(new Date(), account, query.get("status"));
            add(tweet);
            replyXml(exchange, status(tweet));
        } else {
            reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        return credentials.equals(account + ":" + password);
    }

    /** The statuses of one user, or those whose text holds the search, or all; newest first. */
    private synchronized void replyStatuses(HttpExchange exchange, String screenName, String search) throws IOException {
        // Twitter's timelines came in pages of 20 statuses by default, but here all matching
        // statuses come back at once and no paging parameter is read.
        StringBuilder xml = new StringBuilder("<statuses>");
        for (Tweet tweet : tweets) {
            if ((screenName == null || tweet.screenName.equals(screenName))
                    && (search == null || tweet.text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))) {
                xml.append(status(tweet));
            }
        }
        replyXml(exchange, xml.append("</statuses>").toString());
    }

    private String status(Tweet tweet) {
        String created;
        synchronized (twitterDate) {
            created = twitterDate.format(tweet.date);
        }
        // A status here has no id element, unlike Twitter's, which gave each status a numeric id.
        return "<status>" + element("created_at", created) + element("text", tweet.text) + "<user>"
                + element("name", names.get(tweet.screenName)) + element("screen_name", tweet.screenName)
                + "</user></status>";
    }

    private static String element(String name, String text) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<" + name + ">" + escaped + "</" + name + ">";
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void replyXml(HttpExchange exchange, String xml) throws IOException {
        reply(exchange, 200, "text/xml; charset=utf-8",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
