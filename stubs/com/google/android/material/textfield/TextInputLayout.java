// Stand-in for material's TextInputLayout: the files reach its package-private edit text.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public final View editText;

    public TextInputLayout(View editText) { this.editText = editText; }
}
