/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: keeps the last
 * context info reported; nothing is sent anywhere.
 */
package com.applovin.impl.sdk;

import com.applovin.impl.ContextInfoProvider;

public final class DeviceInfoReporter {
    public static volatile ContextInfoProvider.ContextInfo lastReported;

    public static void report(ContextInfoProvider.ContextInfo info) {
        lastReported = info;
    }
}
