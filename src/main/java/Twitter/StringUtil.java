/*
 * Turns strings into UTF-8 bytes and percent-encodes them byte by byte for URLs, keeping only
 * ASCII letters, digits and "-_.~".
 */
package Twitter;

import java.io.UnsupportedEncodingException;

public class StringUtil {

    private static final String HEX = "0123456789ABCDEF";

    /**
     * Percent-encodes the UTF-8 bytes of every character but the unreserved ones (letters, digits
     * and "-_.~").
     */
    public static String urlEncode(String s) {
        byte[] bytes = utf8(s);
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            char c = (char) (bytes[i] & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~".indexOf(c) != -1) {
                out.append(c);
            } else {
                // Each other byte becomes two upper-case hex digits: "ü" is UTF-8 C3 BC and gives
                // "%C3%BC".
                out.append('%').append(HEX.charAt(c >> 4)).append(HEX.charAt(c & 15));
            }
        }
        return out.toString();
    }

    static byte[] utf8(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // When UTF-8 is not supported, the platform's default charset is used, so non-ASCII
            // output can then differ.
            return s.getBytes();
        }
    }
}
