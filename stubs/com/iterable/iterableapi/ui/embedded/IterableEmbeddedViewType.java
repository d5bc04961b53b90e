// Stand-in for iterableapi-ui's IterableEmbeddedViewType (not served).
package com.iterable.iterableapi.ui.embedded;

public enum IterableEmbeddedViewType {
    NOTIFICATION, CARD, BANNER
}
