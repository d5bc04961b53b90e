// Stand-in for material's TransformationCallback: material stays off the class path in this build
// (see stubs/README.md); app.ui.DispatchingCallback implements it.
package com.google.android.material.animation;

import android.view.View;

public interface TransformationCallback<T extends View> {
    void onTranslationChanged(T view);

    void onScaleChanged(T view);
}
