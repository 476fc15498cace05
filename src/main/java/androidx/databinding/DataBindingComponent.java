package androidx.databinding;

/**
 * AGP's data-binding compiler normally generates this interface (one getter per BindingAdapter
 * class); the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
