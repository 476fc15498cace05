package unnamed

import android.content.Context
import java.io.File

/**
 * One saved design of the Works tab: the PNG the editor wrote to files/works/<id>.png. Its id is the
 * editor session key, so detail() reopens that session's draft in the editor.
 */
class WorkEntry(private val key: String, val file: File) {
    fun id(): String = key

    fun detail(): TemplateItem = TemplateItem(key = key, imagePath = file.absolutePath, isVip = false)

    companion object {
        fun dir(context: Context): File = File(context.filesDir, "works")

        fun fileFor(context: Context, sessionKey: String): File = File(dir(context), "$sessionKey.png")

        fun loadAll(context: Context): List<WorkEntry> =
            (dir(context).listFiles() ?: emptyArray())
                .filter { it.extension == "png" }
                .map { WorkEntry(it.nameWithoutExtension, it) }
    }
}

/** The Works grid's edit mode and the ids checked in it. */
data class WorkSelectionState(private val editMode: Boolean = false, private val selected: Set<String> = emptySet()) {
    fun isEditMode(): Boolean = editMode

    fun selectedIds(): Set<String> = selected
}
