/*
 * Collects context info, hands it to a device reporter and a lifecycle tracker, then asks Google
 * Play services for the app set ID, but only when its AppSet class is present.
 */
package com.applovin.impl;

import android.content.Context;

import com.applovin.impl.sdk.DeviceInfoReporter;
import com.applovin.impl.sdk.SdkLifecycleTracker;
import com.google.android.gms.appset.AppSet;

public abstract class AppSetIdInitializer {
    public static void startInitThread(Context context) {
        new Thread(new BackgroundInitTask(context, 1)).start();
    }

    private static void fetchAppSetId(Context context) {
        ContextInfoProvider.ContextInfo contextInfo = ContextInfoProvider.getContextInfo(context);
        DeviceInfoReporter.report(contextInfo);
        SdkLifecycleTracker.track(contextInfo);
        // Checking first avoids touching AppSet where the library is absent; the two reports above
        // still run either way.
        if (!ClassAvailabilityChecker.isAvailable("com.google.android.gms.appset.AppSet")) {
            return;
        }
        try {
            AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new AppSetIdSuccessListener());
        } catch (Throwable unused) {
            // The app set ID lookup is best-effort
        }
    }

    public static void init(Context context) {
        fetchAppSetId(context);
    }
}
