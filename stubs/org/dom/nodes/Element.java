/* Stand-in for an HTML element, handed on to jsoup, written from this app's calls. */
package org.dom.nodes;

public class Element extends org.jsoup.nodes.Element {
    public Element(String tag) { super(tag); }
    public Element copy() { return (Element) clone(); }
    public String render() { return outerHtml(); }
}
