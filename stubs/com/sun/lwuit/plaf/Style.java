/*
 * Stand-in for LWUIT's com.sun.lwuit.plaf.Style: the font, colours and background of a component;
 * the colours start from the theme.
 */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

public class Style {

    private Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private int bgTransparency;
    private int fgColor = UIManager.getInstance().getThemeColor("fgColor", 0x000000);
    private int bgColor = UIManager.getInstance().getThemeColor("bgColor", 0xffffff);
    private Image bgImage;

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    /** 0 leaves the background see-through; anything more fills it with the background colour. */
    public void setBgTransparency(int bgTransparency) {
        this.bgTransparency = bgTransparency;
    }

    public int getBgTransparency() {
        return bgTransparency;
    }

    /** The stand-in draws no borders. */
    public void setBorder(Border border) {
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgImage(Image bgImage) {
        this.bgImage = bgImage;
    }

    public Image getBgImage() {
        return bgImage;
    }
}
