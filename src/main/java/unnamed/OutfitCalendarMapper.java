/*
 * Turns outfit records into calendar timeline data. buildCalendarState keeps the newest record per
 * date key (latestRecordsByDate, ranked by isNewerRecord), collects the visible date keys between
 * a minimum and the current period start, and indexes them by position in a CalendarState.
 * createDayItem then reads one date key from that state and builds either a placeholder
 * TimelineDateItem or a TimelineRecordItem with garment previews. Date keys from DateFormats are
 * compared as strings throughout, so records, visible dates and pending ids must all use the same
 * key format.
 */
package unnamed;

import com.sydero.outfitdiary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class OutfitCalendarMapper {

    public static final OutfitCalendarMapper INSTANCE = new OutfitCalendarMapper();
    /**
     * Placeholder labels read once at class initialization: the first is for the current date, the
     * second for every other empty date.
     */
    public static final String oneRecordTodayOutfit = StringResources.getString(R.string.upload_today_outfit);
    public static final String oneRecordUploadOutfit = StringResources.getString(R.string.upload_outfit);

    /**
     * Keeps the newest record per date key, lists the visible date keys and maps each key to its
     * index, so a key can be located in visibleDates without scanning the list.
     */
    public final CalendarState buildCalendarState(List<ImageModel> records, Map<String, String> defaultPrompts, Long minMonthTimestamp, long currentTime, Set<String> pendingOptimizationIds) {
        DateFormats dateFormats = DateFormats.INSTANCE;
        long currentMonthStartMillis = dateFormats.startOf(currentTime);
        long minMonthStartMillis = dateFormats.minStart(minMonthTimestamp, currentMonthStartMillis);
        Map<String, ImageModel> mapLatestRecordsByDate = latestRecordsByDate(records);
        String currentMonth = dateFormats.formatDateKey(currentMonthStartMillis);
        List<String> visibleDates = collectVisibleDates(minMonthStartMillis, currentMonthStartMillis, currentMonth, mapLatestRecordsByDate.keySet(), pendingOptimizationIds);
        // Sizes the map so all keys fit under the default 0.75 load factor without rehashing, with
        // 16 as a floor: 30 keys give 30*4/3+1 = 41, while 6 keys give 9 and so 16.
        int capacity = Math.max(visibleDates.size() * 4 / 3 + 1, 16);
        Map<String, Integer> dateIndexes = new LinkedHashMap<>(capacity);
        for (int index = 0; index < visibleDates.size(); index++) {
            dateIndexes.put(visibleDates.get(index), index);
        }
        return new CalendarState(currentMonth, mapLatestRecordsByDate, defaultPrompts, visibleDates, dateIndexes);
    }

    /**
     * Walks offsets from 0 up to the count from periodsBetween and keeps a key if it equals the
     * current key, has a record or is in pendingOptimizationIds. Example: keys k0, k1, k2 with k0
     * current and only k2 recorded give [k0, k2]. A count of zero or less yields an empty list
     * that lacks even the current key. The returned list is unmodifiable.
     */
    public final List<String> collectVisibleDates(long minMonthStartMillis, long currentMonthStartMillis, String formattedCurrentMonth, Set<String> dailyRecordDates, Set<String> pendingOptimizationIds) {
        int visibleMonthCount = DateFormats.INSTANCE.periodsBetween(minMonthStartMillis, currentMonthStartMillis);
        if (visibleMonthCount <= 0) {
            return Collections.emptyList();
        }
        List<String> visibleDates = new ArrayList<>(visibleMonthCount);
        for (int offset = 0; offset < visibleMonthCount; offset++) {
            String dateKey = DateFormats.INSTANCE.dateKeyAt(currentMonthStartMillis, offset);
            if (Objects.equals(dateKey, formattedCurrentMonth) || dailyRecordDates.contains(dateKey) || pendingOptimizationIds.contains(dateKey)) {
                visibleDates.add(dateKey);
            }
        }
        return Collections.unmodifiableList(visibleDates);
    }

    public final TimelineItem createDayItem(String dateKey, CalendarState state) {
        DateFormats dateFormats = DateFormats.INSTANCE;
        Long parsedTime = dateFormats.parseDateKey(dateKey);
        // A key that does not parse falls back to the present time, which only changes the day and
        // month text shown.
        long utcTimestamp = parsedTime != null ? parsedTime.longValue() : System.currentTimeMillis();
        ImageModel imageModel = (ImageModel) state.getRecordsByDate().get(dateKey);
        // No record: the cover of the TimelineDateItem shows the first label when the key is the
        // current date and the second label otherwise.
        if (imageModel == null) {
            return new TimelineDateItem(dateKey, new CoverUiModel(dateFormats.formatDayOfMonth(utcTimestamp), dateFormats.formatMonthDay(utcTimestamp), Objects.equals(dateKey, state.getCurrentDate()) ? oneRecordTodayOutfit : oneRecordUploadOutfit, dateKey, true), Objects.equals(dateKey, state.getCurrentDate()));
        }
        long id = imageModel.getRecord().getId();
        String formatDayOfMonth = dateFormats.formatDayOfMonth(utcTimestamp);
        String formatMonthDay = dateFormats.formatMonthDay(utcTimestamp);
        String content = imageModel.getRecord().getContent();
        String templateKey = imageModel.getRecord().getTemplateKey();
        String assetKey = imageModel.getRecord().getTemplateKey();
        String assetName = null;
        if (assetKey != null && (assetName = (String) state.getAssetPaths().get(assetKey)) != null) {
            assetName = "file:///android_asset/".concat(assetName);
        }
        String assetImagePath = assetName;
        List<PhotoItem> garments = imageModel.getImages();
        ArrayList<GarmentPreview> previewGarmentItems = new ArrayList<>(garments.size());
        for (PhotoItem garment : garments) {
            previewGarmentItems.add(new GarmentPreview(garment.getId(), garment.getPath()));
        }
        // at most 9 garments per record
        boolean canAddMoreGarments = imageModel.getImages().size() < 9;
        return new TimelineRecordItem(dateKey, new RecordUiModel(id, formatDayOfMonth, formatMonthDay, content, templateKey, assetImagePath, Collections.emptyList(), false, false, previewGarmentItems, canAddMoreGarments, true));
    }

    /**
     * The later dateMillis wins, and on a tie the larger id wins. An exact tie returns false, so
     * latestRecordsByDate keeps whichever record came first. Example: with equal dates, ids 7 and
     * 5 make the record with id 7 newer.
     */
    public final boolean isNewerRecord(ImageModel record, ImageModel other) {
        long recordDateMillis = record.getRecord().getDateMillis();
        long otherDateMillis = other.getRecord().getDateMillis();
        if (recordDateMillis > otherDateMillis) {
            return true;
        }
        if (recordDateMillis != otherDateMillis) {
            return false;
        }
        return record.getRecord().getId() > other.getRecord().getId();
    }

    /**
     * Groups by formatted date key and keeps the newest record per key. Replacing a value does not
     * move its key, so keys stay in the order in which each date first appears in records.
     */
    public final Map<String, ImageModel> latestRecordsByDate(List<ImageModel> records) {
        Map<String, ImageModel> latestByDate = new LinkedHashMap<>();
        for (ImageModel model : records) {
            OutfitRecord record = model.getRecord();
            String date = DateFormats.INSTANCE.formatDateKey(record.getDateMillis());
            ImageModel currentLatest = latestByDate.get(date);
            if (currentLatest == null || INSTANCE.isNewerRecord(model, currentLatest)) {
                latestByDate.put(date, model);
            }
        }
        return latestByDate;
    }
}
