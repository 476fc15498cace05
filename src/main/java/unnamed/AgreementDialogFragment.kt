/*
 * Shows the agreement tip dialog. onCreateView inflates the layout, and onViewCreated wires the
 * cancel and confirm buttons and builds the clickable text, while the companion helpers do the
 * work of each click. Cancel and confirm report to the listener and then dismiss the dialog. The
 * two link spans open the user agreement or privacy policy URL from AppContextHolder through an
 * ACTION_VIEW intent. The listener is told about a click only if setAgreementListener was called
 * before it.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R

class AgreementDialogFragment : DialogFragment() {
    /**
     * Kept only in this field, so it is null until setAgreementListener is called; the click
     * helpers then skip the callback and just dismiss.
     */
    private var listener: AgreementListener? = null

    fun setAgreementListener(listener: AgreementListener) {
        this.listener = listener;
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dk = super.onCreateDialog(savedInstanceState)
        return dk
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bgas_dialog_agreement_tip, container, false);
    }

    /**
     * Each link range is found by searching the content string for the agreement and policy
     * strings, so the content resource must contain both verbatim. For example, agreement text of
     * length 8 found at index 4 gets a span from 4 up to 12.
     */
    private fun setupAgreementText() {
        // Returns quietly when no view exists yet; onViewCreated calls this after inflation, so
        // the view is present there.
        val view = view ?: return;
        val kv = view.findViewById<TextView>(R.id.bgas_tv_agreement_tip_content)
        val tc = requireContext().getString(R.string.bgas_agreement_dialog_tip_content)
        val agreement = requireContext().getString(R.string.bgas_useragree)
        val policy = requireContext().getString(R.string.bgas_privacypolicy)

        // 用户协议
        val ss = SpannableString(tc)
        // Inside the with block, this means the AppContextHolder object, so the fragment is
        // captured here for the span callbacks.
        val fragment = this
        with(AppContextHolder.get()) {
            ss.setSpan(
                LinkSpan(linkColor()) { openUserAgreement(fragment, it) },
                tc.indexOf(agreement),
                tc.indexOf(agreement) + agreement.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 隐私政策
            ss.setSpan(
                LinkSpan(linkColor()) { openPrivacyPolicy(fragment, it) },
                tc.indexOf(policy),
                tc.indexOf(policy) + policy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        with(kv) {
            // Without LinkMovementMethod the TextView does not pass taps on to the spans, and the
            // links would not react.
            movementMethod = LinkMovementMethod.getInstance()
            text = ss
        }
    }

    companion object {
        @JvmStatic
        fun onCancelClick(kv: AgreementDialogFragment, it: View) {
            // The listener is told before dismiss runs, while the fragment is still attached.
            kv.listener?.onCancel()
            kv.dismiss()

        }

        @JvmStatic
        fun onConfirmClick(kv: AgreementDialogFragment, it: View) {
            kv.listener?.onConfirm()
            kv.dismiss()
        }

        @JvmStatic
        fun openUserAgreement(kv: AgreementDialogFragment, it: View) {
            val url = AppContextHolder.get().userAgreementUrl()
            kv.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        }

        @JvmStatic
        fun openPrivacyPolicy(kv: AgreementDialogFragment, it: View) {
            val url = AppContextHolder.get().privacyPolicyUrl()
            kv.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置点击事件或其他自定义的初始化操作
        view.findViewById<View>(R.id.bgas_tv_cancel).setOnClickListener { onCancelClick(this, it) }
        view.findViewById<View>(R.id.bgas_tv_confirm).setOnClickListener { onConfirmClick(this, it) }
        setupAgreementText()

        dialog?.let {
            it.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
