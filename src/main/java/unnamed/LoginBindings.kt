/*
 * Holds hand-written view bindings for the login screens. Each binding looks up its views by id
 * from the given root when it is constructed. The password form's binding links its account and
 * password fields to a PasswordFormState once formState is set to a non-null value. From then on,
 * typing writes into the state's observable fields, and a change to a field rewrites the text box.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.databinding.PlainDataBinding

/** Binding of layout/bgas_activity_login (LoginTemplateActivity). */
class LoginActivityBinding(root: View) : PlainDataBinding(root)

/** Binding of layout/bgas_fragment_first_login (LoginFragment). */
class LoginFragmentBinding(root: View) : PlainDataBinding(root) {
    /**
     * Each lookup runs in the constructor, and requireViewById throws when the id is absent under
     * root, so a layout without these views fails at construction instead of leaving a null view
     * behind.
     */
    @JvmField val bgasIvNavIcon: ImageView = root.requireViewById(R.id.bgas_iv_nav_icon)
    @JvmField val bgasLlThirdLogin: LinearLayout = root.requireViewById(R.id.bgas_ll_third_login)
    @JvmField val bgasViewDivider: View = root.requireViewById(R.id.bgas_view_divider)
    @JvmField val bgasTvAgreement: AgreementView = root.requireViewById(R.id.bgas_tv_agreement)
}

/** Binding of layout/bgas_fragment_frist_password_login (PasswordLoginFragment): formState both ways. */
class PasswordLoginFragmentBinding(root: View) : PlainDataBinding(root) {
    @JvmField val bgasEtAccount: EditText = root.requireViewById(R.id.bgas_et_account)
    @JvmField val bgasEtPassword: EditText = root.requireViewById(R.id.bgas_et_password)
    @JvmField val bgasBtnLogin: View = root.requireViewById(R.id.bgas_btn_login)
    @JvmField val bgasTvForgetPd: View = root.requireViewById(R.id.bgas_tv_forget_pd)
    @JvmField val bgasTvLoginVerificationCode: View = root.requireViewById(R.id.bgas_tv_login_verification_code)

    var formState: PasswordFormState? = null
        set(value) {
            field = value
            // A null state stops here, so the text boxes keep their current text and nothing new
            // is bound.
            value ?: return
            bindBothWays(bgasEtAccount, value.account())
            bindBothWays(bgasEtPassword, value.password())
        }

    private fun bindBothWays(edit: EditText, field: ObservableField<String>) {
        // Seeds the box from the field first, so the two listeners below start from equal values.
        edit.setText(field.get())
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The equality check stops a loop: setting the field fires the callback below,
                // which finds the text already equal and skips setText.
                if (field.get() != s.toString()) field.set(s.toString())
            }
        })
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null field value differs from any text, so setText(null) empties the box;
                // afterTextChanged then sees null != "" and stores "" into the field.
                if (edit.text.toString() != field.get()) edit.setText(field.get())
            }
        })
    }
}
