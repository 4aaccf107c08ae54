/*
 * Receives the AppLovin SDK initialization callback and ignores the configuration it is passed.
 */
package app.calc.ui;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class EmptySdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
    }
}
