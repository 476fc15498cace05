/*
 * Keeps a batch's images ordered and its key in step with them, on top of storage operations a
 * subclass supplies. The open helpers first write (save, insert or delete images), then call
 * trimEntriesImpl, which reads the list back through loadList and renumbers positions 0 to n-1 in
 * that order. Each renumbering ends by passing the last image's localPath to replaceKey, or null
 * when the batch has no images.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

abstract class BatchCacheStore {
    abstract fun getFlow(id: Long): Flow<ImageEntity?>
    abstract fun observeAll(): Flow<List<ImageEntity>>
    abstract fun observeLatest(): Flow<List<String>>
    abstract fun observeCount(): Flow<List<DiaryEntity>>
    abstract suspend fun updateName(id: Long, name: String, updateTime: Long)
    abstract suspend fun updatePosition(imageId: Long, position: Int)
    abstract suspend fun getEntry(id: Long): DiaryEntity?
    abstract suspend fun deleteImage(imageId: Long)
    abstract suspend fun insertAll(items: List<DiaryEntity>)
    abstract suspend fun getImage(imageId: Long): DiaryImageEntity?
    abstract suspend fun getLast(batchId: Long): DiaryImageEntity?
    abstract suspend fun removeById(id: Long)
    abstract suspend fun loadList(batchId: Long): List<DiaryImageEntity>
    abstract suspend fun addItem(item: DiaryEntity): Long
    abstract suspend fun saveAll(items: List<DiaryImageEntity>)
    abstract suspend fun deleteMakeupCard(record: DiaryRecord)
    abstract suspend fun insertMakeupCard(record: DiaryRecord)
    abstract suspend fun getOldestCreatedAt(): Long?
    abstract suspend fun updateText(id: Long, text: String, updateTime: Long)
    abstract suspend fun replaceKey(batchId: Long, key: String?, updateTime: Long)

    open suspend fun flushBatchImpl(batchId: Long, items: List<DiaryImageEntity>, baseTime: Long) {
        // An empty list skips the save, but trimming still runs and refreshes the key.
        if (items.isNotEmpty()) saveAll(items)
        trimEntriesImpl(batchId, baseTime)
    }

    // Inserts the batch and attaches the given images to the new id.
    open suspend fun updateEntriesImpl(batch: DiaryEntity, newItems: List<DiaryImageEntity>): Long {
        val newId = addItem(batch)
        if (newItems.isNotEmpty()) {
            // Any diaryId already on the images is replaced by the id that addItem returned.
            saveAll(newItems.map { it.copy(diaryId = newId) })
        }
        return newId
    }

    // Moves the image with [afterItemId] to the front, renumbers all images and stores the last image's path.
    open suspend fun reorderEntriesImpl(batchId: Long, afterItemId: Long, baseTime: Long) {
        val diaryImageEntities = loadList(batchId)
        if (diaryImageEntities.isEmpty()) {
            replaceKey(batchId, null, baseTime)
        } else {
            // If afterItemId is not in the list, the method returns without changing any position
            // or the key.
            val first: DiaryImageEntity =
                diaryImageEntities.firstOrNull { it.id == afterItemId }
                    ?: return
            val sortedItems: MutableList<DiaryImageEntity> = mutableListOf<DiaryImageEntity>(first)
            for (diaryImageEntity: DiaryImageEntity in diaryImageEntities) {
                if (diaryImageEntity.id != afterItemId) {
                    sortedItems.add(diaryImageEntity)
                }
            }
            val newSortedList = sortedItems.toList()
            // Example: ids 5, 7, 9 at positions 0, 1, 2 with afterItemId 9 give the order 9, 5, 7,
            // so all three get new positions and the key becomes image 7's path.
            newSortedList.forEachIndexed { index, image ->
                if (image.position != index) {
                    updatePosition(image.id, index)
                }
            }
            replaceKey(batchId, newSortedList.lastOrNull()?.localPath, baseTime)
        }
    }

    // Renumbers the images by list order and stores the last image's path.
    open suspend fun trimEntriesImpl(batchId: Long, baseTime: Long) {
        val diaryImageEntities = loadList(batchId)
        // Only rows whose stored position differs from their list index are written, so positions
        // 0, 2, 5 update the second and third images to 1 and 2.
        diaryImageEntities.forEachIndexed { index, image ->
            if (image.position != index) {
                updatePosition(image.id, index)
            }
        }
        replaceKey(batchId, diaryImageEntities.lastOrNull()?.localPath, baseTime)
    }

    open suspend fun pruneEntriesImpl(batchId: Long, imageId: Long, baseTime: Long) {
        // Deleting before trimming lets the renumbering close the gap the removed image leaves.
        deleteImage(imageId)
        trimEntriesImpl(batchId, baseTime)
    }
}
