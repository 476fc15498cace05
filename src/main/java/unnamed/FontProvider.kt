package unnamed

import android.content.Context
import android.graphics.Typeface

/** A font of the text panel: its place in assets/fonts (sorted) and its file name. */
data class FontItem(val index: Int, val fontName: String)

/** Typefaces of the fonts shipped in assets/fonts, loaded once each. */
class FontProvider private constructor(private val context: Context) {
    private val cache = HashMap<String, Typeface>()

    val fonts: List<FontItem> by lazy {
        context.assets.list("fonts").orEmpty().sorted().mapIndexed { i, name -> FontItem(i, name) }
    }

    fun getTypeface(name: String): Typeface =
        cache.getOrPut(name) { runCatching { Typeface.createFromAsset(context.assets, "fonts/$name") }.getOrDefault(Typeface.DEFAULT) }

    fun typefaceAt(index: Int): Typeface = fonts.getOrNull(index)?.let { getTypeface(it.fontName) } ?: Typeface.DEFAULT

    companion object {
        @Volatile private var instance: FontProvider? = null

        fun getInstance(context: Context): FontProvider =
            instance ?: synchronized(this) { instance ?: FontProvider(context.applicationContext).also { instance = it } }
    }
}
