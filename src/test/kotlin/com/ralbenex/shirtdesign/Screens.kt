/*
 * Saves a window's rendered pixels as a PNG file by stepping Robolectric's main looper so that
 * PixelCopy completes before the file is written.
 */
package com.ralbenex.shirtdesign

import android.view.Window
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Writes PNGs of what a window shows to target/screens (screens.dir is set by surefire). */
object Screens {
    val dir: File = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    fun save(window: Window, name: String): File {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val decor = window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing when the decor view has not been laid
        // out and is 0 wide or high.
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bmp, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        // The PixelCopy callback runs on the main looper handler; if idling did not run it, result
        // is still -1 and the check fails.
        check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
        val f = File(dir, "$name.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }
}
