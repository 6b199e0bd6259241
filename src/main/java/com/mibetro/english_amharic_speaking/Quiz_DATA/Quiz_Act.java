/*
 * Runs a ten-question vocabulary quiz: each question shows one word and four candidate meanings,
 * scores the tap, and at the end hands the score to ResultPage. RadioQuestion fetches the word
 * list chosen by the "post" intent extra and picks a random index 0..3. It shows that entry's word
 * and stores its meaning as the tag of the button at the same index, and the four answer listeners
 * judge a tap by comparing the tapped button's text with its tag. The fields start, intRightAns
 * and strRandom carry the round's state between RadioQuestion, the answer listeners and the Next
 * listener. A banner ad and an AppLovin MAX interstitial run alongside; the interstitial is shown
 * at random moments and reloaded with a growing delay after failed loads.
 */
package com.mibetro.english_amharic_speaking.Quiz_DATA;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mibetro.english_amharic_speaking.About_Us;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.DataManager;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.Jache_Construct;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.Util;
import com.mibetro.english_amharic_speaking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements MaxAdListener so the activity itself receives the interstitial's load, display and
 * hide events and can start the next load from them.
 */
public class Quiz_Act extends Activity implements MaxAdListener {
    /**
     * Built in onCreate with this activity as its context; RadioQuestion asks it for one of 25
     * word lists on every question.
     */
    DataManager dataManager;
    /**
     * Word list for the current question; entries 0..3 map in order to btnAns1..btnAns4, so it
     * must hold at least four entries.
     */
    List<Jache_Construct> item_data;
    /**
     * Default backgrounds rebuilt on each RadioQuestion call, so each button gets its own white
     * drawable; the answer listeners declare local drawables with the same name rather than
     * changing these.
     */
    GradientDrawable gd, gd1, gd2, gd3;
    private MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive failed interstitial loads; onAdLoaded resets it to 0, and
     * onAdLoadFailed uses it to size the retry delay.
     */
    private int retryAttempt;

