/*
 * Stand-in for LWUIT's com.sun.lwuit.events.ActionEvent: what a command or a button was fired by.
 */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {

    private Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    /** The command fired, or null when a component fired the event. */
    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }
}
