/*
 * Shows the privacy text with clickable links and a back button that finishes the screen. The
 * theme is read straight from flags in the "ScAppSpFile" preferences and applied before
 * setContentView: the first true flag wins, in the order night, green, pink, navy, default, and
 * with none set the declared theme stays.
 */
package com.brisavio.scientificcalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView btnBack;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the SharedPreferences object
        SharedPreferences sharedPreferences = getSharedPreferences("ScAppSpFile", Context.MODE_PRIVATE);
        Boolean storedBoolean = sharedPreferences.getBoolean("NightMode", false);
        Boolean storedBooleanGtm = sharedPreferences.getBoolean("GreenThemeMode", false);
        Boolean storedBooleanPtm = sharedPreferences.getBoolean("PinkThemeMode", false);
        Boolean storedBooleanNtm = sharedPreferences.getBoolean("NavyThemeMode", false);
        Boolean storedBooleanDtm = sharedPreferences.getBoolean("DefaultThemeMode", false);

        if (storedBoolean){
            setTheme(R.style.nightTheme);
        }
        else if (storedBooleanGtm) {
            setTheme(R.style.greenTheme);
        }
        else if (storedBooleanPtm) {
            setTheme(R.style.pinkTheme);
        }
        else if(storedBooleanNtm) {
            setTheme(R.style.navyTheme);
        }
        else if(storedBooleanDtm) {
            setTheme(R.style.defaultTheme);
        }

        setContentView(R.layout.activity_privacy);

        toolbar = findViewById(R.id.privacyToolbar);
        btnBack = findViewById(R.id.btnBack);

        setSupportActionBar(toolbar);

        TextView privacyTextView = findViewById(R.id.tvPrivacy);
        // LinkMovementMethod makes taps on link spans in the text open them and lets the text
        // scroll.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Relies on setSupportActionBar above having installed the toolbar, which is what makes
        // getSupportActionBar() return it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A blank title and subtitle leave only the layout's own views in the toolbar.
        toolbar.setTitle("");
        toolbar.setSubtitle("");

        // Finishing returns to the screen that started this one, such as About.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
