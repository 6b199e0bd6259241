/*
 * Shows the entries of the table named in tb as a pager of flip cards, one page per entry, with a
 * banner ad and an occasional interstitial ad. Two parallel string arrays are loaded once, when
 * the class is initialised, and held in static fields. The adapter makes one Fragment_1 per entry
 * of the first array and passes it that word. Each page looks the word up to fill both faces of
 * its card and can speak it aloud. The next and prev buttons wrap around at either end, and a
 * failed interstitial load is retried after a growing delay.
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
import androidx.legacy.app.FragmentPagerAdapter;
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

public class Frag_com_01 extends AppCompatActivity implements MaxAdListener  {


    /**
     * Made in createInterstitialAd before any click listener can run; the show calls and every
     * listener callback use this one instance.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures since the last successful load; onAdLoaded sets it back to
     * zero, so each new run of failures starts again at the shortest delay.
     */
    private int retryAttempt;

    /////// Loading arrays
    static Context context;
    /**
     * Static fields are initialised in the order they are written, so outer must exist before
     * inner, and inner before any array below; moving these lines would use a null reference.
     */
    static Sample outer = new Sample(context);
    static Sample.InnerClass inner = outer.new InnerClass();

    static  String tb = "Barcuma_01";
     /**
      * Holds the words the pages are built from; its length fixes how many pages the pager has.
      */
     static String[] compo_word = inner.getP_ALL_1(tb);
     /**
      * Set once, at class load; the adapter count and both wrap-around checks depend on it.
      */
     static int frag_num = compo_word.length ;

    /**
     * sw_1 and sw_2 are read as a pair: sw_2[i] is the text shown for the word at sw_1[i].
     */
    static String[] sw_1 = inner.getP_ALL_1(tb);
    static  String[] sw_2  = inner.getP_ALL_2(tb);






    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);

        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        createInterstitialAd();

        // randNum falls in 0..99, so values above 55 (44 of the 100) allow a show. isReady() skips
        // the show when no ad has loaded yet, which can be the case right after
        // createInterstitialAd.
        int randNum =  (int)(Math.random()*100);
        if (randNum>55 && interstitialAd.isReady()){
            interstitialAd.showAd();
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
        mViewPager =  findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        Button b_next = findViewById(R.id.b_next);
        final Button b_prev = findViewById(R.id.b_prev);

        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps from the last page to the first without animation: with frag_num = 10 and
                // current page 9, 9 + 1 == 10 sends the pager to page 0.
                if (mViewPager.getCurrentItem()+1 == frag_num)
                {mViewPager.setCurrentItem(0);}
                else
                {mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);}


                // Only 96..99 pass, so about 4 of every 100 taps can show an interstitial.
                int randNum =  (int)(Math.random()*100);

                if (randNum>95 && interstitialAd.isReady()){
                    interstitialAd.showAd();
                }

            }
        });
        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps from the first page to the last: on page 0, 0 - 1 == -1, so with frag_num
                // = 10 the pager goes to page 9.
                if (mViewPager.getCurrentItem()-1 == -1)
                {mViewPager.setCurrentItem(frag_num-1);}
                else
                {mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);}


                int randNum =  (int)(Math.random()*100);
                if (randNum>95 && interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
            }
        });
    }///End onCreat


    // Interstishal
    void createInterstitialAd() {
        // The ad unit id comes from a string resource, and the listener is set before loadAd so
        // the callbacks from the first load reach this activity.
        interstitialAd = new MaxInterstitialAd("" + getString(R.string.max_inter), Frag_com_01.this);
        interstitialAd.setListener(Frag_com_01.this);
        interstitialAd.loadAd();
    }


    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds: 2 s after the first failure, 4 s after the
        // second, and 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The retry is posted to run after the delay instead of reloading at once.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            // Both this item and aboutmenu open About_Us.
            case R.id.topinfo:
                Intent launchNewIntent = new Intent(getApplicationContext(), About_Us.class);
                startActivity(launchNewIntent);
                break;
            case R.id.aboutmenu:
                Intent ab = new Intent(getApplicationContext(), About_Us.class);
                startActivity(ab);


                break;
            // Both rateapp and moreapp open the store page for this app's own package name.
            case R.id.rateapp:
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;
            case R.id.moreapp:
                String url = getPackageName();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + url);
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent3);
                break;
            // Shares a plain-text message with the store link, letting the user pick the target
            // app from a chooser.
            case R.id.shareapp:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, this.getText(R.string.app_name));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "Downloads \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, this.getText(R.string.app_name)));

                break;


            case R.id.exitmenu:
                finish();
                break;

            default:
                break;
        }
        // Every branch falls through to here, so the value returned is always the superclass's,
        // even for items handled above.
        return super.onOptionsItemSelected(item);
    }








    /**
     * Static nested, so the framework can re-create the page with no enclosing activity instance.
     * The word to show comes only from its arguments.
     */
    public static class Fragment_1  extends Fragment implements TextToSpeech.OnInitListener {

        TextView english , amharic;
        String message;

        private TextToSpeech tts;
        Button b_sound;

        /**
         * The word goes into the arguments bundle under "EXTRA_MESSAGE", which the framework keeps
         * when it re-creates the fragment.
         */
        public static Fragment_1 newInstance(String message) {

            Fragment_1 fragment_1 = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE", message);
            fragment_1.setArguments(args);
            return fragment_1;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);

            english = rootView.findViewById(R.id.section_label_arabic);
             amharic = rootView.findViewById(R.id.section_label_amharic);

            sw_1 = compo_word;

            message = getArguments().getString("EXTRA_MESSAGE");



        // Scans every entry for the word; each match sets both texts, so with duplicate words the
        // last match's sw_2 text wins. With no match, or a null message, both views keep their
        // layout text.
        for (int i=0 ; i<sw_1.length; i++ ) {
            if (message != null && message.equals(sw_1[i])) {

                amharic.setText(""+sw_2[i]);
                english.setText(message+"\n");

            }
        }

            final EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            // Each flip animation lasts 1000 ms.
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);

            Button back_1 = rootView.findViewById(R.id.back_1);
            back_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This back-face button only shows a short toast with fixed text.
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();

                }
            });

            Button back_2 = rootView.findViewById(R.id.back_2);
            back_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });

            // Both faces flip the same EasyFlipView, so tapping either side turns the card.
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
            // sound
            tts = new TextToSpeech(getActivity(), this);

            // The sound button is enabled in onInit, and only once the English language has been
            // accepted.
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    speakOut();
                }


            });






            return rootView;
        }

        /**
         * Stops any speech in progress and then releases the engine, so it is not kept when the
         * page is destroyed.
         */
        @Override
        public void onDestroy() {

            // Don't forget to shutdown tts!
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }

        @Override
        public void onInit(int status) {

            // setLanguage is called only after a successful init; a missing or unsupported
            // language just logs an error and leaves the sound button as the layout set it.
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS_ger", "This Language is not supported");
                } else {
                    b_sound.setEnabled(true);
                }


            } else {
                Log.e("TTS_ger", "Initilization Failed!");
            }

        }

        /**
         * Speaks the word this page was created with; QUEUE_FLUSH drops anything still queued or
         * speaking, so repeated taps restart the word instead of stacking up.
         */
        private void speakOut() {

            String text = message;

            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        }





    }


    /**
     * FragmentPagerAdapter keeps the fragments it has made in the fragment manager and only
     * detaches pages that leave the screen, so getItem runs only when no fragment exists yet for a
     * position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int k) {
            // k runs from 0 to frag_num - 1, the same range as compo_word, so each page gets one
            // word in array order.
            return Fragment_1.newInstance(compo_word[k]);
        }
        @Override
        public int getCount() {
            return frag_num;
        }


    }



}
