/*
 * Stand-in for LWUIT's com.sun.lwuit.plaf.UIManager: keeps the theme's properties.
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static UIManager instance = new UIManager();
    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return instance;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }

    /** The theme's colour under key, written in hex, or defaultColor. */
    public int getThemeColor(String key, int defaultColor) {
        String color = (String) themeProps.get(key);
        return color == null ? defaultColor : Integer.parseInt(color, 16);
    }
}
