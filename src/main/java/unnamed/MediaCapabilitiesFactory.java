/*
 * Returns a new ApplicationMediaCapabilities.Builder from the Android media API on each call.
 */
package unnamed;

import android.media.ApplicationMediaCapabilities;

public abstract class MediaCapabilitiesFactory {
    public static ApplicationMediaCapabilities.Builder newBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }
}
