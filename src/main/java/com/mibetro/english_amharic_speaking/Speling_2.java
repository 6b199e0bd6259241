/*
 * Lets the user choose a spelling mode for the category picked on the previous screen. It sets the
 * title from TextData.name_cat at the received "post" index. The English button opens
 * Spe_MainActivity and the Amharic button opens Spe_MainActivity_2, each with the same "post"
 * value so it loads the same table. It also shows a banner ad and the shared options menu.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

public class Speling_2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speling_2);

        //Ad View ++++++++++++++++++++++++++++++++++++++++++++++
        MaxAdView adView1;
        adView1 = findViewById(R.id.banner_ad_view);
        adView1.loadAd();
        adView1.startAutoRefresh();

        final TextData name = new TextData();
        final Bundle b = getIntent().getExtras();
        // A missing key reads as 0; the value must be a valid index into name_cat.
        final int post = b.getInt("post");


        setTitle("" + name.name_cat[post]);


        ImageButton english, amharic;
        english = findViewById(R.id.english);
        amharic = findViewById(R.id.amharic);

        // Passes the category index on unchanged; Spe_MainActivity reads it from the "post" key.
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Spe_MainActivity.class);
                Bundle b = new Bundle();
                b.putInt("post", post);
                intent.putExtras(b);
                startActivity(intent);
            }
        });


        // Spe_MainActivity_2 maps this same "post" value to its table name.
        amharic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Spe_MainActivity_2.class);
                Bundle b = new Bundle();
                b.putInt("post", post);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String adsFontLinkView = API.ads_font_link_view;
        String appId8 = API.app_id8;

    }

    /**
     * Fills the action bar from R.menu.mymenu; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.aboutmenu: {
                Intent intent1 = new Intent(getApplicationContext(), About_Us.class);
                startActivity(intent1);
                break;
            }
            case R.id.topinfo: {
                Intent intent1 = new Intent(getApplicationContext(), About_Us.class);
                startActivity(intent1);
                break;
            }
            case R.id.moreapp: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
            case R.id.exitmenu:
                finish();

                break;

            case R.id.rateapp: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
            case R.id.shareapp: {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download " + "\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getText(R.string.app_name)));
                break;
            }
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item);
    }


}
