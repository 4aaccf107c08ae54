/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: counts the
 * lifecycle events it is told about.
 */
package com.applovin.impl.sdk;

import com.applovin.impl.ContextInfoProvider;

import java.util.concurrent.atomic.AtomicInteger;

public final class SdkLifecycleTracker {
    public static final AtomicInteger tracked = new AtomicInteger();

    public static void track(ContextInfoProvider.ContextInfo info) {
        tracked.incrementAndGet();
    }
}
