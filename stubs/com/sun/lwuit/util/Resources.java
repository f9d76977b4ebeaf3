/*
 * Stand-in for LWUIT's com.sun.lwuit.util.Resources. It reads the stand-in's own plain theme
 * file: "[name]" starts a theme, and each "key=value" line after it is one of its properties;
 * lines starting with "#" are comments.
 */
package com.sun.lwuit.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class Resources {

    private Vector names = new Vector();
    private Hashtable themes = new Hashtable();

    /**
     * Only theme entries are read here, whereas LWUIT's Resources reads its binary resource file,
     * which can also hold images, fonts and localization bundles.
     */
    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("No resource " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            int b;
            while ((b = in.read()) != -1) {
                bytes.write(b);
            }
        } finally {
            in.close();
        }
        Resources resources = new Resources();
        Hashtable theme = null;
        String text = new String(bytes.toByteArray(), "UTF-8");
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            end = end == -1 ? text.length() : end;
            String line = text.substring(start, end).trim();
            start = end + 1;
            int equals = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                String name = line.substring(1, line.length() - 1);
                theme = new Hashtable();
                resources.names.addElement(name);
                resources.themes.put(name, theme);
            } else if (theme != null && equals > 0 && !line.startsWith("#")) {
                theme.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
        return resources;
    }

    public String[] getThemeResourceNames() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
