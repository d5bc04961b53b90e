// Stand-in for material's TextInputLayout: the files reach its package-private edit text (d).
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public final View d;

    public TextInputLayout(View editText) { d = editText; }
}
