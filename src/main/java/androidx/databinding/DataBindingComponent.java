package androidx.databinding;

/** The component interface the data-binding build step generates; no binding adapters are declared here. */
public interface DataBindingComponent {
}
