/*
 * Shows a word list as a swipeable pager of flip cards, each giving an English word, its paired
 * translation, and a button that reads the word aloud through the platform text-to-speech engine.
 * Two parallel arrays are fetched once through the Sample helper, with tb as the argument, and
 * held in static fields that the activity and every card fragment read; index i of one pairs with
 * index i of the other. The adapter turns each pager position into a fragment carrying that
 * position's word, and the fragment looks the word up again to find its translation. Previous and
 * next buttons step through pages with wrap-around, and a banner and an interstitial ad are
 * loaded, with the interstitial shown at random on entry and on page turns and reloaded after each
 * failure, close or display error.
 */
package com.mibetro.english_amharic_speaking.Frag_DATA;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mibetro.english_amharic_speaking.About_Us;
import com.mibetro.english_amharic_speaking.R;
import com.mibetro.english_amharic_speaking.database_TXT.Sample;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own MaxAdListener, so the interstitial's load and display callbacks arrive in the
 * methods below, which keep an ad loaded or reloading.
 */
public class Frag_com_22 extends AppCompatActivity implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    /**
     * Count of failed interstitial loads since the last success; it sets the retry delay in
     * onAdLoadFailed and is reset in onAdLoaded.
     */
    private int retryAttempt;

    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;

    /**
     * Static fields are evaluated once when the class loads, before any onCreate runs, and the
     * data they hold is shared by every instance of this activity and by Fragment_1.
     */
    static Context context;
    static Sample outer = new Sample(context);
    static Sample.InnerClass inner = outer.new InnerClass();
    static String tb = "Barcuma_22";
    /**
     * Page list: its length fixes the page count, and the entry at each position becomes that
     * page's word.
     */
    static String[] compo_word = inner.getP_ALL_1(tb);
    static int frag_num = compo_word.length;
    /**
     * sw_1 and sw_2 are parallel, so sw_2[i] is shown for the word at sw_1[i]; onCreateView
     * replaces sw_1 with compo_word, so the lookups there follow compo_word's order.
     */
    static String[] sw_1= inner.getP_ALL_1(tb);
    static String[] sw_2= inner.getP_ALL_2(tb);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);
        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();



        createInterstitialAd();

        // The cast yields 0 to 99, so only 56 to 99 pass, about a 44 percent chance; loadAd was
        // only just issued, so the ad shows here only if isReady already reports true.
        if ((int) (Math.random() * 100) > 55){
            if(interstitialAd.isReady()){
                interstitialAd.showAd();
            }
        }



        // Create the adapter that will return a fragment for each word.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);


        Button bb = findViewById(R.id.b_prev);
        Button buttonNext = findViewById(R.id.b_next);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // go to next page in view pager
                if (mViewPager.getCurrentItem() + 1 == frag_num) {
                    // Reached only from the last page, index frag_num - 1: with 10 words, a tap on
                    // page 9 wraps to page 0, while page 4 goes to 5 with the smooth scroll below.
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }

                // Only 96 to 99 pass, so about 4 percent of taps try to show the interstitial, and
                // only when one is ready.
                if ((int) (Math.random() * 100) > 95 ){
                    if(interstitialAd.isReady()){
                        interstitialAd.showAd();
                    }
                }





            }
        });
        bb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // go to previous page in view pager
                if (mViewPager.getCurrentItem() - 1 == -1) {
                    // Reached only from page 0, which wraps to the last page; with 10 words that
                    // is page 9.
                    mViewPager.setCurrentItem(frag_num - 1);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                }

                if ((int) (Math.random() * 100) > 95 ){
                    if(interstitialAd.isReady()){
                        interstitialAd.showAd();
                    }
                }
            }
        });

    }

    /**
     * Must run before any isReady or showAd call, since interstitialAd is null until then; the
     * listener is set before loadAd so the first load's outcome reaches onAdLoaded or
     * onAdLoadFailed.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(""+getString(R.string.max_inter), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    //max mediation
    @Override
    public void onAdLoaded(final MaxAd ad) {
        // A success restarts the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // The delay is 2 to the power of min(6, retryAttempt) seconds: the first failure waits
        // 2000 ms, the second 4000 ms, the third 8000 ms, and the sixth and each later one 64000
        // ms.
        retryAttempt++;
        // Retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // A Handler built with no arguments binds to the calling thread's Looper, so the reload
        // runs on that thread once the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Requests the next ad as soon as this one is closed, so a later isReady check can pass.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A failed display also starts a fresh load, so a later isReady check can pass.
        interstitialAd.loadAd();
    }



    /**
     * A fragment showing one word with its translation.
     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {
        /**
         * Word this card shows and speaks, taken from the arguments in onCreateView.
         */
        String message;
        private TextToSpeech tts;
        Button b_sound;
        TextView english;
        TextView amharic;

        /**
         * The framework re-creates fragments through a public no-argument constructor, so the word
         * must come back from the arguments bundle rather than from a constructor parameter.
         */
        public Fragment_1() {
        }

        /**
         * Returns a new instance of this fragment for the given word.
         */
        public static Fragment_1 newInstance(String articleData) {
            Fragment_1 fragment = new Fragment_1();
            Bundle args = new Bundle();
            // This key must match the one read in onCreateView.
            args.putString("EXTRA_MESSAGE", articleData);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            message = getArguments().getString("EXTRA_MESSAGE");
            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);
            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);

            // From here the scan walks compo_word, whose index i pairs with sw_2[i].
            sw_1 = compo_word;

            // Checks every entry: TextUtils.equals treats two nulls as equal, a duplicated word
            // leaves the last match's translation shown, and with no match both text views keep
            // their layout text.
            for (int i = 0; i < sw_1.length; i++) {
                if (TextUtils.equals(message, sw_1[i])){
                    amharic.setText(""+sw_2[i]);

                    english.setText(message + "\n");
                }

            }


         //Flip Animation
         EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
         // A flip lasts 1000 ms; both face targets below call flipTheView, so a tap on either side
         // turns the card.
         fliper2.setFlipDuration(1000);
         fliper2.setFlipEnabled(true);

            Button sb1 = rootView.findViewById(R.id.back_1);
            Button sb2 = rootView.findViewById(R.id.back_2);
            sb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                 Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });

            sb2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });



        rootView.findViewById(R.id.flip1frg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fliper2.flipTheView();
            }
        });
        rootView.findViewById(R.id.flip2frg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fliper2.flipTheView();
            }
        });

            // The pager re-creates a detached page's view, so the engine made for its old view is
            // shut down before the new one is made.
            if (tts != null) {
                tts.shutdown();
            }
            // The engine starts asynchronously and reports to onInit, which is where the sound
            // button gets enabled.
            tts = new TextToSpeech(getActivity(), this);
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    speakOut();
                }
            });

            return rootView;
        }



        @Override
        public void onDestroy() {
            // stop ends any speech in progress before shutdown releases the engine.
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }

            super.onDestroy();
        }


        @Override
        public void onInit(int status) {

            if (status == TextToSpeech.SUCCESS) {

                // The language is set only after a successful start; b_sound is enabled only when
                // English is present and supported, otherwise it keeps its layout state and an
                // error is logged.
                int result = tts.setLanguage(Locale.ENGLISH);

                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS_ger", "This Language is not supported");
                } else {

                    b_sound.setEnabled(true);
                }

            } else {
                Log.e("TTS_ger", "Initilization Failed!");
            }

        }

        private void speakOut() {
            String text_g = message;
            // QUEUE_FLUSH drops anything still queued or speaking, so repeated taps restart the
            // word instead of stacking up.
            tts.speak(text_g, TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    /**
     * FragmentPagerAdapter calls getItem only for positions that have no fragment yet, in the
     * range 0 to frag_num - 1, which indexes compo_word.
     */
    public class SectionsPagerAdapter extends androidx.legacy.app.FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return Fragment_1.newInstance(compo_word[position]);
        }

        @Override
        public int getCount() {
            return frag_num;
        }
    }

    //    for menu bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mymenu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }


    //    main button for mene bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case falls through to the super call after its own action, so the returned value
        // always comes from the base class.
        switch (item.getItemId()) {

            // Opens the store page for this package, the same target rateapp opens below.
            case R.id.moreapp:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.aboutmenu:
                // aboutmenu and topinfo both open About_Us.
                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;
            case R.id.exitmenu:
                finish();
                break;
            case R.id.topinfo:

                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;

            case R.id.rateapp:
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                break;
            case R.id.shareapp:
                // Sends plain text with the app name as subject and a store address built from the
                // package name, through a chooser so the user picks the receiving app.
                Intent intentshare = new Intent();
                intentshare.setAction(Intent.ACTION_SEND);
                intentshare.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                intentshare.putExtra(Intent.EXTRA_TEXT, "Downloads \n"
                        + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intentshare.setType("text/plain");
                startActivity(Intent.createChooser(intentshare, getText(R.string.app_name)));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
