/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: receives the app
 * set ID and keeps the last one received.
 */
package com.applovin.impl;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AppSetIdSuccessListener implements OnSuccessListener<AppSetIdInfo> {
    public static volatile String lastAppSetId;

    @Override
    public void onSuccess(AppSetIdInfo info) {
        lastAppSetId = info.getId();
    }
}
