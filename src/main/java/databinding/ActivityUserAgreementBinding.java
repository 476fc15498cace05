package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbenex.commonbase.databinding.PlainDataBinding;
import com.ralbenex.shirtdesign.R;

/** Binding of layout/activity_user_agreement.xml (the user agreement / privacy policy page). */
public class ActivityUserAgreementBinding extends PlainDataBinding {
    public final ImageView backView;
    public final TextView titleText;
    public final WebView webView;

    private ActivityUserAgreementBinding(View root) {
        super(root);
        backView = root.findViewById(R.id.im_back);
        titleText = root.findViewById(R.id.tv_title);
        webView = root.findViewById(R.id.web_view);
    }

    public static ActivityUserAgreementBinding bind(View root) {
        return new ActivityUserAgreementBinding(root);
    }
}
