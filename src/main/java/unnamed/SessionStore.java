/*
 * Persists one editor session to app-private storage and restores it. save turns the editor state
 * and its undo and redo stacks into one JSON object written to session.json, and writes each
 * bitmap that a layer refers to as a PNG named by its key in a bitmaps folder. load reads that
 * JSON back through tolerant getters that fall back to defaults for missing or mistyped fields. It
 * decodes the referenced PNGs into one shared key-to-bitmap map and drops layers or selections
 * that can no longer be resolved. The encoders and parsers are paired, so each key written on save
 * is read under the same name on load; save and load both swallow every Throwable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Each instance is bound to one session id, and its three File fields are fixed at construction;
 * every read and write goes through them, so two instances with the same id share the same files.
 */
public final class SessionStore implements SessionStorage {

    /**
     * Holds the directory rule and a way to clear a session without building an instance.
     */
    public static final Companion Companion = new Companion();

    public final String sessionId;
    /**
     * One Gson instance is reused to render the assembled JsonObject to text on save; load parses
     * with JsonParser instead.
     */
    public final Gson gson = new Gson();
    /**
     * Root of everything this session owns; deleting it, as clear does, removes both the JSON and
     * the bitmaps.
     */
    public final File sessionDir;
    public final File sessionFile;
    /**
     * Each bitmap is stored here as its key followed by .png; save writes and prunes these files
     * and loadBitmap decodes them.
     */
    public final File bitmapDir;

    /**
     * Only computes paths; nothing is created on disk until save runs.
     */
    public SessionStore(@NonNull Context context, @NonNull String sessionId) {
        this.sessionId = sessionId;
        this.sessionDir = Companion.sessionDirFor(context, sessionId);
        this.sessionFile = new File(sessionDir, "session.json");
        this.bitmapDir = new File(sessionDir, "bitmaps");
    }

