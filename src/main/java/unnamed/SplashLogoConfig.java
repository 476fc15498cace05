package unnamed;

import com.ralbenex.shirtdesign.R;

/** The logo that the splash screen shows below the ad; 0 would mean none. */
public final class SplashLogoConfig {
    public static final SplashLogoConfig INSTANCE = new SplashLogoConfig();

    private SplashLogoConfig() {
    }

    public int logoRes() {
        return R.mipmap.app_logo;
    }
}
