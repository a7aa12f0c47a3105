/*
 * Holds jsoup Elements as an ArrayList, adding a deep copy and a text form that joins each
 * element's outer HTML with newlines.
 */
package org.a.items;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

public class ItemList extends ArrayList<Element> {
    @Override
    public Object clone() {
        return copy();
    }
    
    public ItemList() {
        super();
    }
    
    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }
    
    public ItemList(List<Element> copy) {
        super(copy);
    }
    
    /**
     * Deep copy: each element is copied through its own clone(), whereas the List constructor keeps
     * the same element objects.
     */
    public ItemList copy() {
        ItemList copy = new ItemList(size());
        for (Element item : this) {
            copy.add(item.clone());
        }
        return copy;
    }
    
    public String joinText() {
        StringBuilder b = new StringBuilder();
        for (Element item : this) {
            // The separator goes only between items, so two elements give the first, a newline and
            // the second, with no trailing newline; an empty list returns an empty string.
            if (b.length() != 0)
                b.append("\n");
            b.append(item.outerHtml());
        }
        return b.toString();
    }
    
    @Override
    public String toString() {
        return joinText();
    }
}
