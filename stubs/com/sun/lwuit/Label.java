/*
 * Stand-in for LWUIT's com.sun.lwuit.Label: an icon and a line of text.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {

    private String text = "";
    Image icon;
    private int alignment = LEFT;
    private int textPosition = RIGHT;
    private int gap = 2;

    public Label(String text) {
        setText(text);
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    /** Holds "text = <text>," as the callers cut the text out of it. */
    public String toString() {
        return getClass().getName() + "[text = " + text + ", gap = " + gap + "]";
    }

    /** The text as painted. */
    String paintedText() {
        return text;
    }

    private boolean stacked() {
        return textPosition == TOP || textPosition == BOTTOM;
    }

    private int iconWidth() {
        return icon == null ? 0 : icon.getWidth();
    }

    private int iconHeight() {
        return icon == null ? 0 : icon.getHeight();
    }

    private int textWidth() {
        String shown = paintedText();
        return shown.length() == 0 ? 0 : getStyle().getFont().font.stringWidth(shown);
    }

    private int textHeight() {
        return paintedText().length() == 0 ? 0 : getStyle().getFont().font.getHeight();
    }

    private int contentWidth() {
        int space = icon != null && textWidth() > 0 ? gap : 0;
        return stacked() ? Math.max(iconWidth(), textWidth()) : iconWidth() + space + textWidth();
    }

    public int measureWidth() {
        return preferredW > 0 ? preferredW : contentWidth() + 2 * PAD;
    }

    public int measureHeight(int width) {
        int space = icon != null && textHeight() > 0 ? gap : 0;
        return (stacked() ? iconHeight() + space + textHeight() : Math.max(iconHeight(), textHeight())) + 2 * PAD;
    }

    void paint(Graphics g) {
        super.paint(g);
        int left = getX() + PAD;
        if (alignment == CENTER) {
            left = getX() + (getWidth() - contentWidth()) / 2;
        } else if (alignment == RIGHT) {
            left = getX() + getWidth() - PAD - contentWidth();
        }
        int top = getY() + PAD;
        int textLeft = left;
        int textTop = top;
        if (icon != null) {
            int iconLeft = left;
            int iconTop = top;
            if (stacked()) {
                iconLeft = left + (contentWidth() - iconWidth()) / 2;
                if (textPosition == TOP) {
                    iconTop = top + textHeight() + gap;
                } else {
                    textTop = top + iconHeight() + gap;
                }
            } else if (textPosition == LEFT) {
                iconLeft = left + textWidth() + gap;
            } else {
                textLeft = left + iconWidth() + gap;
            }
            g.drawImage(icon.image, iconLeft, iconTop, Graphics.TOP | Graphics.LEFT);
        }
        if (textWidth() > 0) {
            g.setColor(foreground());
            g.setFont(getStyle().getFont().font);
            g.drawString(paintedText(), textLeft, textTop, Graphics.TOP | Graphics.LEFT);
        }
    }
}
