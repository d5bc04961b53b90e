// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): a type for the
// binding listeners and the generated mappers.
package androidx.databinding;

public abstract class ViewDataBinding {
}
