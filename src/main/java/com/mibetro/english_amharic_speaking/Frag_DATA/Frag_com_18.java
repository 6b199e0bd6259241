/*
 * Shows the words of table "Barcuma_18" as a swipeable deck of flip cards, one page per word, with
 * the second column of the same table on the other face and a button that speaks the word in
 * English. Static fields read both word arrays once. SectionsPagerAdapter turns each entry of
 * compo_word into a Fragment_1, which finds its own row again by matching its word against sw_1.
 * The prev and next buttons step the pager with wrap-around and now and then show an interstitial
 * ad. The activity is its own ad listener and reloads its one interstitial after it is hidden,
 * fails to show, or fails to load.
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
 * The activity implements MaxAdListener because createInterstitialAd passes this to setListener,
 * so every callback below acts on the one interstitialAd field.
 */
public class Frag_com_18 extends AppCompatActivity implements MaxAdListener {

    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    static Context context;
    /**
     * These statics run once, when the class is first loaded, and keep their values for every
     * later instance of this activity. The word list for table "Barcuma_18" is therefore read once
     * per process.
     */
    static Sample outer = new Sample(context);
    static Sample.InnerClass  inner = outer.new InnerClass();
    static String tb = "Barcuma_18";
    /**
     * compo_word fixes both the page order and the page count: pager position n shows
     * compo_word[n].
     */
    static String[] compo_word = inner.getP_ALL_1(tb);
    /**
     * Taken from the array read at class load, so getCount and both wrap-around checks use this
     * length for the whole process.
     */
    static int frag_num =  compo_word.length;
    static String[] sw_1   = inner.getP_ALL_1(tb);
    /**
     * onCreateView reads sw_2 at the index where the word matched in sw_1, so the two arrays are
     * used as parallel rows of one table.
     */
    static String[] sw_2   = inner.getP_ALL_2(tb);


