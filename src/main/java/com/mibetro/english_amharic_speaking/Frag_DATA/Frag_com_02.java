/*
 * Shows a pager of phrase cards read from the table Barcuma_02, with banner and interstitial ads
 * and a menu. A static initializer fills the shared arrays once; the adapter makes one Fragment_1
 * per entry of compo_word, and each fragment finds its phrase in sw_1 to show the sw_2 text at the
 * same index. Next and Previous buttons move the pager and wrap at both ends. As its own
 * interstitial listener, the activity reloads ads and retries failed loads with growing delays.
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

public class Frag_com_02 extends AppCompatActivity implements MaxAdListener {

    static Sample dbSample;
    static Sample.InnerClass dbInner;
    static Context context;
    /**
     * Phrases in page order: entry i becomes page i and is handed to that page's fragment.
     */
    static String[] compo_word;
    /**
     * sw_1 and sw_2 are parallel arrays; the text at sw_2[i] is shown with the phrase at sw_1[i].
     */
    static String[] sw_1;
    static String[] sw_2;
    /**
     * Number of pages, equal to compo_word's length; getCount and the wrap checks in both buttons
     * depend on it.
     */
    static int frag_num;
    static String tableName = "Barcuma_02";



    static {
        // Runs once, when the class is first used, so every page of every instance reads the same
        // arrays.
        context = null;
        dbSample = new Sample(context);
        dbInner = dbSample.new InnerClass();
        compo_word = dbInner.getP_ALL_1(tableName);
        frag_num=compo_word.length;
        sw_1 = dbInner.getP_ALL_1(tableName);
        sw_2 = dbInner.getP_ALL_2(tableName);
    }


    SectionsPagerAdapter mSectionsPagerAdapter;

    ViewPager mViewPager;
    private MaxInterstitialAd interstitialAd;
    /**
     * Count of interstitial load failures since the last successful load; it sets the retry delay.
     */
    private int retryAttempt;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frg_act_main);


        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        createInterstitialAd();
        // (int) (Math.random() * 100) is 0 to 99, so 56 to 99 pass, about a 44 percent chance; the
        // ad, only just requested, shows only if isReady already reports true.
        if ((int) (Math.random() * 100) > 55) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();

            }
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        Button b_prev = findViewById(R.id.b_prev);
        Button b_next = findViewById(R.id.b_next);

        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the last page the next step wraps to the first: with 10 pages, index 9 plus 1
                // equals 10, so page 0 is shown.
                if (mViewPager.getCurrentItem() + 1 == frag_num) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                // Values 96 to 99 pass, so roughly one tap in 25 tries to show an interstitial.
                if ((int) (Math.random() * 100) > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();

                    }
                }


            }
        });

        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the first page the previous step wraps to the last: index 0 minus 1 is -1, so
                // page frag_num - 1 is shown.
                if (mViewPager.getCurrentItem() - 1 == -1) {

                    mViewPager.setCurrentItem(frag_num - 1);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                }
                if ((int) (Math.random() * 100) > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();

                    }
                }

            }
        });


    }


    /**
     * One page: a flippable card showing a phrase and its paired text, and speaking the phrase on
     * request. Being static, it can be re-created through the empty constructor.
     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {

        TextView english;
        TextView amharic;

        String message;

        private TextToSpeech tts;
        Button b_sound;

        public Fragment_1() {
            // Required empty public constructor
        }

        /**
         * Keeps the phrase in the arguments Bundle under EXTRA_MESSAGE, which survives
         * re-creation, instead of in a field.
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

            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);

            english = rootView.findViewById(R.id.section_label_arabic);

            amharic = rootView.findViewById(R.id.section_label_amharic);

            // Points the shared static sw_1 at compo_word; both come from getP_ALL_1 on the same
            // table, so the lookup below searches the page phrases.
            sw_1 = compo_word;

            message = this.getArguments().getString("EXTRA_MESSAGE");

            // The loop does not stop at a match, so with duplicate phrases the last one wins; with
            // no match or a null message the views keep their layout text.
            for (int i = 0; i < sw_1.length; i++) {
                if (message != null && message.equals(sw_1[i])) {
                    amharic.setText(sw_2[i] + "");
                    english.setText(message + "\n");
                }
            }

            // Both flip areas call flipTheView on the same EasyFlipView, so tapping either side
            // turns the card; one flip lasts 1000 ms.
            EasyFlipView fliper1 = rootView.findViewById(R.id.fliper2);
            fliper1.setFlipDuration(1000);
            fliper1.setFlipEnabled(true);


            Button b_share = rootView.findViewById(R.id.back_1);
            Button b_spell = rootView.findViewById(R.id.back_2);
            b_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });

            b_spell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });

            rootView.findViewById(R.id.flip1frg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper1.flipTheView();
                }
            });
            rootView.findViewById(R.id.flip2frg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper1.flipTheView();
                }
            });


            // The pager re-creates a detached page's view, so the engine made for its old view is
            // shut down before the new one is made.
            if (tts != null) {
                tts.shutdown();
            }
            // The engine starts asynchronously and reports back through onInit on this fragment.
            tts = new TextToSpeech(getActivity(), this);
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
            // Don't forget to shutdown tts!
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }

        @Override
        public void onInit(int status) {

            // The sound button is enabled only after the engine is ready and English is available;
            // on failure it stays as the layout left it.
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
         * QUEUE_FLUSH drops any speech still playing or queued, so repeated taps restart the
         * phrase rather than stacking it.
         */
        private void speakOut() {

            String text = message;

            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * The adapter keeps each created fragment in the manager and detaches it off screen, so
     * getItem runs only for a position whose fragment does not exist yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return Fragment_1.newInstance(compo_word[position]);
        }


        /**
         * Returns frag_num, the length of compo_word, so every position passed to getItem indexes
         * inside the array.
         */
        @Override
        public int getCount() {
            return frag_num;
        }
    }

    /**
     * Builds the interstitial for the ad unit ID in the max_inter string resource, registers this
     * activity for its events and starts the first load.
     */
    void createInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd(""+getString(R.string.max_inter), this );
        interstitialAd.setListener(this);

        interstitialAd.loadAd();
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        // A success resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The delay in seconds is 2 to the power of min(6, retryAttempt): the 1st failure waits 2
        // s, the 3rd 8 s, and the 6th and later 64 s.
        retryAttempt++;
        // Retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // After an ad is closed a new one is loaded for the next random chance in the buttons.
        interstitialAd.loadAd();
    }



    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // topinfo and aboutmenu both open About_Us, and moreapp and rateapp both open the same
        // store listing built from this package name.
        switch (item.getItemId()) {
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;

            case R.id.shareapp:
                // Sends plain text through a chooser: the app name as subject and a store listing
                // address for this package as body.
                Intent a = new Intent();
                a.setAction(Intent.ACTION_SEND);
                a.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                a.putExtra(Intent.EXTRA_TEXT, "Downloads \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                a.setType("text/plain");
                startActivity(Intent.createChooser(a, getText(R.string.app_name)));
                break;

            case R.id.exitmenu:
                finish();
                break;

            case R.id.moreapp:
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent1);
                break;

            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;

            case R.id.rateapp:
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items also end by returning the superclass result, the same value unhandled
        // items get from the default branch.
        return super.onOptionsItemSelected(item);
    }

}
