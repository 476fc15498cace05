/*
 * Inflates the splash layout and keeps its ad container and logo view for the splash screen to
 * fill. These lookups use findViewById, so a missing id leaves a null field rather than failing at
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.ralbenex.shirtdesign.R;

/** View binding of layout ads_welcome. */
public final class AdsWelcomeBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adContainer;
    public final ImageView logoView;

    private AdsWelcomeBinding(View rootView) {
        this.rootView = rootView;
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.logoView = rootView.findViewById(R.id.logo_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated without a parent, so the caller places getRoot() itself.
     */
    public static AdsWelcomeBinding inflate(LayoutInflater inflater) {
        return new AdsWelcomeBinding(inflater.inflate(R.layout.ads_welcome, null, false));
    }
}
