/*
 * Decodes images from a BaseMediaSource into bitmaps that are downsampled, turned or mirrored to
 * their EXIF orientation, and optionally capped in size. loadScaledBitmap drives the flow. It
 * reads only the bounds and picks a sample size with calculateSampleSize or
 * calculatePowerOfTwoSampleSize. It then decodes through decodeBitmap and hands the bitmap, with
 * readOrientation's value, to applyOrientation. Each step opens its own descriptor from the
 * source, so the source must be readable more than once.
 */
package com.ralbenex.utils.album.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import com.ralbenex.utils.album.source.BaseMediaSource
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.roundToInt
import unnamed.AppInfo

internal object MediaUtils {
    val dcimPath: String =
        Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .absolutePath

    val cameraPath: String = dcimPath + File.separator + "Camera"

    /**
     * Computed once on first access, with every space removed from the app name.
     */
    val appName: String by lazy { AppInfo.getAppName().replace(" ", "") }

    /**
     * 长边 [0, 1664)  1
     * [1664, 4990)  2
     * [4991, 10240)  4
     */
    fun calculateSampleSize(
        rawWidth: Int,
        rawHeight: Int
    ): Int {
        // Odd dimensions are rounded up to even before the ratio is taken, so 1001x750 is treated
        // as 1002x750.
        val outWidth = if (rawWidth % 2 == 1) {
            rawWidth + 1
        } else {
            rawWidth
        }

        val outHeight = if (rawHeight % 2 == 1) {
            rawHeight + 1
        } else {
            rawHeight
        }

        val window = 1920

        // 求长边
        val longSide = outWidth.coerceAtLeast(outHeight)
        val shortSide = outWidth.coerceAtMost(outHeight)

        // 求缩放比例
        val scale = shortSide / longSide.toFloat()

        // Ratios above 16:9 (closer to square) pick by long side; e.g. 4000x3000 gives scale 0.75
        // and long side 4000, so 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664)
                return 1
            if (longSide in 1664..4989)
                return 2
            if (longSide in 4991..10239)
                return 4
            return maxOf(1, (longSide / window))
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Ratios down to exactly 16:9 use integer division by the window with a floor of 1, so
            // 1920x1080 gives 1. Narrower images take the ceil branch, where
            // longSide/(window/scale) equals shortSide/window, so 4000x1000 gives ceil(0.52) = 1.
            return if ((longSide / window) == 0)
                1
            else
                longSide / window
        } else
            return ceil((longSide / (window / scale)).toDouble()).toInt()
    }


    fun decodeBitmap(
        source: BaseMediaSource,
        externalOptions: BitmapFactory.Options,
        minSize: Int
    ): Bitmap? {
        try {
            // A null descriptor yields null; otherwise the options, including inSampleSize, are
            // used as given.
            val fileDescriptor = source.getFileDescriptor("r")
                ?: return null
            return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, externalOptions)
        }
        // 内存不足时加大采样率重试
        catch (e: OutOfMemoryError) {
            // On out-of-memory, retries recursively with double the sample size until a dimension
            // recorded in the options is below minSize, then rethrows.
            if (externalOptions.outWidth < minSize
                || externalOptions.outHeight < minSize
            )
                throw e
            externalOptions.inSampleSize *= 2
            return decodeBitmap(source, externalOptions, minSize)
        }
    }


    /**
     * Returns the largest power of two that keeps length/size at or above target, at least 1: 4000
     * and 1000 give 4, 3000 and 1000 give 2, 1500 and 1000 give 1.
     */
    fun calculatePowerOfTwoSampleSize(length: Int, target: Int): Int {
        var powerOfTwoSize = 2
        while (length / powerOfTwoSize > target) powerOfTwoSize *= 2
        return if (length / powerOfTwoSize == target) powerOfTwoSize else powerOfTwoSize / 2
    }


    fun readOrientation(
        descriptor: FileDescriptor?
    ): Int {
        // A null descriptor or an EXIF read failure gives 1, the normal orientation; a missing tag
        // also defaults to normal.
        return descriptor?.let {
            try {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: IOException) {
                e.printStackTrace()
                1
            }
        } ?: 1
    }


    @Suppress("DEPRECATION")
    fun applyOrientation(
        bitmap: Bitmap,
        orientation: Int,
        scanMaxSize: Int
    ): Bitmap {
        val matrix = Matrix()
        // Moving the centre to the origin lets rotations and flips pivot on the image centre.
        matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> {
            }

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        var width: Int
        var height: Int
        // Orientations from transpose onward include a quarter turn, so width and height swap.
        if (orientation < ExifInterface.ORIENTATION_TRANSPOSE) {
            width = bitmap.width
            height = bitmap.height
        } else {
            width = bitmap.height
            height = bitmap.width
        }
        // Shifts the result so its top-left corner sits at the origin of the new bounds.
        matrix.postTranslate(width / 2f, height / 2f)
        // With a positive scanMaxSize the longer side is scaled to it, e.g. 4000x3000 with 2000
        // becomes 2000x1500.
        if (scanMaxSize > 0
            && (width > scanMaxSize || height > scanMaxSize)
        ) {
            val scale: Float
            if (width > height) {
                scale = scanMaxSize / width.toFloat()
                width = scanMaxSize
                height = (height * scale).roundToInt()
            } else {
                scale = scanMaxSize / height.toFloat()
                height = scanMaxSize
                width = (width * scale).roundToInt()
            }
            matrix.postScale(scale, scale, 0f, 0f)
        }
        try {
            val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.setBitmap(out)
            canvas.drawFilter =
                PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bitmap, matrix, null)
            // The input is recycled only after drawing; if the output cannot be allocated, the
            // input comes back unturned and unscaled.
            bitmap.recycle()
            return out
        } catch (outOfMemoryError: OutOfMemoryError) {
            return bitmap
        }
    }


    fun loadScaledBitmap(
        source: BaseMediaSource,
        scanMaxSize: Int,
        minSize: Int,
        inMutable: Boolean
    ): Bitmap? {
        try {
            val fileDescriptor = source.getFileDescriptor("r")
                ?: return null
            val opt = BitmapFactory.Options()
            // This pass reads only the dimensions; non-positive sizes mean nothing could be
            // decoded, so null is returned.
            opt.inJustDecodeBounds = true
            opt.inSampleSize = 1
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt)
            val outWidth = opt.outWidth
            val outHeight = opt.outHeight
            if (outWidth <= 0 || outHeight <= 0) {
                return null
            }
            // Without a cap the ratio-based size is used; with one, the larger per-side
            // power-of-two size, and no sampling if both sides fit.
            if (scanMaxSize <= 0) {
                opt.inSampleSize =
                    calculateSampleSize(outWidth, outHeight)
            } else if (outWidth > scanMaxSize
                || outHeight > scanMaxSize
            ) {
                opt.inSampleSize =
                    calculatePowerOfTwoSampleSize(outWidth, scanMaxSize).coerceAtLeast(
                        calculatePowerOfTwoSampleSize(opt.outHeight, scanMaxSize)
                    )
            }
            opt.inJustDecodeBounds = false
            opt.inMutable = inMutable
            val bitmap = decodeBitmap(source, opt, minSize)
                ?: return null
            // Orientation is read from a fresh descriptor; any exception along the way is printed
            // and turns into null.
            return applyOrientation(
                bitmap,
                readOrientation(source.getFileDescriptor("r")),
                scanMaxSize
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
