// Stand-in for androidx.databinding.DataBindingComponent (generated per app by the data binding
// compiler). The app's bindings use no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
