/*
 * Pages through flip cards for one word table, each card showing a word on one side and its
 * counterpart from a second array on the other, and able to read the word aloud. At class load,
 * the static fields pull two parallel arrays for the table "Barcuma_09" through the Sample helper.
 * SectionsPagerAdapter makes one Fragment_1 per entry of the first array and hands the word over
 * through fragment arguments. Each fragment then finds the word's index again to fetch its pair.
 * The activity also runs a banner and an interstitial ad, offers the interstitial at random on
 * opening and on page turns, reloads it after display or failure with capped backoff, and serves
 * an options menu.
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
import android.view.MenuInflater;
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

/**
 * The ad objects and the pager are kept per instance, while the word data sits in static fields
 * that the static Fragment_1 class reads directly.
 */
public class Frag_com_09 extends AppCompatActivity implements MaxAdListener {

    static Context context;
    /**
     * Static fields run in declaration order when the class loads, so outer exists before inner is
     * made from it, and inner exists before the arrays below are read through it.
     */
    static com.mibetro.english_amharic_speaking.database_TXT.Sample outer = new Sample(context);
    static com.mibetro.english_amharic_speaking.database_TXT.Sample.InnerClass inner = outer.new InnerClass();

    //Spelling
    static String tb = "Barcuma_09";
    /**
     * compo_word fixes both the page order and the page count; frag_num is copied from its length
     * once, at class load, and is never recomputed.
     */
    static String[] compo_word = Frag_com_09.inner.getP_ALL_1(tb);
    static int frag_num = compo_word.length;

    //words
    static String[] sw_1 = Frag_com_09.inner.getP_ALL_1(tb);
    /**
     * sw_2 is used as a parallel array: Fragment_1 picks from it with the index it found in sw_1,
     * so it must be at least as long as that array. For example, a match at index 3 reads sw_2[3].
     */
    static String[] sw_2 = Frag_com_09.inner.getP_ALL_2(tb);

    /**
     * Created by createInterstitialAd in onCreate and reloaded by the ad callbacks; the handlers
     * show it only when isReady() reports a finished load.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures for the backoff in onAdLoadFailed; onAdLoaded resets it to
     * 0.
     */
    private int retryAttempt;

    SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frg_act_main);

        // The banner comes from the layout set just above, so setContentView must run first or
        // findViewById returns null.
        MaxAdView adView = findViewById( R.id.banner_ad_view );
        adView.loadAd();
        adView.startAutoRefresh();

        // Must run before the random check below, which dereferences interstitialAd.
        createInterstitialAd();

        // (int)(Math.random() * 100) gives 0 to 99, and only 56 to 99 pass, so about 44 in 100
        // openings try to show the interstitial, and only if a load has already finished.
        int showinter = (int)(Math.random() * 100);

        if (showinter > 55) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        }


        // Create the adapter that will return a fragment for each word.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        //Buttons
        final Button b_prev = findViewById(R.id.b_prev);
        Button b_next = findViewById(R.id.b_next);

        //Next
        b_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Wraps forward: on the last index, frag_num - 1, the next page is 0. For example,
                // with 10 words, index 9 goes to 0; otherwise the pager moves one page with smooth
                // scrolling.
                if((mViewPager.getCurrentItem() + 1)  == frag_num){
                    mViewPager.setCurrentItem (0);
                }else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }

                // Only 96 to 99 of the 0 to 99 range pass, so roughly 4 in 100 page turns try to
                // show the interstitial.
                int showinter1 = (int)(Math.random() * 100);

                if (showinter1 > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }

            }
        });

        //prev
        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps backward: from page 0 it jumps to frag_num - 1, for example 9 with 10
                // words; otherwise it moves back one page.
                if((mViewPager.getCurrentItem() - 1)  == -1){
                    mViewPager.setCurrentItem (frag_num - 1);
                }else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                }

                int showinter1 = (int)(Math.random() * 100);

                if (showinter1 > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });


    }

    void createInterstitialAd() {
        // The ad unit id comes from a string resource, and the listener is attached before loadAd
        // so the load callbacks below reach this activity.
        interstitialAd = new MaxInterstitialAd( "" + getString(R.string.max_inter), this );

        interstitialAd.setListener( this );
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        // The delay in seconds is 2 to the power min(6, retryAttempt): 2 s after the first
        // failure, 4 s after the second, and 64 s after the sixth and every later one, then
        // converted to milliseconds.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // A Handler made with no arguments binds to the calling thread's looper, so the retry runs
        // on that same thread after the delay.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display; load the next ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Starts loading the next interstitial once the shown one is dismissed, so a later page
        // turn can find it ready.
        interstitialAd.loadAd();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater backinflater = getMenuInflater();
        // Fills the options menu from R.menu.mymenu; returning true lets it be shown.
        backinflater.inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled id starts its action and breaks, and every path then reaches the super call
        // at the end.
        switch(item.getItemId()) {
            case R.id.aboutmenu:
                Intent moreinfo= new Intent(getApplicationContext(),About_Us.class);
                startActivity(moreinfo);
                break;

            // Shares plain text through a system chooser, with the app name as the subject and a
            // store listing link built from getPackageName() as the body.
            case R.id.shareapp:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Downloads \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));
                break;

            // rateapp and moreapp both open the same store listing address for this package with
            // ACTION_VIEW.
            case R.id.rateapp:
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;

            case R.id.moreapp:
                Uri uri3 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
                startActivity(intent3);
                break;

            // finish() closes only this activity.
            case R.id.exitmenu:
                finish();
                break;

            // topinfo opens the same About_Us screen as aboutmenu.
            case R.id.topinfo:
                Intent moreinfo2= new Intent(getApplicationContext(),About_Us.class);
                startActivity(moreinfo2);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.

     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {

        /**
         * The page's word, read from the fragment arguments in onCreateView and spoken by
         * speakOut.
         */
        String message;

        TextView english;
        TextView amharic;

        /**
         * The word travels through setArguments rather than a constructor, so the framework can
         * rebuild the fragment with the same word after re-creation.
         */
        public static  Fragment_1 newInstance(String message) {
            Fragment_1 fragment = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE", message);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            message= getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);
            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);

            // Points sw_1 at the same array the adapter drew this page's word from, so the search
            // below matches against the page source.
            sw_1 = compo_word;

            for (int x=0; x<sw_1.length; x++){
                // Matches by reference or by equals. The loop runs to the end, so a word listed
                // twice takes the later index, and a word never found leaves the text views with
                // their layout text.
                if (message==sw_1[x] || (message != null && message.equals(sw_1[x]))) {
                    english.setText(message + "\n");
                    amharic.setText(sw_2[x]+"");

                }

            }


            // Flips take 1000 ms, and both flip1frg and flip2frg below toggle the same card, so
            // either face can turn it.
            final EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);


            // Both of these buttons only show a short toast with a fixed label.
            Button b_2 = rootView.findViewById(R.id.back_1);
            b_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });
            final Button b_1 = rootView.findViewById(R.id.back_2);
            b_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Initialization is asynchronous: onInit later receives the result, with this fragment
            // as the listener.
            tts = new TextToSpeech(getActivity(), this);

            // onInit enables this button once the engine starts and English is available; until
            // then, its state comes from the layout.
            b_sound = rootView.findViewById(R.id.b_sound);

            // button on click event
            b_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOut();
                }
            });


            return rootView;
        }

        Button b_sound;
        /**
         * Replaced in each onCreateView and released in onDestroy; onInit and speakOut use
         * whichever engine is current.
         */
        private TextToSpeech tts;

        @Override
        public void onDestroy() {

            // Don't forget to shutdown tts!
            if (tts != null) {
                // Stops any speech in progress before shutdown releases the engine.
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }

        @Override
        public void onInit(int status) {

            if (status == TextToSpeech.SUCCESS) {

                // Only the missing-data and not-supported results leave the button untouched; any
                // other result enables it.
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

            String text1 = message;

            // QUEUE_FLUSH drops anything still queued or speaking, so repeated taps restart the
            // word instead of stacking it.
            tts.speak(text1, TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The legacy FragmentPagerAdapter works with the platform FragmentManager, which matches
         * the android.app.Fragment pages.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Called only when no fragment for this position is held yet. position runs from 0 to
            // getCount() - 1, so it indexes compo_word directly.
            return Fragment_1.newInstance(compo_word[position]);
        }

        @Override
        public int getCount() {
            // One page per word.
            return frag_num;
        }
    }

}
