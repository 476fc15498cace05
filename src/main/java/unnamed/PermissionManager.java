/*
 * Builds the list of permissions the app's manifest requests, each with its grant state, a
 * localized title and hint, and its base protection level, keeping only those above level 0.
 * getRequestedPermissions drives this, calling the title, hint and protection-level lookups once
 * per kept name, and collectPermissions is its typed entry point. Separate helpers report storage
 * access from runtime checks and the SDK level, and expose mutable static request and result lists
 * and flags that other classes share.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import android.os.Build.VERSION_CODES;
import com.ralbenex.accountservices.ui.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PermissionManager {

    /**
     * Singleton handle; every member it reaches holds static state, so all callers see the same
     * lists and flags.
     */
    public static final PermissionManager INSTANCE = new PermissionManager();

    /**
     * Public mutable static flags shared by every caller; enabled and autoRequest start true, and
     * requesting starts false.
     */
    public static boolean enabled = true;
    public static boolean autoRequest = true;
    public static boolean requesting;
    /**
     * Raw lists shared across the app; getPermissionsList reads only the PermissionItem entries of
     * requestList.
     */
    public static List requestList = new ArrayList();
    public static List resultList = new ArrayList();

    /**
     * Returns the requested android.permission names whose base protection level is above 0, each
     * as a PermissionItem with its current grant state. Worked case: CAMERA, granted and at
     * dangerous level 1, is kept with state 0; VIBRATE has normal level 0 and is dropped; a name
     * the platform cannot resolve gets -1 and is dropped too.
     */
    public static List getRequestedPermissions(Context context) {
        try {
            List result;
            // GET_PERMISSIONS is needed for requestedPermissions to be filled; an unknown package
            // name throws NameNotFoundException, which the catch rethrows.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // The array is null when the manifest requests nothing, so an empty list is returned
            // instead of iterating.
            if (requestedPermissions == null) {
                result = new ArrayList();
            } else {
                List pairs = new ArrayList();
                for (String permission : requestedPermissions) {
                    // Names outside this prefix, such as com.android.alarm.permission.SET_ALARM,
                    // are dropped here, so their cases in the title and hint lookups are reached
                    // only through direct calls.
                    if (permission.startsWith("android.permission.")) {
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) or -1
                        // (PERMISSION_DENIED), and that int is stored as the item's state.
                        pairs.add(new kotlin.Pair<>(permission, Integer.valueOf(ContextCompat.checkSelfPermission(context, permission))));
                    }
                }
                Collection items = new ArrayList();
                for (Iterator it = pairs.iterator(); it.hasNext(); it = it) {
                    kotlin.Pair pair = (kotlin.Pair) it.next();
                    // The empty title and hint and the zero protection level are placeholders that
                    // the three setters below overwrite before the item is added.
                    PermissionItem item = new PermissionItem((String) pair.getFirst(), "", "", 0, ((Number) pair.getSecond()).intValue(), false);
                    item.setTitle(getPermissionTitle((String) pair.getFirst(), context));
                    item.setHint(getPermissionHint((String) pair.getFirst(), context));
                    item.setProtectionLevel(getProtectionLevel((String) pair.getFirst(), context));
                    items.add(item);
                }
                Collection filtered = new ArrayList();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    // Base levels are 0 normal, 1 dangerous and 2 signature, and -1 marks a failed
                    // lookup, so this drops normal and unresolved permissions.
                    if (((PermissionItem) candidate).getProtectionLevel() > 0) {
                        filtered.add(candidate);
                    }
                }
                result = CollectionHelpers.toList(filtered);
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates as the original throwable rather than a
            // wrapper, though the signature declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this just throws the argument; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...) so the compiler sees the branch end,
        // and nothing is ever returned.
        throw (T) thrown;
    }

    /**
     * Maps a permission name to a localized title; names not listed return themselves unchanged,
     * and the image, video, visual-selection and external-storage permissions all share one
     * save-permissions title.
     */
    public static String getPermissionTitle(String str, Context context) {
        switch (str) {
            case "android.permission.READ_SMS":
                return context.getString(R.string.permission_read_sms_permission);
            case "android.permission.READ_CALENDAR":
                return context.getString(R.string.permission_read_calendar_permission);
            case "android.permission.POST_NOTIFICATIONS":
                return context.getString(R.string.permission_notification_permission);
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return context.getString(R.string.permission_location_permission);
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return context.getString(R.string.permission_system_alert_window_permission);
            case "android.permission.INSTALL_PACKAGES":
                return context.getString(R.string.permission_install_packages_permission);
            case "android.permission.NFC":
                return context.getString(R.string.permission_nfc_permission);
            case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                return context.getString(R.string.permission_save_permissions);
            case "com.android.alarm.permission.SET_ALARM":
                return context.getString(R.string.permission_set_alarm_permission);
            case "android.permission.READ_EXTERNAL_STORAGE":
                return context.getString(R.string.permission_save_permissions);
            case "android.permission.MOUNT_UNMOUNT_FILESYSTEMS":
                return context.getString(R.string.permission_mount_unmount_filesystems_permission);
            case "android.permission.READ_PHONE_STATE":
                return context.getString(R.string.permission_read_phone_state_permission);
            case "android.permission.SEND_SMS":
                return context.getString(R.string.permission_send_sms_permission);
            case "android.permission.READ_MEDIA_IMAGES":
                return context.getString(R.string.permission_save_permissions);
            case "android.permission.WRITE_CONTACTS":
                return context.getString(R.string.permission_write_contacts_permission);
            case "android.permission.CAMERA":
                return context.getString(R.string.permission_camera_permissions);
            case "android.permission.SET_WALLPAPER":
                return context.getString(R.string.permission_set_wallpaper_permission);
            case "android.permission.WRITE_CALENDAR":
                return context.getString(R.string.permission_write_calendar_permission);
            case "android.permission.WRITE_CALL_LOG":
                return context.getString(R.string.permission_write_call_log_permission);
            case "android.permission.READ_MEDIA_AUDIO":
                // READ_MEDIA_AUDIO shares the record-audio title string rather than having its
                // own.
                return context.getString(R.string.permission_record_audio_permissions);
            case "android.permission.READ_MEDIA_VIDEO":
                return context.getString(R.string.permission_save_permissions);
            case "android.permission.SET_WALLPAPER_HINTS":
                return context.getString(R.string.permission_set_wallpaper_hints_permission);
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return context.getString(R.string.permission_save_permissions);
            case "android.permission.VIBRATE":
                return context.getString(R.string.permission_vibrate_permission);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return context.getString(R.string.permission_request_install_packages_permission);
            case "android.permission.RECORD_AUDIO":
                return context.getString(R.string.permission_recording_permission);
            case "android.permission.READ_CONTACTS":
                return context.getString(R.string.permission_read_contacts_permission);
            default:
                return str;
        }
    }

    /**
     * Instance getters over the static fields, so reading through INSTANCE and reading the fields
     * directly give the same values.
     */
    public final List getResultList() {
        return resultList;
    }

    public final boolean isAutoRequest() {
        return autoRequest;
    }

    public final boolean isRequesting() {
        return requesting;
    }

    public final List getRequestList() {
        return requestList;
    }

    /**
     * Looks up the permission's base protection level, or -1 when the lookup throws, for example
     * for a name the platform does not define.
     */
    public static int getProtectionLevel(String str, Context context) {
        try {
            PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo(str, 0);
            // From API 28, getProtection() gives only the base level. Below 28 the raw field also
            // carries flag bits, so they are masked off to leave the base level.
            return Build.VERSION.SDK_INT >= 28 ? permissionInfo.getProtection() : (permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE);
        } catch (Exception exception) {
            return -1;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Maps a permission name to a localized hint, grouping the same five media and storage
     * permissions under one save-permissions hint; unlike the title lookup, unknown names get a
     * generic unknown-permission hint, not the name.
     */
    public static String getPermissionHint(String str, Context context) {
        switch (str) {
            case "android.permission.READ_SMS":
                return context.getString(R.string.permission_read_sms_permission_hint);
            case "android.permission.READ_CALENDAR":
                return context.getString(R.string.permission_read_calendar_permission_hint);
            case "android.permission.POST_NOTIFICATIONS":
                return context.getString(R.string.permission_notification_permission_hint);
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return context.getString(R.string.permission_location_permission_hint);
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return context.getString(R.string.permission_system_alert_window_permission_hint);
            case "android.permission.INSTALL_PACKAGES":
                return context.getString(R.string.permission_install_packages_permission_hint);
            case "android.permission.NFC":
                return context.getString(R.string.permission_nfc_permission_hint);
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                return context.getString(R.string.permission_save_permissions_hint);
            case "com.android.alarm.permission.SET_ALARM":
                return context.getString(R.string.permission_set_alarm_permission_hint);
            case "android.permission.MOUNT_UNMOUNT_FILESYSTEMS":
                return context.getString(R.string.permission_mount_unmount_filesystems_permission_hint);
            case "android.permission.READ_PHONE_STATE":
                return context.getString(R.string.permission_read_phone_state_permission_hint);
            case "android.permission.SEND_SMS":
                return context.getString(R.string.permission_send_sms_permission_hint);
            case "android.permission.WRITE_CONTACTS":
                return context.getString(R.string.permission_write_contacts_permission_hint);
            case "android.permission.CAMERA":
                return context.getString(R.string.permission_camera_permissions_hint);
            case "android.permission.SET_WALLPAPER":
                return context.getString(R.string.permission_set_wallpaper_permission_hint);
            case "android.permission.WRITE_CALENDAR":
                return context.getString(R.string.permission_write_calendar_permission_hint);
            case "android.permission.WRITE_CALL_LOG":
                return context.getString(R.string.permission_write_call_log_permission_hint);
            case "android.permission.SET_WALLPAPER_HINTS":
                return context.getString(R.string.permission_set_wallpaper_hints_permission_hint);
            case "android.permission.READ_MEDIA_AUDIO":
                return context.getString(R.string.permission_record_audio_permissions_hint);
            case "android.permission.VIBRATE":
                return context.getString(R.string.permission_vibrate_permission_hint);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return context.getString(R.string.permission_request_install_packages_permission_hint);
            case "android.permission.RECORD_AUDIO":
                return context.getString(R.string.permission_recording_permission_hint);
            case "android.permission.READ_CONTACTS":
                return context.getString(R.string.permission_read_contacts_permission_hint);
            default:
                return context.getString(R.string.permission_unknown_permission_hint);
        }
    }

    // 1: media/storage read granted, 2: only user-selected visual media granted, 3: none granted
    public static int getStorageAccessLevel(Context context) {
        // Checks run in order and the first match wins. On API 34 with READ_MEDIA_AUDIO denied but
        // READ_MEDIA_VISUAL_USER_SELECTED granted the result is 2; on API 33 the visual-selection
        // check is skipped, so the answer falls to READ_EXTERNAL_STORAGE, giving 1 or 3.
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0) {
                return 1;
            }
            if (i >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return 2;
            }
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? 1 : 3;
    }

    /** Permissions the permission page leaves out (the app adds them, e.g. the settings page). */
    private static final List<PermissionItem> deniedList = new ArrayList<>();

    /**
     * Returns the shared list itself, so anything a caller adds or removes is seen by every later
     * caller.
     */
    public static List<PermissionItem> getDeniedList() {
        return deniedList;
    }

    /** Photo access is its own permission (READ_MEDIA_IMAGES, API 33+). */
    public static boolean isVisible() {
        // TIRAMISU is API level 33, the same bound getStorageAccessLevel uses for its media
        // checks.
        return Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU;
    }

    /** Photo access can be granted for selected photos only (API 34+). */
    public static boolean isGranted() {
        // UPSIDE_DOWN_CAKE is API level 34, matching the bound for READ_MEDIA_VISUAL_USER_SELECTED
        // in getStorageAccessLevel.
        return Build.VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /** The permissions the app asked to list, as a new list the page may change. */
    @SuppressWarnings("unchecked")
    public static List<PermissionItem> getPermissionsList() {
        // Copies only PermissionItem entries from the raw requestList, skipping anything else; the
        // list is new but the items are the same objects, so changing an item's fields changes it
        // in requestList too.
        List<PermissionItem> items = new ArrayList<>();
        for (Object item : requestList) {
            if (item instanceof PermissionItem) items.add((PermissionItem) item);
        }
        return items;
    }

    /** The dangerous permissions the manifest requests, with their state, titles and hints. */
    @SuppressWarnings("unchecked")
    public static List<PermissionItem> collectPermissions(Context context) {
        // The static method is reached through INSTANCE; the unchecked cast holds because
        // getRequestedPermissions adds only PermissionItem objects, and an empty manifest list
        // gives an empty result.
        return (List<PermissionItem>) INSTANCE.getRequestedPermissions(context);
    }
}
