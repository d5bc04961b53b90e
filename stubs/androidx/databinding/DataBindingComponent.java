// Stand-in for the data-binding runtime's component type (the runtime AAR is not served).
package androidx.databinding;

public interface DataBindingComponent {
}