    /**
     * txtans shows the running count of right answers; txtqtotal shows "n/10" progress and is
     * written only by the Next listener.
     */
    TextView txtQuestion,txtans,txtqtotal;
    Button btnAns1,btnAns2,btnAns3,btnAns4,btnnext;
    // Index ("0".."3") of the button holding the correct answer
    String strRandom;
    String strQuestion;
    /**
     * One-based number of the question on screen, running 1..intTotalQuestion; its comparison with
     * intTotalQuestion decides whether Next loads another question or ends the round.
     */
    int start = 1;
    int intRightAns = 0;
    /**
     * Written only on the final Next, as start - intRightAns; for example 10 - 7 = 3.
     */
    int intWrongAns = 0;
    int intQuestion = 0;
    /**
     * Questions per round. Because start begins at 1, Next is pressed nine times to load questions
     * 2..10 and a tenth time to open the result screen.
     */
    int intTotalQuestion = 10;
    /**
     * Set after each right answer to intRightAns - intTotalQuestion, so it stays negative until
     * all ten are right; for example, 4 right gives -6.
     */
    int total;
    Jache_Construct obj;
    /**
     * Sets up the ads, views and listeners, then shows the first question. RadioQuestion must run
     * after the buttons are found and dataManager is built, because it writes to the buttons and
     * reads the lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_page);


        // Load the ad
        MaxAdView adView;
        // The banner view comes from the layout; loadAd starts its first request and
        // startAutoRefresh keeps replacing it.
        adView = findViewById( R.id.banner_ad_view );
        adView.loadAd();
        adView.startAutoRefresh();
        // Create the interstitial ads
        createInterstitialAd();
        // Math.random() * 100 truncated to int gives 0..99, so only 81..99 (19 in 100) try the
        // interstitial. interstitialAd must already exist from createInterstitialAd, and showAd
        // runs only if isReady reports a loaded ad; a load begun just before may not have
        // finished.
        int rading = (int) (Math.random() * 100);
        if (rading > 80){
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        }

        txtQuestion= findViewById(R.id.txtQuestion);
        btnAns1= findViewById(R.id.btnAns1);
        btnAns2= findViewById(R.id.btnAns2);
        btnAns3= findViewById(R.id.btnAns3);
        btnAns4= findViewById(R.id.btnAns4);
        btnnext=findViewById(R.id.txtnext);

        txtans= findViewById(R.id.txtans);
        txtqtotal= findViewById(R.id.txtqtotal);
        // Starts the displayed score at "0" to match intRightAns.
        txtans.setText("0");



        // dataManager has to exist before RadioQuestion runs; item_data starts as an empty list
        // that RadioQuestion clears and then replaces.
        dataManager = new DataManager(this);
        item_data = new ArrayList<>();
        // Fills the question text, the four button texts and the right button's tag for question
        // 1.
        RadioQuestion();

        // The four answer listeners follow the same steps for their own button. They reveal the
        // right button in green using strRandom, judge the tapped button by its text against its
        // tag, color and score it, lock all four buttons, and then bring up Next.
        btnAns1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String ansTag1=btnAns1.getText().toString();

                // Reveal step: the button named by strRandom turns green with white text, so the
                // right answer is visible even after a wrong tap. For example, strRandom "2" with
                // a tap on btnAns1 paints btnAns3 green and then btnAns1 red.
                if ( strRandom.equals("0")) {
                    //opt 1
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns1.setBackground(reset);
                    btnAns1.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("1")) {
                    //opt 2
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns2.setBackground(reset);
                    btnAns2.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("2")) {
                    //opt 3
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns3.setBackground(reset);
                    btnAns3.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("3")) {
                    //opt 4
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns4.setBackground(reset);
                    btnAns4.setTextColor(Color.WHITE);
                }
                // Only the right button carries a non-null tag, set in RadioQuestion, so this
                // holds only when btnAns1 is the right button. String.equals returns false for a
                // null tag, which sends every other tap to the red branch.
                if (ansTag1.equals(btnAns1.getTag())) {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.parseColor("#38a403"));
                    gd.setStroke(1,Color.parseColor("#38a403"));
                    gd.setCornerRadius(15);
                    btnAns1.setBackground(gd);
                    btnAns1.setTextColor(Color.WHITE);

                    // Scores one point per right question; txtans is updated to the new count just
                    // below.
                    intRightAns++;
                    total=intRightAns-intTotalQuestion;

                    txtans.setText(""+intRightAns);
                    btnAns1.setEnabled(false);



                } else {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.RED);
                    gd.setStroke(1,Color.RED);
                    gd.setCornerRadius(15);
                    btnAns1.setBackground(gd);
                    btnAns1.setTextColor(Color.WHITE);
                    // The tapped wrong button is disabled, and below the other three too, until
                    // Next re-enables all four.
                    btnAns1.setEnabled(false);

                }

                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                // Before the last question, Next appears after 1500 ms so the colors can be seen
                // first. On the last question (start == 10) it appears at once and leads to the
                // result screen.
                if (start < intTotalQuestion) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnnext.setVisibility(View.VISIBLE);
                        }
                    }, 1500);}

                else if(start == intTotalQuestion){
                    btnnext.setVisibility(View.VISIBLE);
                }

            }
        });
        // Same steps as the btnAns1 listener, but judging btnAns2's own text against btnAns2's
        // tag; the reveal chain is identical.
        btnAns2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String ansTag2=btnAns2.getText().toString();
                if ( strRandom.equals("0")) {
                    //opt 1
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns1.setBackground(reset);
                    btnAns1.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("1")) {
                    //opt 2
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns2.setBackground(reset);
                    btnAns2.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("2")) {
                    //opt 3
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns3.setBackground(reset);
                    btnAns3.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("3")) {
                    //opt 4
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns4.setBackground(reset);
                    btnAns4.setTextColor(Color.WHITE);
                }
                // True only when btnAns2 is the right button, since only that button's tag was set
                // for this question.
                if (ansTag2.equals(btnAns2.getTag())) {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.parseColor("#38a403"));
                    gd.setStroke(1,Color.parseColor("#38a403"));
                    gd.setCornerRadius(15);
                    btnAns2.setBackground(gd);
                    btnAns2.setTextColor(Color.WHITE);

                    intRightAns++;
                    total=intRightAns-intTotalQuestion;

                    txtans.setText(""+intRightAns);
                    btnAns2.setEnabled(false);

                } else {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.RED);
                    gd.setStroke(1,Color.RED);
                    gd.setCornerRadius(15);
                    btnAns2.setBackground(gd);
                    btnAns2.setTextColor(Color.WHITE);
                    btnAns2.setEnabled(false);
                }
                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                // Same Next timing as the other listeners: delayed 1500 ms before the last
                // question, immediate on it.
                if (start < intTotalQuestion) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnnext.setVisibility(View.VISIBLE);
                        }
                    }, 1500);}

                else if(start == intTotalQuestion){
                    btnnext.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same steps as the btnAns1 listener, applied to btnAns3's text and tag.
        btnAns3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String ansTag3=btnAns3.getText().toString();
                if ( strRandom.equals("0")) {
                    //opt 1
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns1.setBackground(reset);
                    btnAns1.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("1")) {
                    //opt 2
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns2.setBackground(reset);
                    btnAns2.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("2")) {
                    //opt 3
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns3.setBackground(reset);
                    btnAns3.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("3")) {
                    //opt 4
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns4.setBackground(reset);
                    btnAns4.setTextColor(Color.WHITE);
                }
                // True only when strRandom is "2", since that is the only case where RadioQuestion
                // tags btnAns3.
                if (ansTag3.equals(btnAns3.getTag())) {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.parseColor("#38a403"));
                    gd.setStroke(1,Color.parseColor("#38a403"));
                    gd.setCornerRadius(15);
                    btnAns3.setBackground(gd);
                    btnAns3.setTextColor(Color.WHITE);

                    intRightAns++;
                    total=intRightAns-intTotalQuestion;

                    txtans.setText(""+intRightAns);
                    btnAns3.setEnabled(false);

                } else {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.RED);
                    gd.setStroke(1,Color.RED);
                    gd.setCornerRadius(15);
                    btnAns3.setBackground(gd);
                    btnAns3.setTextColor(Color.WHITE);
                    btnAns3.setEnabled(false);
                }
                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                if (start < intTotalQuestion) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnnext.setVisibility(View.VISIBLE);
                        }
                    }, 1500);}

                else if(start == intTotalQuestion){
                    btnnext.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same steps as the btnAns1 listener, applied to btnAns4's text and tag, except that Next
        // appears after 1000 ms instead of 1500 ms.
        btnAns4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String ansTag4=btnAns4.getText().toString();
                if ( strRandom.equals("0")) {
                    //opt 1
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns1.setBackground(reset);
                    btnAns1.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("1")) {
                    //opt 2
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns2.setBackground(reset);
                    btnAns2.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("2")) {
                    //opt 3
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns3.setBackground(reset);
                    btnAns3.setTextColor(Color.WHITE);
                }else if ( strRandom.equals("3")) {
                    //opt 4
                    GradientDrawable reset = new GradientDrawable();
                    reset.setShape(GradientDrawable.RECTANGLE);
                    reset.setColor(Color.parseColor("#38a403"));
                    reset.setStroke(1,Color.parseColor("#38a403"));
                    reset.setCornerRadius(15);
                    btnAns4.setBackground(reset);
                    btnAns4.setTextColor(Color.WHITE);
                }
                // True only when strRandom is "3", since that is the only case where RadioQuestion
                // tags btnAns4.
                if (ansTag4.equals(btnAns4.getTag())) {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.parseColor("#38a403"));
                    gd.setStroke(1,Color.parseColor("#38a403"));
                    gd.setCornerRadius(15);
                    btnAns4.setBackground(gd);
                    btnAns4.setTextColor(Color.WHITE);

                    intRightAns++;
                    total=intRightAns-intTotalQuestion;

                    txtans.setText(""+intRightAns);
                    btnAns4.setEnabled(false);

                } else {

                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.RED);
                    gd.setStroke(1,Color.RED);
                    gd.setCornerRadius(15);
                    btnAns4.setBackground(gd);
                    btnAns4.setTextColor(Color.WHITE);
                    btnAns4.setEnabled(false);
                }

                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                // Next is shown 1000 ms after a tap on this button, then hidden again by the Next
                // listener once the following question loads.
                if (start < intTotalQuestion) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnnext.setVisibility(View.VISIBLE);
                        }
                    }, 1000);

                }
                else if(start == intTotalQuestion){
                    btnnext.setVisibility(View.VISIBLE);
                }
            }
        });

        // Next is visible only after an answer tap. Before the last question it advances to a new
        // question; on the last question it opens ResultPage.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the next question while questions remain. Going from question 3 to 4
                // sets start to 4 and shows "4/10".
                if (start < intTotalQuestion){
                    start++;
                    txtqtotal.setText(start+"/"+intTotalQuestion);
                    strQuestion=String.valueOf(start);

                    // RadioQuestion resets the colors, tags and texts before the buttons are
                    // enabled again, so no tap can hit a leftover tag from the previous question.
                    RadioQuestion();
                    btnnext.setVisibility(View.INVISIBLE);
                    btnAns1.setEnabled(true);
                    btnAns2.setEnabled(true);
                    btnAns3.setEnabled(true);
                    btnAns4.setEnabled(true);

                    // 91..99 of the range 0..99 pass the test, so this step has about a 9 in 100
                    // chance of showing a ready interstitial.
                    int rading = (int) (Math.random() * 100);
                    if (rading > 90){
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }

                }else if (start == intTotalQuestion) {
                    // Last question answered: intRightAns is final here because each question
                    // allows only one scoring tap.
                    intWrongAns=start-intRightAns;
                    Intent i = new Intent(Quiz_Act.this, ResultPage.class);
                    // The score travels as a string extra, for example "7", under the key "score".
                    i.putExtra("score",""+intRightAns);
                    startActivity(i);

                    // 21..99 pass the test, so about 79 in 100 rounds end with a ready
                    // interstitial. finish then removes the quiz from the back stack, so Back from
                    // ResultPage does not return to the finished round.
                    int rading2 = (int) (Math.random() * 100);
                    if (rading2 > 20){
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        }
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Builds the MAX interstitial from the ad unit id in the max_inter string resource. The
     * listener is registered before the first load so the load's outcome reaches onAdLoaded or
     * onAdLoadFailed.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.max_inter) + "", this );

        interstitialAd.setListener(this);

        // Load the first ad
        interstitialAd.loadAd();
    }

    /**
     * A successful load resets the backoff, so the next failure waits 2 seconds again.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        retryAttempt = 0;
    }

    /**
     * Retries with exponential backoff: the delay is 2^min(6, retryAttempt) seconds, so the first
     * failure waits 2 s, the second 4 s, the third 8 s, and the sixth and later 64 s. The counter
     * keeps rising, but the exponent stops at 6.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Schedules one reload per failure; if that reload also fails, this method runs again with
        // a larger retryAttempt.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    /**
     * A failed display starts a new load at once, with no backoff delay.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitialAd.loadAd();
    }

    /**
     * A click needs no action here; the next ad is loaded from onAdHidden.
     */
    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * Display needs no action; the reload waits for the ad to be hidden.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();

    }

    /**
     * Inflates mymenu into the action bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu,menu);
        return true;
    }


    /**
     * Handles the menu items. Every case falls through to the superclass call at the end, and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Opens the store listing for this app, with a URL built from getPackageName().
            case R.id.rateapp:
             {
                Uri linkUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, linkUri);
                startActivity(browseIntent);
            }
           break;
            // Opens the same store URL as rateapp, since both are built from getPackageName()
            // alone.
            case R.id.moreapp:
            {
                Uri linkUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, linkUri);
                startActivity(browseIntent);
            }
            break;
          // Shares a plain-text message holding the store URL through the system chooser, with the
          // app name as subject and chooser title.
          case R.id.shareapp:
            {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT,"Downloads \n"+"https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, getText(R.string.app_name)));
            }
            break;
            // topinfo has no body of its own and falls through, so topinfo and aboutmenu both open
            // About_Us.
            case R.id.topinfo:
          case R.id.aboutmenu:{
                startActivity(new Intent(getApplicationContext(),About_Us.class));

                break;
            }
            // Closes the quiz without opening ResultPage, so the round's score is not passed on.
            case R.id.exitmenu:
                finish();
                break;

        }

        // Reached after every case, including ids not listed above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads one question and resets the buttons for it. It is called once from onCreate and once
     * per Next before the last question; each call fetches a fresh list and picks a fresh right
     * index.
     */
    private void RadioQuestion() {

        // New white drawables with a thin stroke undo the green and red backgrounds the answer
        // listeners set on the previous question.
        gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.WHITE);
        gd.setStroke(1,Color.parseColor("#A0C814"));
        gd.setCornerRadius(15);
        gd1 = new GradientDrawable();
        gd1.setShape(GradientDrawable.RECTANGLE);
        gd1.setColor(Color.WHITE);
        gd1.setStroke(1,Color.parseColor("#A0C814"));
        gd1.setCornerRadius(15);

        gd2 = new GradientDrawable();
        gd2.setShape(GradientDrawable.RECTANGLE);
        gd2.setColor(Color.WHITE);
        gd2.setStroke(1,Color.parseColor("#A0C814"));
        gd2.setCornerRadius(15);
        gd3 = new GradientDrawable();
        gd3.setShape(GradientDrawable.RECTANGLE);
        gd3.setColor(Color.WHITE);
        gd3.setStroke(1,Color.parseColor("#A0C814"));
        gd3.setCornerRadius(15);
        btnAns1.setBackground(gd);
        btnAns2.setBackground(gd1);
        btnAns3.setBackground(gd2);
        btnAns4.setBackground(gd3);
        btnAns1.setTextColor(Color.BLACK);
        btnAns2.setTextColor(Color.BLACK);
        btnAns3.setTextColor(Color.BLACK);
        btnAns4.setTextColor(Color.BLACK);
        // Only this question's right button may carry a tag, or an old one could judge a wrong tap right.
        btnAns1.setTag(null);
        btnAns2.setTag(null);
        btnAns3.setTag(null);
        btnAns4.setTag(null);
        // The intent that started this activity must carry an int extra "post" in 0..24. Value n
        // selects Quiz(n+1); for example, post 7 loads Quiz8. Any other value assigns no list
        // here.
        item_data.clear();
        int post= getIntent().getExtras().getInt("post");
        if (post==0) {
            item_data = dataManager.Quiz1();
        }

        if (post==1) {
            item_data = dataManager.Quiz2();
        }
        if (post==2) {
            item_data = dataManager.Quiz3();
        }
        if (post==3) {
            item_data = dataManager.Quiz4();
        }
        if (post==4) {
            item_data = dataManager.Quiz5();
        }
        if (post==5) {
            item_data = dataManager.Quiz6();
        }
        if (post==6) {
            item_data = dataManager.Quiz7();
        }
        if (post==7) {
            item_data = dataManager.Quiz8();
        }
        if (post==8) {
            item_data = dataManager.Quiz9();
        }
        if (post==9) {
            item_data = dataManager.Quiz10();
        }
        if (post==10) {
            item_data = dataManager.Quiz11();
        }
        if (post==11) {
            item_data = dataManager.Quiz12();
        }
        if (post==12) {
            item_data = dataManager.Quiz13();
        }
        if (post==13) {
            item_data = dataManager.Quiz14();
        }
        if (post==14) {
            item_data = dataManager.Quiz15();
        }
        if (post==15) {
            item_data = dataManager.Quiz16();
        }
        if (post==16) {
            item_data = dataManager.Quiz17();
        }
        if (post==17) {
            item_data = dataManager.Quiz18();
        }
        if (post==18) {
            item_data = dataManager.Quiz19();
        }
        if (post==19) {
            item_data = dataManager.Quiz20();
        }
        if (post==20) {
            item_data = dataManager.Quiz21();
        }
        if (post==21) {
            item_data = dataManager.Quiz22();
        }
        if (post==22) {
            item_data = dataManager.Quiz23();
        }
        if (post==23) {
            item_data = dataManager.Quiz24();
        }
        if (post==24) {
            item_data = dataManager.Quiz25();
        }

        // rading picks both the word shown and the button whose tag gets that word's meaning; the
        // chain below handles only the values 0..3.
        int rading=Util.generateRandomNumberInRange(0,3);
        // Logs the chosen index under the "Random" tag.
        Log.d("Random",""+rading);
        strRandom=String.valueOf(rading);

        // For example, rading 2 shows item 2's word, tags btnAns3 with item 2's meaning and leaves
        // strRandom as "2", so the reveal step paints btnAns3.
        if (rading==0) {
               txtQuestion.setText("" + item_data.get(0).getWord());
                btnAns1.setTag(item_data.get(0).getMeaning());
                Log.d("ansTag1", item_data.get(0).getMeaning());

        } else if (rading==1) {
                txtQuestion.setText("" + item_data.get(1).getWord());
                btnAns2.setTag(item_data.get(1).getMeaning());
                Log.d("ansTag2", item_data.get(1).getMeaning());

        } else if (rading==2) {
                txtQuestion.setText("" + item_data.get(2).getWord());
                btnAns3.setTag(item_data.get(2).getMeaning());
                Log.d("ansTag2", item_data.get(2).getMeaning());

        } else if (rading==3) {
                txtQuestion.setText("" + item_data.get(3).getWord());
                btnAns4.setTag(item_data.get(3).getMeaning());
                Log.d("ansTag3", item_data.get(3).getMeaning());

        }

        // Button texts are always items 0..3 in order, so the right meaning lands on the button
        // whose index matches rading. A list with fewer than four entries makes get throw
        // IndexOutOfBoundsException.
        btnAns1.setText(item_data.get(0).getMeaning());
        btnAns2.setText(item_data.get(1).getMeaning());
        btnAns3.setText(item_data.get(2).getMeaning());
        btnAns4.setText(item_data.get(3).getMeaning());

    }




}
