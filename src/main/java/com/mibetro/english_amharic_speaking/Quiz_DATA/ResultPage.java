/*
 * Shows a quiz score received as the "score" string extra, both as "Result: score/10" and as a
 * message chosen by parsing it to a number. It also loads an auto-refreshing banner. Restart opens
 * Home_with_Grid and closes this screen. Share sends the score with a Play Store link, and the
 * options menu offers the same About, store and share actions as the list screen.
 */
package com.mibetro.english_amharic_speaking.Quiz_DATA;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.About_Us;
import com.mibetro.english_amharic_speaking.Home_with_Grid;
import com.mibetro.english_amharic_speaking.R;

public class ResultPage extends AppCompatActivity {

    /**
     * Parsed score; stays 0 when the extra is missing or not a number, which selects the low-score
     * message.
     */
    int mr=0;
   /**
    * Kept as a field because the share listener reads it after onCreate returns.
    */
   String r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_page);

        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        TextView txtM = findViewById(R.id.txtMessage);
        Intent intent = getIntent();
        // getStringExtra returns null when the key is absent, and the label then reads "Result:
        // null/10".
        r = intent.getStringExtra("score");
        Button btnrt = findViewById(R.id.btnRestart);
        Button btnsr = findViewById(R.id.btnShare);


        TextView txtR = findViewById(R.id.txtCorrect);
        txtR.setText("Result: "+r+"/10");
        // parseInt throws NumberFormatException on null or non-numeric text; it is caught here and
        // mr keeps its 0.
        try{
            mr=Integer.parseInt(r);
        }catch(NumberFormatException nfe){}

        // The test is strict: 6 or more gets the congratulations text, while exactly 5 gets the
        // other message.
        if(mr> 5){
            txtM.setText("Congratulations!\nyou get good results!");
        }else{
            txtM.setText("Your results is NOT Good!\nLearn More");

        }


        btnrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double rm=Math.random();
                // finish() after starting the home screen removes this page from the back stack,
                // so Back does not return to the result.
                Intent start = new Intent(ResultPage.this, Home_with_Grid.class);
                startActivity(start);
                finish();
            }
        });

        btnsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                // The shared text embeds the raw score string, e.g. "My Quiz Results:7/10",
                // followed by this package's Play Store link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getText(R.string.app_name)+"\nMy Quiz Results:"+r+"/10\n"+"https://play.google.com/store/apps/details?id="+getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same menu handling as the list screen: exitmenu closes the page, aboutmenu and topinfo
        // open About_Us, moreapp and rateapp open the store page.
        switch (item.getItemId()) {
            case R.id.exitmenu:
                finish();
                break;
            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;
            case R.id.moreapp:

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
                break;
            case R.id.rateapp:

                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id="+ this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent);


                break;
            case R.id.shareapp:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download \nhttps://play.google.com/store/apps/details?id="+ this.getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));


                break;

            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;
        }
        // Each case falls through to here, so the superclass result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

}
