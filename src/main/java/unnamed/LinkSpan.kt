package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A tappable, coloured, not underlined phrase in a text. */
class LinkSpan(private val color: Int, private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
