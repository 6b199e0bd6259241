/*
 * Runs a flip-card pager over the word list selected by tb, one page per entry, with previous and
 * next buttons that wrap from last to first and back. When the class loads, the word arrays are
 * fetched into static fields, and the adapter and all page fragments read them from there. Each
 * fragment gets its word through arguments, finds the partner by matching index, puts the pair on
 * the two faces of a flip view, and speaks the word on request. Banner and interstitial ads load
 * beside the pager; the interstitial appears only by random chance when loaded, and failed loads
 * are retried after doubling delays. The options menu exits, opens the about screen or store page,
 * or shares a link.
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

public class Frag_com_25 extends AppCompatActivity implements MaxAdListener {


    /**
     * The key given to both Sample lookups, so it selects this screen's word list.
     */
    static   String tb = "Barcuma_25";

    static Context context;
    /**
     * These static fields are initialised once at class load, ahead of onCreate, and shared by
     * every instance and every page.
     */
    static    Sample outer= new Sample(context);
    static   Sample.InnerClass inner = outer.new InnerClass();

    /**
     * One page per compo_word entry. sw_1 repeats the first lookup and sw_2 holds the second. The
     * fragment relies on both lists being aligned, taking sw_2[i] as the partner of sw_1[i].
     */
    static String[] compo_word= inner.getP_ALL_1(tb);
    /**
     * Number of pages, also used as the wrap limit by both buttons.
     */
    static int frag_num=compo_word.length;
    static  String[] sw_1= inner.getP_ALL_1(tb);
    static String[] sw_2= inner.getP_ALL_2(tb);

    SectionsPagerAdapter mSectionsPagerAdapter;

    ViewPager mViewPager;
    private MaxInterstitialAd interstitialAd;
    /**
     * Number of failed interstitial loads in a row, which sets the backoff length. onAdLoaded
     * clears it.
     */
    private int retryAttempt;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);

        /* Web Banner */

        MaxAdView adView;
        adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        // After its first load, the banner refreshes on its own.
        adView.startAutoRefresh();
        /* Web Banner */

        /*Web Inter*/
        createInterstitialAd();
        // The cast of Math.random() * 100 yields 0 to 99, so 56 to 99 pass, a 44% chance. The ad
        // also has to be loaded already.
        int abc=(int) (Math.random() * 100);
        if ( abc > 55 && interstitialAd.isReady()  )
        {
            interstitialAd.showAd();
        }
        /*Web Inter*/


        // Create an adapter that knows which fragment should be shown on each page
        mSectionsPagerAdapter = new Frag_com_25.SectionsPagerAdapter(getFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);
        // The pager queries getCount and getItem from here on to build pages near the current one.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        Button b_prev = findViewById(R.id.b_prev);




        Button b_Next = findViewById(R.id.b_next);
        b_Next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Example: with 5 pages at position 4, 4 + 1 == 5, so the pager returns to 0.
                // Otherwise it smooth-scrolls one page ahead.
                if ((mViewPager.getCurrentItem()+1) == frag_num) // check if the current position is the last one
                {
                    mViewPager.setCurrentItem(0); // Go To the first Position
                }
                else
                {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true); // Go to the next Postion
                }

                // Values 96 to 99 pass, a 4% chance per press, and an ad is shown only if one is
                // ready.
                int abc=(int) (Math.random() * 100);
                if ( abc > 95 && interstitialAd.isReady()  )
                {
                    interstitialAd.showAd();
                }
            }
        });

        b_prev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Example: at position 0, 0 - 1 == -1, so the pager moves to frag_num - 1, the
                // final page.
                if ((mViewPager.getCurrentItem()-1) == -1) // check if the current position is the first one
                {
                    mViewPager.setCurrentItem((frag_num -1)); // Go To the last Position
                }
                else
                {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true); // Go to the previous Postion
                }

                int abc=(int) (Math.random() * 100);
                if ( abc > 95 && interstitialAd.isReady()  )
                {
                    interstitialAd.showAd();
                }
            }


        });

    }




    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // position stays within 0 to frag_num - 1, so compo_word[position] is always in range.
            // Only the word is passed on.
            return Frag_com_25.Fragment_1.newInstance(compo_word[position]);

        }

        @Override
        public int getCount() {
            return frag_num;
        }
    }

    /**
     * A fragment showing one word and its translation.
     */
    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {

        /**
         * The page's word, read back from the arguments bundle.
         */
        String message;

        TextView english,amharic;

        /**
         * Storing the word in arguments means a fragment rebuilt by the framework still has it
         * under "EXTRA_MESSAGE".
         */
        public static Frag_com_25.Fragment_1 newInstance(String message) {
            Frag_com_25.Fragment_1 fragment_1 = new Frag_com_25.Fragment_1();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MESSAGE", message);
            fragment_1.setArguments(bundle);
            return fragment_1;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // If this is null, no entry matches and the labels stay as laid out.
            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);


            english = rootView .findViewById(R.id.section_label_arabic);
            amharic = rootView .findViewById(R.id.section_label_amharic);




            // Re-points the shared static sw_1 at compo_word, which holds the same lookup result.
            sw_1= compo_word;
            // Every entry is checked. Each match rewrites both labels, so a repeated word shows
            // the partner at its last index. The word gets a trailing newline.
            for (int i = 0; i< sw_1.length; i++)
            {
                if (message != null && message.equals(sw_1[i]))
                {
                    amharic.setText(sw_2[i] +"");
                    english.setText(message +"\n");
                }
            }

            final EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            // Each flip runs for 1000 ms. Flipping stays enabled so the taps below can turn the
            // card.
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);


            Button button_share = rootView.findViewById(R.id.back_1);
            button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View yourView) {
                    // This button and the one below only show a toast naming their action.
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });

            Button button_quiz = rootView.findViewById(R.id.back_2);
            button_quiz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View yourView) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();
                }
            });



            // Tapping either face calls flipTheView on the same card, so the card turns from both
            // sides.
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
            // The fragment acts as its own init listener, and onInit decides whether speaking gets
            // enabled.
            tts = new TextToSpeech(getActivity(),this);


            // Instantiate Button
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speakOut();
                }
            });



            return rootView;

        }

        //****************** initialize text to speach
        private TextToSpeech tts;
        Button b_sound;

        /**
         * Stops any speech, then releases the engine. tts is null if onCreateView never ran.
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
        public void onInit(int i) {
            if (i == TextToSpeech.SUCCESS) {
                // Whatever the page shows, the voice is English. Missing or unsupported language
                // data only produces a log entry.
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS_ger", "This Language is not supported");
                } else {
                    // The sound button is enabled nowhere else in this class.
                    b_sound.setEnabled(true);
                }
            } else {
                Log.e("TTS_ger", "Initilization Failed!");
            }
        }
        private void speakOut() {
            String text = message;
            // QUEUE_FLUSH cuts off any speech in progress, so a second tap restarts the word
            // instead of queueing it.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
        //****************** initialize text to speach

    }


    /* ------------------------- Web Inter-------------------------------------------*/

    void createInterstitialAd()
    {

        // The ad unit id is read from resources. Passing this as listener routes every load result
        // to the methods below.
        interstitialAd = new MaxInterstitialAd( ""+this.getString(R.string.max_inter) , this );

        interstitialAd.setListener( this );
        // First load request. isReady returns false until it succeeds.
        interstitialAd.loadAd();
    }

    public void onAdDisplayed(final MaxAd ad) {}
    public void onAdClicked(final MaxAd ad) {}

    /**
     * Showing consumes the ad, so another is requested right away for the next chance.
     */
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    public void onAdLoaded(final MaxAd ad)
    {
        // Interstitial Ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Example: failures 1 to 5 wait 2, 4, 8, 16 and 32 s. The sixth and later failures cap the
        // exponent at 6, so each waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The Handler binds to the calling thread's looper, and the retry runs on that thread
        // after the delay.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display. We recommend loading the next ad
        interstitialAd.loadAd();
    }

    /* ------------------------- Web Inter-------------------------------------------*/



    /*---------------------------- GO TO MENU --------------------------------------*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mymenu, menu);
        // true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases break out, and the superclass result is returned in every case.
        switch (item.getItemId()) {
            case R.id.exitmenu: {
                // Ends only this activity.
                finish();
                break;
            }
            case R.id.topinfo: {
                // topinfo and aboutmenu both open About_Us.
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            }
            case R.id.rateapp: {
                // rateapp and moreapp both open the store page for this package through
                // ACTION_VIEW.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                break;
            }

            case R.id.moreapp: {
                Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                break;
            }


            case R.id.aboutmenu: {
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            }

            case R.id.shareapp: {

                // Shares the store address as plain text, with the app name as both subject and
                // chooser title.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Downloads \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getText(R.string.app_name)));
                break;
            }


        }
        return super.onOptionsItemSelected(item);
    }

}
