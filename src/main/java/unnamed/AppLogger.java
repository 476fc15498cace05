package unnamed;

/**
 * No method here writes its arguments anywhere; each one only calls checkLogging on the hub. Tag,
 * level and message text are all ignored.
 */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    public final void debug(String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    public final void info(String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    public final void debugTagged(String tag, String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    public final void warn(String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    public final void errorTagged(String tag, String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    public final void logWithLevel(int level, String... messages) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    public final void logAll(String... messages) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    /** The account module's log line; like the others it only checks the hub. */
    public static void logInfoMessage(String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }

    /** A tagged log line (analytics, uninstall offer); like the others it only checks the hub. */
    public static void logPair(String tag, String msg) {
        AnalyticsHub.Companion.getInstance().checkLogging();
    }
}
