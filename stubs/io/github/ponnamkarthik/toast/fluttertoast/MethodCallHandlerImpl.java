// Stand-in for a Flutter plugin (pub package, not served): the files reach its private toast.
package io.github.ponnamkarthik.toast.fluttertoast;

import android.widget.Toast;

public class MethodCallHandlerImpl {
    public Toast b;
}
