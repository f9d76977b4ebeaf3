/*
 * Describes a tree by the children of each node and whether a node is a leaf.
 */
package in.ralnedex;

import java.util.Vector;

interface TreeModel {
   Vector getChildren(Object parent);

   boolean isLeaf(Object node);
}
