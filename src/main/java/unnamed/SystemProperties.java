/*
 * Removes a JVM system property through System.clearProperty and swallows any Throwable it raises,
 * such as a SecurityException.
 */
package unnamed;

public abstract class SystemProperties {
    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable th) {
            // Ignore
        }
        // Returns an empty string whether or not removal worked; the previous value is discarded.
        return "";
    }

    public static void clearPropertyQuietly(String key, String defaultObj) {
        try {
            System.clearProperty(key);
        } catch (Throwable th) {
            // Ignore
        }
    }
}
