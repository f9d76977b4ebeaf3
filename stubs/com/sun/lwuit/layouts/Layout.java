/*
 * Stand-in for LWUIT's com.sun.lwuit.layouts.Layout: places the components of a container.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public abstract class Layout {

    /** Takes note of a component added with a constraint. */
    public void addLayoutComponent(Object constraint, Component component) {
    }

    /**
     * Places the components of parent in the box from x, y of the given width and at least the
     * given height; returns the height they take.
     */
    public abstract int layoutContainer(Container parent, int x, int y, int width, int height);
}
