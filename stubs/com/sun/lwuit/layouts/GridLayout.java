/*
 * Stand-in for LWUIT's com.sun.lwuit.layouts.GridLayout: rows of equally wide cells.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Container;

public class GridLayout extends Layout {

    private int columns;

    /**
     * The rows argument is ignored in this stub, unlike LWUIT, where it sets the grid's row count.
     */
    public GridLayout(int rows, int columns) {
        this.columns = columns;
    }

    public int layoutContainer(Container parent, int x, int y, int width, int height) {
        int cellWidth = width / columns;
        int top = y;
        for (int first = 0; first < parent.getComponentCount(); first += columns) {
            int rowHeight = 0;
            int last = Math.min(first + columns, parent.getComponentCount());
            for (int i = first; i < last; i++) {
                rowHeight = Math.max(rowHeight, parent.getComponentAt(i).measureHeight(cellWidth));
            }
            for (int i = first; i < last; i++) {
                parent.getComponentAt(i).layout(x + (i - first) * cellWidth, top, cellWidth, rowHeight);
            }
            top += rowHeight;
        }
        return top - y;
    }
}
