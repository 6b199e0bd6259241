/*
 * Shows a pager of word cards, one page for each entry of compo_word. Each card pairs a word with
 * its translation on a flip card and can speak the word aloud. The activity starts a banner and an
 * interstitial, builds SectionsPagerAdapter to create a Fragment_1 for each position, and wires
 * previous and next buttons that wrap around at both ends. Each fragment finds its word's index in
 * sw_1 and shows the entry at that index in sw_2. The static lists are read once, at class
 * initialization, from the source named by tb, and are shared by all pages and buttons.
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
 * Acting as its own MaxAdListener, the activity receives every load, display and hide event of
 * interstitialAd in the callbacks below.
 */
public class Frag_com_21 extends AppCompatActivity implements MaxAdListener {
    static Context context;
    static Sample outer = new Sample(context);
    static Sample.InnerClass inner = outer.new InnerClass();
    /**
     * tb is passed to both getP_ALL_1 and getP_ALL_2, so words and translations come from one
     * source.
     */
    static String tb = "Barcuma_21";

    /**
     * The words in page order: page n shows compo_word[n].
     */
    static String[]  compo_word = inner.getP_ALL_1(tb);

    /**
     * Set once at class initialization. getCount, getItem and both wrap checks depend on it
     * matching compo_word.length.
     */
    static int   frag_num = compo_word.length;
    static String[]  sw_1 =  inner.getP_ALL_1(tb);
    /**
     * Translations are paired with sw_1 by position, so sw_2 needs an entry at every index a word
     * can match.
     */
    static String[]  sw_2 = inner.getP_ALL_2(tb);
    /** AppLovin MAX interstitial **/
    private MaxInterstitialAd interstitialAd;
    /**
     * Number of consecutive failed loads. It is reset by onAdLoaded and drives the delay in
     * onAdLoadFailed.
     */
    private int retryAttempt;

    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);

        // The banner loads once and then keeps refreshing on its own, separate from the
        // interstitial.
        MaxAdView adView = findViewById(R.id.banner_ad_view );
        adView.loadAd();
        adView.startAutoRefresh();

        // Create the interstitial ad and set ourselves up as the listener
        createInterstitialAd();

        // The cast gives 0 to 99, so 56 to 99, or 44 chances in 100, try a show on open. Nothing
        // is shown unless a load has already completed.
        int randNum = (int)(Math.random()*100);
        if(randNum  > 55){
            if(interstitialAd.isReady()){
                interstitialAd.showAd();
            }
        }
        // Uses the framework FragmentManager because Fragment_1 is an android.app.Fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        Button b_prev = findViewById(R.id.b_prev);
        Button b_next = findViewById(R.id.b_next);

        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With frag_num 10, tapping next on page 9 gives 10, which equals frag_num, so the
                // pager jumps to 0. Otherwise it advances by one.
                if((mViewPager.getCurrentItem() +1) == frag_num ){
                    mViewPager.setCurrentItem(0);
                }
                else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1,true);
                }
                // Only 96 to 99, four values in 100, show an interstitial after a tap.
                int randNum = (int)(Math.random()*100);
                if(randNum  > 95){
                    if(interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 0 the check gives -1, so the pager goes to the last page, frag_num -
                // 1. Otherwise it steps back by one.
                if((mViewPager.getCurrentItem() - 1) == -1 ){
                    mViewPager.setCurrentItem(frag_num -1);
                }
                else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1,true);
                }
                int randNum = (int)(Math.random()*100);
                if(randNum  > 95){
                    if(interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
    }
    /**
     * Creates the activity's single interstitial from the ad unit string resource and sets the
     * listener before loading, so no callback is lost. All later loads reuse this object.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(""+ getString(R.string.max_inter), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    // MAX Ad Listener
    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // The exponent is capped at 6, so the delay is 2000 ms after 1 failure, 8000 ms after 3,
        // and 64000 ms from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min( 6, retryAttempt ) ));

        // The Handler uses the looper of the calling thread. The delayed task reloads the same
        // interstitialAd instead of building a new one.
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
    public void onAdDisplayed(final MaxAd ad) { }
    /**
     * Starts a new load as soon as an ad closes, so one can be ready for the next random show.
     */
    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad) { }
    /**
     * A failed display also starts a new load, so a later isReady check can succeed.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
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
        Uri moreapps;
        // moreapp and rateapp open the same store details page for this package. topinfo and
        // aboutmenu both start About_Us, and exitmenu finishes the activity. Every case then
        // returns the superclass result.
        switch (item.getItemId()) {
            case R.id.moreapp:
                moreapps = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity( new Intent(Intent.ACTION_VIEW, moreapps));
                break;
            case R.id.shareapp:
                // Plain-text share: the subject is the app name and the body is this package's
                // store address, offered through a chooser titled with the app name.
                Intent sendII = new Intent();
                sendII.setAction(Intent.ACTION_SEND);
                sendII .putExtra(Intent.EXTRA_SUBJECT,  getText(R.string.app_name));
                sendII .putExtra(Intent.EXTRA_TEXT,  "Downloads \nhttps://play.google.com/store/apps/details?id="+ getPackageName());
                sendII .setType("text/plain");
                startActivity(Intent.createChooser(sendII ,   getText(R.string.app_name)));
                break;
            case R.id.rateapp:
                Uri my_rate_app = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, my_rate_app));
                break;
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.exitmenu:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Being static lets the framework re-create it without an outer activity. It only reads the
     * enclosing class's static lists.
     */
    public static class Fragment_1 extends Fragment  implements TextToSpeech.OnInitListener {
        String message;
        TextView english, amharic;
        private TextToSpeech tts;
        Button b_sound;
        /**
         * Storing the word in the arguments bundle under EXTRA_MESSAGE keeps it across re-creation
         * through the empty constructor, which a plain field would not.
         */
        public static Fragment_1 newInstance(String message) {
            Fragment_1 fragment = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE", message);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The framework re-instantiates fragments through this public no-argument constructor.
         */
        public Fragment_1() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Reads back the word stored by newInstance. getArguments() is null if the fragment
            // was made without them.
            this.message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);
            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);

            // Makes sw_1 the compo_word array, so the lookup scans the very list the pages came
            // from.
            sw_1 = compo_word;
            // Show the word and its translation for this page
            for (int i = 0; i < sw_1.length; i++) {
                // Every entry is checked, so with duplicate words the last match sets the
                // translation. With no match, both labels keep their layout text.
                if (TextUtils.equals(this.message, sw_1[i])) {
                    amharic.setText("" + sw_2[i]);
                    english.setText("" + this.message + "\n");
                }
            }

            final EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            // One flip animation lasts 1000 ms.
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);
            Button share, dif;
            // share and dif only pop up a toast.
            share = rootView.findViewById(R.id.back_1);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });
            dif = rootView.findViewById(R.id.back_2);
            dif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });

            // Both faces flip the same EasyFlipView, so a tap on either side turns the card.
            View flip1frg = rootView.findViewById(R.id.flip1frg);
            flip1frg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper2.flipTheView();
                }
            });
            View flip2frg = rootView.findViewById(R.id.flip2frg);
            flip2frg.setOnClickListener(new View.OnClickListener() {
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
            // Text-to-speech for the English word
            tts = new TextToSpeech(getActivity(), this);
            // The button keeps its layout state until onInit enables it once English is accepted.
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speakOut();
                }
            });
            return rootView;
        }

        @Override
        public void onDestroy() {
            // Don't forget to shutdown!
            if (tts != null) {
                // stop ends any speech in progress and shutdown releases the engine. This happens
                // when the fragment is destroyed, not when only its view is torn down.
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }

        @Override
        public void onInit(int status) {
            // Runs when the engine created in onCreateView is ready. b_sound is enabled only on
            // success with English available; other results are just logged.
            if (status == TextToSpeech.SUCCESS) {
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
            String text = this.message;
            // QUEUE_FLUSH discards queued speech, so a second tap restarts the word rather than
            // queueing it again.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * An inner class, so it needs an enclosing activity instance to be created.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only for a position it has no fragment for. Positions range
            // from 0 to getCount() - 1, which always fits compo_word.
            return Fragment_1.newInstance(compo_word[position]);
        }

        @Override
        public int getCount() {
            // Show total pages.
            return frag_num;
        }

    }

}
