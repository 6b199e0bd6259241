/*
 * Pages through the entries of one table as flip cards, one pager page per entry, with buttons
 * that move a page at a time and wrap from last to first and back. On class initialization the
 * static fields read the table through Sample.InnerClass: compo_word and sw_1 from getP_ALL_1 and
 * sw_2 from getP_ALL_2, which are matched by index. Every page is a Fragment_1 that receives its
 * word as an argument, shows it beside the sw_2 entry at the same index, flips on tap and reads
 * the word aloud in English. Around this the activity keeps a banner ad refreshing, shows an
 * interstitial by random draw, and reloads it with growing delays after failed loads.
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

public class Frag_com_15 extends AppCompatActivity implements MaxAdListener {

    SectionsPagerAdapter mSectionsPagerAdapter;
    static Context context;
    ViewPager mViewPager;
    /**
     * Built once when the class loads, using the value of context at that time; the same outer,
     * inner and arrays serve every instance of this activity.
     */
    static Sample outer = new Sample(context);
    static Sample.InnerClass inner = outer.new InnerClass();
    /**
     * The one table both getters read; because compo_word and sw_1 use the same getter, index j
     * means the same row in sw_2.
     */
    static String tb="Barcuma_15";
    static String[] compo_word=inner.getP_ALL_1(tb);
    /**
     * Fixed at class load; it sets how many pages the pager has and where the buttons wrap.
     */
    static int frag_num =compo_word.length;
    static String [] sw_1=inner.getP_ALL_1(tb);
    static String [] sw_2=inner.getP_ALL_2(tb);
    private MaxInterstitialAd interstitialAd;
    /**
     * Failed loads since the last success; onAdLoaded zeroes it and onAdLoadFailed uses it for the
     * delay.
     */
    private int retryAttempt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);


        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        // Assigns interstitialAd and starts loading, so it has to come before isReady; a load that
        // has not completed yet leaves isReady false and nothing is shown.
        createInterstitialAd();
        // n > 55 passes 44 of the 100 possible values, about 44% of the time.
        int n = (int) (Math.random() *100) ; // get Numbers from (0) - to (99)
        if (n>55)
        {

            if(interstitialAd.isReady()){
                interstitialAd.showAd();
            }


        }





        // Create the adapter that will return a fragment for each word
        // of the table.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);



        // The pager now calls getCount and then getItem for each position it needs.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // The variable names are crossed with the view ids: pre holds b_next and steps forward,
        // next holds b_prev and steps back.
        Button next=findViewById(R.id.b_prev);
        Button pre=findViewById(R.id.b_next);


        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with 5 pages: from page 4, 4 + 1 equals 5, so the pager jumps to page 0
                // without animation; from page 2 it animates to page 3.
                if(mViewPager.getCurrentItem()+1==frag_num)
                {
                    mViewPager.setCurrentItem(0);}
                else{
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1,true);
                }
                int n = (int) (Math.random() *100) ; // get Numbers from (0) - to (99)
                // Passes only for 96 to 99, a 4-in-100 chance per click.
                if (n>95)
                {

                    if(interstitialAd.isReady()){
                        interstitialAd.showAd();
                    }

                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From page 0 the check gives -1, so the pager jumps to frag_num - 1; from any
                // other page it animates one step back.
                if(mViewPager.getCurrentItem()-1==-1)
                {
                    mViewPager.setCurrentItem(frag_num-1);}
                else{
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1,true);
                }
                int n = (int) (Math.random() *100) ; // get Numbers from (0) - to (99)
                if (n>95)
                {

                    if(interstitialAd.isReady()){
                        interstitialAd.showAd();
                    }

                }
            }
        });
    };

    void createInterstitialAd()
    {
        // Ad unit id comes from a string resource; the activity is passed as context and
        // registered as listener.
        interstitialAd= new MaxInterstitialAd(""+getString(R.string.max_inter),this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

    }

    /**
     * Kept static and given an empty constructor so the framework can rebuild it, with the word
     * restored from its arguments.
     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener{

        TextView english;
        TextView amharic;

        String message;
        private TextToSpeech tts;
        Button b_sound;

        public static Fragment_1 newInstance(String message) {
            Fragment_1 fragment = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE", message);
            fragment.setArguments(args);
            return fragment;
        }

        public Fragment_1() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);
            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);

            // sw_1 and compo_word come from the same getter, so this keeps the indexes the scan
            // finds valid for sw_2.
            sw_1=compo_word;

            // Checks every entry; a later duplicate overwrites an earlier match, and if the word
            // is absent both labels stay as the layout set them.
            for (int j = 0; j<sw_1.length ; j++){
                if (TextUtils.equals(message, sw_1[j])){
                    amharic.setText(""+sw_2[j]);
                    english.setText(message+"\n");
                }
            }

            // Captured by both listeners below; a tap on either face turns the card.
            final EasyFlipView fliper2=rootView.findViewById(R.id.fliper2);
            // Time for the flip to complete, in milliseconds
            fliper2.setFlipDuration(1000);
            // Sets flipping able or not
            fliper2.setFlipEnabled(true);

            Button back_1=rootView.findViewById(R.id.back_1);
            back_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();

                }
            });

            Button back_2=rootView.findViewById(R.id.back_2);
            back_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
            // Setup is asynchronous; onInit reports back later and turns on b_sound, which is
            // assigned on the next line.
            tts= new TextToSpeech(getActivity(),this);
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
         * Tied to the fragment's own destruction; stop silences speech in progress before the
         * engine is released.
         */
        @Override
        public void onDestroy()
        {
            // Don't forget to shutdown tts!
            if (tts != null)
            {
                tts.stop();
                // This frees the engine; tts must not be used after it.
                tts.shutdown();
            }
            super.onDestroy();
        }

        @Override
        public void onInit(int status) {

            // The sound button is enabled only on successful setup with English available; the
            // other results are just logged.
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

        /**
         * Speaks the stored word; QUEUE_FLUSH discards pending speech, so fast repeated taps do
         * not pile up.
         */
        private void speakOut() {

            String text = this.message ;
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called only for a position that has no stored fragment yet; positions range from 0 to
         * frag_num - 1.
         */
        @Override
        public Fragment getItem(int position) {

            return  Fragment_1.newInstance(compo_word[position]);
        }

        @Override
        public int getCount() {
            return frag_num;
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // Capped backoff: 2, 4, 8, 16, 32 seconds for attempts 1 to 5, then 64 seconds from
        // attempt 6 on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // Posts the reload to the looper of the thread that ran this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The ad that failed to display is not reused; a new load starts.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Once dismissed, the interstitial must load again before the next isReady check can pass.
        interstitialAd.loadAd();
    }

    //************************************ Option Menu ***************************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items start a store page, the About_Us screen or a share chooser, or close the
        // activity; all cases end at the super call.
        switch (item.getItemId()) {
            case R.id.rateapp:
                //Rate App
                Uri uri_rate = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri_rate));
                break;
            case R.id.moreapp:
                //More App
                Uri uri_more = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri_more));
                break;
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.aboutmenu:
                //About Us
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.exitmenu:
                //Exit the App
                this.finish();
                break;
            case R.id.shareapp:
                //Share the App
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Downloads " + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getText(R.string.app_name)));
                break;
        }


        // The result comes from the superclass for every item.
        return super.onOptionsItemSelected(item);
    }


}
