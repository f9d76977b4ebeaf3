/*
 * Stand-in for LWUIT's com.sun.lwuit.Component: the base of all that a form lays out and paints
 * on the stand-in's one MIDP Canvas.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import javax.microedition.lcdui.Graphics;

public class Component {

    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;
    public static final int CENTER = 4;
    static final int PAD = 2;

    private Style style = new Style();
    boolean focusable;
    int preferredW;
    private int x;
    private int y;
    private int width;
    private int height;

    public Style getStyle() {
        return style;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPreferredW(int preferredW) {
        this.preferredW = preferredW;
    }

    /** The stand-in marks only the focus of its forms, so this has nothing to do. */
    public void setFocus(boolean focus) {
    }

    /** The stand-in always marks the focused component. */
    public void setFocusPainted(boolean focusPainted) {
    }

    /** Called when a form is left for good; the stand-in holds nothing to release. */
    protected void deinitialize() {
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Places the component on its form; a container places its components too. */
    public void layout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The height the component needs at the given width. */
    public int measureHeight(int width) {
        return 2 * PAD;
    }

    /** The width the component asks for beside others (BorderLayout's WEST). */
    public int measureWidth() {
        return preferredW;
    }

    /** What FIRE does on the focused component. */
    void fire() {
    }

    boolean hasFocus() {
        Form form = Display.getInstance().current;
        return form != null && form.focused == this;
    }

    int foreground() {
        return hasFocus() ? UIManager.getInstance().getThemeColor("sel#fgColor", 0xffffff) : style.getFgColor();
    }

    void paint(Graphics g) {
        if (style.getBgTransparency() > 0) {
            g.setColor(style.getBgColor());
            g.fillRect(x, y, width, height);
        }
        Image bgImage = style.getBgImage();
        if (bgImage != null) {
            int[] clip = {g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()};
            g.clipRect(x, y, width, height);
            for (int top = y; top < y + height; top += bgImage.getHeight()) {
                for (int left = x; left < x + width; left += bgImage.getWidth()) {
                    g.drawImage(bgImage.image, left, top, Graphics.TOP | Graphics.LEFT);
                }
            }
            g.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        if (hasFocus()) {
            paintFocus(g, x, y, width, height);
        }
    }

    /** Marks the focus on the box given. */
    void paintFocus(Graphics g, int x, int y, int width, int height) {
        g.setColor(UIManager.getInstance().getThemeColor("sel#bgColor", 0x0000ff));
        g.fillRect(x, y, width, height);
    }
}
