/*
 * Stores the outfit diary in SQLite and exposes it as a BatchCacheStore. ImageEntity joins a diary
 * with its photos, and toImageModel turns it into the screens' model with the emoji as the
 * template key. The DAO reads through rawQuery and routes every write through write(), which bumps
 * a counter flow. Each observed query maps over that counter, so all observers re-query after any
 * write to any table. Observed queries run on IO, while the suspend reads run on the caller's
 * dispatcher.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** A diary row: one day's outfit, its mood emoji, its text and its cover photo. */
data class DiaryEntity(
    val id: Long = 0,
    val createdAt: Long,
    val updatedAt: Long,
    val emoji: String?,
    val content: String,
    val coverPath: String?,
)

/** A photo of a diary, copied into app storage; position 0 is the cover. */
data class DiaryImageEntity(
    val id: Long = 0,
    val diaryId: Long,
    val localPath: String,
    val position: Int,
    val sourceType: String,
    val createdAt: Long,
)

/** A diary with its photos in position order. */
data class ImageEntity(val diary: DiaryEntity, val images: List<DiaryImageEntity>)

/** A make-up card: a missed past day the user chose to back-fill, kept until a diary covers it. */
data class DiaryRecord(val dateKey: String)

data class DiaryModel(val id: Long, val createdAt: Long, val emoji: String?, val content: String, val coverPath: String?)

data class OutfitRecord(val id: Long, val dateMillis: Long, val content: String, val templateKey: String?)

data class PhotoItem(val id: Long, val path: String)

/** The diary as the screens see it; [record] carries the emoji as its template key. */
data class ImageModel(val record: OutfitRecord, val images: List<PhotoItem>)

fun DiaryEntity.toDiaryModel() = DiaryModel(id, createdAt, emoji, content, coverPath)

/**
 * The diary's emoji becomes the record's templateKey and its createdAt becomes dateMillis; the
 * calendar looks up emoji paths by that key.
 */
fun ImageEntity.toImageModel() = ImageModel(
    OutfitRecord(diary.id, diary.createdAt, diary.content, diary.emoji),
    images.map { PhotoItem(it.id, it.localPath) },
)

/** The diary database: tables diary, diary_image and makeup_card. */
class OutfitDiaryDatabase(context: Context, name: String? = "outfit_diary.db") :
    SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE diary (id INTEGER PRIMARY KEY AUTOINCREMENT, created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL, emoji TEXT, content TEXT NOT NULL, cover_path TEXT)")
        // ON DELETE CASCADE removes a diary's photo rows when the diary is deleted, but only while
        // foreign keys are on, which onConfigure does for each connection.
        db.execSQL("CREATE TABLE diary_image (id INTEGER PRIMARY KEY AUTOINCREMENT, diary_id INTEGER NOT NULL REFERENCES diary(id) ON DELETE CASCADE, local_path TEXT NOT NULL, position INTEGER NOT NULL, source_type TEXT NOT NULL, created_at INTEGER NOT NULL)")
        // With date_key as the primary key there is at most one card per date, and
        // insertMakeupCard relies on this to ignore repeats.
        db.execSQL("CREATE TABLE makeup_card (date_key TEXT PRIMARY KEY)")
    }

    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)
    }

    // The schema has only version 1, so no migration ever runs.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    // Each call creates a new DAO with its own change counter, so writes made through one DAO do
    // not re-run queries observed through another.
    fun batchCacheStore(): BatchCacheStore = OutfitDiaryDao(this)
}

/** BatchCacheStore on plain SQLite; every write bumps [changes], which re-runs the observed queries. */
internal class OutfitDiaryDao(private val helper: SQLiteOpenHelper) : BatchCacheStore() {
    /**
     * Starting at 0, this StateFlow emits at once, so each observer runs its query on collect.
     * Rapid writes may be merged into a single re-query.
     */
    private val changes = MutableStateFlow(0)
    private val db get() = helper.writableDatabase

    /**
     * flowOn runs the query inside map on IO, and collectors receive the results on their own
     * dispatcher.
     */
    private fun <T> observe(query: () -> T): Flow<T> = changes.map { query() }.flowOn(Dispatchers.IO)

    private fun write(block: SQLiteDatabase.() -> Unit) {
        // The counter is bumped only after the block returns, so a statement that throws does not
        // re-run the observers.
        db.block()
        changes.value++
    }

    /**
     * use closes the cursor even if row() throws, and moveToNext visits every row from the start,
     * so an empty result gives an empty list.
     */
    private fun <T> Cursor.all(row: Cursor.() -> T): List<T> = use { c -> buildList { while (c.moveToNext()) add(c.row()) } }

    /**
     * [where] is pasted into the SQL as written, while values travel as string args bound to ?
     * placeholders.
     */
    private fun diaries(where: String, vararg args: String): List<DiaryEntity> =
        db.rawQuery("SELECT id, created_at, updated_at, emoji, content, cover_path FROM diary $where", args).all {
            // Column indexes follow the SELECT order above, and getString returns null for a NULL
            // emoji or cover_path.
            DiaryEntity(getLong(0), getLong(1), getLong(2), getString(3), getString(4), getString(5))
        }

