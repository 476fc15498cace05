/*
 * Always throws a NullPointerException with the given message and never returns normally.
 */
package unnamed;

public final class NullChecks {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
