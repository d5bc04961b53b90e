// Stand-in for iterableapi-ui's IterableEmbeddedView (not served): the colour lambdas read its renamed
// view type D and call its synthetic accessor of getDefaultColor, which picks the colour resource
// for the view type.
package com.iterable.iterableapi.ui.embedded;

public class IterableEmbeddedView {
    public IterableEmbeddedViewType D;

    public IterableEmbeddedView(IterableEmbeddedViewType viewType) {
        D = viewType;
    }

    public static int _access$getDefaultColor(IterableEmbeddedView view, IterableEmbeddedViewType viewType,
            int notificationColor, int cardColor, int bannerColor) {
        return switch (viewType) {
            case NOTIFICATION -> notificationColor;
            case CARD -> cardColor;
            case BANNER -> bannerColor;
        };
    }
}
