/*
 * Stand-in for LWUIT's com.sun.lwuit.Form: a titled screen of components with commands; the keys
 * move its focus, and it scrolls to keep the focused component in view.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {

    private String title = "";
    private Vector commands = new Vector();
    private Vector commandListeners = new Vector();
    Component focused;
    private int scrollY;

    public Form() {
        getStyle().setBgTransparency(255);
    }

    public Form(String title) {
        this();
        setTitle(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }

    Vector getCommands() {
        return commands;
    }

    public void addCommandListener(ActionListener listener) {
        commandListeners.addElement(listener);
    }

    void dispatchCommand(Command command) {
        ActionEvent event = new ActionEvent(command);
        for (int i = 0; i < commandListeners.size(); i++) {
            ((ActionListener) commandListeners.elementAt(i)).actionPerformed(event);
        }
    }

    public void show() {
        if (focused == null) {
            moveFocus(1);
        }
        Display.getInstance().setCurrent(this);
    }

    public Component getFocused() {
        return focused;
    }

    public void keyPressed(int keyCode) {
        int action = Display.getInstance().getGameAction(keyCode);
        if (action == Canvas.FIRE) {
            if (focused != null) {
                focused.fire();
            }
        } else if (action == Canvas.UP || action == Canvas.LEFT) {
            moveFocus(-1);
        } else if (action == Canvas.DOWN || action == Canvas.RIGHT) {
            moveFocus(1);
        }
        Display.getInstance().repaint();
    }

    /** Moves the selection of a focused list, or else the focus, by step. */
    private void moveFocus(int step) {
        if (focused instanceof List && ((List) focused).moveSelection(step)) {
            return;
        }
        Vector focusable = new Vector();
        addFocusable(this, focusable);
        int next = focusable.indexOf(focused) + step;
        if (next >= 0 && next < focusable.size()) {
            focused = (Component) focusable.elementAt(next);
        }
    }

    private static void addFocusable(Container container, Vector focusable) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component component = container.getComponentAt(i);
            if (component instanceof Container) {
                addFocusable((Container) component, focusable);
            } else if (component.focusable) {
                focusable.addElement(component);
            }
        }
    }

    /** Paints the title bar and, below it, the components scrolled to show the focused one. */
    void paintForm(Graphics g, int width, int height) {
        javax.microedition.lcdui.Font titleFont = getStyle().getFont().font;
        int titleHeight = titleFont.getHeight() + 2 * PAD;
        int areaHeight = height - titleHeight;
        layout(0, 0, width, areaHeight);
        if (focused != null) {
            scrollY = Math.max(scrollY, focused.getY() + focused.getHeight() - areaHeight);
            scrollY = Math.min(scrollY, focused.getY());
        }
        scrollY = Math.max(0, Math.min(scrollY, getHeight() - areaHeight));
        g.setClip(0, titleHeight, width, areaHeight);
        g.translate(0, titleHeight - scrollY);
        paint(g);
        g.translate(0, scrollY - titleHeight);
        g.setClip(0, 0, width, height);
        UIManager theme = UIManager.getInstance();
        g.setColor(theme.getThemeColor("Title.bgColor", 0x000000));
        g.fillRect(0, 0, width, titleHeight);
        g.setColor(theme.getThemeColor("Title.fgColor", 0xffffff));
        g.setFont(titleFont);
        g.drawString(title, width / 2, PAD, Graphics.TOP | Graphics.HCENTER);
    }
}
