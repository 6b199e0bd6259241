/*
 * Runs a spelling quiz. It shows an English word and its Amharic meaning from the table chosen by
 * the intent's "post" value, and checks the typed English spelling without regard to case. Skip
 * and check both pick a new random row and store its index in the static index field. A text
 * watcher reads that field to hide the word once the user has typed more than one character. An
 * interstitial ad is created in onCreate and reloaded by the listener methods below; it is shown
 * at random on opening, skipping and correct answers.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mibetro.english_amharic_speaking.database_TXT.Sample;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

import java.util.concurrent.TimeUnit;

public class Speling extends AppCompatActivity implements MaxAdListener {

    private EditText answerEdit;
    /**
     * Number of load failures in a row; onAdLoaded resets it to 0 and it sets the retry delay.
     */
    private int retryAttempt;
    /**
     * Always lowercase, so the comparison in the check button does not depend on case.
     */
    private String expectedWord;
    private MaxInterstitialAd interstitialAd;
    private TextView wordView, answerView;

    static String[] englishWords, amharicWords;

    static String tableName;
    static Context context;
    /**
     * Row of the word currently shown; read by the text watcher to restore the word.
     */
    private static int index;
    static Sample sampleDb;
    static Sample.InnerClass innerDb;

    static {
        // Runs once, at class initialisation; the word arrays are loaded later in onCreate.
        sampleDb = new Sample(context);
        innerDb = sampleDb.new InnerClass();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speling);

        //Ad View ++++++++++++++++++++++++++++++++++++++++++++++
        MaxAdView adView1;
        // Banner view from the inflated layout; the ad loads and then refreshes itself
        // automatically.
        adView1 = findViewById(R.id.banner_ad_view);
        adView1.loadAd();
        adView1.startAutoRefresh();

        // Creates the interstitial and starts its first load, so the isReady check just below can
        // only pass for an ad that is already loaded.
        createInterstitialAd();

        // Values run from 0 to 99, so values 91–99 (9 in 100) show the ad, and only if one is
        // ready.
        int randomAdd = (int) (Math.random() * 100);
        if (randomAdd > 90 && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }


        //Receiving from List activity
        final TextData name = new TextData();
        final Bundle b = getIntent().getExtras();
        // A missing key reads as 0; name.name_cat must have an entry at this index or setTitle's
        // array read throws.
        final int post = b.getInt("post");

        setTitle("" + name.name_cat[post]);

        // Maps post n to Barcuma_(n+1), e.g. 12 gives Barcuma_13; any other value keeps the
        // previous static tableName.
        switch (post) {
            case 0:
                tableName = "Barcuma_01";
                break;
            case 1:
                tableName = "Barcuma_02";
                break;
            case 2:
                tableName = "Barcuma_03";
                break;
            case 3:
                tableName = "Barcuma_04";
                break;
            case 4:
                tableName = "Barcuma_05";
                break;
            case 5:
                tableName = "Barcuma_06";
                break;
            case 6:
                tableName = "Barcuma_07";
                break;
            case 7:
                tableName = "Barcuma_08";
                break;
            case 8:
                tableName = "Barcuma_09";
                break;
            case 9:
                tableName = "Barcuma_10";
                break;
            case 10:
                tableName = "Barcuma_11";
                break;
            case 11:
                tableName = "Barcuma_12";
                break;
            case 12:
                tableName = "Barcuma_13";
                break;
            case 13:
                tableName = "Barcuma_14";
                break;
            case 14:
                tableName = "Barcuma_15";
                break;
            case 15:
                tableName = "Barcuma_16";
                break;
            case 16:
                tableName = "Barcuma_17";
                break;
            case 17:
                tableName = "Barcuma_18";
                break;
            case 18:
                tableName = "Barcuma_19";
                break;
            case 19:
                tableName = "Barcuma_20";
                break;
            case 20:
                tableName = "Barcuma_21";
                break;
            case 21:
                tableName = "Barcuma_22";
                break;
            case 22:
                tableName = "Barcuma_23";
                break;
            case 23:
                tableName = "Barcuma_24";
                break;
            case 24:
                tableName = "Barcuma_25";
                break;

        }
        englishWords = innerDb.getP_ALL_1(tableName);
        amharicWords = innerDb.getP_ALL_2(tableName);

        double random = Math.random();
        // Truncation gives 0 to length-1, e.g. 30 words and 0.5 give 15.
        int randomIndex = (int) (random * englishWords.length);

        wordView = findViewById(R.id.tv1);
        answerView = findViewById(R.id.tv2);
        Button skip = findViewById(R.id.skip);

        wordView.setText(englishWords[randomIndex].toLowerCase());
        expectedWord = englishWords[randomIndex].toLowerCase();

        answerView.setText(amharicWords[randomIndex]);
        // Stored for the text watcher, which shows this row's word when the edit box is emptied.
        index = randomIndex;

        answerEdit = findViewById(R.id.et);
        Button check = findViewById(R.id.bcheck);


        // Shows a new random row without checking the answer. Clearing the edit box fires the
        // watcher, which replaces the lowercase word with englishWords[index] in its stored case.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double random = Math.random();
                int randomIndex = (int) (random * englishWords.length);

                wordView.setText(englishWords[randomIndex].toLowerCase());
                expectedWord = englishWords[randomIndex].toLowerCase();

                answerView.setText(amharicWords[randomIndex]);
                index = randomIndex;

                answerEdit.setText("");

                int randomNumber;
                randomNumber = (int) (Math.random() * 100);

                // Only values 96–99 (4 in 100) show an ad here.
                if (randomNumber > 95 && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a hint; the word stays the same.
                if (answerEdit.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Write Spelling!", Toast.LENGTH_LONG).show();
                } else {
                    // Both sides are lowercased, so "Apple" typed for "apple" counts as correct.
                    if (answerEdit.getText().toString().toLowerCase().equals(expectedWord.toLowerCase())) {
                        Toast.makeText(getApplicationContext(), "Correct Spelling!", Toast.LENGTH_LONG).show();
                        int randomNumber;
                        randomNumber = (int) (Math.random() * 100);
                        // Values 61–99 (39 in 100) show an ad after a correct answer.
                        if (randomNumber > 60 && interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Wrong Spelling!", Toast.LENGTH_LONG).show();
                    }

                    // A new word follows every non-empty check, right or wrong.
                    double random = Math.random();
                    int randomIndex = (int) (random * englishWords.length);

                    wordView.setText(englishWords[randomIndex].toLowerCase());
                    expectedWord = englishWords[randomIndex].toLowerCase();

                    answerView.setText(amharicWords[randomIndex]);
                    index = randomIndex;

                    // Clearing fires onTextChanged, which sets wordView from englishWords[index]
                    // in its stored case.
                    answerEdit.setText("");
                }
            }
        });


        answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int before, int count) {
                // One typed character still shows the word; two or more hide it behind dashes.
                if (answerEdit.length() > 1) {
                    wordView.setText("------");
                } else {
                    wordView.setText(englishWords[index]);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String adsFontLinkView = API.ads_font_link_view;
        String appId7 = API.app_id7;

    }


    void createInterstitialAd() {
        // The ad unit id comes from a string resource, and this activity receives the load and
        // display callbacks.
        interstitialAd = new MaxInterstitialAd("" + getString(R.string.max_inter), this);
        interstitialAd.setListener(this);
        // Load the first ad
        interstitialAd.loadAd();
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

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }

    //Max Ads
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds

        retryAttempt++;
        // The delay is 2^min(6, attempts) seconds: 2 s after the first failure, 8 s after the
        // third, and 64 s from the sixth failure onward.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // new Handler() binds to the calling thread's Looper, so the reload runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * A failed display starts a fresh load so a later random check can find an ad ready.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    /**
     * Reloads after each shown ad is closed, because an interstitial is shown only once.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }


}
