// Stand-in for Iterable's EmbeddedMessageElementsButton (not served).
package com.iterable.iterableapi;

public class EmbeddedMessageElementsButton {
    public final String id;

    public EmbeddedMessageElementsButton(String id) {
        this.id = id;
    }
}
