/*
 * Shows the words read under the key in tb as a pager of flip views, one page per entry of
 * compo_word, pairing each word with the same-index entry of sw_2 and a button that speaks it in
 * English. The static arrays are read once at class load and shared by the activity, its adapter
 * and every Fragment_1 page. b_prev and b_next step through the pages and wrap at both ends. The
 * activity is its own interstitial listener: it reloads after each close or failed show and backs
 * off after failed loads.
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

public class Frag_com_10 extends AppCompatActivity implements MaxAdListener {
    static Context context;
    /**
     * Built during class loading, before any activity instance exists, and used only for the three
     * lookups below.
     */
    static Sample outer = new Sample(context);
    static Sample.InnerClass inner = outer.new InnerClass();
    static String tb = "Barcuma_10";
    /**
     * Must stay above frag_num, whose initializer reads its length, because static initializers
     * run top to bottom.
     */
    static String compo_word[] = inner.getP_ALL_1(tb);

    /**
     * The page count that getCount returns and the wrap point both navigation buttons use.
     */
    static int frag_num = compo_word.length;
    /**
     * Used as parallel to sw_2: a page whose word sits at sw_1[i] shows sw_2[i].
     */
    static String sw_1[] = inner.getP_ALL_1(tb);
    static String sw_2[] = inner.getP_ALL_2(tb);
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    //The interstitial ad class.
    private MaxInterstitialAd interstitialAd;
    //The number of times an ad has failed to load
    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);
        //banner ad
        MaxAdView adView;
        adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();


        //interstitial
        createInterstitialAd();
        // (int)(Math.random()*100) gives 0 to 99, so 56 through 99 pass, a 44 in 100 chance. The
        // ad shows only if a load has already finished by now; otherwise nothing is shown and
        // nothing is deferred.
        if ((int) (Math.random() * 100) > 55) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        Button b_prev, b_next;

        b_prev = findViewById(R.id.b_prev);
        b_next = findViewById(R.id.b_next);
        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With frag_num 20 and the pager on item 19, 19 + 1 == 20, so Next jumps back to
                // 0.
                if ((mViewPager.getCurrentItem() + 1) == frag_num) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                // Only 96 through 99 pass, a 4 in 100 chance per tap, and only when an ad is
                // already loaded.
                if ((int) (Math.random() * 100) > 95) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On item 0, 0 - 1 == -1, so Previous jumps to frag_num - 1, which is item 19 of
                // 20.
                if ((mViewPager.getCurrentItem() - 1) == -1) {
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
    //The interstitial ad
    void createInterstitialAd() {
        // The listener is set before loadAd so that this first load reports to onAdLoaded or
        // onAdLoadFailed.
        interstitialAd = new MaxInterstitialAd("" + getString(R.string.max_inter), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Static so the framework can re-create it through the empty constructor; it reads the outer
     * class's static arrays, not an activity instance.
     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {
        private TextToSpeech tts;
        Button b_sound;
        String message;
        TextView amharic, english;

        /**
         * The word rides in the arguments Bundle, which the framework restores when it re-creates
         * the fragment.
         */
        public static Fragment_1 newInstance(String s) {
            Fragment_1 f = new Fragment_1();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MESSAGE", s);
            f.setArguments(bundle);
            return f;
        }

        public Fragment_1() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Requires creation through newInstance; without arguments getArguments() returns
            // null.
            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);

            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);
            // After this line sw_1 is the array the adapter indexes. The loop never breaks, so a
            // word listed twice shows the sw_2 entry of its last occurrence, and a null or
            // unmatched message leaves both TextViews as inflated.
            sw_1 = compo_word;
            for (int i = 0; i < sw_1.length; i++) {
                if (message != null && message.equals(sw_1[i])) {
                    amharic.setText("" + sw_2[i]);
                    english.setText(message + "\n");
                }
            }
            EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);
            Button btnBack1 = rootView.findViewById(R.id.back_1);
            btnBack1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both back-face buttons only show a short Toast; neither starts another
                    // screen.
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });

            Button btnBack2 = rootView.findViewById(R.id.back_2);
            btnBack2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });
            // Both card faces flip the same EasyFlipView, so a tap on either side turns the card.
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
            //Text to speech
            tts = new TextToSpeech(getActivity(), this);
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    speakOut();
                }
            });

            return rootView;
        }

        @Override
        public void onDestroy() {
            // Don't forget to shutdown tts!
            if (tts != null) {
                // stop() halts any speech in progress before shutdown() releases this fragment's
                // engine.
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }

        // init for language
        @Override
        public void onInit(int status) {
            // Called asynchronously once the engine binds. b_sound is enabled unless setLanguage
            // reports missing data or no support; in those cases, or on a failed init, an error is
            // only logged.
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

        private void speakOut() {
            String text = message;
            // QUEUE_FLUSH drops speech still playing, so repeated taps restart the word instead of
            // queuing it.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only for a position in 0..frag_num - 1 that has no fragment yet;
            // FragmentPagerAdapter keeps created fragments and reattaches them.
            return Fragment_1.newInstance(compo_word[position]);
        }

        @Override
        public int getCount() {
            return frag_num;
        }
    }

    //Action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handled items break out of the switch, so every item still reaches
        // super.onOptionsItemSelected.
        switch (item.getItemId()) {
            case R.id.aboutmenu:
                Intent about = new Intent(getApplicationContext(), About_Us.class);
                startActivity(about);
                break;
            case R.id.moreapp:
                // moreapp and rateapp open the same store address, built from this app's package
                // name.
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent all_apps = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(all_apps);
                break;
            case R.id.exitmenu:
                finish();
                break;
            case R.id.rateapp:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent rate = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rate);

                break;
            case R.id.topinfo:
                // Opens the same About_Us screen as aboutmenu.
                Intent infop = new Intent(getApplicationContext(), About_Us.class);
                startActivity(infop);
                break;
            case R.id.shareapp:
                Intent sendIntentA = new Intent();
                sendIntentA.setAction(Intent.ACTION_SEND);
                sendIntentA.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                // Sends a plain-text store link; createChooser shows the app picker instead of a
                // saved default.
                sendIntentA.putExtra(Intent.EXTRA_TEXT, "Downloads \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntentA.setType("text/plain");
                startActivity(Intent.createChooser(sendIntentA, getText(R.string.app_name)));
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds

        retryAttempt++;
        // retryAttempt rises first, so successive failures wait 2, 4, 8, 16 and 32 s, then 64 s
        // from the sixth on. onAdLoaded resets the count to 0.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // new Handler() binds to the looper of the thread that runs this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Requests a fresh ad after a failed show so a later random check can find one ready.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Loads the next ad once the shown one closes, so a later random check can find it ready.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

}
