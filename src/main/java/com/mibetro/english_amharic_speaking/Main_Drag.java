/*
 * Runs a matching exercise. The "post" index picks a table, and three random indices pick rows
 * from two parallel word arrays. Each row shows a word from sw_2 beside a blank slot, and its sw_1
 * counterpart appears as a draggable option. Dropping an option on a slot copies its text there,
 * hides the option and brings back whatever option the slot held before. The check button compares
 * each slot with the option of the same row, colours the slots and lists the expected answers for
 * wrong rows. An interstitial is loaded at start, reloaded after each close or failure, and shown
 * at random moments when ready.
 */
package com.mibetro.english_amharic_speaking;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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

public class Main_Drag extends AppCompatActivity implements MaxAdListener {
    /**
     * Static, so an out-of-range post keeps the table of an earlier launch.
     */
    static String tb;
    static String[] sw_1;
    static String[] sw_2;
    static Context context;
    /**
     * Built once when the class loads and shared by every instance; its inner instance serves the
     * word arrays by table name.
     */
    static  Sample outer = new Sample(context);
    static  Sample.InnerClass inner = outer.new InnerClass();


    private TextView tv_ch1;
    private TextView tv_ch2;
    private TextView tv_ch3;
    private TextView tv_ans_1;
    private TextView tv_ans_2;
    private TextView tv_ans_3;

    private TextView option1;
    private TextView option2;
    private TextView option3;

    private TextView choice1;
    private TextView choice2;
    private TextView choice3;

    private TextData cs = new TextData();

