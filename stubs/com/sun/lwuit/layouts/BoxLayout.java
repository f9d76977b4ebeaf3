/*
 * Stand-in for LWUIT's com.sun.lwuit.layouts.BoxLayout: along the Y axis, one component under the
 * other, each as wide as the container.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

public class BoxLayout extends Layout {

    public static final int Y_AXIS = 2;

    /**
     * Axis ignored: always Y, though LWUIT also lays out along X.
     */
    public BoxLayout(int axis) {
    }

    public int layoutContainer(Container parent, int x, int y, int width, int height) {
        int top = y;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component component = parent.getComponentAt(i);
            int componentHeight = component.measureHeight(width);
            component.layout(x, top, width, componentHeight);
            top += componentHeight;
        }
        return top - y;
    }
}
