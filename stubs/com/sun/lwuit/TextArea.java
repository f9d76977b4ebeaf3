/*
 * Stand-in for LWUIT's com.sun.lwuit.TextArea: text wrapped to its width; FIRE on an editable one
 * opens the phone's own text editor.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {

    public static final int PASSWORD = javax.microedition.lcdui.TextField.PASSWORD;

    private String text;
    private boolean editable = true;
    private int rows = 1;
    private boolean growByContent = true;
    int constraint;
    int maxSize = 1000;

    public TextArea() {
        this("");
    }

    public TextArea(String text) {
        setText(text);
        focusable = true;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setGrowByContent(boolean growByContent) {
        this.growByContent = growByContent;
    }

    /** The stand-in always wraps the text at the width of the area. */
    public void setSingleLineTextArea(boolean singleLine) {
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    void fire() {
        if (editable) {
            Display.getInstance().edit(this);
        }
    }

    /** The painted text cut into lines that fit the width. */
    private Vector lines(int width) {
        javax.microedition.lcdui.Font font = getStyle().getFont().font;
        String shown = text;
        if ((constraint & PASSWORD) != 0) {
            shown = "";
            for (int i = 0; i < text.length(); i++) {
                shown += "*";
            }
        }
        Vector lines = new Vector();
        int start = 0;
        while (start <= shown.length()) {
            int newline = shown.indexOf('\n', start);
            int end = newline == -1 ? shown.length() : newline;
            int cut = end;
            while (cut > start + 1 && font.substringWidth(shown, start, cut - start) > width - 2 * PAD) {
                int space = shown.lastIndexOf(' ', cut - 1);
                cut = space > start ? space : cut - 1;
            }
            lines.addElement(shown.substring(start, cut));
            start = cut < end ? (shown.charAt(cut) == ' ' ? cut + 1 : cut) : end + 1;
        }
        return lines;
    }

    public int measureHeight(int width) {
        int count = growByContent ? Math.max(rows, lines(width).size()) : rows;
        return count * getStyle().getFont().font.getHeight() + 2 * PAD;
    }

    void paint(Graphics g) {
        super.paint(g);
        g.setColor(foreground());
        if (editable) {
            g.drawRect(getX(), getY(), getWidth() - 1, getHeight() - 1);
        }
        javax.microedition.lcdui.Font font = getStyle().getFont().font;
        g.setFont(font);
        Vector lines = lines(getWidth());
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), getX() + PAD, getY() + PAD + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
