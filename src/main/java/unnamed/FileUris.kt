package unnamed

import android.net.Uri
import java.io.File

/** The uri that the media helpers open a file path through. */
object FileUris {
    fun fromFile(file: File): Uri? = Uri.fromFile(file)
}
