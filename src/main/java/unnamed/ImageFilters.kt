/*
 * Applies the filter at an index to a bitmap. It reads the pixels into an ARGB int array, builds a
 * new array with a per-pixel map or a neighbourhood pass, and writes that array into a fresh
 * ARGB_8888 bitmap. An index of zero or below returns the source, and an index above eleven copies
 * the pixels unchanged. Every channel goes through argb, which clamps it to 0..255.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.math.sqrt

/**
 * The editor's sticker filters, in the catalogue's order (EditorCatalogRepository.buildFilters):
 * original, grayscale, bilateral blur, box blur, brightness, bulge distortion, colour space, colour
 * balance, invert, contrast, crosshatch, dilation. Each works on the pixels of a copy.
 */
object ImageFilters {
    fun apply(source: Bitmap, index: Int): Bitmap {
        // This returns the same instance, not a copy, so recycling either result also recycles the
        // other.
        if (index <= 0) return source
        val w = source.width
        val h = source.height
        val px = IntArray(w * h)
        source.getPixels(px, 0, w, 0, 0, w, h)
        val out = when (index) {
            1 -> map(px) { a, r, g, b -> val l = luma(r, g, b); argb(a, l, l, l) }
            2 -> blur(px, w, h, 1, edgeAware = true)
            3 -> blur(px, w, h, 2, edgeAware = false)
            // For example, a red of 230 becomes 270, which argb clamps to 255.
            4 -> map(px) { a, r, g, b -> argb(a, r + 40, g + 40, b + 40) }
            5 -> bulge(px, w, h)
            // Rotates the channels: the new red is the old blue, the new green is the old red, and
            // the new blue is the old green.
            6 -> map(px) { a, r, g, b -> argb(a, b, r, g) }
            7 -> map(px) { a, r, g, b -> argb(a, (r * 1.15f).toInt(), g, (b * 0.85f).toInt()) }
            8 -> map(px) { a, r, g, b -> argb(a, 255 - r, 255 - g, 255 - b) }
            9 -> map(px) { a, r, g, b -> argb(a, contrast(r), contrast(g), contrast(b)) }
            10 -> IntArray(px.size) { i ->
                val p = px[i]; val l = luma(p shr 16 and 255, p shr 8 and 255, p and 255); val x = i % w; val y = i / w
                // Draws two families of diagonal lines, one every 8 pixels each. Pixels with luma
                // below 180 get one diagonal, and those below 100 also get the other. Adding h
                // keeps x - y + h non-negative, so the remainder is never negative.
                val ink = (l < 180 && (x + y) % 8 == 0) || (l < 100 && (x - y + h) % 8 == 0)
                if (ink) argb(p ushr 24, 0, 0, 0) else argb(p ushr 24, 255, 255, 255)
            }
            11 -> dilate(px, w, h)
            else -> px
        }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(out, 0, w, 0, 0, w, h) }
    }

    private fun luma(r: Int, g: Int, b: Int) = (0.299f * r + 0.587f * g + 0.114f * b).toInt()

    /**
     * Worked: 200 gives (72 × 1.5) + 128 = 236, and 50 gives (-78 × 1.5) + 128 = 11. Results
     * outside 0..255 are clamped later by argb.
     */
    private fun contrast(c: Int) = ((c - 128) * 1.5f + 128).toInt()

    private fun argb(a: Int, r: Int, g: Int, b: Int) =
        (a.coerceIn(0, 255) shl 24) or (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255)

    private inline fun map(px: IntArray, f: (Int, Int, Int, Int) -> Int) =
        IntArray(px.size) { val p = px[it]; f(p ushr 24, p shr 16 and 255, p shr 8 and 255, p and 255) }

    /** Mean of the neighbourhood; edge-aware keeps only neighbours of similar brightness (a cheap bilateral). */
    private fun blur(px: IntArray, w: Int, h: Int, radius: Int, edgeAware: Boolean) = IntArray(px.size) { i ->
        val x = i % w; val y = i / w; val centre = px[i]
        val cl = luma(centre shr 16 and 255, centre shr 8 and 255, centre and 255)
        var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
        for (dy in -radius..radius) for (dx in -radius..radius) {
            val nx = x + dx; val ny = y + dy
            if (nx !in 0 until w || ny !in 0 until h) continue
            val p = px[ny * w + nx]
            if (edgeAware && kotlin.math.abs(luma(p shr 16 and 255, p shr 8 and 255, p and 255) - cl) > 40) continue
            a += p ushr 24; r += p shr 16 and 255; g += p shr 8 and 255; b += p and 255; n++
        }
        // n is at least 1, because the centre pixel always passes both checks (its luma distance
        // to itself is 0).
        argb(a / n, r / n, g / n, b / n)
    }

    private fun bulge(px: IntArray, w: Int, h: Int) = IntArray(px.size) { i ->
        val cx = w / 2f; val cy = h / 2f; val radius = minOf(w, h) / 2f
        val dx = i % w - cx; val dy = i / w - cy
        val d = sqrt(dx * dx + dy * dy) / radius
        // The scale is 0.5 at the centre and rises to 1 at the radius, so the middle samples from
        // closer in and looks magnified. Pixels outside the circle keep their own colour.
        val k = if (d < 1f) 0.5f + 0.5f * d else 1f
        val sx = (cx + dx * k).toInt().coerceIn(0, w - 1); val sy = (cy + dy * k).toInt().coerceIn(0, h - 1)
        px[sy * w + sx]
    }

    private fun dilate(px: IntArray, w: Int, h: Int) = IntArray(px.size) { i ->
        val x = i % w; val y = i / w
        var best = px[i]
        for (dy in -1..1) for (dx in -1..1) {
            val nx = x + dx; val ny = y + dy
            if (nx !in 0 until w || ny !in 0 until h) continue
            val p = px[ny * w + nx]
            // Keeps the brightest pixel of the 3×3 neighbourhood by luma. On a tie the earlier
            // pixel wins, starting from the centre.
            if (luma(p shr 16 and 255, p shr 8 and 255, p and 255) > luma(best shr 16 and 255, best shr 8 and 255, best and 255)) best = p
        }
        best
    }
}
