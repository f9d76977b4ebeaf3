/*
 * Stand-in for LWUIT's com.sun.lwuit.CheckBox: a button that FIRE ticks and unticks.
 */
package com.sun.lwuit;

public class CheckBox extends Button {

    private boolean selected;

    public CheckBox(String text) {
        super(text);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    String paintedText() {
        return (selected ? "[x] " : "[ ] ") + getText();
    }

    void fire() {
        selected = !selected;
        super.fire();
    }
}
