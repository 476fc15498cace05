/*
 * Stand-in for the TopOn/AnyThink ad SDK (com.anythink.sdk, not served; an ad service, not rebuilt).
 * Only the members the app calls. There is no ad network here: it answers as the real SDK does when
 * it has no ad to give.
 */
package com.anythink.core.api;

/** Why a load failed: a code and a description. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }

    public String getDesc() { return desc; }

    @Override
    public String toString() { return "code[ " + code + " ],desc[ " + desc + " ]"; }
}
