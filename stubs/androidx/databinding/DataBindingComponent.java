// Stand-in for the data-binding runtime (not served): the binding component.
package androidx.databinding;

public interface DataBindingComponent {
}
