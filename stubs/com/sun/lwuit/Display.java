/*
 * Stand-in for LWUIT's com.sun.lwuit.Display: one MIDP Canvas that paints the current form, hands
 * it the keys and shows its commands; alerts and the text editor are the phone's own screens.
 */
package com.sun.lwuit;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class Display implements CommandListener {

    private static Display instance;
    private javax.microedition.lcdui.Display display;
    private FormCanvas canvas = new FormCanvas();
    Form current;
    /** The form's commands, keyed by the phone's commands that show them. */
    private Hashtable commands = new Hashtable();
    private TextBox editor;
    private TextArea edited;
    private javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1);
    private javax.microedition.lcdui.Command cancel = new javax.microedition.lcdui.Command("Cancel", javax.microedition.lcdui.Command.CANCEL, 2);

    public static void init(Object midlet) {
        instance = new Display();
        instance.display = javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet);
        instance.canvas.setCommandListener(instance);
    }

    public static Display getInstance() {
        return instance;
    }

    public int getDisplayWidth() {
        return canvas.getWidth();
    }

    public int getGameAction(int keyCode) {
        return canvas.getGameAction(keyCode);
    }

    public Form getCurrent() {
        return current;
    }

    void setCurrent(Form form) {
        for (Enumeration shown = commands.keys(); shown.hasMoreElements();) {
            canvas.removeCommand((javax.microedition.lcdui.Command) shown.nextElement());
        }
        commands.clear();
        Vector formCommands = form.getCommands();
        for (int i = 0; i < formCommands.size(); i++) {
            Command command = (Command) formCommands.elementAt(i);
            javax.microedition.lcdui.Command shown = new javax.microedition.lcdui.Command(command.getCommandName(),
                    javax.microedition.lcdui.Command.SCREEN, i + 1);
            commands.put(shown, command);
            canvas.addCommand(shown);
        }
        // The switch to the canvas is queued before the form is made current, so that what a
        // thread does on seeing the new form is queued after the switch.
        display.setCurrent(canvas);
        current = form;
        canvas.repaint();
    }

    void repaint() {
        canvas.repaint();
    }

    void alert(String title, Image icon, String text) {
        Alert alert = new Alert(title, text, icon == null ? null : icon.image, null);
        // Alerts stay until dismissed, so a Dialog's timeout is ignored; in LWUIT a nonzero
        // timeout closes the dialog.
        alert.setTimeout(Alert.FOREVER);
        display.setCurrent(alert, canvas);
    }

    /** Opens the phone's text editor on the area; OK puts the text back. */
    void edit(TextArea area) {
        edited = area;
        editor = new TextBox(current.getTitle(), area.getText(), area.maxSize, area.constraint);
        editor.addCommand(ok);
        editor.addCommand(cancel);
        editor.setCommandListener(this);
        display.setCurrent(editor);
    }

    public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable) {
        if (displayable == editor) {
            if (command == ok) {
                edited.setText(editor.getString());
            }
            display.setCurrent(canvas);
        } else if (commands.containsKey(command)) {
            current.dispatchCommand((Command) commands.get(command));
        }
    }

    class FormCanvas extends Canvas {

        protected void paint(Graphics g) {
            if (current != null) {
                current.paintForm(g, getWidth(), getHeight());
            }
        }

        protected void keyPressed(int keyCode) {
            if (current != null) {
                current.keyPressed(keyCode);
            }
        }
    }
}
