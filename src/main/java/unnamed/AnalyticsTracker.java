package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.ralbenex.accountservices.JniLib;

import java.util.HashMap;

// 友盟埋点，用于记录各种埋点
public final class AnalyticsTracker extends BaseTracker {
    /**
     * create() passes no lifecycle owner, config, map or builder and an empty string straight to
     * BaseTracker.
     */
    public static final Companion Companion = new Companion();

    /**
     * These two flags choose the extra variants trackEvent sends: with the user id, with jniState,
     * with both, or with neither.
     */
    public boolean includeUserId;
    public boolean secureMode;

    /**
     * The event keys start empty, not null. mainKey has no check method, yet every trackEvent send
     * goes under it.
     */
    public String mainKey = "";

    public String sourceKey = "";
    public String productClickKey = "";
    public String productKey = "";
    public String payStateKey = "";
    public String failKey = "";

    /**
     * Only trackSource sets eventName. Until then, trackEvent returns without sending anything.
     */
    public String eventName;

    /**
     * Set by trackProductClick and trackOrder. When unset, trackEvent sends the text "null" in its
     * place.
     */
    public String entityId;
    /**
     * Starts as "M" and changes only in initJniState. It is sent only while secureMode is on.
     */
    public String jniState = "M";

    public AnalyticsTracker(LifecycleOwner lifecycleOwner, TrackerConfig config, String str, HashMap hashMap, StringBuilder sb) {
        super(lifecycleOwner, config, str, hashMap, sb);
    }

    /**
     * A failed check shows a toast but does not stop the caller, so trackPayStep still sends under
     * payStateKey.
     */
    public final void checkPayState() {
        checkEventId();
        if (tl6.s0(payStateKey)) {
            ToastHelper.show("\u8bf7\u5148\u8bbe\u7f6e\u652f\u4ed8\u72b6\u6001key KEY_PAY_STATE");
        }
    }

    public final void checkOrderState() {
        checkEventId();
        if (tl6.s0(failKey)) {
            ToastHelper.show("\u8bf7\u5148\u8bbe\u7f6e\u652f\u4ed8\u72b6\u6001key KEY_ORDER_STATE");
        }
    }

    public final void checkProductKey() {
        checkEventId();
        if (tl6.s0(productKey)) {
            ToastHelper.show("\u8bf7\u5148\u8bbe\u7f6e\u5546\u54c1key KEY_PRODUCT");
        }
    }

    /**
     * Sends stateValue alone under payStateKey. Only when extras are given, it then sends a second
     * payStateKey event built from stateValue and the extras. It finally repeats the state through
     * trackEvent under mainKey.
     */
    public final void trackPayStep(String stateValue, String... extras) {
        checkPayState();
        buildEvent(payStateKey, stateValue).send();
        if (!(extras.length == 0)) {
            sh6 builder = new sh6(2);
            builder.a(stateValue);
            builder.b(extras);
            buildEvent(payStateKey, (String[]) builder.d(new String[builder.c()])).send();
        }
        trackEvent(stateValue, extras);
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
    }

    /**
     * Same sequence as trackPayStep, but under failKey and without the log lines.
     */
    public final void trackOrderEvent(String stateValue, String... extras) {
        checkOrderState();
        buildEvent(failKey, stateValue).send();
        if (!(extras.length == 0)) {
            sh6 builder = new sh6(2);
            builder.a(stateValue);
            builder.b(extras);
            buildEvent(failKey, (String[]) builder.d(new String[builder.c()])).send();
        }
        trackEvent(stateValue, extras);
    }

    /**
     * With secureMode off, jniState always becomes "NNN". With it on, the value is "NMM" or "SMM"
     * depending on which callback JniLib invokes, and "EMM" if the call throws.
     */
    public final AnalyticsTracker initJniState() {
        if (secureMode) {
            try {
                JniLib.INSTANCE.m(com.blankj.utilcode.util.e.a(), () -> {
                    jniState = "NMM";
                    return ih7.a;
                }, () -> {
                    jniState = "SMM";
                    return ih7.a;
                });
            } catch (Exception e) {
                e.printStackTrace();
                jniState = "EMM";
            }
        } else {
            jniState = "NNN";
        }
        return this;
    }

    /**
     * Only logs and returns false. The check methods call it and ignore the result.
     */
    public final boolean checkEventId() {
        if (tl6.s0(getEventId())) {
            AppLogger.INSTANCE.logInfoMessage("eventID is blank, please set eventID first");
            return false;
        }
        return true;
    }

