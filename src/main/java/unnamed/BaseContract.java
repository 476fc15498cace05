package unnamed;

/** Base of the screens' contracts; it declares nothing. */
public interface BaseContract {
}
