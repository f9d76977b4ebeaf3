package in.ralnedex;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

/**
 * Renderer contract: one pooled component is returned for every cell, so each call must reset all
 * of its state.
 */
public interface ListCellRenderer {
    /**
     * Returns a Lead component that represents a cell value, the returned 
     * component is pooled so it might be a good idea to prepare it accordingly
     * for each invocation (setText etc.). A ListCellRenderer must be a Leaf but 
     * doesn't necessarily have to be a Label.
     * 
     * @param list the list instance
     * @param value the object this cell represents
     * @param index the index into the list
     * @param isSelected indicates whether the value at the index is selected or 
     * not
     * @return a renderer component representing the given value
     */
    public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);
    
    /**
     * Returns a Leaf focused component that might contain animations to be used
     * to render a highlighted cell, can be a Label, this is only used for cells.
     * Notice that this method is never invoked by the list itself so it is up to 
     * super classes to invoke this method. Typically this method is invoked when 
     * switching themes etc. and is invoked once to acquire the focused rendering 
     * component.<p>
     * This method can return null in which case the UIManager FocusPainter will
     * be used by the list which is the preferred approach.
     * 
     * @param list the list instance
     * @return a component that will be used to highlight the list focus
     */
    public Component getListFocusComponent(List list);
}
