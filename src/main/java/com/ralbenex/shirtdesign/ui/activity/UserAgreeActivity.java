/*
 * Full-screen page that shows either the user agreement or the privacy policy in a WebView. The
 * boolean intent extra IS_USER_AGREE picks which title and URL template to use. JavaScript is
 * enabled, and pages open inside the view through a plain WebViewClient. The screen is reported to
 * Analytics only while AgreementUtils says the user has not yet agreed.
 */
package com.ralbenex.shirtdesign.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.ralbenex.shirtdesign.R;

import util.AgreementUtils;

import analytics.Analytics;

import baseui.BaseBindingActivity;

import databinding.ActivityUserAgreementBinding;

public class UserAgreeActivity extends BaseBindingActivity<ActivityUserAgreementBinding> {

    @Override
    @SuppressLint({"StringFormatInvalid", "SetJavaScriptEnabled", "NewApi", "StringFormatMatches"})
    public void initView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());

        // The extra defaults to false, so an intent without it opens the privacy policy.
        if (getIntent().getBooleanExtra("IS_USER_AGREE", false)) {
            binding.titleText.setText(R.string.user_agreement1);
            // The string resource is a format template, and "google" fills its placeholder before
            // loading.
            String url = String.format(getString(R.string.user_agreement_html), "google");
            binding.webView.loadUrl(url);
        } else {
            binding.titleText.setText(R.string.privacy_policy1);
            String url = String.format(getString(R.string.privacy_policy_html), "google");
            binding.webView.loadUrl(url);
        }
        binding.backView.setOnClickListener(this);

        if (!AgreementUtils.INSTANCE.isAgreed()) {
            Analytics.INSTANCE.report(this, "UserAgreeActivity");
        }
    }

    @Override
    public ActivityUserAgreementBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is im_back closes the screen; clicks from any other view do
        // nothing.
        if (v.getId() == R.id.im_back) {
            finish();
        }
    }
}
