// Stand-in for material's SearchBar: the files reach its private animation helper; material stays off the class
// path (its AARs' dependencies don't resolve as plain Maven AARs).
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

public class SearchBar extends Toolbar {
    public final SearchBarAnimationHelper searchBarAnimationHelper = new SearchBarAnimationHelper();
    public final TextView textView;
    public View centerView;

    public SearchBar(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    public TextView getTextView() { return textView; }

    public View getCenterView() { return centerView; }

    public abstract static class OnLoadAnimationCallback {
        public void onAnimationStart() {}

        public void onAnimationEnd() {}
    }
}
