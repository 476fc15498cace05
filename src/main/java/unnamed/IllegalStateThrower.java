/*
 * Appends prefix then action to builder and throws them as IllegalStateException.
 */
package unnamed;

public final class IllegalStateThrower {
    public static void throwWithMessage(StringBuilder builder, Object prefix, Object action) {
        builder.append(prefix).append(action);
        throw new IllegalStateException(builder.toString());
    }
}
