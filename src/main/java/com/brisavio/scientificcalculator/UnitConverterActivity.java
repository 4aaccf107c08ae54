/*
 * Sets up the unit converter screen: the saved theme is applied before the layout is inflated, a
 * ConverterPagerAdapter on the support fragment manager supplies the pages to the ViewPager, and
 * two listeners keep the TabLayout and the pager on the same position in both directions.
 */
package com.brisavio.scientificcalculator;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.calc.ui.AppPreferences;
import app.calc.ui.ConverterPagerAdapter;

/**
 * The six unit converters as tabs over a ViewPager: length, mass, temperature, area, volume and
 * pressure.
 */
public class UnitConverterActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public ConverterPagerAdapter pagerAdapter;
    public AppPreferences themePrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themePrefs = new AppPreferences(this);

        // Same theme choice as the settings screen: the first true flag wins, and no true flag
        // leaves the theme the screen started with.
        if (themePrefs.getNightMode()) {
            setTheme(R.style.nightTheme);
        } else if (themePrefs.getGreenThemeMode()) {
            setTheme(R.style.greenTheme);
        } else if (themePrefs.getPinkThemeMode()) {
            setTheme(R.style.pinkTheme);
        } else if (themePrefs.getNavyThemeMode()) {
            setTheme(R.style.navyTheme);
        } else if (themePrefs.getDefaultThemeMode()) {
            setTheme(R.style.defaultTheme);
        }

        setContentView(R.layout.activity_unit_converter);

        Toolbar toolbar = findViewById(R.id.unitConverterToolbar);
        TextView btnBack = findViewById(R.id.btnBack);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        btnBack.setOnClickListener(v -> finish());

        viewPager = findViewById(R.id.unitFragContainer);
        TabLayout tabLayout = findViewById(R.id.unitTabLayout);

        pagerAdapter = new ConverterPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // A tab tap moves the pager to the same index, so tab positions must match the adapter's
        // page order.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // A swipe selects the matching tab; that selection calls onTabSelected, whose
        // setCurrentItem asks for the page already shown, so the two listeners do not bounce back
        // and forth.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
}