    private MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive failed interstitial loads; it sets the retry delay and drops back to 0
     * on success.
     */
    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__drag);
        //for banner ad
        MaxAdView adView;
        adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();


        // The interstitial must exist before the readiness checks below and in the check handler
        // use it.
        createInterstitialAd();
        // Gives 0..99, so only 91..99 try to show the ad (9 chances in 100), and then only if an
        // ad is already ready.
        int rndm = (int) (Math.random() * 100);

        if (rndm > 90) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();

            }
        }



        int post=getIntent().getExtras().getInt("post");
        // post also indexes the category names for the title, so it must be within that array.
        setTitle(""+new TextData().name_cat[post]);

        switch (post){

            case 0:
                tb = "Barcuma_01";
                break;
            case 1:
                tb = "Barcuma_02";
                break;
            case 2:
                tb = "Barcuma_03";
                break;
            case 3:
                tb = "Barcuma_04";
                break;
            case 4:
                tb = "Barcuma_05";
                break;
            case 5:
                tb = "Barcuma_06";
                break;
            case 6:
                tb = "Barcuma_07";
                break;
            case 7:
                tb = "Barcuma_08";
                break;
            case 8:
                tb = "Barcuma_09";
                break;
            case 9:
                tb = "Barcuma_10";
                break;
            case 10:
                tb = "Barcuma_11";
                break;
            case 11:
                tb = "Barcuma_12";
                break;
            case 12:
                tb = "Barcuma_13";
                break;
            case 13:
                tb = "Barcuma_14";
                break;
            case 14:
                tb = "Barcuma_15";
                break;
            case 15:
                tb = "Barcuma_16";
                break;
            case 16:
                tb = "Barcuma_17";
                break;
            case 17:
                tb = "Barcuma_18";
                break;
            case 18:
                tb = "Barcuma_19";
                break;
            case 19:
                tb = "Barcuma_20";
                break;
            case 20:
                tb = "Barcuma_21";
                break;
            case 21:
                tb = "Barcuma_22";
                break;
            case 22:
                tb = "Barcuma_23";
                break;
            case 23:
                tb = "Barcuma_24";
                break;
            case 24:
                tb = "Barcuma_25";
                break;



            default:

                break;
        }

        // Here sw_1 feeds the draggable options and sw_2 the row labels.
        sw_1 = inner.getP_ALL_1(tb);
        sw_2 = inner.getP_ALL_2(tb);
        int ip_1, ip_2, ip_3;
        // The three indices are drawn independently, so two or three rows can land on the same
        // entry and show the same words.
        ip_1 = (int) (Math.random() * sw_1.length);
        ip_2 = (int) (Math.random() * sw_1.length);
        ip_3 = (int) (Math.random() * sw_1.length);
        tv_ans_1 = findViewById(R.id.tv_ans_1);
        tv_ans_2 = findViewById(R.id.tv_ans_2);
        tv_ans_3 = findViewById(R.id.tv_ans_3);

        // The expected-answer labels stay hidden until a check fails.
        tv_ans_1.setVisibility(View.GONE);
        tv_ans_2.setVisibility(View.GONE);
        tv_ans_3.setVisibility(View.GONE);

        tv_ch1 = findViewById(R.id.tv_ch1);
        tv_ch2 = findViewById(R.id.tv_ch2);
        tv_ch3 = findViewById(R.id.tv_ch3);

        option1 = findViewById(R.id.option_1);
        option2 = findViewById(R.id.option_2);
        option3 = findViewById(R.id.option_3);

        choice1 = findViewById(R.id.choice_1);
        choice2 = findViewById(R.id.choice_2);
        choice3 = findViewById(R.id.choice_3);

        // Row k pairs tv_ch_k with option_k through the same index, and the check relies on that
        // pairing.
        tv_ch1.setText(sw_2[ip_1]);
        tv_ch2.setText(sw_2[ip_2]);
        tv_ch3.setText(sw_2[ip_3]);

        option1.setText(sw_1[ip_1]);
        option2.setText(sw_1[ip_2]);
        option3.setText(sw_1[ip_3]);

        Button b_quiz = findViewById(R.id.bquiz);
        b_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts this screen with the same post and finishes the current one, so the new
                // instance draws fresh rows.
                Intent i = new Intent(getApplicationContext(), Main_Drag.class);
                Bundle bd = new Bundle();
                bd.putInt("post", post);
                i.putExtras(bd);
                startActivity(i);
                finish();
            }
        });

        // Options start drags; the slots below receive the drops.
        option1.setOnTouchListener(new ChoiceTouchListener());
        option2.setOnTouchListener(new ChoiceTouchListener());
        option3.setOnTouchListener(new ChoiceTouchListener());

        choice1.setOnDragListener(new ChoiceDragListener());
        choice2.setOnDragListener(new ChoiceDragListener());
        choice3.setOnDragListener(new ChoiceDragListener());

        Button b_check = findViewById(R.id.bcheck);
        b_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes only when all three slots hold the text of the option in their own row;
                // an empty slot fails its row.
                if ((choice1.getText().toString().equals(option1.getText())) && (choice2.getText().toString().equals(option2.getText())) && (choice3.getText().toString().equals(option3.getText()))) {

                    choice1.setBackgroundResource(R.color.quiz_ok);
                    choice2.setBackgroundResource(R.color.quiz_ok);
                    choice3.setBackgroundResource(R.color.quiz_ok);
                    Toast.makeText(getApplicationContext(), "Correct!", Toast.LENGTH_LONG).show();

                    // Values 81..99 qualify, 19 chances in 100.
                    int rndm = (int) (Math.random() * 100);
                    if (rndm > 80) {
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();

                        }
                    }

                } else {

                    // Every slot is painted wrong and every expected answer shown first; the
                    // checks below then undo both for each row that matches.
                    choice1.setBackgroundResource(R.color.quiz_wrong);
                    choice2.setBackgroundResource(R.color.quiz_wrong);
                    choice3.setBackgroundResource(R.color.quiz_wrong);
                    tv_ans_1.setVisibility(View.VISIBLE);
                    tv_ans_2.setVisibility(View.VISIBLE);
                    tv_ans_3.setVisibility(View.VISIBLE);
                    tv_ans_1.setBackgroundResource(R.color.quiz_ok);
                    tv_ans_2.setBackgroundResource(R.color.quiz_ok);
                    tv_ans_3.setBackgroundResource(R.color.quiz_ok);

                    tv_ans_1.setText(option1.getText());
                    tv_ans_2.setText(option2.getText());
                    tv_ans_3.setText(option3.getText());

                    if (choice1.getText().toString().equals(option1.getText())) {
                        choice1.setBackgroundResource(R.color.quiz_ok);
                        tv_ans_1.setVisibility(View.GONE);
                    }
                    if (choice2.getText().toString().equals(option2.getText())) {
                        choice2.setBackgroundResource(R.color.quiz_ok);
                        tv_ans_2.setVisibility(View.GONE);
                    }
                    if (choice3.getText().toString().equals(option3.getText())) {
                        choice3.setBackgroundResource(R.color.quiz_ok);
                        tv_ans_3.setVisibility(View.GONE);
                    }



                    Toast.makeText(getApplicationContext(), "Wrong!", Toast.LENGTH_LONG).show();


                    // Values 61..99 qualify, 39 chances in 100.
                    int rndm = (int) (Math.random() * 100);
                    if (rndm > 60) {
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();

                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the interstitial with the ad unit id from resources, registers this activity for its
     * callbacks and starts the first load.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("" + getString(R.string.max_inter), this);
        interstitialAd.setListener(this);

        // Load the first Ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Retry with exponential backoff, capped at 64 seconds.
        retryAttempt++;
        // The delay is 2 to the power of min(6, attempts) seconds: attempt 1 waits 2 s, attempt 3
        // waits 8 s, and attempt 6 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // Handler() binds to the current thread's looper; the reload runs there after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    /**
     * Loading again after a close keeps an ad ready for the next random chance.
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A failed show also starts a fresh load.
        interstitialAd.loadAd();
    }

    /**
     * On ACTION_DOWN it starts a drag with empty clip data, passing the touched option as local
     * state for the drop listener. Other actions return false, so they are not consumed.
     */
    private final class ChoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                ClipData clipData = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        v);
                v.startDrag(clipData, shadowBuilder, v, 0);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true for every event, which keeps the slot receiving the drag events up to and
     * including the drop.
     */
    private class ChoiceDragListener implements View.OnDragListener {


        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The local state is the option view handed to startDrag, cast to TextView below.
                View view = (View) event.getLocalState();
                view.setVisibility(View.INVISIBLE);
                TextView dropTarget = (TextView) v;
                TextView dropped = (TextView) view;
                dropTarget.setText(dropped.getText());
                dropTarget.setBackgroundResource(R.color.pacific_blue);
                dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
                // The tag holds the id of the option last dropped here, and that option is shown
                // again so it can be dragged elsewhere before the tag is replaced. An option moved
                // from one slot to another leaves the first slot's text and tag in place.
                Object tag = dropTarget.getTag();
                if (tag != null) {
                    int existingID = (Integer) tag;
                    findViewById(existingID).setVisibility(View.VISIBLE);
                }
                dropTarget.setTag(dropped.getId());
            }


            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // rateapp and moreapp open the same store page for this package; topinfo and aboutmenu
        // both open About_Us.
        switch (item.getItemId()) {
            case R.id.exitmenu:
                finish();
                break;
            case R.id.rateapp:

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent rateintent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateintent);

                break;
            case R.id.moreapp:
                Uri urii = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, urii));
                break;
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.shareapp:
                // Sends a plain-text share with the app name as subject and the store link in the
                // body, through a chooser.
                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                myIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));

                myIntent.putExtra(Intent.EXTRA_TEXT, "Downloads \n"+

                        "https://play.google.com/store/apps/details?id=" + getPackageName());

                myIntent.setType("text/plain");
                startActivity(Intent.createChooser(myIntent, getText(R.string.app_name)));
                break;
            default:
                break;
        }
        // Handled items still return the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