    /** Interstitial objects */
    private MaxInterstitialAd  interstitialAd;
    /**
     * Counts load failures in a row; onAdLoadFailed raises it to size the retry delay and
     * onAdLoaded sets it back to 0.
     */
    private int                retryAttempt;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);

        MaxAdView adView = findViewById( R.id.banner_ad_view );
        adView.loadAd();
        adView.startAutoRefresh();
        createInterstitialAd();
        // (int)(Math.random()*100) gives 0 to 99, so 56 to 99 pass, about 44 openings in 100; the
        // ad shows only if isReady is already true here, since nothing waits for the load just
        // started.
        int _inter = (int)(Math.random()*100);
        if ( _inter > 55){
            if ( interstitialAd.isReady() )
            {
                interstitialAd.showAd();
            }
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        final Button b_prev = findViewById(R.id.b_prev);

        final Button b_next = findViewById(R.id.b_next);
        b_next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Wrap-around: with 10 words, Next on page 9 gives 9 + 1 == 10, so the pager goes
                // back to page 0 instead of moving past the end.
                if(mViewPager.getCurrentItem() + 1 == frag_num){
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }

                int _inter = (int)(Math.random()*100);
                // Only 96 to 99 pass, so about 4 taps in 100 may show an interstitial, and only
                // when one is ready.
                if ( _inter > 95){
                    if ( interstitialAd.isReady() )
                    {
                        interstitialAd.showAd();
                    }
                }

            }
        });
        b_prev.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // With 10 words, Prev on page 0 gives -1, so the pager goes to page 9, the last
                // one.
                if(mViewPager.getCurrentItem() - 1 == -1) {
                    mViewPager.setCurrentItem(frag_num -1 );
                } else {mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);

                }
                int _inter = (int)(Math.random()*100);
                if ( _inter > 95){
                    if ( interstitialAd.isReady() )
                    {
                        interstitialAd.showAd();
                    }
                }

            }

        });


    }





    /**
     * Static, so the framework can re-create it from its arguments alone; it holds no link to the
     * activity and reads only the static arrays.
     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {

        private TextToSpeech tts;
        Button b_sound;
        TextView english;
        TextView amharic;
        String message;
        /**
         * The word is kept in the argument Bundle rather than a field so it survives when the
         * fragment is re-created on a state restore.
         */
        public static Fragment_1 newInstance(String message){
            Fragment_1 fragment = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE",message);
            fragment.setArguments(args);
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);

            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);


            sw_1  = compo_word;
            // Linear scan over every row: if the word occurs twice the last matching row sets the
            // text, and a null or unmatched word leaves both labels with their layout text.
            for (int i = 0; i<sw_1.length; i++) {
                if (message != null && message.equals(sw_1[i])) {
                    amharic.setText(""+sw_2[i]);
                    english.setText(message + "\n");
                }
            }
            final EasyFlipView fliper = rootView.findViewById(R.id.fliper2);
            fliper.setFlipDuration(1000);
            fliper.setFlipEnabled(true);
            Button btn_back_1  = rootView.findViewById(R.id.back_1);
            btn_back_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });
            Button btn_back_2  = rootView.findViewById(R.id.back_2);
            btn_back_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });


            rootView.findViewById(R.id.flip1frg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper.flipTheView();
                }
            });
            rootView.findViewById(R.id.flip2frg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fliper.flipTheView();
                }
            });

            // The pager re-creates a detached page's view, so the engine made for its old view is
            // shut down before the new one is made.
            if (tts != null) {
                tts.shutdown();
            }
            // The engine starts asynchronously and calls onInit on this fragment once ready.
            tts = new TextToSpeech(getActivity(), this);
            b_sound = rootView.findViewById(R.id.b_sound);

            // Button on click listener
            b_sound.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    speakOut();
                }

            });

            return rootView;

        }

        @Override
        public void onDestroy(){
            // stop ends any speech in progress before shutdown releases the engine; the null check
            // covers a fragment destroyed before its view was made.
            if (tts != null){
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();

        }

        // override the OnInit function
        @Override
        public void onInit(int status) {

            // The sound button is enabled only when the engine started and English is available;
            // on either failure it logs under "TTS_ger" and leaves the button as the layout set
            // it.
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
         * Speaks the word from the arguments, not the label text; QUEUE_FLUSH drops anything still
         * being spoken, so repeated taps restart the word.
         */
        private void speakOut() {
            String text = message;

            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }


    }





    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the pager has no fragment for this position yet; position runs from
            // 0 to frag_num - 1.
            return Fragment_1.newInstance(compo_word[position]) ;
        }


        @Override
        public int getCount() {

            return frag_num;
        }

    }



    //================== Menu =======================

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case breaks to the final call, so every item, handled or not, also reaches the
        // superclass, whose result is returned.
        switch (item.getItemId()) {
            // ========= Share App with others
            case R.id.shareapp:

                // Builds a plain-text share of the app name and the store page for this package,
                // offered through a chooser titled with the app name.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);


                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT,   "Downloads "  + "\n" + "https://play.google.com/store/apps/details?id="  + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, getText(R.string.app_name) ));
                break;
            // ========= More apps
            case R.id.moreapp:
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;
            //========= EXIT
            case R.id.exitmenu:
                finish();
                break;
            //========= RATE APP
            case R.id.rateapp:
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" +  getPackageName())));
                break;
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(),About_Us.class));
                break;
            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(),About_Us.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }





    //================== INTER ads  =======================



    void createInterstitialAd()
    {
        // The ad unit id comes from the max_inter string resource; this one instance is reused for
        // every show and reload in this activity.
        interstitialAd = new MaxInterstitialAd( "" + getString( R.string.max_inter ), this );
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();
    }



    /**
     * A successful load clears the failure count, so the next run of failures starts again at a 2
     * second delay.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd)
    {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error )
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The delay is 2 to the power of the attempt count in seconds, capped at 2^6: attempt 1
        // gives 2000 ms, attempt 3 gives 8000 ms, attempt 6 or later gives 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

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
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error )
    {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    /**
     * Reloading here lets a later button tap find isReady true again after the last ad was used.
     */
    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
    }






}
