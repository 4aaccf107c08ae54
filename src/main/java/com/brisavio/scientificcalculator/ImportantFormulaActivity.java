/*
 * Shows formula pages in a ViewPager held in portrait and kept in step with a TabLayout, and may
 * show a banner ad. Selecting a tab moves the pager, and swiping the pager selects the tab through
 * TabLayoutOnPageChangeListener. The theme comes from AppPreferences before inflation, and ads
 * load only when getAllResult() is above zero. The handler and banner are fields so onDestroy can
 * cancel the delayed load and destroy the banner.
 */
package com.brisavio.scientificcalculator;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.ui.AdViewEventListener;
import app.calc.ui.AppPreferences;
import app.calc.ui.FormulaPagerAdapter;

public class ImportantFormulaActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public MaxAdView bannerAd;
    public Handler handler;
    public FormulaPagerAdapter pagerAdapter;
    public static final int INDEX_ZERO = 0;
    public AppPreferences themePrefs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themePrefs = new AppPreferences(this);

        if (themePrefs.getNightMode()){
            setTheme(R.style.nightTheme);
        }
        else if (themePrefs.getGreenThemeMode()) {
            setTheme(R.style.greenTheme);
        }
        else if (themePrefs.getPinkThemeMode()) {
            setTheme(R.style.pinkTheme);
        }
        else if(themePrefs.getNavyThemeMode()) {
            setTheme(R.style.navyTheme);
        }
        else if(themePrefs.getDefaultThemeMode()) {
            setTheme(R.style.defaultTheme);
        }

        setContentView(R.layout.activity_important_formula);
        // Called after setContentView; the activity stays in portrait whatever the device
        // rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        viewPager = findViewById(R.id.formulaFragContainer);
        TabLayout tabLayout = findViewById(R.id.formulaTabLayout);

        // The adapter hosts the formula pages through the support fragment manager.
        pagerAdapter = new FormulaPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(INDEX_ZERO);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                int position = tab.getPosition();
                // Tab positions 0 to 3 trigger notifyDataSetChanged; any higher position only
                // moves the pager.
                if (position == 0 || position == 1 || position == 2 || position == 3){
                    // Tell the pager its data changed
                    pagerAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This listener runs the opposite way from the one above: page changes select the matching
        // tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        int allResult = themePrefs.getAllResult();
        if (allResult > INDEX_ZERO){
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // Banner
                    bannerAd = findViewById( R.id.maxBannerAdView );
                    bannerAd.setListener( new AdViewEventListener() );

                    // Run after a short delay
                    handler = new Handler();
                    // The load fires 100 ms after initialization unless onDestroy removes it
                    // first.
                    handler.postDelayed(() -> bannerAd.loadAd(), 100L);
                }
            } );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancelling first means the delayed load cannot run on the banner destroyed below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