    private fun images(where: String, vararg args: String): List<DiaryImageEntity> =
        db.rawQuery("SELECT id, diary_id, local_path, position, source_type, created_at FROM diary_image $where", args).all {
            DiaryImageEntity(getLong(0), getLong(1), getString(2), getInt(3), getString(4), getLong(5))
        }

    private fun withImages(diary: DiaryEntity) = ImageEntity(diary, images("WHERE diary_id = ? ORDER BY position", diary.id.toString()))

    /**
     * Emits null once no diary has [id], for example after removeById.
     */
    override fun getFlow(id: Long): Flow<ImageEntity?> = observe { diaries("WHERE id = ?", id.toString()).firstOrNull()?.let(::withImages) }

    /**
     * Newest first; id DESC breaks ties between diaries with the same created_at.
     */
    override fun observeAll(): Flow<List<ImageEntity>> = observe { diaries("ORDER BY created_at DESC, id DESC").map(::withImages) }

    override fun observeLatest(): Flow<List<String>> = observe { db.rawQuery("SELECT date_key FROM makeup_card ORDER BY date_key DESC", null).all { getString(0) } }

    override fun observeCount(): Flow<List<DiaryEntity>> = observe { diaries("ORDER BY created_at DESC, id DESC") }

    override suspend fun updateName(id: Long, name: String, updateTime: Long) = write {
        // Writes the emoji column and updated_at; content and created_at stay as they were.
        execSQL("UPDATE diary SET emoji = ?, updated_at = ? WHERE id = ?", arrayOf<Any>(name, updateTime, id))
    }

    override suspend fun updatePosition(imageId: Long, position: Int) = write {
        execSQL("UPDATE diary_image SET position = ? WHERE id = ?", arrayOf<Any>(position, imageId))
    }

    override suspend fun getEntry(id: Long): DiaryEntity? = diaries("WHERE id = ?", id.toString()).firstOrNull()

    override suspend fun deleteImage(imageId: Long) = write {
        execSQL("DELETE FROM diary_image WHERE id = ?", arrayOf<Any>(imageId))
    }

    /**
     * Each item is a separate write, so observers may re-run between items, and a failure partway
     * through keeps the rows already inserted.
     */
    override suspend fun insertAll(items: List<DiaryEntity>) = items.forEach { addItem(it) }

    override suspend fun getImage(imageId: Long): DiaryImageEntity? = images("WHERE id = ?", imageId.toString()).firstOrNull()

    /**
     * Returns the diary's photo with the highest position, or null when the diary has no photos.
     */
    override suspend fun getLast(batchId: Long): DiaryImageEntity? = images("WHERE diary_id = ? ORDER BY position DESC LIMIT 1", batchId.toString()).firstOrNull()

    override suspend fun removeById(id: Long) = write {
        execSQL("DELETE FROM diary WHERE id = ?", arrayOf<Any>(id))
    }

    override suspend fun loadList(batchId: Long): List<DiaryImageEntity> = images("WHERE diary_id = ? ORDER BY position, id", batchId.toString())

    override suspend fun addItem(item: DiaryEntity): Long {
        val values = ContentValues().apply {
            put("created_at", item.createdAt)
            put("updated_at", item.updatedAt)
            put("emoji", item.emoji)
            put("content", item.content)
            put("cover_path", item.coverPath)
        }
        var id = 0L
        // insertOrThrow throws on a constraint failure instead of returning -1, so a returned id
        // is a real row id.
        write { id = insertOrThrow("diary", null, values) }
        return id
    }

    /**
     * All inserts run in one write call but not in a transaction: a failure after some inserts
     * keeps those rows and signals no change.
     */
    override suspend fun saveAll(items: List<DiaryImageEntity>) = write {
        items.forEach {
            insertOrThrow("diary_image", null, ContentValues().apply {
                put("diary_id", it.diaryId)
                put("local_path", it.localPath)
                put("position", it.position)
                put("source_type", it.sourceType)
                put("created_at", it.createdAt)
            })
        }
    }

    override suspend fun deleteMakeupCard(record: DiaryRecord) = write {
        execSQL("DELETE FROM makeup_card WHERE date_key = ?", arrayOf<Any>(record.dateKey))
    }

    override suspend fun insertMakeupCard(record: DiaryRecord) = write {
        // OR IGNORE makes a repeated date a no-op, though the counter still bumps.
        execSQL("INSERT OR IGNORE INTO makeup_card (date_key) VALUES (?)", arrayOf<Any>(record.dateKey))
    }

    override suspend fun getOldestCreatedAt(): Long? =
        db.rawQuery("SELECT MIN(created_at) FROM diary", null).use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null }

    override suspend fun updateText(id: Long, text: String, updateTime: Long) = write {
        execSQL("UPDATE diary SET content = ?, updated_at = ? WHERE id = ?", arrayOf<Any>(text, updateTime, id))
    }

    override suspend fun replaceKey(batchId: Long, key: String?, updateTime: Long) = write {
        // Array<Any?> lets a null key clear cover_path.
        execSQL("UPDATE diary SET cover_path = ?, updated_at = ? WHERE id = ?", arrayOf<Any?>(key, updateTime, batchId))
    }
}
