package com.mibetro.english_amharic_speaking;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by every options menu's Info and About items: the app's name and version.
 */
public class About_Us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        TextView version = findViewById(R.id.about_version);
        version.setText("Version " + BuildConfig.VERSION_NAME);
    }
}
