// Stands in for androidx.databinding.DataBindingComponent under its shrunk name androidx.databinding.l_2:
// the generated DataBindingComponent extends it, so every component is one.
package androidx.databinding;

public interface l_2 {
}
