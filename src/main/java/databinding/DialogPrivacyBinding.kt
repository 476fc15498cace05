package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.shirtdesign.R

/** Binding of layout/dialog_privacy.xml (the first-launch privacy consent dialog). */
class DialogPrivacyBinding private constructor(private val rootView: View) : ViewBinding {
    val tvTip: TextView = rootView.findViewById<TextView>(R.id.tv_tip)!!
    val tvContent: TextView = rootView.findViewById<TextView>(R.id.tv_content)!!
    val tvConfirm: TextView = rootView.findViewById<TextView>(R.id.tv_confirm)!!
    val tvCancel: TextView = rootView.findViewById<TextView>(R.id.tv_cancel)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogPrivacyBinding =
            DialogPrivacyBinding(inflater.inflate(R.layout.dialog_privacy, null, false))
    }
}
