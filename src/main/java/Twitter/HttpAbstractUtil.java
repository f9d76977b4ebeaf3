/*
 * Builds the HTTP Basic Authorization header that HttpUtil sends: user name and password joined by
 * a colon, taken as UTF-8 bytes, Base64-encoded and kept in one static field.
 */
package Twitter;

/**
 * Keeps the credentials that every request after setBasicAuthentication sends as HTTP Basic
 * authorization.
 */
public abstract class HttpAbstractUtil {

    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    protected static String authorization;

    public static void setBasicAuthentication(String username, String password) {
        authorization = "Basic " + base64(StringUtil.utf8(username + ":" + password));
    }

    /**
     * Takes three bytes at a time into a 24-bit number and emits four 6-bit digits, with '=' for
     * each byte a short last group lacks. For example, "a:" (0x61, 0x3A) gives n = 0x613A00, then
     * digits 24, 19 and 40, then padding, so "YTo=".
     */
    private static String base64(byte[] data) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < data.length; i += 3) {
            int n = (data[i] & 0xff) << 16;
            if (i + 1 < data.length) {
                n |= (data[i + 1] & 0xff) << 8;
            }
            if (i + 2 < data.length) {
                n |= data[i + 2] & 0xff;
            }
            out.append(BASE64.charAt(n >> 18 & 63));
            out.append(BASE64.charAt(n >> 12 & 63));
            out.append(i + 1 < data.length ? BASE64.charAt(n >> 6 & 63) : '=');
            out.append(i + 2 < data.length ? BASE64.charAt(n & 63) : '=');
        }
        return out.toString();
    }
}
