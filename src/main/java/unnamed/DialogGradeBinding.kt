/*
 * Wraps one inflated copy of the grade dialog layout and finds its six child views once, in the
 * constructor, so callers can use them as fields. The private constructor can only be reached
 * through the companion's inflate overloads, which inflate the layout and pass its root in.
 * Because the lookups use requireViewById, a layout that lacks one of these ids throws as soon as
 * it is inflated, not later when the view is used.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.R

/** Binding of layout/bgas_dialog_grade (GradeDialog). */
class DialogGradeBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val llIcons: LinearLayout = root.requireViewById(R.id.ll_icons)
    @JvmField val tvTitle: TextView = root.requireViewById(R.id.tv_title)
    @JvmField val tvContent: TextView = root.requireViewById(R.id.tv_content)
    @JvmField val tvSubtitle: TextView = root.requireViewById(R.id.tv_subtitle)
    @JvmField val tvFooter: TextView = root.requireViewById(R.id.tv_footer)
    @JvmField val ivImage: ImageView = root.requireViewById(R.id.iv_image)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogGradeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogGradeBinding(inflater.inflate(R.layout.bgas_dialog_grade, parent, attachToParent))
    }
}
