/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv): its native library ships for Android devices only,
 * so it cannot load on the JVM host. Same calls the app makes, kept in SharedPreferences files
 * ("mmkv_<id>"). Values are stored as text so that, as in MMKV, a number written as one type can be
 * read back as another (encode(key, 0) then decodeLong(key)).
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/**
 * Each handle is backed by its own SharedPreferences file, and every write commits to that file at
 * once. Unlike MMKV, this stub supports getAll() and registering or unregistering change listeners
 * by passing them to that file; MMKV throws UnsupportedOperationException for these calls.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    private boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, String value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) { removeValueForKey(key); return true; }
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            return put(key, Base64.encodeToString(p.marshall(), Base64.NO_WRAP));
        } finally {
            p.recycle();
        }
    }

    private String text(String key) {
        Object v = prefs.getAll().get(key);
        return v == null ? null : String.valueOf(v);
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { String s = text(key); return s == null ? def : Boolean.parseBoolean(s); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { try { return (int) Double.parseDouble(text(key)); } catch (RuntimeException e) { return def; } }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { try { return (long) Double.parseDouble(text(key)); } catch (RuntimeException e) { return def; } }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float def) { try { return Float.parseFloat(text(key)); } catch (RuntimeException e) { return def; } }
    public double decodeDouble(String key) { return decodeDouble(key, 0.0); }
    public double decodeDouble(String key, double def) { try { return Double.parseDouble(text(key)); } catch (RuntimeException e) { return def; } }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { String s = text(key); return s == null ? def : s; }
    public Set<String> decodeStringSet(String key) { return prefs.getStringSet(key, null); }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T def) {
        String s = text(key);
        if (s == null || tClass == null) return def;
        Parcel p = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(s, Base64.NO_WRAP);
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            Field f = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) f.get(null);
            return creator.createFromParcel(p);
        } catch (Exception e) {
            return def;
        } finally {
            p.recycle();
        }
    }

    public boolean containsKey(String key) { return prefs.contains(key); }
    public void removeValueForKey(String key) { prefs.edit().remove(key).commit(); }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor e = prefs.edit();
        for (String k : keys) e.remove(k);
        e.commit();
    }

    public String[] allKeys() { return prefs.getAll().keySet().toArray(new String[0]); }
    public void clearAll() { prefs.edit().clear().commit(); }

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String def) { return decodeString(key, def); }
    @Override public Set<String> getStringSet(String key, Set<String> def) { Set<String> s = prefs.getStringSet(key, null); return s == null ? def : s; }
    @Override public int getInt(String key, int def) { return decodeInt(key, def); }
    @Override public long getLong(String key, long def) { return decodeLong(key, def); }
    @Override public float getFloat(String key, float def) { return decodeFloat(key, def); }
    @Override public boolean getBoolean(String key, boolean def) { return decodeBool(key, def); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    // SharedPreferences.Editor: writes go through at once, as in MMKV
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
