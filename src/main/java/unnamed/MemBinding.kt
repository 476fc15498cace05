package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the app's membership page (mine/activity/MemActivity): it binds no views, its empty
 * root stands until the page's Compose content (MemScreen) replaces it.
 */
class MemBinding private constructor(private val root: View) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MemBinding = MemBinding(FrameLayout(inflater.context))
    }
}
