/*
 * Shows a grid of ten study and quiz choices for one category, picked by the int "post" extra in
 * the launching intent. onCreate reads that extra, sets the title from TextData.name_cat at that
 * index, starts a banner ad and binds labels and icons to the grid through Quiz_menu. A click on a
 * cell starts another activity and passes it a "post" extra. The first cell picks one of 25
 * Frag_com screens by the 1-based category number, and the other nine pass the incoming value
 * unchanged. The options menu opens About_Us, opens the store listing, shares a link, or finishes
 * the activity.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_01;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_02;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_03;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_04;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_05;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_06;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_07;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_08;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_09;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_10;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_11;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_12;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_13;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_14;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_15;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_16;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_17;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_18;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_19;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_20;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_21;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_22;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_23;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_24;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_25;
import com.mibetro.english_amharic_speaking.List_DATA.ListFlip;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act_Two;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

/**
 * Must be launched with an extras Bundle holding an int "post" that indexes TextData.name_cat.
 * getIntent().getExtras() returns null when the intent carries no extras, and b.getInt then throws
 * a NullPointerException before the screen is built.
 */
public class Cat_menu_Act extends AppCompatActivity {

    /**
     * Builds the whole screen once: layout, title, ad banner, grid and click handling. The extras
     * Bundle b read here is captured by the listener, so every later click reads the same incoming
     * values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The home_nest layout must contain both banner_ad_view and gridView1, because both are
        // looked up by id below and used with no null check.
        setContentView(R.layout.home_nest);


        TextData textData = new TextData();
        final Bundle b = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so extras without "post" show and open
        // the first category rather than failing.
        int post_int = b.getInt("post");
        // The empty-string concatenation turns the array element into a String for setTitle. A
        // post outside 0 to name_cat.length - 1 throws ArrayIndexOutOfBoundsException here.
        setTitle("" + textData.name_cat[post_int]);

        // The banner starts loading at once and refreshes on its own while this activity's view
        // exists; nothing else in this class touches it.
        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        // study screens number the categories from 1
        // Example: post 0 gives posta 1 and opens Frag_com_01; post 24 gives posta 25 and opens
        // Frag_com_25. posta is final so the click listener can capture it.
        final int posta = post_int + 1;

        // Grid labels in display order. Each index must match the icon at the same index in pic
        // and the case with that number in the click switch below, so adding or reordering a
        // choice means changing all three together.
        final String[] s = {
                "Study",
                "All Words",
                "English Quiz",
                "Amharic Quiz",
                "Word Quiz",
                "Amharic Word Quiz",
                "True or False",
                "Writing Test",
                "Matching",
                "Spelling Test"
        };
        // One icon per label, kept the same length as s. Several icons repeat; for example, p_21
        // sits at indexes 0, 6 and 9.
        final int[] pic = {
                R.drawable.p_21,
                R.drawable.p_22,
                R.drawable.p_26,
                R.drawable.p_27,
                R.drawable.p_22,
                R.drawable.p_27,
                R.drawable.p_21,
                R.drawable.p_16,
                R.drawable.p_22,
                R.drawable.p_21
        };

        GridView simpleGrid = findViewById(R.id.gridView1); // init
        // GridView
        Quiz_menu customGridAdapter = new Quiz_menu(this, s,
                pic);
        simpleGrid.setAdapter(customGridAdapter);

            //set item click listener
            simpleGrid.setOnItemClickListener(new OnItemClickListener() {
                // Cases 1 to 9 pass the 0-based value read again from the incoming extras. Case 0
                // passes the 1-based posta. Each target reads "post" in its own numbering, so
                // swapping one value for the other shifts the category by one.
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // position is the clicked cell, 0 to 9 for the ten labels. There is no
                    // default, so any other value starts nothing.
                    switch (position){


                        // Study chooses the activity class by category, because each category has
                        // its own Frag_com screen.
                        case 0:


                            // Only posta 1 to 25 has a case, which covers post 0 to 24. Any other
                            // posta matches no case, so a Study click then does nothing while the
                            // other cells still open.
                            switch (posta){

                                // Each case body sits in its own braces so in and b can be
                                // declared again in every case. Inside the braces, b is a fresh
                                // Bundle that hides the captured extras bundle.
                                case 1:{
                                    Intent in = new Intent(getApplicationContext(), Frag_com_01.class);
                                    Bundle b = new Bundle();
                                    // Study screens get posta, the 1-based number; for example,
                                    // category 0 sends post 1 here.
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                // The break after the closing brace ends the case; without it,
                                // control would run into the next case and start a second Study
                                // screen.
                                break;

                                case 2:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_02.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 3:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_03.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 4:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_04.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 5:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_05.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 6:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_06.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;

                                case 7:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_07.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 8:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_08.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 9:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_09.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;

                                case 10:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_10.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 11:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_11.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 12:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_12.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 13:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_13.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 14:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_14.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 15:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_15.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 16:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_16.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 17:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_17.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 18:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_18.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 19:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_19.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 20:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_20.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 21:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_21.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 22:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_22.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 23:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_23.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 24:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_24.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                                case 25:
                                {
                                    Intent in = new Intent(getApplicationContext(), Frag_com_25.class);
                                    Bundle b = new Bundle();
                                    b.putInt("post", posta);
                                    in.putExtras(b);
                                    startActivity(in);
                                }
                                break;
                            }

                            // Ends the outer case 0; without it, a Study click would fall into
                            // case 1 and also open the word list.
                            break;
                        case 1:

                            // All Words opens ListFlip.
                            Intent in_all_words = new Intent(getApplicationContext(), ListFlip.class);
                            Bundle b_all_words = new Bundle();
                            // Here b is the outer extras bundle captured from onCreate, because
                            // the inner b declarations exist only inside the case 0 blocks. The
                            // value sent therefore equals post_int.
                            b_all_words.putInt("post", b.getInt("post"));
                            in_all_words.putExtras(b_all_words);
                            startActivity(in_all_words);

                            break;
                        case 2:
                            // English Quiz opens Quiz_Act.
                            Intent in_english_quiz = new Intent(getApplicationContext(), Quiz_Act.class);
                            Bundle b_english_quiz = new Bundle();
                            b_english_quiz.putInt("post", b.getInt("post"));
                            in_english_quiz.putExtras(b_english_quiz);
                            startActivity(in_english_quiz);

                            break;

                        case 3:

                            // Amharic Quiz opens Quiz_Act_Two.
                            Intent in_amharic_quiz = new Intent(getApplicationContext(), Quiz_Act_Two.class);
                            Bundle b_amharic_quiz = new Bundle();
                            b_amharic_quiz.putInt("post", b.getInt("post"));
                            in_amharic_quiz.putExtras(b_amharic_quiz);
                            startActivity(in_amharic_quiz);

                            break;

                        case 4:

                            // Word Quiz opens MainActivity1. The numbered activity names do not
                            // follow grid order: True or False uses MainActivity2 and Amharic Word
                            // Quiz uses MainActivity3.
                            Intent in_word_quiz = new Intent(getApplicationContext(), MainActivity1.class);
                            Bundle b_word_quiz = new Bundle();
                            b_word_quiz.putInt("post", b.getInt("post"));
                            in_word_quiz.putExtras(b_word_quiz);
                            startActivity(in_word_quiz);

                            break;

                        case 5:

                            Intent in_amharic_word_quiz = new Intent(getApplicationContext(), MainActivity3.class);
                            Bundle b_amharic_word_quiz = new Bundle();
                            b_amharic_word_quiz.putInt("post", b.getInt("post"));
                            in_amharic_word_quiz.putExtras(b_amharic_word_quiz);
                            startActivity(in_amharic_word_quiz);

                            break;
                        case 6:

                            Intent in_true_false = new Intent(getApplicationContext(), MainActivity2.class);
                            Bundle b_true_false = new Bundle();
                            b_true_false.putInt("post", b.getInt("post"));
                            in_true_false.putExtras(b_true_false);
                            startActivity(in_true_false);

                            break;

                        case 7:

                            // Writing Test opens Speling, while Spelling Test at position 9 opens
                            // Speling_2.
                            Intent in_writing_test = new Intent(getApplicationContext(), Speling.class);
                            Bundle b_writing_test = new Bundle();
                            // Writing Test, Matching and Spelling Test take the 0-based value,
                            // like the word list.
                            b_writing_test.putInt("post", b.getInt("post"));
                            in_writing_test.putExtras(b_writing_test);
                            startActivity(in_writing_test);

                            break;

                        case 8:

                            // Drag_menu_Act also opens Main_Drag, with its own incoming value
                            // unchanged, as here.
                            Intent in_matching = new Intent(getApplicationContext(), Main_Drag.class);
                            Bundle b_matching = new Bundle();
                            b_matching.putInt("post", b.getInt("post"));
                            in_matching.putExtras(b_matching);
                            startActivity(in_matching);

                            break;

                        case 9:

                            // Spelling Test, the last cell in the grid, opens Speling_2.
                            Intent in_spelling_test = new Intent(getApplicationContext(), Speling_2.class);
                            Bundle b_spelling_test = new Bundle();
                            b_spelling_test.putInt("post", b.getInt("post"));
                            in_spelling_test.putExtras(b_spelling_test);
                            startActivity(in_spelling_test);

                            break;

                    }

                }

        });

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        final String url_admob_int = API.ads_font_link_view;
        final String app_id2 = API.app_id2;
    }

    /**
     * Inflates the mymenu resource into this activity's options menu; returning true lets the menu
     * be shown.
     */
    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.mymenu, menu);

        return true;

    }

    /**
     * Acts on the chosen item, then returns the superclass result for every item, handled or not.
     * Ids with no case reach only the empty default branch.
     */
    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection

        switch (item.getItemId()) {

            // topinfo and aboutmenu are two separate menu entries that both open the same About_Us
            // screen.
            case R.id.topinfo:

                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;

            case R.id.aboutmenu:

                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;

            case R.id.moreapp:

                // The store link is built from this app's own package name, so it always points at
                // this app's listing. ACTION_VIEW lets whichever installed app handles the link
                // open it.
                final String app = "https://play.google.com/store/apps/details?id="
                        + getPackageName();

                Uri uri = Uri.parse(app);

                startActivity(new Intent(Intent.ACTION_VIEW, uri));

                break;

            // Rate uses the same store link as More apps, so both items open this app's listing.
            case R.id.rateapp:

                final String rateapp = "https://play.google.com/store/apps/details?id="
                        + getPackageName();

                Uri rate = Uri.parse(rateapp);

                startActivity(new Intent(Intent.ACTION_VIEW, rate));

                break;

            case R.id.shareapp:

                // Shares the store link as plain text with the app name as subject. createChooser
                // asks the user to pick the target app each time.
                Intent share = new Intent();

                share.setAction(Intent.ACTION_SEND);

                share.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));

                share.putExtra(Intent.EXTRA_TEXT,
                        "Downloads \n" + "https://play.google.com/store/apps/details?id="
                                + getPackageName());

                share.setType("text/plain");

                startActivity(Intent.createChooser(share, getText(R.string.app_name)));

                break;
            case R.id.exitmenu:

                // finish closes only this activity, so the screen that started it comes back.
                finish();

                break;

            default:

                break;

        }

        return super.onOptionsItemSelected(item);

    }

}
