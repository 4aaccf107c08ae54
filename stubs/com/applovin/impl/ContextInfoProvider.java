/*
 * Stand-in for an ad SDK internal that is not part of the published SDK's API: what the app set
 * ID lookup reports about the app it runs in.
 */
package com.applovin.impl;

import android.content.Context;

public final class ContextInfoProvider {

    public static ContextInfo getContextInfo(Context context) {
        return new ContextInfo(context.getPackageName());
    }

    public static final class ContextInfo {
        public final String packageName;

        public ContextInfo(String packageName) {
            this.packageName = packageName;
        }
    }
}
