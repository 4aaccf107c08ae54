package app.calc.ui;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Callback for SDK initialization with an empty body; nothing waits for it to run.
 */
final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
  @Override
  public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {}
}
