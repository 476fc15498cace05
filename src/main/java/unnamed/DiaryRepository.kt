package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.ralbenex.shirtdesign.App
import com.sydero.outfitdiary.R
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The outfit diary's store, as the view models and the diary page use it. */
interface DiaryRepository {
    suspend fun loadEmojiAssets(): List<EmojiAsset>
    suspend fun createDiary(images: List<ImageRequest>, createdAt: Long): Long
    suspend fun appendImages(diaryId: Long, images: List<ImageRequest>)
    fun observeImages(): Flow<List<ImageModel>>
    fun observeDiaries(): Flow<List<DiaryModel>>
    fun observeTags(): Flow<Set<String>>
    fun observeImage(imageId: Long): Flow<ImageModel?>
    suspend fun addEmojiToDiary(diaryId: Long, emoji: String)
    suspend fun updateDiaryContent(diaryId: Long, content: String)
    suspend fun updateImageRecord(diaryId: Long, imageId: Long)
    suspend fun moveImageToDiary(diaryId: Long, imageId: Long)
    suspend fun removeImages(imageIds: Set<Long>)
    suspend fun deleteMakeupCard(dateKey: String)
    suspend fun deleteDiary(diaryId: Long)
    suspend fun createMakeupCard(dateKey: String)
    suspend fun loadOldestCreatedAt(): Long?
}

/** A picked photo: its content Uri and where it came from. */
data class ImageRequest(val uri: Uri, val sourceType: ImageSourceType)

enum class ImageSourceType { GALLERY, CAMERA }

/** A mood emoji: [id] is stored on the diary, [path] is relative to the app's assets. */
data class EmojiAsset(val id: String, val path: String, val name: String?)

/** The mood emojis shipped in assets/outfit_diary/emoji, named by the outfit_diary_emoji_* strings. */
class EmojiAssetSource(private val context: Context) {
    fun loadAssets(): List<EmojiAsset> = MOODS.map { (id, label) ->
        EmojiAsset(id, "outfit_diary/emoji/$id.png", context.getString(label))
    }

    private companion object {
        val MOODS = listOf(
            "happy" to R.string.outfit_diary_emoji_happy, "smile" to R.string.outfit_diary_emoji_smile,
            "cheerful" to R.string.outfit_diary_emoji_cheerful, "cool" to R.string.outfit_diary_emoji_cool,
            "cute" to R.string.outfit_diary_emoji_cute, "awkward" to R.string.outfit_diary_emoji_awkward,
            "oops" to R.string.outfit_diary_emoji_oops, "sweating" to R.string.outfit_diary_emoji_sweating,
            "muted" to R.string.outfit_diary_emoji_muted, "sad" to R.string.outfit_diary_emoji_sad,
            "crying" to R.string.outfit_diary_emoji_crying, "crying_hard" to R.string.outfit_diary_emoji_crying_hard,
            "unwell" to R.string.outfit_diary_emoji_unwell,
        )
    }
}

/** Refuses a request the user can correct; the screens show the message as a toast. */
object ToastPresenter {
    fun show(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Refuses a request whose target is gone; the screens show the message. */
object ErrorNotifier {
    fun show(message: String): Nothing = throw IllegalStateException(message)
}

/** Strings read from the application's resources, for code that runs outside composition. */
object StringResources {
    @JvmStatic
    fun getString(id: Int): String = App.context.getString(id)

    @JvmStatic
    fun format(id: Int, vararg args: Any): String = App.context.getString(id, *args)
}

/** Diary dates: day keys "yyyy-MM-dd" in the device's time zone. */
object DateFormats {
    private val keyFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val zone get() = ZoneId.systemDefault()

    private fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
    private fun millis(date: LocalDate): Long = date.atStartOfDay(zone).toInstant().toEpochMilli()

    fun startOf(millis: Long): Long = millis(day(millis))

    fun minStart(minMillis: Long?, currentStart: Long): Long = if (minMillis == null) currentStart else minOf(startOf(minMillis), currentStart)

    fun formatDateKey(millis: Long): String = day(millis).format(keyFormat)

    /** Days from [fromStart] to [toStart], both included. */
    fun periodsBetween(fromStart: Long, toStart: Long): Int = (ChronoUnit.DAYS.between(day(fromStart), day(toStart)) + 1).toInt()

    /** The key of the day [offset] days before [currentStart]. */
    fun dateKeyAt(currentStart: Long, offset: Int): String = day(currentStart).minusDays(offset.toLong()).format(keyFormat)

    fun parseDateKey(key: String): Long? = runCatching { millis(LocalDate.parse(key, keyFormat)) }.getOrNull()

    fun formatDayOfMonth(millis: Long): String = "%02d".format(day(millis).dayOfMonth)

    fun formatMonthDay(millis: Long): String = day(millis).format(DateTimeFormatter.ofPattern("MM-dd"))

    /** The moment on day [key] at the time of day of [now]; [now] itself when the key does not parse. */
    fun toTimestamp(key: String, now: Long): Long {
        val date = runCatching { LocalDate.parse(key, keyFormat) }.getOrNull() ?: return now
        return Instant.ofEpochMilli(now).atZone(zone).with(date).toInstant().toEpochMilli()
    }
}

/** The app-level provider of the diary's store; one per application. */
class AppContainer private constructor(private val app: Application) {
    private val repository: DiaryRepository by lazy {
        ImageDiaryRepository(OutfitDiaryDatabase(app).batchCacheStore(), ImageStorage(app), EmojiAssetSource(app))
    }

    fun outfitRepository(): DiaryRepository = repository

    companion object {
        @Volatile
        private var instance: AppContainer? = null

        fun from(context: Context): AppContainer {
            val app = context.applicationContext as Application
            return instance?.takeIf { it.app === app } ?: synchronized(this) {
                // The store logs through utilcode's LogUtils on IO threads; its context is set here, on
                // the caller's (main) thread, because utilcode's own start-up provider is not merged.
                Utils.init(app)
                instance?.takeIf { it.app === app } ?: AppContainer(app).also { instance = it }
            }
        }
    }
}
