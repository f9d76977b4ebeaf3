/*
 * Stand-in for LWUIT's com.sun.lwuit.Dialog: shows the phone's own Alert over the current form,
 * which comes back when it is dismissed.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;

public class Dialog extends Form {

    public static final int TYPE_INFO = 4;

    public Dialog(String title) {
        super(title);
    }

    public void show() {
        // Returns while the alert is still up, unlike LWUIT, whose show blocks until the dialog is
        // disposed.
        StringBuffer text = new StringBuffer();
        Image icon = text(this, text, null);
        Display.getInstance().alert(getTitle(), icon, text.toString());
    }

    /** Shows the alert at once and returns the default command. */
    public static Command show(String title, String text, Command defaultCommand, Command[] commands, int type,
            Image icon, long timeout, Transition transition) {
        Display.getInstance().alert(title, icon, text);
        return defaultCommand;
    }

    /** Shows the body's text, and its first icon, in the alert; returns the default command. */
    public static Command show(String title, Component body, Command defaultCommand, Command[] commands, int type,
            Image icon, long timeout, Transition transition) {
        StringBuffer text = new StringBuffer();
        icon = text(body, text, icon);
        Display.getInstance().alert(title, icon, text.toString());
        return defaultCommand;
    }

    /** Adds the texts of component and its components to text; returns icon, or the first icon found. */
    private static Image text(Component component, StringBuffer text, Image icon) {
        String shown = null;
        if (component instanceof Container) {
            Container container = (Container) component;
            for (int i = 0; i < container.getComponentCount(); i++) {
                icon = text(container.getComponentAt(i), text, icon);
            }
        } else if (component instanceof Label) {
            shown = ((Label) component).getText();
            icon = icon == null ? ((Label) component).icon : icon;
        } else if (component instanceof TextArea) {
            shown = ((TextArea) component).getText();
        }
        if (shown != null && shown.length() > 0) {
            text.append(text.length() > 0 ? "\n" : "").append(shown);
        }
        return icon;
    }
}
