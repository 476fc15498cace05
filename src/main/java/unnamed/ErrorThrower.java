/*
 * Builds a message by appending prefix, number, object and extra, then throws it as
 * IllegalArgumentException.
 */
package unnamed;

public final class ErrorThrower {
    public static void throwIllegalArgument(String prefix, int number, Object object, int extra) {
        String message = new StringBuilder(prefix).append(number).append(object).append(extra).toString();
        throw new IllegalArgumentException(message);
    }
}
