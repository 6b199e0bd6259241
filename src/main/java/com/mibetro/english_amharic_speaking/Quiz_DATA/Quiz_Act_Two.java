/*
 * Runs one ten-question vocabulary quiz, chosen by the launching intent's int extra "post".
 * RadioQuestion loads the matching DataManager list, picks a random index from 0 to 3, shows that
 * entry's meaning as the question and tags the button that holds its word. Each answer listener
 * paints the right button green and, on a miss, the tapped one red, counts right answers, disables
 * all four buttons and reveals Next. Next advances the shared counter start and calls
 * RadioQuestion again until start reaches intTotalQuestion, then opens ResultPage with the score
 * and finishes. The listeners and RadioQuestion share strRandom, the button tags, start and
 * intRightAns, so RadioQuestion must run before any answer tap is handled.
 */
package com.mibetro.english_amharic_speaking.Quiz_DATA;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.About_Us;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.DataManager;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.Jache_Construct;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.Util;
import com.mibetro.english_amharic_speaking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz state lives in fields rather than locals because the anonymous listeners below must change
 * it, and Java lets inner classes capture only effectively final locals.
 */
public class Quiz_Act_Two extends Activity {
   /**
    * strRandom holds the correct button's index as text, "0" to "3", set by RadioQuestion and read
    * by every answer listener; strQuestion receives start as text on each Next.
    */
   String strQuestion,strRandom;
    /**
     * One default white drawable per button, rebuilt on every RadioQuestion call so each button
     * has its own instance to restyle.
     */
    GradientDrawable gd,gd1,gd2,gd3;
    TextView txtQuestion,txtans,txtqtotal;

