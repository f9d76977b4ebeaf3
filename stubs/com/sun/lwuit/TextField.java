/*
 * Stand-in for LWUIT's com.sun.lwuit.TextField: a one-line editable text area.
 */
package com.sun.lwuit;

public class TextField extends TextArea {

    public TextField() {
        // Wraps and edits in the phone's editor; LWUIT's TextField keeps one line and edits in
        // place.
        super("");
    }
}
