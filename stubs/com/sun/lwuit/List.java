/*
 * Stand-in for LWUIT's com.sun.lwuit.List: rows drawn by its ListCellRenderer, one selected.
 */
package com.sun.lwuit;

import com.sun.lwuit.list.ListCellRenderer;

import javax.microedition.lcdui.Graphics;

public class List extends Component {

    private Object[] items;
    private int selected;
    private ListCellRenderer renderer;

    public List(Object[] items) {
        this.items = items;
        focusable = true;
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** Moves the selection by step; false when it would leave the list. */
    boolean moveSelection(int step) {
        int next = selected + step;
        if (next < 0 || next >= items.length) {
            return false;
        }
        selected = next;
        return true;
    }

    private Component cell(int index) {
        if (renderer == null) {
            return new Label(String.valueOf(items[index]));
        }
        return renderer.getListCellRendererComponent(this, items[index], index, index == selected && hasFocus());
    }

    public int measureHeight(int width) {
        int height = 0;
        for (int i = 0; i < items.length; i++) {
            height += cell(i).measureHeight(width);
        }
        return height;
    }

    /** The focus of a list marks its selected row only. */
    void paintFocus(Graphics g, int x, int y, int width, int height) {
    }

    void paint(Graphics g) {
        super.paint(g);
        int top = getY();
        for (int i = 0; i < items.length; i++) {
            Component cell = cell(i);
            int height = cell.measureHeight(getWidth());
            if (i == selected && hasFocus()) {
                super.paintFocus(g, getX(), top, getWidth(), height);
            }
            cell.layout(getX(), top, getWidth(), height);
            cell.paint(g);
            top += height;
        }
    }
}
