package androidx.databinding;

/**
 * The component interface the data-binding compiler generates. No binding adapter of the app is an
 * instance method, so it declares no getter.
 */
public interface DataBindingComponent {
}
