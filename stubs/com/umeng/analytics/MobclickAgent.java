/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common/analytics, not served). It records, in
 * order, each event it is given (its id and attributes) instead of uploading it, and logs it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    /** The events received so far: event id -> attributes. */
    public static final List<Map.Entry<String, Map<String, Object>>> EVENTS = new CopyOnWriteArrayList<>();

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, new HashMap<>(map)));
        Log.i("MobclickAgent", "event " + eventId + " " + map);
    }
}
