/*
 * Holds the views of the inflated mine-tab layout, each looked up once by id when inflate builds
 * the binding. Every lookup is asserted non-null, so if the layout lacks any of these ids,
 * construction throws a NullPointerException rather than giving a partial binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.ralbenex.shirtdesign.R

/** Binding of layout/fragment_mine.xml (the mine tab). */
class FragmentMineBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The property names differ from the ids they read (titleText is R.id.tvUserName, countText is
     * R.id.tvOpenVipHint), so match them by id when changing the layout.
     */
    val topComposeView: ComposeView = rootView.findViewById<ComposeView>(R.id.cvTitleBar)!!
    val menuComposeView: ComposeView = rootView.findViewById<ComposeView>(R.id.cvMoreService)!!
    val userInfoLayout: View = rootView.findViewById<View>(R.id.llLogin)!!
    val avatarImage: ImageView = rootView.findViewById<ImageView>(R.id.ivHead)!!
    val titleText: TextView = rootView.findViewById<TextView>(R.id.tvUserName)!!
    val subtitleText: TextView = rootView.findViewById<TextView>(R.id.tvUid)!!
    val containerLayout: View = rootView.findViewById<View>(R.id.clMem)!!
    val descriptionText: TextView = rootView.findViewById<TextView>(R.id.tvVipDes)!!
    val countText: TextView = rootView.findViewById<TextView>(R.id.tvOpenVipHint)!!
    val actionText: TextView = rootView.findViewById<TextView>(R.id.tvOpenVip)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentMineBinding =
            FragmentMineBinding(inflater.inflate(R.layout.fragment_mine, parent, attachToParent))
    }
}
