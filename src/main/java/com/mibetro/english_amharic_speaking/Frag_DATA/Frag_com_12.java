/*
 * Shows one table of word pairs as a swipeable deck of flip cards, with a banner ad, an
 * interstitial ad and an options menu. Static fields load the table named by tb once, when the
 * class initialises, into two parallel arrays. compo_word gives one pager page per entry, and sw_2
 * supplies the text at the same index. onCreate wires the pager, the adapter and the wrapping
 * previous/next buttons, and starts the interstitial load; the listener callbacks here keep
 * reloading it. Each page is a Fragment_1 that receives only its word, finds that word's index in
 * the shared arrays to fill both labels, and owns a TextToSpeech engine that reads the word aloud.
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

public class Frag_com_12 extends AppCompatActivity implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads; onAdLoadFailed raises it to lengthen the retry
     * delay, and onAdLoaded sets it back to 0.
     */
    private int retryAttempt;


    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    static Context context = null;
    /**
     * Static initialisers run in textual order when the class is first loaded, so outer, inner, tb
     * and the arrays are all set before onCreate runs.
     */
    static Sample outer = new Sample(context);
    static Sample.InnerClass inner = outer.new InnerClass();
    static String tb = "Barcuma_12";
    /**
     * Its order fixes the page order, and frag_num is derived from it on the next line, so this
     * array must be assigned first.
     */
    static String[] compo_word = inner.getP_ALL_1(tb);
    static int frag_num = compo_word.length;
    //=========================== 2 Langua================================
    static String[] sw_1 = inner.getP_ALL_1(tb);
    /**
     * Read by index: a page whose word sits at sw_1[i] shows sw_2[i], so the two arrays must line
     * up entry for entry.
     */
    static String[] sw_2 = inner.getP_ALL_2(tb);
    //=====================================================================================


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);

        /*================================================================================*/
        /*                         The Max Banner AD Code
        /*================================================================================*/
        MaxAdView adView = findViewById(R.id.banner_ad_view);
        // The banner loads once here; startAutoRefresh then lets the view fetch new banners by
        // itself while the activity lives.
        adView.loadAd();
        adView.startAutoRefresh();
        /*================================================================================*/
        createInterstitialAd();
        // Math.random() is in [0, 1), so (int) r_1 runs 0..99 and the test passes for 56..99,
        // about 44 opens in 100. isReady keeps showAd from being called before a load has
        // finished.
        double r_1;
        r_1 = Math.random() * 100;
        if ((int) r_1 > 55) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        }
        /*================================================================================*/

        // Create the adapter that will return a fragment for each page.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);
        // The pager asks the adapter for getCount() pages and builds each one lazily through
        // getItem.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        final Button p = findViewById(R.id.b_prev);
        final Button n = findViewById(R.id.b_next);
        n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps forward: with 10 words the pages are 0..9, so from page 9 the sum equals
                // frag_num and the pager jumps back to 0 instead of asking for a page that does
                // not exist.
                if ((mViewPager.getCurrentItem() + 1) == frag_num) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1), true);
                }
                // (int) r > 95 holds only for 96..99, so each tap shows a ready interstitial about
                // 4 times in 100.
                double r;
                r = Math.random() * 100;
                if ((int) r > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });

        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps backward: from page 0 the test gives -1, so with 10 words the pager goes
                // to page 9, the last index.
                if (mViewPager.getCurrentItem() - 1 == -1) {
                    mViewPager.setCurrentItem(frag_num - 1);
                } else {
                    mViewPager.setCurrentItem((mViewPager.getCurrentItem() - 1), true);
                }
                double r;
                r = Math.random() * 100;
                if ((int) r > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
        /*================================================================================*/
    }


    /*================================================================================*/
    /*                         The Max Interstitial AD Code
    /*================================================================================*/
    void createInterstitialAd() {
        // The ad unit id comes from the max_inter string resource. The listener is set before
        // loadAd so that the load result reaches the callbacks below.
        interstitialAd = new MaxInterstitialAd("" + getString(R.string.max_inter), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

    }

    /** MaxAdListener Methods */

    @Override
    public void onAdLoaded( final MaxAd ad )
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }


    /**
     * Retry delay is 2 to the power min(6, retryAttempt) seconds, so the 1st failure waits 2000
     * ms, the 3rd 8000 ms, and every failure from the 6th on 64000 ms.
     */
    @Override
    public void onAdLoadFailed( final String adUnitId, final MaxError error )
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Handler() binds to the calling thread's looper, so the retried loadAd runs back on that
        // thread after the delay; a success then resets the count through onAdLoaded.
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
     * Reloading here lets a later isReady check in a button handler still find an ad after a
     * failed show.
     */
    @Override
    public void onAdDisplayFailed( final MaxAd ad, final MaxError error )
    {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden( final MaxAd ad )
    {
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
    }
    /**
     * Clicks and displays need no action, because reloading is handled in onAdHidden and
     * onAdDisplayFailed.
     */
    @Override public void onAdClicked( final MaxAd ad ) {}
    @Override public void onAdDisplayed( final MaxAd ad ) {}
    /*================================================================================*/


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only for positions it holds no fragment for yet.
         * position runs 0..frag_num-1, so compo_word[position] stays in range.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return Fragment_1.newInstance(compo_word[position]);
        }

        @Override
        public int getCount() {
            // The page count equals the number of words, the same bound that the wrap-around tests
            // in onCreate use.
            return frag_num;
        }

    }

    /**
     * A fragment containing a simple view.
     */


    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {

        /**
         * One engine per created view; it is replaced in onCreateView and released in onDestroy.
         */
        private TextToSpeech tts;
        Button b_sound;
        /**
         * The word this page shows and speaks, read from the arguments in onCreateView.
         */
        String message;
        TextView english;
        TextView amharic;

        /**
         * The word travels in the arguments Bundle under EXTRA_MESSAGE, which onCreateView reads
         * back. The framework keeps arguments when it re-creates a fragment, unlike plain fields.
         */
        public static Fragment_1 newInstance(String message) {
            Fragment_1 fragment = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE", message);
            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            /** Getting the arguments to the Bundle object */
            Bundle data = getArguments();

            /** Getting the word stored under the key EXTRA_MESSAGE from the bundle */
            message = data.getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(
                    R.layout.frg_main_ok, container, false);

            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);
            //=========================== 2 Langua================================
            sw_1 = compo_word;
            // Linear search for the page word's index in the shared word array. The loop does not
            // stop at a match, so a word listed twice shows the later pair. With no match, or a
            // null message, both labels keep their layout text.
            for (int i = 0; i < sw_1.length; i++) {
                if (message != null && message.equals(sw_1[i])) {
                    amharic.setText("" + sw_2[i]);
                    english.setText(message + "\n");
                }
            }
            //==============================================================================
            final EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            // The flip animation takes 1000 ms. Both faces below call flipTheView, so a tap on
            // either side turns the card.
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);

            final Button b1 = rootView.findViewById(R.id.back_1);
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });
            final Button b2 = rootView.findViewById(R.id.back_2);
            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });
            View flip1 = rootView.findViewById(R.id.flip1frg);
            flip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper2.flipTheView();
                }
            });
            View flip2 = rootView.findViewById(R.id.flip2frg);
            flip2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper2.flipTheView();
                }
            });
            /*============================================================================================================*/
            // The pager re-creates a detached page's view, so the engine made for its old view is
            // shut down before the new one is made.
            if (tts != null) {
                tts.shutdown();
            }
            // The fragment is its own init listener, so onInit runs once the engine is ready and
            // chooses the language.
            tts = new TextToSpeech(getActivity(), this);
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speakOut();
                }
            });
            /*===========================================================================================================*/
            return rootView;
        }

        /**
         * stop ends any utterance in progress before shutdown frees the engine. tts is null if no
         * view was ever created, hence the check.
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
            if (status == TextToSpeech.SUCCESS) {

                // English is requested only after SUCCESS. b_sound is enabled only when the
                // language is usable; missing or unsupported data leaves the button as the layout
                // set it and only logs.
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

        /**
         * QUEUE_FLUSH drops anything still being spoken, so quick repeated taps restart the word
         * rather than queue copies.
         */
        private void speakOut() {
            String text = message;
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * Inflates mymenu; returning true makes the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        return true;
    }

    /**
     * rateapp and moreapp open the same store details page built from getPackageName(). topinfo
     * and aboutmenu both start About_Us. shareapp offers a text/plain share through a chooser.
     * exitmenu finishes only this activity. Every branch then returns the superclass result.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Uri uri;
        switch (item.getItemId()) {
            case R.id.rateapp:
                uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.moreapp:
                uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.shareapp:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Downloads " + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getText(R.string.app_name)));
                break;
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.aboutmenu:
                Intent intent_about = new Intent(getApplicationContext(), About_Us.class);
                startActivity(intent_about);
                break;
            case R.id.exitmenu:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


}
