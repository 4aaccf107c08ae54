/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: the task that
 * AppSetIdInitializer.startInitThread runs on its background thread.
 */
package com.applovin.impl;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    private final Context context;
    private final int kind;

    public BackgroundInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AppSetIdInitializer.init(context);
        }
    }
}
