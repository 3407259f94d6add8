// Stands in for androidx.databinding.DataBindingComponent, the interface the data-binding build
// generates to hand binding adapters to the bindings; this app's layouts use none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
