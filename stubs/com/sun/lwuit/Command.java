/*
 * Stand-in for LWUIT's com.sun.lwuit.Command: a labelled command with an id; the stand-in shows a
 * form's commands on the phone's soft keys and menu.
 */
package com.sun.lwuit;

public class Command {

    private String name;
    private int id;

    public Command(String name) {
        this(name, 0);
    }

    public Command(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getCommandName() {
        return name;
    }
}
