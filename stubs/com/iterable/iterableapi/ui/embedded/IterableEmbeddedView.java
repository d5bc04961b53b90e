// Stand-in for iterableapi-ui's IterableEmbeddedView (not served): the colour lambdas read its private
// view type and call its private getDefaultColor, which picks the colour resource for the view type.
package com.iterable.iterableapi.ui.embedded;

public class IterableEmbeddedView {
    public IterableEmbeddedViewType viewType;

    public IterableEmbeddedView(IterableEmbeddedViewType viewType) {
        this.viewType = viewType;
    }

    public static int getDefaultColor(IterableEmbeddedView view, IterableEmbeddedViewType viewType,
            int notificationColor, int cardColor, int bannerColor) {
        return switch (viewType) {
            case NOTIFICATION -> notificationColor;
            case CARD -> cardColor;
            case BANNER -> bannerColor;
        };
    }
}