    /**
     * All sends go under mainKey. Example: includeUserId on, secureMode off, stateValue "click",
     * no extras: a builder-made list, then [userId, eventName, entity, "click"].
     */
    public final AnalyticsTracker trackEvent(String stateValue, String... extras) {
        String eventName = this.eventName;
        if (eventName == null) {
            return this;
        }
        String entity = this.entityId != null ? this.entityId : "null";
        // A null stateValue and one failing the tl6.s0 check both take the else branch, which
        // leaves the state out of every list.
        if (stateValue != null && !tl6.s0(stateValue)) {
            sh6 stateBuilder = new sh6(4);
            stateBuilder.a(eventName);
            stateBuilder.a(entity);
            stateBuilder.a(stateValue);
            stateBuilder.b(extras);
            buildEvent(mainKey, (String[]) stateBuilder.d(new String[stateBuilder.c()])).send();
            // The user id is read from AppContextHolder again for each send.
            if (includeUserId && secureMode) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), jniState, eventName, entity, stateValue}).send();
            } else if (includeUserId) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), eventName, entity, stateValue}).send();
            } else if (secureMode) {
                buildEvent(mainKey, new String[]{jniState, eventName, entity, stateValue}).send();
            }
            // With extras, the list without them is also sent, so each state reaches mainKey both
            // with and without extras.
            if (!(extras.length == 0)) {
                buildEvent(mainKey, new String[]{eventName, entity, stateValue}).send();
                if (includeUserId && secureMode) {
                    sh6 paramListBuilder = new sh6(6);
                    paramListBuilder.a(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                    paramListBuilder.a(jniState);
                    paramListBuilder.a(eventName);
                    paramListBuilder.a(entity);
                    paramListBuilder.a(stateValue);
                    paramListBuilder.b(extras);
                    buildEvent(mainKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();
                } else if (includeUserId) {
                    sh6 paramListBuilder = new sh6(5);
                    paramListBuilder.a(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                    paramListBuilder.a(eventName);
                    paramListBuilder.a(entity);
                    paramListBuilder.a(stateValue);
                    paramListBuilder.b(extras);
                    buildEvent(mainKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();
                } else if (secureMode) {
                    sh6 paramListBuilder = new sh6(5);
                    paramListBuilder.a(jniState);
                    paramListBuilder.a(eventName);
                    paramListBuilder.a(entity);
                    paramListBuilder.a(stateValue);
                    paramListBuilder.b(extras);
                    buildEvent(mainKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();
                }
            }
        } else {
            sh6 paramListBuilder = new sh6(3);
            paramListBuilder.a(eventName);
            paramListBuilder.a(entity);
            paramListBuilder.b(extras);
            buildEvent(mainKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();
            if (includeUserId && secureMode) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), jniState, eventName, entity}).send();
            } else if (includeUserId) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), eventName, entity}).send();
            } else if (secureMode) {
                buildEvent(mainKey, new String[]{jniState, eventName, entity}).send();
            }
            // Without extras this branch stops after at most two sends.
            if (extras.length == 0) return this;
            buildEvent(mainKey, new String[]{eventName, entity}).send();
            if (includeUserId && secureMode) {
                sh6 paramListBuilder2 = new sh6(5);
                paramListBuilder2.a(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                paramListBuilder2.a(jniState);
                paramListBuilder2.a(eventName);
                paramListBuilder2.a(entity);
                paramListBuilder2.b(extras);
                buildEvent(mainKey, (String[]) paramListBuilder2.d(new String[paramListBuilder2.c()])).send();
            } else if (includeUserId) {
                sh6 paramListBuilder2 = new sh6(4);
                paramListBuilder2.a(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                paramListBuilder2.a(eventName);
                paramListBuilder2.a(entity);
                paramListBuilder2.b(extras);
                buildEvent(mainKey, (String[]) paramListBuilder2.d(new String[paramListBuilder2.c()])).send();
            } else if (secureMode) {
                sh6 paramListBuilder2 = new sh6(4);
                paramListBuilder2.a(jniState);
                paramListBuilder2.a(eventName);
                paramListBuilder2.a(entity);
                paramListBuilder2.b(extras);
                buildEvent(mainKey, (String[]) paramListBuilder2.d(new String[paramListBuilder2.c()])).send();
            }
        }
        return this;
    }

    public final AnalyticsTracker setMainKey(String mainKey) {
        this.mainKey = mainKey;
        return this;
    }

    public final AnalyticsTracker setIncludeUserId(boolean z) {
        includeUserId = z;
        return this;
    }

    /**
     * Turning secureMode on refreshes jniState at once. Turning it off leaves jniState unchanged,
     * but it is no longer sent.
     */
    public final AnalyticsTracker setSecureMode(boolean z) {
        secureMode = z;
        if (secureMode) {
            initJniState();
        }
        return this;
    }

    public final AnalyticsTracker setSourceKey(String key) {
        sourceKey = key;
        return this;
    }

    public final AnalyticsTracker setProductClickKey(String key) {
        productClickKey = key;
        return this;
    }

    public final AnalyticsTracker setProductKey(String key) {
        productKey = key;
        return this;
    }

    public final AnalyticsTracker setPayStateKey(String key) {
        payStateKey = key;
        return this;
    }

    public final AnalyticsTracker setFailKey(String key) {
        failKey = key;
        return this;
    }

    /**
     * Logs instead of showing a toast. It returns false, but trackSource still sends under the
     * key.
     */
    public final boolean checkSourceKey() {
        checkEventId();
        if (tl6.s0(sourceKey)) {
            AppLogger.INSTANCE.logInfoMessage("\u8bf7\u5148\u8bbe\u7f6e\u6765\u6e90key KEY_SOURCE,\u5426\u5219\u4e0d\u6267\u884c\u6765\u6e90\u57cb\u70b9");
            return false;
        }
        return true;
    }

    /**
     * The order and pay wrappers send first and refresh jniState afterwards, so the refreshed
     * value reaches the next event, not this one.
     */
    public final AnalyticsTracker trackOrderFail(String... extras) {
        trackOrderEvent("OrderFail", extras);
        initJniState();
        return this;
    }

    public final AnalyticsTracker trackOrderSuccess(String... extras) {
        trackOrderEvent("OrderSuccess", extras);
        initJniState();
        return this;
    }

    public final AnalyticsTracker trackPaySuccess(String... extras) {
        trackPayStep("PaySuccess", extras);
        initJniState();
        return this;
    }

    public final AnalyticsTracker trackPayCancel(String... extras) {
        trackPayStep("PayCancel", extras);
        initJniState();
        return this;
    }

    public final AnalyticsTracker trackPayFail(String... extras) {
        trackPayStep("PayFail", extras);
        initJniState();
        return this;
    }

    /**
     * Unlike the other wrappers, this refreshes jniState before sending, so this event already
     * carries the new value.
     */
    public final AnalyticsTracker trackSubscribeCancel(String... stateValue) {
        initJniState();
        trackPayStep("\u8ba2\u9605\u9000\u51fa", stateValue);
        return this;
    }

    public final boolean checkProductClickKey() {
        checkEventId();
        if (tl6.s0(productClickKey)) {
            AppLogger.INSTANCE.logInfoMessage("\u8bf7\u5148\u8bbe\u7f6e\u5546\u54c1key KEY_PRODUCT_Click");
            return false;
        }
        return true;
    }

    /**
     * entityId is set before trackEvent runs, so this "click" event and every later trackEvent
     * carry this id.
     */
    public final AnalyticsTracker trackProductClick(String id, String... extras) {
        checkProductClickKey();
        entityId = id;
        String embedKey = productClickKey;
        sh6 paramListBuilder = new sh6(2);
        paramListBuilder.a(id);
        paramListBuilder.b(extras);
        buildEvent(embedKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();
        trackEvent("click", extras);

        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        return this;
    }

    public final AnalyticsTracker trackOrder(String id, String... extras) {
        checkProductKey();
        entityId = id;
        String embedKey = productKey;
        sh6 paramListBuilder = new sh6(2);
        paramListBuilder.a(id);
        paramListBuilder.b(extras);
        buildEvent(embedKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();
        trackEvent("order", extras);

        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        return this;
    }

    /**
     * Sets eventName, which trackEvent needs before it sends anything. It does not call trackEvent
     * itself.
     */
    public AnalyticsTracker trackSource(String sourceId, String... extras) {
        checkSourceKey();
        eventName = sourceId;
        String embedKey = sourceKey;
        sh6 paramListBuilder = new sh6(2);
        paramListBuilder.a(sourceId);
        paramListBuilder.b(extras);
        buildEvent(embedKey, (String[]) paramListBuilder.d(new String[paramListBuilder.c()])).send();

        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public final AnalyticsTracker create() {
            return new AnalyticsTracker(null, null, "", null, null);
        }
    }
}
