/*
 * Sends analytics events as lists of strings through the inherited buildEvent(...).send() chain,
 * under keys set with the chainable setters. trackSource stores eventName, trackProductClick and
 * trackOrder store entityId, and the pay and order methods send a state value. All of these except
 * trackSource then go through trackEvent, which sends several variants under mainKey, some
 * prefixed with the user id or jniState according to includeUserId and secureMode. trackEvent
 * sends nothing while eventName is null, so trackSource has to run first in a flow. The check
 * methods only toast or log when a key is blank, and the send that follows goes ahead regardless.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.ralbenex.accountservices.JniLib;
import com.ralbenex.analytics.buriedpoint.Tracker;

import kotlin.Unit;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.text.StringsKt;
import tracking.TrackerConfig;

import java.util.HashMap;

// 友盟埋点，用于记录各种埋点
public final class AnalyticsTracker extends Tracker {
    /**
     * Only holds create(); it has no state of its own.
     */
    public static final Companion Companion = new Companion();

    /**
     * When true, trackEvent adds variants whose first value is the user id from AppContextHolder;
     * it is read on every send, so changing it affects later events only.
     */
    public boolean includeUserId;
    /**
     * When true, trackEvent adds variants carrying jniState; setSecureMode(true) refreshes
     * jniState at once, and initJniState writes NNN while this is false.
     */
    public boolean secureMode;

    /**
     * Key for every event trackEvent sends; it starts empty and, unlike the other keys, no check
     * method looks at it.
     */
    public String mainKey = "";

    /**
     * Per-flow keys, all empty until set: sourceKey for trackSource, productClickKey for
     * trackProductClick, productKey for trackOrder, payStateKey for trackPayStep and failKey for
     * trackOrderEvent, which serves order success as well as failure.
     */
    public String sourceKey = "";
    public String productClickKey = "";
    public String productKey = "";
    public String payStateKey = "";
    public String failKey = "";

    /**
     * Set only by trackSource; while it is null, trackEvent returns at once and no mainKey event
     * is sent.
     */
    public String eventName;

    /**
     * Set by trackProductClick and trackOrder and kept for later pay and order events; trackEvent
     * sends the literal text null while it is unset.
     */
    public String entityId;
    /**
     * Code sent in secureMode variants: M until initJniState runs, then NNN, EMM, or NMM or SMM
     * depending on which JniLib.m callback fires.
     */
    public String jniState = "M";

    public AnalyticsTracker(LifecycleOwner lifecycleOwner, TrackerConfig config, String str, HashMap hashMap, StringBuilder sb) {
        super(lifecycleOwner, config, str, hashMap, sb);
    }

    /**
     * Returns nothing, so trackPayStep still sends under payStateKey after the toast reports a
     * blank key.
     */
    public final void checkPayState() {
        checkEventId();
        if (StringsKt.isBlank(payStateKey)) {
            ToastHelper.show("\u8bf7\u5148\u8bbe\u7f6e\u652f\u4ed8\u72b6\u6001key KEY_PAY_STATE");
        }
    }

    public final void checkOrderState() {
        checkEventId();
        if (StringsKt.isBlank(failKey)) {
            ToastHelper.show("\u8bf7\u5148\u8bbe\u7f6e\u652f\u4ed8\u72b6\u6001key KEY_ORDER_STATE");
        }
    }

    public final void checkProductKey() {
        checkEventId();
        if (StringsKt.isBlank(productKey)) {
            ToastHelper.show("\u8bf7\u5148\u8bbe\u7f6e\u5546\u54c1key KEY_PRODUCT");
        }
    }

    /**
     * Example: trackPayStep("PayFail", "a") sends [PayFail] and then [PayFail, a] under
     * payStateKey, and trackEvent("PayFail", "a") then sends the mainKey variants.
     */
    public final void trackPayStep(String stateValue, String... extras) {
        checkPayState();
        buildEvent(payStateKey, stateValue).send();
        // The combined event is additional; the bare state has already been sent once above.
        if (!(extras.length == 0)) {
            SpreadBuilder builder = new SpreadBuilder(2);
            builder.add(stateValue);
            builder.addSpread(extras);
            buildEvent(payStateKey, (String[]) builder.toArray(new String[builder.size()])).send();
        }
        trackEvent(stateValue, extras);
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
    }

    /**
     * Same sequence as trackPayStep but under failKey and without the log calls; both OrderSuccess
     * and OrderFail come through here.
     */
    public final void trackOrderEvent(String stateValue, String... extras) {
        checkOrderState();
        buildEvent(failKey, stateValue).send();
        if (!(extras.length == 0)) {
            SpreadBuilder builder = new SpreadBuilder(2);
            builder.add(stateValue);
            builder.addSpread(extras);
            buildEvent(failKey, (String[]) builder.toArray(new String[builder.size()])).send();
        }
        trackEvent(stateValue, extras);
    }

    /**
     * In secureMode, passes the app context from Utils.getApp() and two callbacks to JniLib.m, and
     * each callback overwrites jniState with its own code when invoked. Returns this for chaining.
     */
    public final AnalyticsTracker initJniState() {
        if (secureMode) {
            try {
                JniLib.INSTANCE.m(Utils.getApp(), () -> {
                    jniState = "NMM";
                    return Unit.INSTANCE;
                }, () -> {
                    jniState = "SMM";
                    return Unit.INSTANCE;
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
     * Tests the inherited getEventId(); the callers here ignore the returned flag, so a blank id
     * is only logged.
     */
    public final boolean checkEventId() {
        if (StringsKt.isBlank(getEventId())) {
            AppLogger.INSTANCE.logInfoMessage("eventID is blank, please set eventID first");
            return false;
        }
        return true;
    }

    /**
     * Sends under mainKey a full list [eventName, entity, state, extras...], then at most one
     * prefixed copy chosen by the flags. Both flags on gives [userId, jniState, ...], only
     * includeUserId gives [userId, ...], only secureMode gives [jniState, ...], and neither sends
     * nothing more. With extras it also sends the short list without them and the prefixed list
     * with them appended. Example: eventName home, entityId unset, state click, extras [x],
     * includeUserId only sends [home, null, click, x], [uid, home, null, click], [home, null,
     * click], [uid, home, null, click, x].
     */
    public final AnalyticsTracker trackEvent(String stateValue, String... extras) {
        String eventName = this.eventName;
        if (eventName == null) {
            return this;
        }
        // A missing entity becomes the text null, so every list has a value in that position.
        String entity = this.entityId != null ? this.entityId : "null";
        // A null stateValue and one failing the isBlank check both take the else branch, which
        // leaves the state out of every list.
        if (stateValue != null && !StringsKt.isBlank(stateValue)) {
            SpreadBuilder stateBuilder = new SpreadBuilder(4);
            stateBuilder.add(eventName);
            stateBuilder.add(entity);
            stateBuilder.add(stateValue);
            stateBuilder.addSpread(extras);
            buildEvent(mainKey, (String[]) stateBuilder.toArray(new String[stateBuilder.size()])).send();
            if (includeUserId && secureMode) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), jniState, eventName, entity, stateValue}).send();
            } else if (includeUserId) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), eventName, entity, stateValue}).send();
            } else if (secureMode) {
                buildEvent(mainKey, new String[]{jniState, eventName, entity, stateValue}).send();
            }
            // Only with extras: the short form repeats the list without them, and the prefixed
            // form gets them appended.
            if (!(extras.length == 0)) {
                buildEvent(mainKey, new String[]{eventName, entity, stateValue}).send();
                if (includeUserId && secureMode) {
                    SpreadBuilder paramListBuilder = new SpreadBuilder(6);
                    paramListBuilder.add(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                    paramListBuilder.add(jniState);
                    paramListBuilder.add(eventName);
                    paramListBuilder.add(entity);
                    paramListBuilder.add(stateValue);
                    paramListBuilder.addSpread(extras);
                    buildEvent(mainKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();
                } else if (includeUserId) {
                    SpreadBuilder paramListBuilder = new SpreadBuilder(5);
                    paramListBuilder.add(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                    paramListBuilder.add(eventName);
                    paramListBuilder.add(entity);
                    paramListBuilder.add(stateValue);
                    paramListBuilder.addSpread(extras);
                    buildEvent(mainKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();
                } else if (secureMode) {
                    SpreadBuilder paramListBuilder = new SpreadBuilder(5);
                    paramListBuilder.add(jniState);
                    paramListBuilder.add(eventName);
                    paramListBuilder.add(entity);
                    paramListBuilder.add(stateValue);
                    paramListBuilder.addSpread(extras);
                    buildEvent(mainKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();
                }
            }
        } else {
            // Stateless path: the same pattern as above with the state left out, e.g. [home, null]
            // followed by its prefixed copy.
            SpreadBuilder paramListBuilder = new SpreadBuilder(3);
            paramListBuilder.add(eventName);
            paramListBuilder.add(entity);
            paramListBuilder.addSpread(extras);
            buildEvent(mainKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();
            if (includeUserId && secureMode) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), jniState, eventName, entity}).send();
            } else if (includeUserId) {
                buildEvent(mainKey, new String[]{AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId(), eventName, entity}).send();
            } else if (secureMode) {
                buildEvent(mainKey, new String[]{jniState, eventName, entity}).send();
            }
            // Without extras, only the full list and its prefixed copy are sent.
            if (extras.length == 0) return this;
            buildEvent(mainKey, new String[]{eventName, entity}).send();
            if (includeUserId && secureMode) {
                SpreadBuilder paramListBuilder2 = new SpreadBuilder(5);
                paramListBuilder2.add(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                paramListBuilder2.add(jniState);
                paramListBuilder2.add(eventName);
                paramListBuilder2.add(entity);
                paramListBuilder2.addSpread(extras);
                buildEvent(mainKey, (String[]) paramListBuilder2.toArray(new String[paramListBuilder2.size()])).send();
            } else if (includeUserId) {
                SpreadBuilder paramListBuilder2 = new SpreadBuilder(4);
                paramListBuilder2.add(AppContextHolder.INSTANCES.getInstance().getUserInfo().getUserId());
                paramListBuilder2.add(eventName);
                paramListBuilder2.add(entity);
                paramListBuilder2.addSpread(extras);
                buildEvent(mainKey, (String[]) paramListBuilder2.toArray(new String[paramListBuilder2.size()])).send();
            } else if (secureMode) {
                SpreadBuilder paramListBuilder2 = new SpreadBuilder(4);
                paramListBuilder2.add(jniState);
                paramListBuilder2.add(eventName);
                paramListBuilder2.add(entity);
                paramListBuilder2.addSpread(extras);
                buildEvent(mainKey, (String[]) paramListBuilder2.toArray(new String[paramListBuilder2.size()])).send();
            }
        }
        return this;
    }

    /**
     * Like the other setters, stores the value and returns this, e.g.
     * create().setMainKey(k).setIncludeUserId(true).
     */
    public final AnalyticsTracker setMainKey(String mainKey) {
        this.mainKey = mainKey;
        return this;
    }

    public final AnalyticsTracker setIncludeUserId(boolean z) {
        includeUserId = z;
        return this;
    }

    /**
     * Turning secure mode on runs initJniState at once; turning it off leaves jniState unchanged
     * until the next initJniState, which then writes NNN.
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
     * Unlike checkPayState, logs instead of toasting and returns false on a blank key; trackSource
     * ignores that result.
     */
    public final boolean checkSourceKey() {
        checkEventId();
        if (StringsKt.isBlank(sourceKey)) {
            AppLogger.INSTANCE.logInfoMessage("\u8bf7\u5148\u8bbe\u7f6e\u6765\u6e90key KEY_SOURCE,\u5426\u5219\u4e0d\u6267\u884c\u6765\u6e90\u57cb\u70b9");
            return false;
        }
        return true;
    }

    /**
     * Sends first and then refreshes jniState, so this event carries the previous code and only
     * later events see the new one.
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
     * Refreshes jniState before sending, the reverse of the other pay methods, so this event
     * already carries the new code; its varargs are passed on as extras.
     */
    public final AnalyticsTracker trackSubscribeCancel(String... stateValue) {
        initJniState();
        trackPayStep("\u8ba2\u9605\u9000\u51fa", stateValue);
        return this;
    }

    public final boolean checkProductClickKey() {
        checkEventId();
        if (StringsKt.isBlank(productClickKey)) {
            AppLogger.INSTANCE.logInfoMessage("\u8bf7\u5148\u8bbe\u7f6e\u5546\u54c1key KEY_PRODUCT_Click");
            return false;
        }
        return true;
    }

    /**
     * Stores id as entityId before trackEvent, so the mainKey events and any later pay or order
     * events carry it. Sends [id, extras...] under productClickKey, then calls trackEvent with
     * state click.
     */
    public final AnalyticsTracker trackProductClick(String id, String... extras) {
        checkProductClickKey();
        entityId = id;
        String embedKey = productClickKey;
        SpreadBuilder paramListBuilder = new SpreadBuilder(2);
        paramListBuilder.add(id);
        paramListBuilder.addSpread(extras);
        buildEvent(embedKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();
        trackEvent("click", extras);

        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        return this;
    }

    /**
     * Same flow as trackProductClick, but under productKey and with state order.
     */
    public final AnalyticsTracker trackOrder(String id, String... extras) {
        checkProductKey();
        entityId = id;
        String embedKey = productKey;
        SpreadBuilder paramListBuilder = new SpreadBuilder(2);
        paramListBuilder.add(id);
        paramListBuilder.addSpread(extras);
        buildEvent(embedKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();
        trackEvent("order", extras);

        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        return this;
    }

    /**
     * Stores sourceId as eventName, which lets trackEvent send on every later call, and sends
     * [sourceId, extras...] under sourceKey. It does not call trackEvent itself, and it is not
     * final, so a subclass may replace it.
     */
    public AnalyticsTracker trackSource(String sourceId, String... extras) {
        checkSourceKey();
        eventName = sourceId;
        String embedKey = sourceKey;
        SpreadBuilder paramListBuilder = new SpreadBuilder(2);
        paramListBuilder.add(sourceId);
        paramListBuilder.addSpread(extras);
        buildEvent(embedKey, (String[]) paramListBuilder.toArray(new String[paramListBuilder.size()])).send();

        AppLogger.INSTANCE.logPair("UMAnalytics", "");
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a tracker with no lifecycle owner, config, map or builder; keys and flags have to
         * be set afterwards.
         */
        public final AnalyticsTracker create() {
            return new AnalyticsTracker(null, null, "", null, null);
        }
    }
}
