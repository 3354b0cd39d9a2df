package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the bindings call is static, so it has no
 * getters; DataBindingUtil and the generated bindings only pass it along.
 */
public interface DataBindingComponent {
}
