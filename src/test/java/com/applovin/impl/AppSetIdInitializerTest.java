/*
 * Robolectric tests that AppSetIdInitializer.init reports the app once and that an app set id
 * later reaches AppSetIdSuccessListener, that startInitThread causes a second report the test
 * waits for, and that the two array accessors each read their own array.
 */
package com.applovin.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.applovin.impl.sdk.DeviceInfoReporter;
import com.applovin.impl.sdk.SdkLifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdInitializerTest {

    @Test
    public void initReportsTheAppAndDeliversTheAppSetId() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // tracked is a static counter shared by all tests, so the test checks growth from its
        // value here rather than an absolute count.
        int before = SdkLifecycleTracker.tracked.get();
        AppSetIdInitializer.init(context);
        assertEquals(before + 1, SdkLifecycleTracker.tracked.get());
        assertEquals(context.getPackageName(), DeviceInfoReporter.lastReported.packageName);
        long idDeadline = System.currentTimeMillis() + 10000;
        while (AppSetIdSuccessListener.lastAppSetId == null && System.currentTimeMillis() < idDeadline) {
            // Idling the main looper runs whatever has been posted there, so a callback delivered
            // that way can set the id; the loop gives up after 10 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(AppSetIdSuccessListener.lastAppSetId);
        AppSetIdInitializer.startInitThread(context);
        long deadline = System.currentTimeMillis() + 10000;
        while (SdkLifecycleTracker.tracked.get() < before + 2 && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertEquals(before + 2, SdkLifecycleTracker.tracked.get());
    }

    @Test
    public void accessorsReadTheirOwnArray() {
        ArrayPairList pair = new ArrayPairList(new Object[]{"a", "b"}, new Object[]{1, 2});
        assertEquals("b", new PrimaryArrayAccessor(pair).getValue(1));
        assertEquals(1, new SecondaryArrayAccessor(pair).getValue(0));
    }
}
