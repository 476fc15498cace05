/*
 * Copies images that content URIs point to into a private images folder under the app's files
 * directory, and deletes such copies, doing all file work on the IO dispatcher. saveImagesAsync
 * sends each request through saveImage, which gets the folder, builds a unique file name and
 * streams the content into it. Failures roll back in two layers: saveImage removes its own
 * half-written file, and saveImagesAsync removes the copies that had already finished. The delete
 * helpers skip paths whose file does not exist.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * The context supplies the content resolver used for reading and type lookup, and the files
 * directory that stored images go under.
 */
class ImageStorage(private val context: Context) {

    companion object {}

    suspend fun saveImagesAsync(requests: List<ImageRequest>): List<StoredImage> =
        withContext(Dispatchers.IO) {
            // The first failing request stops the whole list, and images saved before it are
            // deleted before the error is rethrown.
            val saved = mutableListOf<StoredImage>()
            try {
                // The list gains an entry only after a copy fully succeeds, so on failure it holds
                // exactly the files to remove.
                requests.forEach { saved.add(saveImage(it)) }
                saved
            } catch (t: Throwable) {
                saved.forEach { deleteFile(it.localPath) }
                throw t
            }
        }

    suspend fun deleteFilesAsync(paths: List<String>) = withContext(Dispatchers.IO) {
        paths.forEach { deleteFile(it) }
    }

    suspend fun deleteFileAsync(path: String) = withContext(Dispatchers.IO) {
        deleteFile(path)
    }

    // ==================== Internal ====================

    // Copies the image into app storage; a partially written file is removed on failure.
    private fun saveImage(request: ImageRequest): StoredImage {
        val directory = getImageDirectory()
        val fileName = buildFileName(request.uri)
        val targetFile = File(directory, fileName)
        try {
            // A null stream from the resolver becomes an IllegalArgumentException, which the catch
            // below handles like any other failure.
            context.contentResolver.openInputStream(request.uri)?.use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            } ?: throw IllegalArgumentException(
                "无法读取图片输入流: ${request.uri}",
            )
            return StoredImage(
                localPath = targetFile.absolutePath,
                sourceType = request.sourceType,
            )
        } catch (t: Throwable) {
            // The result of delete is not checked, so the original error is rethrown even if
            // cleanup fails.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            throw t
        }
    }

    private fun buildFileName(uri: Uri): String {
        val extension = getFileExtension(uri)
        // The time prefix plus a random UUID keeps names from colliding across calls, giving names
        // like "<millis>_<uuid>.png".
        return "${System.currentTimeMillis()}_${UUID.randomUUID()}.$extension"
    }

    // Prefers the MIME type's extension, then the URL's, falling back to "jpg".
    private fun getFileExtension(uri: Uri): String {
        val mimeType = context.contentResolver.getType(uri)
        val extFromMime = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()
        val extFromUri = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).orEmpty()
        val resolved = when {
            extFromMime.isNotBlank() -> extFromMime
            extFromUri.isNotBlank() -> extFromUri
            else -> "jpg"
        }
        // A leading dot is stripped so the name in buildFileName never ends up with two dots
        // before the extension.
        return resolved.trimStart('.')
    }

    private fun getImageDirectory(): File {
        val directory = File(context.filesDir, "outfit_diary/images")
        // The result of mkdirs is not checked; if the folder cannot be made, the error surfaces
        // when FileOutputStream opens the target.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    private fun deleteFile(path: String) {
        val file = File(path)
        // A missing file is a no-op, and a failed delete is ignored.
        if (file.exists()) {
            file.delete()
        }
    }

    data class StoredImage(
        val localPath: String,
        val sourceType: ImageSourceType,
    )
}
