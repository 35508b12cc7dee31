package androidx.databinding;

/**
 * What the data binding compiler generates: this library's adapters are static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