    Button btnAns1,btnAns2,btnAns3,btnAns4,btnnext;
    Jache_Construct obj;
    DataManager dataManager;
    /**
     * Entries for the chosen quiz, replaced on every RadioQuestion call; entries 0 to 3 fill the
     * four buttons.
     */
    List<Jache_Construct> item_data;
    /**
     * start is the 1-based number of the question on screen and stays within 1 to
     * intTotalQuestion; for example 7 right answers by the end gives intWrongAns = 10 - 7 = 3 when
     * Next is pressed on the last question.
     */
    int total,start=1,intRightAns=0,intWrongAns=0,intQuestion=0,intTotalQuestion=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_quiz_page);

        // Banner ad view from the layout; it loads once here and then refreshes on its own.
        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        txtQuestion = findViewById(R.id.txtQuestion);

        btnAns1 = findViewById(R.id.btnAns1);
        btnAns2 = findViewById(R.id.btnAns2);
        btnAns3 = findViewById(R.id.btnAns3);
        btnAns4 = findViewById(R.id.btnAns4);

        btnnext= findViewById(R.id.txtnext);

        txtans = findViewById(R.id.txtans);
        txtqtotal = findViewById(R.id.txtqtotal);

        // The score label starts at zero and is rewritten with intRightAns after each right
        // answer.
        txtans.setText("0");


        // DataManager takes this activity as its context and must exist before RadioQuestion
        // queries it.
        dataManager = new DataManager(this);

        item_data = new ArrayList<>();

        // Sets up question 1 (start is already 1); it must run after the buttons and question view
        // are found, because it styles, tags and labels them.
        RadioQuestion();

        // Judges a tap on the first button: it first greens the right button named by strRandom,
        // then compares its own text with its own tag and paints itself green or red.
        btnAns1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The word shown on this button; only the right button carries that word as its
                // tag.
                String ansString =btnAns1.getText().toString();

                // Always highlight the correct answer first
                if(strRandom.equals("0")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns1.setBackground(drawable);
                    btnAns1.setTextColor(Color.WHITE);

                }else if(strRandom.equals("1")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns2.setBackground(drawable);
                    btnAns2.setTextColor(Color.WHITE);

                }else if(strRandom.equals("2")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns3.setBackground(drawable);
                    btnAns3.setTextColor(Color.WHITE);

                }else if(strRandom.equals("3")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns4.setBackground(drawable);
                    btnAns4.setTextColor(Color.WHITE);
                }

                // String.equals(Object) is false for a null tag, and RadioQuestion tags at most
                // one button, so only the right button can score; for example with strRandom "0" a
                // tap here matches, with "2" it turns red.
                if (ansString.equals(btnAns1.getTag())) {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns1.setBackground(drawable);
                    btnAns1.setTextColor(Color.WHITE);


                    // Each question can add at most one point, since all four buttons are disabled
                    // right after this tap.
                    intRightAns++;

                    // Right answers minus the question count, so 7 right gives 7 - 10 = -3.
                    total=intRightAns-intTotalQuestion;
                    txtans.setText("" + intRightAns);

                    // The tapped button is disabled here, and the other three below. The next
                    // button enables all four again.
                    btnAns1.setEnabled(false);


                } else {

                    // On a miss only the tapped button turns red; the right button, a different
                    // one, keeps the green set above.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.RED);
                    drawable.setStroke(1, Color.RED);
                    drawable.setCornerRadius(15);
                    btnAns1.setBackground(drawable);
                    btnAns1.setTextColor(Color.WHITE);

                    btnAns1.setEnabled(false);

                }

                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                // For questions 1 to 9 Next appears after a 1500 ms pause so the colours can be
                // seen; on the last question it appears at once.
                if (start < intTotalQuestion) {

                    // The no-argument Handler binds to the current thread's Looper; onClick runs
                    // on the main thread, so the runnable changes the view there.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    btnnext.setVisibility(View.VISIBLE);
                                }
                            },
                            1500);
                } else {
                   // start never exceeds intTotalQuestion, because Next only increments it while
                   // it is below, so this branch covers the last question.
                   if (start == intTotalQuestion)
                   {
                        btnnext.setVisibility(View.VISIBLE);

                    }
                }

            }
        });

        // Same judging as the first button, against the second button's own text and tag.
        btnAns2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ansString =btnAns2.getText().toString();

                if(strRandom.equals("0")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns1.setBackground(drawable);
                    btnAns1.setTextColor(Color.WHITE);

                }else if(strRandom.equals("1")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns2.setBackground(drawable);
                    btnAns2.setTextColor(Color.WHITE);

                }else if(strRandom.equals("2")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns3.setBackground(drawable);
                    btnAns3.setTextColor(Color.WHITE);

                }else if(strRandom.equals("3")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns4.setBackground(drawable);
                    btnAns4.setTextColor(Color.WHITE);

                }

                // True only when RadioQuestion tagged this button, that is when strRandom is "1".
                if (ansString.equals(btnAns2.getTag())) {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns2.setBackground(drawable);
                    btnAns2.setTextColor(Color.WHITE);


                    intRightAns++;

                    total=intRightAns-intTotalQuestion;
                    txtans.setText("" + intRightAns);

                    btnAns2.setEnabled(false);


                }  else {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.RED);
                    drawable.setStroke(1, Color.RED);
                    drawable.setCornerRadius(15);
                    btnAns2.setBackground(drawable);
                    btnAns2.setTextColor(Color.WHITE);

                    btnAns2.setEnabled(false);

                }

                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                if (start < intTotalQuestion) {

                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    btnnext.setVisibility(View.VISIBLE);
                                }
                            },
                            1500);
                } else {
                    if (start == intTotalQuestion)
                    {
                        btnnext.setVisibility(View.VISIBLE);

                    }
                }

            }
        });

        // Same judging as the first button, against the third button's own text and tag.
        btnAns3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ansString =btnAns3.getText().toString();

                if(strRandom.equals("0")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns1.setBackground(drawable);
                    btnAns1.setTextColor(Color.WHITE);

                }else if(strRandom.equals("1")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns2.setBackground(drawable);
                    btnAns2.setTextColor(Color.WHITE);

                }else if(strRandom.equals("2")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns3.setBackground(drawable);
                    btnAns3.setTextColor(Color.WHITE);

                }else if(strRandom.equals("3")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns4.setBackground(drawable);
                    btnAns4.setTextColor(Color.WHITE);

                }


                // True only when RadioQuestion tagged this button, that is when strRandom is "2".
                if (ansString.equals(btnAns3.getTag())) {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns3.setBackground(drawable);
                    btnAns3.setTextColor(Color.WHITE);

                    intRightAns++;

                    total=intRightAns-intTotalQuestion;
                    txtans.setText("" + intRightAns);

                    btnAns3.setEnabled(false);


                }  else {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.RED);
                    drawable.setStroke(1, Color.RED);
                    drawable.setCornerRadius(15);
                    btnAns3.setBackground(drawable);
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

                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    btnnext.setVisibility(View.VISIBLE);
                                }
                            },
                            1500);
                } else {
                    if (start == intTotalQuestion)
                    {
                        btnnext.setVisibility(View.VISIBLE);

                    }
                }

            }
        });

        // Same judging as the first button, against the fourth button's own text and tag.
        btnAns4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ansString =btnAns4.getText().toString();

                if(strRandom.equals("0")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns1.setBackground(drawable);
                    btnAns1.setTextColor(Color.WHITE);

                }else if(strRandom.equals("1")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns2.setBackground(drawable);
                    btnAns2.setTextColor(Color.WHITE);

                }else if(strRandom.equals("2")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns3.setBackground(drawable);
                    btnAns3.setTextColor(Color.WHITE);

                }else if(strRandom.equals("3")){
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns4.setBackground(drawable);
                    btnAns4.setTextColor(Color.WHITE);

                }


                // True only when RadioQuestion tagged this button, that is when strRandom is "3".
                if (ansString.equals(btnAns4.getTag())) {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.parseColor("#38a403"));
                    drawable.setStroke(1, Color.parseColor("#38a403"));
                    drawable.setCornerRadius(15);
                    btnAns4.setBackground(drawable);
                    btnAns4.setTextColor(Color.WHITE);

                    intRightAns++;

                    total=intRightAns-intTotalQuestion;
                    txtans.setText("" + intRightAns);

                    btnAns4.setEnabled(false);


                }  else {

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.RED);
                    drawable.setStroke(1, Color.RED);
                    drawable.setCornerRadius(15);
                    btnAns4.setBackground(drawable);
                    btnAns4.setTextColor(Color.WHITE);

                    btnAns4.setEnabled(false);

                }


                // One answer per question: all four buttons stay disabled until Next re-enables
                // them.
                btnAns1.setEnabled(false);
                btnAns2.setEnabled(false);
                btnAns3.setEnabled(false);
                btnAns4.setEnabled(false);

                if (start < intTotalQuestion) {

                    // This listener waits 1000 ms before showing Next, where the other three wait
                    // 1500 ms.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    btnnext.setVisibility(View.VISIBLE);
                                }
                            },
                            1000);
                } else {
                    if (start == intTotalQuestion)
                    {
                        btnnext.setVisibility(View.VISIBLE);

                    }
                }

            }
        });

        // Advances to the next question, or after the last one hands the score to ResultPage.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (start < intTotalQuestion) {

                    // start is raised before the label and RadioQuestion run, so after question 1
                    // the label reads "2/10".
                    start++;
                    txtqtotal.setText(start+"/"+intTotalQuestion);

                    strQuestion = String.valueOf(start);

                    // Resets colours and tags and sets the new question before the buttons are
                    // enabled again, so no tap can be judged against the old tag.
                    RadioQuestion();

                    // Hidden until the next answer, so Next cannot skip a question unanswered.
                    btnnext.setVisibility(View.INVISIBLE);

                    btnAns1.setEnabled(true);
                    btnAns2.setEnabled(true);
                    btnAns3.setEnabled(true);
                    btnAns4.setEnabled(true);

                    Math.random();

                } else {
                    if (start == intTotalQuestion)
                    {
                        // For example 7 right answers on the last question gives 10 - 7 = 3 wrong.
                        intWrongAns = start-intRightAns;

                        Intent intent = new Intent(Quiz_Act_Two.this, ResultPage.class);
                        // Only the right-answer count travels, as a String extra under "score", so
                        // ResultPage must read it as a String.
                        intent.putExtra("score", ""+intRightAns);
                        startActivity(intent);

                        Math.random();

                        // Removes the quiz from the back stack, so Back from the results screen
                        // does not return to a finished quiz.
                        finish();

                    }
                }

            }
        });



    }

    /**
     * Returning true makes the inflated menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu from xml
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // Opens the store details page for this app's own package name through whatever app
            // handles ACTION_VIEW.
            case R.id.moreapp:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
            // Builds the same store link as moreapp.
            case R.id.rateapp:

                Intent rateIntent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(rateIntent);
                break;
            // aboutmenu and topinfo both open About_Us.
            case R.id.aboutmenu:
                Intent i=new Intent(getApplicationContext(),About_Us.class);
                startActivity(i);
                break;
            case R.id.topinfo:
                Intent in=new Intent(getApplicationContext(),About_Us.class);
                startActivity(in);
                break;
            // Closes only this quiz screen, not the whole task.
            case R.id.exitmenu:
                finish();
                break;

            // Shares the app name as subject and a store link for this package as plain text.
            case R.id.shareapp:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Downloads " + "\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                sendIntent.setType("text/plain");
                // The chooser lets the user pick the sharing app, titled with the app name.
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));

                break;
        }

        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Prepares one question: resets button styles and tags, reloads the quiz list for the intent's
     * "post" value, picks the right button at random and labels all four buttons.
     */
    private void RadioQuestion() {

        // Fresh white drawables discard the green or red left from the previous answer.
        gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.WHITE);
        gd.setStroke(1, Color.parseColor("#A0C814"));
        gd.setCornerRadius(15);

        gd1 = new GradientDrawable();
        gd1.setShape(GradientDrawable.RECTANGLE);
        gd1.setColor(Color.WHITE);
        gd1.setStroke(1, Color.parseColor("#A0C814"));
        gd1.setCornerRadius(15);

        gd2 = new GradientDrawable();
        gd2.setShape(GradientDrawable.RECTANGLE);
        gd2.setColor(Color.WHITE);
        gd2.setStroke(1, Color.parseColor("#A0C814"));
        gd2.setCornerRadius(15);

        gd3 = new GradientDrawable();
        gd3.setShape(GradientDrawable.RECTANGLE);
        gd3.setColor(Color.WHITE);
        gd3.setStroke(1, Color.parseColor("#A0C814"));
        gd3.setCornerRadius(15);

        btnAns1.setBackground(gd);
        btnAns2.setBackground(gd1);
        btnAns3.setBackground(gd2);
        btnAns4.setBackground(gd3);

        // Restores black text, since the answer listeners set it to white.
        btnAns1.setTextColor(Color.BLACK);
        btnAns2.setTextColor(Color.BLACK);
        btnAns3.setTextColor(Color.BLACK);
        btnAns4.setTextColor(Color.BLACK);
        // Only this question's right button may carry a tag, or an old one could judge a wrong tap right.
        btnAns1.setTag(null);
        btnAns2.setTag(null);
        btnAns3.setTag(null);
        btnAns4.setTag(null);

        // Empties whatever list the field holds; the branches below then replace the field itself
        // with a list from DataManager.
        item_data.clear();

       // The launching intent must carry extras, or getExtras() returns null and this line throws;
       // with extras but no "post" key getInt returns 0, which selects Quiz1.
       int i  = getIntent().getExtras().getInt("post");

        // Value i selects Quiz(i+1), so 0 gives Quiz1 and 24 gives Quiz25; any other value leaves
        // the list empty and the get calls below throw IndexOutOfBoundsException.
        if (i==0){

            item_data=dataManager.Quiz1();

        }
        if (i==1){

            item_data=dataManager.Quiz2();

        }
        if (i==2){

            item_data=dataManager.Quiz3();

        }
        if (i==3){

            item_data=dataManager.Quiz4();

        }
        if (i==4){

            item_data=dataManager.Quiz5();

        }
        if (i==5){

            item_data=dataManager.Quiz6();

        }
        if (i==6){

            item_data=dataManager.Quiz7();

        }
        if (i==7){

            item_data=dataManager.Quiz8();

        }
        if (i==8){

            item_data=dataManager.Quiz9();

        }
        if (i==9){

            item_data=dataManager.Quiz10();

        }
        if (i==10){

            item_data=dataManager.Quiz11();

        }
        if (i==11){

            item_data=dataManager.Quiz12();

        }
        if (i==12){

            item_data=dataManager.Quiz13();

        }
        if (i==13){

            item_data=dataManager.Quiz14();

        }
        if (i==14){

            item_data=dataManager.Quiz15();

        }

        if (i==15){

            item_data=dataManager.Quiz16();

        }
        if (i==16){

            item_data=dataManager.Quiz17();

        }
        if (i==17){

            item_data=dataManager.Quiz18();

        }
        if (i==18){

            item_data=dataManager.Quiz19();

        }
        if (i==19){

            item_data=dataManager.Quiz20();

        }
        if (i==20){

            item_data=dataManager.Quiz21();

        }
        if (i==21){

            item_data=dataManager.Quiz22();

        }
        if (i==22){

            item_data=dataManager.Quiz23();

        }
        if (i==23){

            item_data=dataManager.Quiz24();

        }
        if (i==24){

            item_data=dataManager.Quiz25();

        }



        // The branches below handle results 0 to 3, one per button.
        int randomNum = Util.generateRandomNumberInRange(0, 3);

        Log.d("Random",""+randomNum);

        // Kept as text so every answer listener can tell which button to paint green.
        strRandom = String.valueOf(randomNum);


        // The question shows the meaning of one entry; its button gets the word as tag
        if (randomNum==0){

            txtQuestion.setText("" + item_data.get(0).getMeaning());
            btnAns1.setTag(item_data.get(0).getWord());
            Log.d("ansTag1",item_data.get(0).getWord());

        }else if (randomNum==1){

            txtQuestion.setText("" + item_data.get(1).getMeaning());
            btnAns2.setTag(item_data.get(1).getWord());

            Log.d("ansTag2",item_data.get(1).getWord());
        }else if (randomNum==2){

            txtQuestion.setText("" + item_data.get(2).getMeaning());
            btnAns3.setTag(item_data.get(2).getWord());

            Log.d("ansTag2",item_data.get(2).getWord());
        }else if (randomNum==3){

            txtQuestion.setText("" + item_data.get(3).getMeaning());
            btnAns4.setTag(item_data.get(3).getWord());

            Log.d("ansTag3",item_data.get(3).getWord());
        }




        // The buttons always show entries 0 to 3 of the returned list, so it needs at least four
        // entries; between questions, what changes is which entry the question's meaning is taken
        // from.
        btnAns1.setText(item_data.get(0).getWord());
        btnAns2.setText(item_data.get(1).getWord());
        btnAns3.setText(item_data.get(2).getWord());
        btnAns4.setText(item_data.get(3).getWord());

    }


}
