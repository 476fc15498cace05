/*
 * Implements DiaryRepository by pairing image file storage in ImageStorage with records in
 * BatchCacheStore; the write and lookup methods run on Dispatchers.IO. Methods that add images
 * save the files first, then build DiaryImageEntity rows with consecutive positions and pass them
 * to the store in one call. If that call throws, the files just saved are deleted and the
 * exception is rethrown. Deletions run the other way: paths are read from the store, then records
 * are removed, then files are deleted. Observe methods wrap store flows in mapping flows, and
 * validation helpers report problems through ToastPresenter or ErrorNotifier.
 */
package unnamed

import com.sydero.outfitdiary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ImageDiaryRepository(
    private val diaryDao: BatchCacheStore,
    private val remoteService: ImageStorage,
    private val emojiSource: EmojiAssetSource
) : DiaryRepository {

    /**
     * Delegates to the emoji source without switching dispatcher; checkEmojiAsset reads the same
     * source.
     */
    override suspend fun loadEmojiAssets(): List<EmojiAsset> {
        return emojiSource.loadAssets()
    }

    /**
     * Stamps createdAt as both the created and the updated time, and returns the Long from
     * updateEntriesImpl, because the try expression is the block's value.
     */
    override suspend fun createDiary(images: List<ImageRequest>, createdAt: Long): Long {
        return withContext(Dispatchers.IO) {
            // The count is checked against 1..9 before any file is saved, so 0 or 10 images are
            // reported first.
            checkCreateImageCount(images.size)
            val saved = remoteService.saveImagesAsync(images)
            // The new diary starts with empty content and no emoji, and uses the first saved
            // image's path as its cover, or null when nothing was saved.
            val diary = DiaryEntity(createdAt = createdAt, updatedAt = createdAt, emoji = null, content = "", coverPath = saved.firstOrNull()?.localPath)
            // Positions run 0, 1, 2 in saved order, and diaryId is left at 0; updateEntriesImpl
            // receives these rows together with the diary.
            val entries =
                saved.mapIndexed { index, image ->
                    DiaryImageEntity(
                        diaryId = 0,
                        localPath = image.localPath,
                        position = index,
                        sourceType = image.sourceType.name,
                        createdAt = createdAt
                    )
                }
            try {
                diaryDao.updateEntriesImpl(diary, entries)
            } catch (exception: Throwable) {
                // Saved files are removed again when the database write fails
                remoteService.deleteFilesAsync(saved.map { it.localPath })
                // Rethrowing after cleanup lets the caller see the original failure.
                throw exception
            }
        }
    }

    override suspend fun appendImages(diaryId: Long, images: List<ImageRequest>) {
        withContext(Dispatchers.IO) {
        val diary = findDiary(diaryId)
        if (images.isEmpty()) {
            ToastPresenter.show(StringResources.getString(R.string.outfit_diary_append_image_required))
        }
        // The next position follows the last stored image's position, or is 0 when the diary has
        // none; for example, a last position of 3 gives 4.
        val nextPosition = (diaryDao.getLast(diaryId)?.position ?: -1) + 1
        // nextPosition is used as the current count, which holds only while positions are 0-based
        // and have no gaps; for example, 4 existing plus 6 new gives 10, which is outside 1..9.
        checkTotalImageCount(nextPosition, images.size)
        val saved = remoteService.saveImagesAsync(images)
        // One timestamp is shared by the new rows and by the flushBatchImpl call.
        val now = nowMillis()
        val stored =
            saved.mapIndexed { index, image ->
                DiaryImageEntity(
                    diaryId = diary.id,
                    localPath = image.localPath,
                    position = nextPosition + index,
                    sourceType = image.sourceType.name,
                    createdAt = now
                )
            }
        try {
            diaryDao.flushBatchImpl(diaryId, stored, now)
        } catch (exception: Throwable) {
            // Same cleanup as createDiary: files saved in this call are deleted if the batch write
            // throws.
            remoteService.deleteFilesAsync(saved.map { it.localPath })
            throw exception
        }
        }
    }

    /**
     * Each observe method wraps a store flow without collecting it, so mapping runs per emission
     * and only while a caller collects.
     */
    override fun observeImages(): Flow<List<ImageModel>> {
        return ImageListMappingFlow(diaryDao.observeAll())
    }

    override fun observeDiaries(): Flow<List<DiaryModel>> {
        return DiaryListMappingFlow(diaryDao.observeCount())
    }

    override fun observeTags(): Flow<Set<String>> {
        // observeLatest yields string lists, and TagSetFlow collapses duplicates into a set.
        return TagSetFlow(diaryDao.observeLatest())
    }

    override fun observeImage(imageId: Long): Flow<ImageModel?> {
        return ImageMappingFlow(diaryDao.getFlow(imageId))
    }

    /**
     * Checks that the diary exists and that the emoji id is among the loaded assets, then passes
     * the emoji to updateName with the current time.
     */
    override suspend fun addEmojiToDiary(diaryId: Long, emoji: String) {
        withContext(Dispatchers.IO) {
        findDiary(diaryId)
        checkEmojiAsset(emoji)
        diaryDao.updateName(diaryId, emoji, nowMillis())
        }
    }

    override suspend fun updateDiaryContent(diaryId: Long, content: String) {
        withContext(Dispatchers.IO) {
        findDiary(diaryId)
        // length counts UTF-16 chars, so 201 chars exceeds the 200 limit.
        if (content.length > MAX_DIARY_CONTENT_LENGTH) {
            ToastPresenter.show(StringResources.format(R.string.outfit_diary_content_length_limit, MAX_DIARY_CONTENT_LENGTH))
        }
        diaryDao.updateText(diaryId, content, nowMillis())
        }
    }

    override suspend fun updateImageRecord(diaryId: Long, imageId: Long) {
        withContext(Dispatchers.IO) {
        findDiary(diaryId)
        val target = diaryDao.getImage(imageId)
        if (target == null) {
            ErrorNotifier.show(StringResources.format(R.string.outfit_diary_target_image_not_found, imageId))
        }
        if (target.diaryId != diaryId) {
            ToastPresenter.show(StringResources.format(R.string.outfit_diary_image_not_in_diary, imageId))
        }
        // An image already at position 0 gets no store call, so nothing is written and no updated
        // time changes.
        if (target.position == 0) {
            return@withContext
        }
        diaryDao.reorderEntriesImpl(diaryId, imageId, nowMillis())
        }
    }

    override suspend fun moveImageToDiary(diaryId: Long, imageId: Long) {
        withContext(Dispatchers.IO) {
        findDiary(diaryId)
        val image = diaryDao.getImage(imageId)
        if (image == null) {
            ErrorNotifier.show(StringResources.format(R.string.outfit_diary_target_image_not_found, imageId))
        }
        if (image.diaryId != diaryId) {
            ToastPresenter.show(StringResources.format(R.string.outfit_diary_image_not_in_diary, imageId))
        }
        // The image row was read before pruneEntriesImpl, so its localPath is still available for
        // the file deletion that follows.
        diaryDao.pruneEntriesImpl(diaryId, imageId, nowMillis())
        remoteService.deleteFileAsync(image.localPath)
        }
    }

    override suspend fun removeImages(imageIds: Set<Long>) {
        withContext(Dispatchers.IO) {
            if (imageIds.isEmpty()) return@withContext
            // Paths are collected before rows are deleted, because they come from those rows;
            // mapNotNull skips ids that have no row.
            val paths = imageIds.mapNotNull { diaryDao.getImage(it)?.localPath }
            // Ids are deleted one call at a time, and file deletion starts only after every row
            // call returns.
            imageIds.forEach { diaryDao.deleteImage(it) }
            remoteService.deleteFilesAsync(paths)
        }
    }

    override suspend fun deleteMakeupCard(dateKey: String) {
        withContext(Dispatchers.IO) {
        diaryDao.deleteMakeupCard(DiaryRecord(dateKey))
        }
    }

    override suspend fun deleteDiary(diaryId: Long) {
        withContext(Dispatchers.IO) {
        // A missing diary returns quietly here, unlike the methods that go through findDiary.
        val diary = diaryDao.getEntry(diaryId) ?: return@withContext
        // Image paths are loaded before removeById, so the files can still be located once the
        // rows are gone.
        val diaryImages = diaryDao.loadList(diary.id)
        val paths = diaryImages.map { it.localPath }
        diaryDao.removeById(diary.id)
        remoteService.deleteFilesAsync(paths)
        }
    }

    /**
     * Makeup cards are identified only by the dateKey wrapped in a DiaryRecord, both here and in
     * deleteMakeupCard.
     */
    override suspend fun createMakeupCard(dateKey: String) {
        withContext(Dispatchers.IO) { diaryDao.insertMakeupCard(DiaryRecord(dateKey)) }
    }

    /**
     * The store's nullable oldest value is returned unchanged.
     */
    override suspend fun loadOldestCreatedAt(): Long? = withContext(Dispatchers.IO) { diaryDao.getOldestCreatedAt() }

    /**
     * Wall-clock milliseconds, used for every updated and created stamp in this class.
     */
    private fun nowMillis(): Long = System.currentTimeMillis()

    /**
     * Shared existence check for diary-scoped writes; it reports through ErrorNotifier when
     * getEntry returns null.
     */
    private suspend fun findDiary(diaryId: Long): DiaryEntity {
        val diary = diaryDao.getEntry(diaryId)
        if (diary == null) {
            ErrorNotifier.show(StringResources.format(R.string.outfit_diary_target_diary_not_found, diaryId))
        }
        return diary
    }

    /**
     * Loads every asset on each call and matches on id; an unknown name is reported together with
     * that name.
     */
    private suspend fun checkEmojiAsset(assetName: String) {
        val exists = emojiSource.loadAssets().any { it.id == assetName }
        if (!exists) {
            ToastPresenter.show(StringResources.format(R.string.outfit_diary_emoji_asset_not_found, assetName))
        }
    }

    /**
     * Adds the existing and new counts; for example, 8 + 2 = 10 falls outside 1..9 and is reported
     * with both the limit and the total.
     */
    private fun checkTotalImageCount(currentCount: Int, appendingCount: Int) {
        val totalCount = currentCount + appendingCount
        if (totalCount !in 1..MAX_IMAGES_PER_DIARY) {
            ToastPresenter.show(StringResources.format(R.string.outfit_diary_total_image_count_limit, MAX_IMAGES_PER_DIARY, totalCount))
        }
    }

    /**
     * Creation allows 1 to 9 images, and this message carries only the limit.
     */
    private fun checkCreateImageCount(totalCount: Int) {
        if (totalCount !in 1..MAX_IMAGES_PER_DIARY) {
            ToastPresenter.show(StringResources.format(R.string.outfit_diary_create_image_count_limit, MAX_IMAGES_PER_DIARY))
        }
    }

    /**
     * Limits shared by the count checks and the content length check above.
     */
    private companion object {
        const val MAX_IMAGES_PER_DIARY = 9
        const val MAX_DIARY_CONTENT_LENGTH = 200
    }
}
