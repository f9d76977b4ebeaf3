/*
 * Stand-in for LWUIT's com.sun.lwuit.Button: a focusable label; FIRE on it calls its listeners.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class Button extends Label {

    private Vector listeners = new Vector();

    public Button(String text) {
        super(text);
        focusable = true;
    }

    public Button(Image icon) {
        super(icon);
        focusable = true;
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    void fire() {
        ActionEvent event = new ActionEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
        }
    }
}