    /**
     * Works in three steps: it writes bitmaps, then the JSON, then prunes unreferenced PNGs. The
     * bitmap provider is asked only for keys reachable from the current layers or from a history
     * entry. A null answer skips that key but does not remove an existing file for it, because the
     * key is still in the keep set.
     */
    @Override
    public void save(@NonNull EditorState state,
                      @NonNull List<SessionStorage.HistoryEntry> undoStack,
                      @NonNull List<SessionStorage.HistoryEntry> redoStack,
                      @NonNull Function1<String, Bitmap> bitmapProvider) {
        try {
            // An untouched editor with no history is stored as no session at all: the whole
            // directory is deleted instead of writing a JSON of defaults, so the next load returns
            // null.
            if (isDefaultState(state) && undoStack.isEmpty() && redoStack.isEmpty()) {
                clear();
                return;
            }

            // Creating bitmapDir also creates sessionDir as its parent, so the second mkdirs
            // normally has nothing left to do.
            bitmapDir.mkdirs();
            sessionDir.mkdirs();

            // The keep set covers current layers and every undo and redo snapshot, so an image
            // reachable only by undoing still has its PNG. Being a set, it writes a key shared by
            // several snapshots once, and it is reused below for pruning.
            final Set<String> keepBitmapKeys = new LinkedHashSet<String>();
            collectBitmapKeys(state.getLayers(), keepBitmapKeys);
            for (SessionStorage.HistoryEntry entry : undoStack) {
                collectBitmapKeys(entry.getLayers(), keepBitmapKeys);
            }
            for (SessionStorage.HistoryEntry entry : redoStack) {
                collectBitmapKeys(entry.getLayers(), keepBitmapKeys);
            }

            for (String key : keepBitmapKeys) {
                final Bitmap bitmap = bitmapProvider.invoke(key);
                if (bitmap == null) {
                    continue;
                }
                final File file = new File(bitmapDir, key + ".png");
                // An existing PNG for a key is never rewritten, so the pixels first saved under a
                // key stay until pruning removes the file.
                if (file.exists()) {
                    continue;
                }
                // Encoding goes to a .png.tmp file and is renamed only after compress reports
                // success, so a half-written image never sits under the final name that load and
                // the exists check look for.
                final File tmpFile = new File(bitmapDir, key + ".png.tmp");
                try (FileOutputStream stream = new FileOutputStream(tmpFile)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                        continue;
                    }
                }
                tmpFile.renameTo(file);
            }

            // Nullable ids and paths are written as empty strings; load reads a missing, null or
            // blank value the same way and turns it back into null.
            final JsonObject json = new JsonObject();
            // Stored by enum name, so load matches it by name and falls back to Garment when no
            // constant has that name.
            json.addProperty("activeToolPanel", state.getActiveToolPanel().name());
            json.addProperty("selectedGarmentId", state.getSelectedGarmentId());
            json.addProperty("selectedColorId", state.getSelectedColorId());
            final String garmentAsset = state.getGarmentBackgroundAssetPath();
            json.addProperty("garmentBackgroundAssetPath", garmentAsset != null ? garmentAsset : "");
            json.addProperty("selectedShapeIndex", state.getSelectedShapeIndex());
            json.addProperty("selectedStickerCategoryId", state.getSelectedStickerCategoryId());
            final String selectedLayerId = state.getSelectedLayerId();
            json.addProperty("selectedLayerId", selectedLayerId != null ? selectedLayerId : "");
            json.addProperty("textDraft", state.getTextDraft());
            // A missing draft is written as JSON null, which getObject on load turns back into a
            // null draft.
            final JsonElement draftJson;
            final TextEditorDraft draft = state.getTextEditorDraft();
            if (draft != null) {
                final JsonElement res = textDraftToJson(draft);
                draftJson = res != null ? res : JsonNull.INSTANCE;
            } else {
                draftJson = JsonNull.INSTANCE;
            }
            json.add("textEditorDraft", draftJson);
            // Only brush settings and finished strokes are written; the stroke in progress is not,
            // and parsePaintState restores it as null.
            json.add("paintState", paintStateToJson(state.getPaintState()));

            // Each history entry stores its own full layer list, so a layer present in several
            // snapshots is serialized once per snapshot while its bitmap file is stored once.
            final JsonArray undoArray = new JsonArray();
            for (SessionStorage.HistoryEntry entry : undoStack) {
                undoArray.add(historyEntryToJson(entry));
            }
            json.add("undoStack", undoArray);

            final JsonArray redoArray = new JsonArray();
            for (SessionStorage.HistoryEntry entry : redoStack) {
                redoArray.add(historyEntryToJson(entry));
            }
            json.add("redoStack", redoArray);

            final JsonArray layerArray = new JsonArray();
            for (Layer layer : state.getLayers()) {
                layerArray.add(layerToJson(layer));
            }
            json.add("layers", layerArray);

            // The old session.json is replaced only here, before pruning, so a failed write never
            // leaves it naming bitmaps that were already deleted.
            FilesKt.writeText(sessionFile, gson.toJson(json), Charsets.UTF_8);

            // Remove stored bitmaps that no layer refers to anymore.
            File[] existing = bitmapDir.listFiles();
            // listFiles returns null when the directory cannot be listed, so an empty array keeps
            // the loop below valid.
            if (existing == null) {
                existing = new File[0];
            }
            for (File file : existing) {
                // Only files whose extension is png are candidates; a leftover name ending in
                // .png.tmp has extension tmp and is not touched.
                if (!Intrinsics.areEqual(FilesKt.getExtension(file), "png")) {
                    continue;
                }
                // Example: with keys a and b kept and files a.png, b.png and c.png present, only
                // c.png is deleted.
                if (keepBitmapKeys.contains(FilesKt.getNameWithoutExtension(file))) {
                    continue;
                }
                file.delete();
            }
        } catch (final Throwable e) {
            // Saving is best effort; failures are dropped.
        }
    }

    /**
     * Returns null when no file exists, when the text is not a JSON object, or when any step
     * throws, for example an array element that is not an object. Bitmaps decoded for the layers
     * and for history go into one map returned with the session, so the caller gets pixels for
     * every restored key in one place.
     */
    @Nullable
    @Override
    public SessionStorage.LoadedSession load(@NonNull LoadRequest request) {
        try {
            if (!sessionFile.exists()) {
                return null;
            }
            // Malformed JSON makes the parser throw, which the outer catch turns into null.
            JsonElement parsed = JsonParser.parseString(FilesKt.readText(sessionFile, Charsets.UTF_8));
            if (!parsed.isJsonObject()) {
                parsed = null;
            }
            if (parsed == null) {
                return null;
            }
            final JsonObject root = parsed.getAsJsonObject();
            if (root == null) {
                return null;
            }

            // Shared by all parseLayers calls below, so a sticker key already decoded for the
            // current layers is not decoded again for a history entry.
            final Map<String, Bitmap> bitmapCache = new LinkedHashMap<String, Bitmap>();
            final List<Layer> layers = parseLayers(getArray(root, "layers"), bitmapCache);

            // Keep the selection only if it still points to a restored layer.
            final String selectedLayerId = getString(root, "selectedLayerId");
            // Example: selectedLayerId t1 with restored layers i1 and t2 gives null. A blank
            // value, which is how save writes a null selection, also stays null.
            String resolvedLayerId = null;
            if (!StringsKt.isBlank(selectedLayerId)) {
                for (Layer layer : layers) {
                    if (Intrinsics.areEqual(layer.getId(), selectedLayerId)) {
                        resolvedLayerId = selectedLayerId;
                        break;
                    }
                }
            }

            // Parsed after the layers because the draft's target id is checked against them.
            final JsonObject draftJson = getObject(root, "textEditorDraft");
            final TextEditorDraft textDraft = parseTextDraft(draftJson, layers);

            final List<SessionStorage.HistoryEntry> undoStack = parseHistory(getArray(root, "undoStack"), bitmapCache);
            final List<SessionStorage.HistoryEntry> redoStack = parseHistory(getArray(root, "redoStack"), bitmapCache);

            // Text is kept only when a draft was restored; otherwise, and for an unknown or blank
            // name, the panel is Garment.
            final ToolPanel fallbackPanel = ToolPanel.Garment;
            final ToolPanel rawPanel = parseEnum(root, "activeToolPanel", fallbackPanel);
            final ToolPanel resolvedPanel = (rawPanel == ToolPanel.Text && textDraft == null) ? fallbackPanel : rawPanel;

            final String selectedGarmentId = getString(root, "selectedGarmentId");
            final String selectedColorId = getString(root, "selectedColorId");
            final String rawGarmentBackgroundAssetPath = getString(root, "garmentBackgroundAssetPath");
            // The empty string save writes for a null path becomes null again here.
            final String garmentBackgroundAssetPath = StringsKt.isBlank(rawGarmentBackgroundAssetPath) ? null : rawGarmentBackgroundAssetPath;
            // Defaults to -1 when absent, the same value isDefaultState treats as its unset state.
            final int selectedShapeIndex = getInt(root, "selectedShapeIndex", -1);
            final String selectedStickerCategoryId = getString(root, "selectedStickerCategoryId");
            final String textDraftText = getString(root, "textDraft");
            final PaintState paintState = parsePaintState(getObject(root, "paintState"));

            return new SessionStorage.LoadedSession(
                resolvedPanel,
                selectedGarmentId,
                selectedColorId,
                garmentBackgroundAssetPath,
                selectedShapeIndex,
                selectedStickerCategoryId,
                layers,
                resolvedLayerId,
                textDraftText,
                textDraft,
                paintState,
                undoStack,
                redoStack,
                bitmapCache
            );
        } catch (final Throwable e) {
            // Any failure discards the whole session rather than returning a partial one.
            return null;
        }
    }

    /**
     * Deletes the session directory tree; Companion.clearSession does the same from a context and
     * an id.
     */
    @Override
    public void clear() {
        if (sessionDir.exists()) {
            FilesKt.deleteRecursively(sessionDir);
        }
    }

    /**
     * Image layers always add their key, sticker layers only when they have one, and text layers
     * add none. Any other Layer subtype throws, which inside save ends the save through its catch.
     */
    public final void collectBitmapKeys(@NonNull List<? extends Layer> layers, @NonNull Set<String> bitmapKeys) {
        for (Layer layer : layers) {
            if (layer instanceof ImageLayer) {
                bitmapKeys.add(((ImageLayer) layer).getBitmapKey());
            } else if (layer instanceof StickerLayer) {
                final String bitmapKey = ((StickerLayer) layer).getBitmapKey();
                if (bitmapKey != null) {
                    bitmapKeys.add(bitmapKey);
                }
            } else if (!(layer instanceof TextLayer)) {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * True only when there are no layers, text, draft, selection or strokes, the shape index is -1
     * and the panel is Garment. Garment id, color id, background asset, sticker category and brush
     * settings are not checked, so save discards them when it clears the session on this basis.
     */
    public final boolean isDefaultState(@NonNull EditorState state) {
        return state.getLayers().isEmpty()
            && StringsKt.isBlank(state.getTextDraft())
            && state.getTextEditorDraft() == null
            && state.getSelectedLayerId() == null
            && state.getPaintState().getStrokes().isEmpty()
            && state.getPaintState().getCurrentStroke() == null
            && state.getSelectedShapeIndex() == -1
            && state.getActiveToolPanel() == ToolPanel.Garment;
    }

    /**
     * A missing or non-array value yields an empty list. Each element must be a JSON object or
     * getAsJsonObject throws and the whole load fails; the returned list is unmodifiable.
     */
    @NonNull
    public final List<SessionStorage.HistoryEntry> parseHistory(@Nullable JsonArray array, @NonNull Map<String, Bitmap> bitmapCache) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        final ArrayList<SessionStorage.HistoryEntry> result = new ArrayList<SessionStorage.HistoryEntry>();
        for (int i = 0; i < array.size(); i++) {
            final SessionStorage.HistoryEntry entry = parseHistoryEntry(array.get(i).getAsJsonObject(), bitmapCache);
            if (entry != null) {
                result.add(entry);
            }
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Applies the same selection rule as load: the saved id survives only if one of this entry's
     * own parsed layers has it, so a layer dropped for a missing bitmap also clears its selection.
     */
    @Nullable
    public final SessionStorage.HistoryEntry parseHistoryEntry(@NonNull JsonObject json, @NonNull Map<String, Bitmap> bitmapCache) {
        final List<Layer> layers = parseLayers(getArray(json, "layers"), bitmapCache);
        final String selectedLayerId = getString(json, "selectedLayerId");
        String resolvedLayerId = null;
        if (!StringsKt.isBlank(selectedLayerId)) {
            for (Layer layer : layers) {
                if (Intrinsics.areEqual(layer.getId(), selectedLayerId)) {
                    resolvedLayerId = selectedLayerId;
                    break;
                }
            }
        }
        return new SessionStorage.HistoryEntry(
            getInt(json, "selectedShapeIndex", -1),
            layers,
            resolvedLayerId
        );
    }

    /**
     * Layers that parseLayer rejects are skipped, so the result can be shorter than the array; the
     * saved order is kept.
     */
    @NonNull
    public final List<Layer> parseLayers(@Nullable JsonArray array, @NonNull Map<String, Bitmap> bitmapCache) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        final ArrayList<Layer> result = new ArrayList<Layer>();
        for (int i = 0; i < array.size(); i++) {
            final Layer layer = parseLayer(array.get(i).getAsJsonObject(), bitmapCache);
            if (layer != null) {
                result.add(layer);
            }
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns null for a blank id, an unknown or missing type, or an image layer whose PNG cannot
     * be decoded. Transform, z-index, visibility and lock come from the same keys on the object
     * for every type.
     */
    @Nullable
    public final Layer parseLayer(@NonNull JsonObject json, @NonNull Map<String, Bitmap> bitmapCache) {
        final String id = getString(json, "id");
        final String normalizedId = StringsKt.isBlank(id) ? null : id;
        if (normalizedId == null) {
            return null;
        }
        // Missing values give a centered, unscaled, unrotated layer: 0.5, 0.5, 1.0 and 0.0.
        final Transform transform = new Transform(
            (float) getDouble(json, "centerXFraction", 0.5),
            (float) getDouble(json, "centerYFraction", 0.5),
            (float) getDouble(json, "scale", 1.0),
            (float) getDouble(json, "rotationDegrees", 0.0)
        );
        final int zIndex = getInt(json, "zIndex", 0);
        final boolean isVisible = getBoolean(json, "isVisible", true);
        final boolean isLocked = getBoolean(json, "isLocked", false);
        final String type = getString(json, "type");
        // getString yields an empty string for a missing type, which falls to default and drops
        // the layer, so the switch never sees null.
        switch (type) {
            // main is the tag layerToJson writes for ImageLayer.
            case "main": {
                final String rawBitmapKey = getString(json, "bitmapKey");
                final String bitmapKey = StringsKt.isBlank(rawBitmapKey) ? null : rawBitmapKey;
                if (bitmapKey == null) {
                    return null;
                }
                // Decoded even if the key is already cached, then put back, so a repeated key
                // keeps the latest decode; without a decodable PNG the image layer is dropped.
                final Bitmap bitmap = loadBitmap(bitmapKey);
                if (bitmap == null) {
                    return null;
                }
                bitmapCache.put(bitmapKey, bitmap);
                return new ImageLayer(
                    normalizedId,
                    bitmapKey,
                    (float) getDouble(json, "aspectRatio", 1.0),
                    transform,
                    zIndex,
                    isVisible,
                    isLocked
                );
            }
            // Unlike an image layer, a sticker survives without a bitmap: a blank key becomes
            // null, and a PNG that fails to decode just leaves the cache without that key.
            case "sticker": {
                final String rawBitmapKey = getString(json, "bitmapKey");
                final String bitmapKey = StringsKt.isBlank(rawBitmapKey) ? null : rawBitmapKey;
                if (bitmapKey != null && !bitmapCache.containsKey(bitmapKey)) {
                    final Bitmap bitmap = loadBitmap(bitmapKey);
                    if (bitmap != null) {
                        bitmapCache.put(bitmapKey, bitmap);
                    }
                }
                final String rawAssetPath = getString(json, "assetPath");
                final String assetPath = StringsKt.isBlank(rawAssetPath) ? null : rawAssetPath;
                return new StickerLayer(
                    normalizedId,
                    assetPath,
                    bitmapKey,
                    (float) getDouble(json, "aspectRatio", 1.0),
                    (float) getDouble(json, "baseWidthFraction", 0.24),
                    getInt(json, "filterIndex", 0),
                    transform,
                    zIndex,
                    isVisible,
                    isLocked
                );
            }
            // Text style fields sit flat on the layer object, as layerToJson writes them, so
            // parseTextStyle is given the layer object itself.
            case "text":
                return new TextLayer(
                    normalizedId,
                    getString(json, "text"),
                    parseTextStyle(json),
                    transform,
                    zIndex,
                    isVisible,
                    isLocked
                );
            default: {
                return null;
            }
        }
    }

    /**
     * A null object means no draft was saved. Text, style and transform are restored as stored;
     * only the target and the preview z-index are checked.
     */
    @Nullable
    public final TextEditorDraft parseTextDraft(@Nullable JsonObject json, @NonNull List<? extends Layer> layers) {
        if (json == null) {
            return null;
        }
        final String targetLayerId = getString(json, "targetLayerId");
        // The target is kept only when it is an unlocked text layer.
        final boolean hasTextLayer = !StringsKt.isBlank(targetLayerId) && layers
            .stream()
            .filter(layer -> layer instanceof TextLayer)
            .map(layer -> (TextLayer) layer)
            .anyMatch(textLayer -> Intrinsics.areEqual(textLayer.getId(), targetLayerId) && !textLayer.isLocked());
        // previewZIndex is clamped to at least 1, so a saved 0, a negative value and a missing one
        // all become 1; a blank activeFunction becomes Font.
        return new TextEditorDraft(
            hasTextLayer ? targetLayerId : null,
            getString(json, "draftText"),
            parseTextStyle(getObject(json, "draftStyle")),
            parseTransform(getObject(json, "draftTransform")),
            Math.max(getInt(json, "previewZIndex", 1), 1),
            parseEnum(json, "activeFunction", EditorFunction.Font)
        );
    }

    /**
     * A missing object gives a default PaintState. Otherwise each missing field falls back per
     * key, with 0xFF000000 being the negative int -16777216 in Java, and the stroke in progress is
     * always null.
     */
    @NonNull
    public final PaintState parsePaintState(@Nullable JsonObject json) {
        if (json == null) {
            return new PaintState();
        }
        List<Stroke> strokes = CollectionsKt.emptyList();
        final JsonArray array = getArray(json, "strokes");
        if (array != null) {
            final ArrayList<Stroke> result = new ArrayList<Stroke>();
            for (int i = 0; i < array.size(); i++) {
                // Each stroke element must be an object, else getAsJsonObject throws and the whole
                // load returns null.
                result.add(parseStroke(array.get(i).getAsJsonObject()));
            }
            strokes = Collections.unmodifiableList(result);
        }
        return new PaintState(
            getInt(json, "brushPresetIndex", 1),
            getInt(json, "colorArgb", 0xFF000000),
            (float) getDouble(json, "widthFraction", 0.014),
            getBoolean(json, "isEraser", false),
            strokes,
            null
        );
    }

    /**
     * A missing id becomes an empty string rather than null, and each missing point coordinate
     * becomes 0.0.
     */
    @NonNull
    public final Stroke parseStroke(@NonNull JsonObject json) {
        final String id = getString(json, "id");
        List<StrokePoint> points = CollectionsKt.emptyList();
        final JsonArray pointsArray = getArray(json, "points");
        if (pointsArray != null) {
            final ArrayList<StrokePoint> pointResult = new ArrayList<StrokePoint>();
            for (int i = 0; i < pointsArray.size(); i++) {
                final JsonObject pointJson = pointsArray.get(i).getAsJsonObject();
                pointResult.add(new StrokePoint(
                    (float) getDouble(pointJson, "xFraction", 0.0),
                    (float) getDouble(pointJson, "yFraction", 0.0)
                ));
            }
            points = Collections.unmodifiableList(pointResult);
        }
        return new Stroke(
            id,
            points,
            getInt(json, "colorArgb", 0xFF000000),
            (float) getDouble(json, "widthFraction", 0.014),
            getInt(json, "presetIndex", 1),
            getBoolean(json, "isEraser", false),
            (float) getDouble(json, "stampSpacingMultiplier", 1.0)
        );
    }

    /**
     * Called with the layer object for text layers and with the draft's draftStyle object. A null
     * object gives the TextStyle defaults; otherwise each missing key uses the default listed
     * here.
     */
    @NonNull
    public final TextStyle parseTextStyle(@Nullable JsonObject json) {
        if (json == null) {
            return new TextStyle();
        }
        return new TextStyle(
            getInt(json, "colorArgb", 0xFF000000),
            getInt(json, "backgroundColorArgb", 0),
            getInt(json, "fontStyleIndex", 0),
            (float) getDouble(json, "fontSizeSp", 30.0),
            parseEnum(json, "alignment", Alignment.Center),
            (float) getDouble(json, "letterSpacing", 0.0),
            (float) getDouble(json, "lineWidthFraction", 0.28)
        );
    }

    /**
     * Uses the same defaults as the inline transform in parseLayer; a null object gives the
     * Transform constructor's defaults.
     */
    @NonNull
    public final Transform parseTransform(@Nullable JsonObject json) {
        if (json == null) {
            return new Transform();
        }
        return new Transform(
            (float) getDouble(json, "centerXFraction", 0.5),
            (float) getDouble(json, "centerYFraction", 0.5),
            (float) getDouble(json, "scale", 1.0),
            (float) getDouble(json, "rotationDegrees", 0.0)
        );
    }

    /**
     * Matches the stored string against constant names exactly, case included, so a blank or
     * unknown name returns the fallback. Example: activeFunction saved as an empty string for a
     * null function comes back as Font.
     */
    @NonNull
    public final <T extends Enum<T>> T parseEnum(@NonNull JsonObject json, @NonNull String key, @NonNull T fallback) {
        final T[] values = fallback.getDeclaringClass().getEnumConstants();
        if (values == null) {
            return fallback;
        }
        for (T value : values) {
            if (Intrinsics.areEqual(value.name(), getString(json, key))) {
                return value;
            }
        }
        return fallback;
    }

    /**
     * Mirrors parseHistoryEntry; a null selection is written as an empty string, which reads back
     * as null.
     */
    @NonNull
    public final JsonObject historyEntryToJson(@NonNull SessionStorage.HistoryEntry entry) {
        final JsonObject json = new JsonObject();
        json.addProperty("selectedShapeIndex", entry.getSelectedShapeIndex());
        final String selectedLayerId = entry.getSelectedLayerId();
        json.addProperty("selectedLayerId", selectedLayerId != null ? selectedLayerId : "");
        final JsonArray layerArray = new JsonArray();
        for (Layer layer : entry.getLayers()) {
            layerArray.add(layerToJson(layer));
        }
        json.add("layers", layerArray);
        return json;
    }

    /**
     * Writes the common fields first, then a type tag and the type's own fields. Text style is
     * flattened into the layer object, whereas textDraftToJson nests it under draftStyle. Any
     * Layer subtype other than the three throws.
     */
    @NonNull
    public final JsonObject layerToJson(@NonNull Layer layer) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", layer.getId());
        json.addProperty("zIndex", layer.getZIndex());
        json.addProperty("isVisible", layer.isVisible());
        json.addProperty("isLocked", layer.isLocked());
        json.addProperty("centerXFraction", (double) layer.getTransform().getCenterXFraction());
        json.addProperty("centerYFraction", (double) layer.getTransform().getCenterYFraction());
        json.addProperty("scale", (double) layer.getTransform().getScale());
        json.addProperty("rotationDegrees", (double) layer.getTransform().getRotationDegrees());
        if (layer instanceof ImageLayer) {
            final ImageLayer image = (ImageLayer) layer;
            json.addProperty("type", "main");
            json.addProperty("bitmapKey", image.getBitmapKey());
            json.addProperty("aspectRatio", (double) image.getAspectRatio());
            return json;
        }
        if (layer instanceof StickerLayer) {
            final StickerLayer sticker = (StickerLayer) layer;
            json.addProperty("type", "sticker");
            final String assetPath = sticker.getAssetPath();
            // Null asset path and bitmap key are written as empty strings, which parseLayer turns
            // back into null.
            json.addProperty("assetPath", assetPath != null ? assetPath : "");
            final String bitmapKey = sticker.getBitmapKey();
            json.addProperty("bitmapKey", bitmapKey != null ? bitmapKey : "");
            json.addProperty("aspectRatio", (double) sticker.getAspectRatio());
            json.addProperty("baseWidthFraction", (double) sticker.getBaseWidthFraction());
            json.addProperty("filterIndex", sticker.getFilterIndex());
            return json;
        }
        if (layer instanceof TextLayer) {
            final TextLayer text = (TextLayer) layer;
            json.addProperty("type", "text");
            json.addProperty("text", text.getText());
            json.addProperty("colorArgb", text.getStyle().getColor());
            json.addProperty("backgroundColorArgb", text.getStyle().getBackgroundColor());
            json.addProperty("fontStyleIndex", text.getStyle().getFontStyleIndex());
            json.addProperty("fontSizeSp", (double) text.getStyle().getFontSizeSp());
            json.addProperty("alignment", text.getStyle().getAlignment().name());
            json.addProperty("letterSpacing", (double) text.getStyle().getLetterSpacing());
            json.addProperty("lineWidthFraction", (double) text.getStyle().getLineWidthFraction());
            return json;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Used only for the draft transform; layers write the same four keys inline.
     */
    @NonNull
    public final JsonObject transformToJson(@NonNull Transform transform) {
        final JsonObject json = new JsonObject();
        json.addProperty("centerXFraction", (double) transform.getCenterXFraction());
        json.addProperty("centerYFraction", (double) transform.getCenterYFraction());
        json.addProperty("scale", (double) transform.getScale());
        json.addProperty("rotationDegrees", (double) transform.getRotationDegrees());
        return json;
    }

    /**
     * Writes no entry for the current stroke, matching parsePaintState, which always restores it
     * as null.
     */
    @NonNull
    public final JsonObject paintStateToJson(@NonNull PaintState paintState) {
        final JsonObject json = new JsonObject();
        json.addProperty("brushPresetIndex", paintState.getBrushPresetIndex());
        json.addProperty("colorArgb", paintState.getColor());
        json.addProperty("widthFraction", (double) paintState.getWidthFraction());
        json.addProperty("isEraser", paintState.isEraser());
        final JsonArray strokesArray = new JsonArray();
        for (Stroke stroke : paintState.getStrokes()) {
            strokesArray.add(strokeToJson(stroke));
        }
        json.add("strokes", strokesArray);
        return json;
    }

    /**
     * Points are stored as fractions, which parseStroke reads back with 0.0 for any missing
     * coordinate.
     */
    @NonNull
    public final JsonObject strokeToJson(@NonNull Stroke stroke) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", stroke.getId());
        json.addProperty("colorArgb", stroke.getColor());
        json.addProperty("widthFraction", (double) stroke.getWidthFraction());
        json.addProperty("presetIndex", stroke.getPresetIndex());
        json.addProperty("isEraser", stroke.isEraser());
        json.addProperty("stampSpacingMultiplier", (double) stroke.getStampSpacingMultiplier());
        final JsonArray pointsArray = new JsonArray();
        for (StrokePoint point : stroke.getPoints()) {
            final JsonObject pointJson = new JsonObject();
            pointJson.addProperty("xFraction", (double) point.getXFraction());
            pointJson.addProperty("yFraction", (double) point.getYFraction());
            pointsArray.add(pointJson);
        }
        json.add("points", pointsArray);
        return json;
    }

    /**
     * Never returns null. A null target and a null function become empty strings, which
     * parseTextDraft turns into a null target and the Font fallback.
     */
    @NonNull
    public final JsonObject textDraftToJson(@NonNull TextEditorDraft draft) {
        final JsonObject json = new JsonObject();
        final String targetLayerId = draft.getTargetLayerId();
        json.addProperty("targetLayerId", targetLayerId != null ? targetLayerId : "");
        json.addProperty("draftText", draft.getDraftText());
        json.add("draftStyle", textStyleToJson(draft.getDraftStyle()));
        json.add("draftTransform", transformToJson(draft.getDraftTransform()));
        json.addProperty("previewZIndex", draft.getPreviewZIndex());
        final EditorFunction fn = draft.getActiveFunction();
        final String fnName = fn != null ? fn.name() : null;
        json.addProperty("activeFunction", fnName != null ? fnName : "");
        return json;
    }

    @NonNull
    public final JsonObject textStyleToJson(@NonNull TextStyle style) {
        final JsonObject json = new JsonObject();
        json.addProperty("colorArgb", style.getColor());
        json.addProperty("backgroundColorArgb", style.getBackgroundColor());
        json.addProperty("fontStyleIndex", style.getFontStyleIndex());
        json.addProperty("fontSizeSp", (double) style.getFontSizeSp());
        json.addProperty("alignment", style.getAlignment().name());
        json.addProperty("letterSpacing", (double) style.getLetterSpacing());
        json.addProperty("lineWidthFraction", (double) style.getLineWidthFraction());
        return json;
    }

    /**
     * Never returns null: a missing or JSON-null value gives an empty string, and an object or
     * array gives its JSON text, so callers test blankness instead of null.
     */
    @NonNull
    public final String getString(@NonNull JsonObject json, @NonNull String key) {
        final String value = asString(json.get(key));
        return value != null ? value : "";
    }

    /**
     * Falls back to the default when the key is absent, null, an object or array, or a string that
     * does not parse as an int, since parseInt swallows the exception.
     */
    public final int getInt(@NonNull JsonObject json, @NonNull String key, int defaultValue) {
        final Integer parsed = parseInt(json.get(key));
        return parsed != null ? parsed : defaultValue;
    }

    public final double getDouble(@NonNull JsonObject json, @NonNull String key, double defaultValue) {
        final Double parsed = parseDouble(json.get(key));
        return parsed != null ? parsed : defaultValue;
    }

    /**
     * The default applies only when the value is absent, null or not a primitive; a string other
     * than true, such as yes, reads as false through Gson's parse rather than the default.
     */
    public final boolean getBoolean(@NonNull JsonObject json, @NonNull String key, boolean defaultValue) {
        final Boolean parsed = parseBoolean(json.get(key));
        return parsed != null ? parsed : defaultValue;
    }

    /**
     * Returns null instead of throwing when the value is missing or of another JSON type.
     */
    @Nullable
    public final JsonObject getObject(@NonNull JsonObject json, @NonNull String key) {
        final JsonElement element = json.get(key);
        return (element == null ? null : (element.isJsonObject() ? element.getAsJsonObject() : null));
    }

    @Nullable
    public final JsonArray getArray(@NonNull JsonObject json, @NonNull String key) {
        final JsonElement element = json.get(key);
        return (element == null ? null : (element.isJsonArray() ? element.getAsJsonArray() : null));
    }

    /**
     * Returns what BitmapFactory.decodeFile gives, which is null when the file is missing or
     * cannot be decoded. Callers use that null to drop image layers or to skip caching.
     */
    @Nullable
    public final Bitmap loadBitmap(@NonNull String key) {
        final File file = new File(bitmapDir, key + ".png");
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Primitives give their text, so a number 5 reads as the string 5; other non-null elements
     * give their JSON text.
     */
    @Nullable
    public final String asString(@Nullable JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * The catch covers Gson's NumberFormatException for non-numeric strings, so bad values look
     * absent.
     */
    @Nullable
    public final Integer parseInt(@Nullable JsonElement element) {
        try {
            return (element == null || element.isJsonNull() || !element.isJsonPrimitive()) ? null : Integer.valueOf(element.getAsInt());
        } catch (final Throwable e) {
            return null;
        }
    }

    @Nullable
    public final Double parseDouble(@Nullable JsonElement element) {
        try {
            return (element == null || element.isJsonNull() || !element.isJsonPrimitive()) ? null : Double.valueOf(element.getAsDouble());
        } catch (final Throwable e) {
            return null;
        }
    }

    @Nullable
    public final Boolean parseBoolean(@Nullable JsonElement element) {
        try {
            return (element == null || element.isJsonNull() || !element.isJsonPrimitive()) ? null : Boolean.valueOf(element.getAsBoolean());
        } catch (final Throwable e) {
            return null;
        }
    }

    public static final class Companion {

        /**
         * Same effect as clear on an instance with this id, using the same path rule.
         */
        public final void clearSession(@NonNull Context context, @NonNull String sessionId) {
            final File sessionDir = sessionDirFor(context, sessionId);
            if (sessionDir.exists()) {
                FilesKt.deleteRecursively(sessionDir);
            }
        }

        /**
         * Every session lives in the app's private files directory under fashion_editor/sessions,
         * with the id appended as the last path segment.
         */
        @NonNull
        public final File sessionDirFor(@NonNull Context context, @NonNull String sessionId) {
            return new File(context.getFilesDir(), "fashion_editor/sessions/" + sessionId);
        }

        public Companion() {
        }
    }

}
