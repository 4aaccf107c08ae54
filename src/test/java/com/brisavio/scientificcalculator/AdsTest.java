/*
 * Robolectric tests of the ad listeners across the screens: load failures schedule retries on the
 * main looper with growing delays, a successful load resets retryCount, the exit ad finishes
 * MainActivity, retries stop when a converter screen is destroyed, the native ad retries once and
 * lands in its container, and every screen can be started and torn down. Delays are read from the
 * last task scheduled on the main looper.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.time.Duration;

import app.calc.ui.AdRetryListener;
import app.calc.ui.AgeNativeAdListener;
import app.calc.ui.BackoffAdListener;
import app.calc.ui.InterstitialAdListener;
import app.calc.ui.LengthConverterFragment;
import app.calc.ui.TempConverterFragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static void countedResults(int n) {
        // commit writes synchronously, so an activity built right afterwards sees AllResult set to
        // n.
        RuntimeEnvironment.getApplication().getSharedPreferences("ScAppSpFile", 0).edit().putInt("AllResult", n).commit();
    }

    /** Milliseconds from now to the last task posted on the main looper. */
    static long lastDelay() {
        // Both times are uptime-based, so the difference is the delay that the last post asked
        // for.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void mainInterstitialRetriesWithBackoffAndResetsOnLoad() {
        MainActivity a = MainActivityTest.start();
        a.interstitialAd = new MaxInterstitialAd(a.getString(R.string.maxInsId), a);
        AdRetryListener listener = new AdRetryListener(a);
        // Each failure doubles the delay from 2 seconds and caps it at 64, as the last two entries
        // show.
        long[] seconds = {2, 4, 8, 16, 32, 64, 64};
        for (int i = 0; i < seconds.length; i++) {
            listener.onAdLoadFailed("unit", null);
            assertEquals(i + 1, a.retryCount);
            assertEquals(seconds[i] * 1000, lastDelay());
        }
        // Running 200 seconds of posted tasks empties the queue before the load succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        listener.onAdLoaded(null);
        assertEquals(0, a.retryCount);
        // BackoffAdListener uses the same retryCount on the activity, so after the reset its first
        // failure waits 2 seconds again.
        BackoffAdListener exitListener = new BackoffAdListener(a);
        exitListener.onAdLoadFailed("unit", null);
        assertEquals(2000, lastDelay());
        exitListener.onAdLoaded(null);
        assertEquals(0, a.retryCount);
    }

    @Test
    public void exitAdFinishesTheAppWhenHiddenOrNotShown() {
        MainActivity a = MainActivityTest.start();
        new BackoffAdListener(a).onAdHidden(null);
        assertTrue(a.isFinishing());
        MainActivity b = MainActivityTest.start();
        new BackoffAdListener(b).onAdDisplayFailed(null, null);
        assertTrue(b.isFinishing());
    }

    @Test
    public void converterInterstitialRetriesWithBackoff() {
        // Tab 2 is the temperature converter, found among the fragment manager's fragments by its
        // type.
        View v = UnitConverterTest.openTab(2);
        TempConverterFragment f = null;
        for (Fragment each : ((UnitConverterActivity) v.getContext()).getSupportFragmentManager().getFragments()) {
            if (each instanceof TempConverterFragment) f = (TempConverterFragment) each;
        }
        f.interstitialAd = new MaxInterstitialAd(f.getString(R.string.maxInsId), f.requireActivity());
        InterstitialAdListener listener = new InterstitialAdListener(f);
        listener.onAdLoadFailed("unit", null);
        listener.onAdLoadFailed("unit", null);
        assertEquals(2, f.retryCount);
        // Two failures give 2 and then 4 seconds, the same doubling as on the main screen.
        assertEquals(4000, lastDelay());
        listener.onAdLoaded(null);
        assertEquals(0, f.retryCount);
    }

    /** The ad listener that the fragment's loadInterstitialAd writes as an anonymous class. */
    static MaxAdListener adListenerOf(Fragment f) throws Exception {
        // Anonymous classes are named Outer$1, Outer$2 and so on; the first one that is a
        // MaxAdListener is built with the fragment as its enclosing instance. If none matches,
        // Class.forName throws and ends the loop.
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(f.getClass().getName() + "$" + i);
            if (MaxAdListener.class.isAssignableFrom(c)) {
                Constructor<?> constructor = c.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                return (MaxAdListener) constructor.newInstance(f);
            }
        }
    }

    @Test
    public void converterRetriesStopWhenTheScreenCloses() throws Exception {
        ActivityController<UnitConverterActivity> c = Robolectric.buildActivity(UnitConverterActivity.class).setup();
        // The tag has the form android:switcher:<container id>:<position>, here page 0.
        LengthConverterFragment f = (LengthConverterFragment) c.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.unitFragContainer + ":0");
        f.loadInterstitialAd();
        MaxAdListener listener = adListenerOf(f);
        listener.onAdLoadFailed("unit", null);
        listener.onAdLoadFailed("unit", null);
        assertEquals(4000, lastDelay());
        c.pause().stop().destroy();
        // With no task left in the future, destroying the screen has removed the pending retry.
        assertFalse(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
    }

    @Test
    public void nativeAdRetriesOnceAndShowsInItsContainer() {
        AgeCalculatorActivity a = AgeTest.start();
        AgeCalculatorActivity.loadNativeAd(a);
        AgeNativeAdListener listener = new AgeNativeAdListener(a);
        listener.onNativeAdLoadFailed("unit", null);
        // A native load failure waits 5 seconds, and idling for 6 seconds runs that retry.
        assertEquals(5000, lastDelay());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(a.nativeAdLoaded);
        listener.onNativeAdLoadFailed("unit", null);
        // A second failure posts nothing in the future, so only one retry is made.
        assertFalse(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        MaxNativeAdView adView = new MaxNativeAdView("small_template_1", a);
        listener.onNativeAdLoaded(adView, null);
        assertEquals(1, a.nativeAdContainer.getChildCount());
        assertSame(adView, a.nativeAdContainer.getChildAt(0));
    }

    @Test
    public void bannerFromTheLayoutLoadsAfterSdkStart() throws InterruptedException {
        countedResults(1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        MaxAdView layoutBanner = a.findViewById(R.id.maxBannerAdView);
        assertEquals(a.getString(R.string.maxBannerId), layoutBanner.getAdUnitId());
        long deadline = System.currentTimeMillis() + 60000;
        // Real sleeps let work off the main thread progress, and idling runs whatever it posts
        // back; the loop gives up after 60 seconds.
        while (a.bannerAdView == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(layoutBanner, a.bannerAdView);
        // The listener is recognised only through the view's toString, which names it and later
        // shows isDestroyed.
        assertTrue(layoutBanner.toString().contains("NoOpMaxAdListener"));
        c.pause().stop().destroy();
        assertTrue(layoutBanner.toString().contains("isDestroyed=true"));
    }

    @Test
    public void everyScreenStartsAndStopsWithTheSdkOn() {
        countedResults(1);
        Class<?>[] screens = {MainActivity.class, BMICalculatorActivity.class, AgeCalculatorActivity.class, HelpActivity.class,
                ImportantFormulaActivity.class, UnitConverterActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) screen).setup();
            // One second of posted tasks runs before teardown, so delayed work started by onCreate
            // runs against a live screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            c.pause().stop().destroy();
        }
    }
}
