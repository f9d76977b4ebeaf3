/*
 * Stand-in for LWUIT's com.sun.lwuit.Container: holds components and has its layout place them.
 */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {

    Vector components = new Vector();
    private Layout layout;

    public Container() {
        // This stub defaults a Container to a vertical box layout, unlike LWUIT, whose no-argument
        // Container uses a FlowLayout.
        this(new BoxLayout(BoxLayout.Y_AXIS));
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component component) {
        components.addElement(component);
    }

    public void addComponent(Object constraint, Component component) {
        layout.addLayoutComponent(constraint, component);
        addComponent(component);
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    /** Only a whole form scrolls in the stand-in. */
    public void setScrollable(boolean scrollable) {
    }

    public int getComponentCount() {
        return components.size();
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    public int measureHeight(int width) {
        return layout.layoutContainer(this, 0, 0, width, 0);
    }

    public void layout(int x, int y, int width, int height) {
        super.layout(x, y, width, Math.max(height, layout.layoutContainer(this, x, y, width, height)));
    }

    void paint(Graphics g) {
        super.paint(g);
        for (int i = 0; i < components.size(); i++) {
            getComponentAt(i).paint(g);
        }
    }
}
