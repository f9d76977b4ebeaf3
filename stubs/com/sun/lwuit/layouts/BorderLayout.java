/*
 * Stand-in for LWUIT's com.sun.lwuit.layouts.BorderLayout: North on top, South at the bottom, West
 * on the left and Center in the rest.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public class BorderLayout extends Layout {

    public static final String NORTH = "North";
    public static final String SOUTH = "South";
    public static final String CENTER = "Center";
    public static final String WEST = "West";

    private Component north;
    private Component south;
    private Component center;
    private Component west;

    public void addLayoutComponent(Object constraint, Component component) {
        if (NORTH.equals(constraint)) {
            north = component;
        } else if (SOUTH.equals(constraint)) {
            south = component;
        } else if (WEST.equals(constraint)) {
            west = component;
        } else {
            // This stub puts any other constraint here in Center, including East, which LWUIT
            // places on the right. Such a component replaces any Center component already set.
            center = component;
        }
    }

    public int layoutContainer(Container parent, int x, int y, int width, int height) {
        int northHeight = north == null ? 0 : north.measureHeight(width);
        int southHeight = south == null ? 0 : south.measureHeight(width);
        int westWidth = west == null ? 0 : Math.min(west.measureWidth(), width);
        int middle = Math.max(0, height - northHeight - southHeight);
        if (west != null) {
            middle = Math.max(middle, west.measureHeight(westWidth));
            west.layout(x, y + northHeight, westWidth, middle);
        }
        if (center != null) {
            middle = Math.max(middle, center.measureHeight(width - westWidth));
            center.layout(x + westWidth, y + northHeight, width - westWidth, middle);
        }
        if (north != null) {
            north.layout(x, y, width, northHeight);
        }
        if (south != null) {
            south.layout(x, y + northHeight + middle, width, southHeight);
        }
        return northHeight + middle + southHeight;
    }
}
