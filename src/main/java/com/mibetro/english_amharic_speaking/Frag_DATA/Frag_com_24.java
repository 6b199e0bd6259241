/*
 * Shows one word list as a swipeable deck of flip cards, one page per entry, with previous and
 * next buttons that wrap around at both ends. The word arrays are read once into static fields
 * when the class loads, keyed by tb, and the pager adapter and every page fragment share them. The
 * adapter turns a page position into a fragment that holds that entry's word. The fragment looks
 * the word up again to find its partner, shows the two on the faces of a flip view, and speaks the
 * word through its own text-to-speech engine. A banner and an interstitial ad load alongside; the
 * interstitial is shown by chance on start and on button presses, and is reloaded with growing
 * delays after failed loads. An options menu closes the screen, opens the about screen, opens the
 * store page, or shares a link.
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

public class Frag_com_24 extends AppCompatActivity implements MaxAdListener {


    /**
     * Key handed to both Sample lookups below, so it picks which word list this screen pages
     * through.
     */
    static   String tb = "Barcuma_24";

    static Context context;
    /**
     * These static fields are set once, when the class is first loaded and before onCreate runs,
     * so every instance of this activity and every page share the same arrays.
     */
    static    Sample outer= new Sample(context);
    static   Sample.InnerClass inner = outer.new InnerClass();

    /**
     * compo_word drives the pager with one page per entry. sw_1 comes from the same lookup and
     * sw_2 from the second one. The fragment pairs them by index, so entry i of sw_2 is treated as
     * the partner of entry i of sw_1.
     */
    static String[] compo_word= inner.getP_ALL_1(tb);
    /**
     * Page count for the adapter and the wrap-around target for both buttons.
     */
    static int frag_num=compo_word.length;
    static  String[] sw_1= inner.getP_ALL_1(tb);
    static String[] sw_2= inner.getP_ALL_2(tb);

    SectionsPagerAdapter mSectionsPagerAdapter;

    ViewPager mViewPager;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads to stretch the retry delay, and returns to 0 on
     * a successful load.
     */
    private int retryAttempt;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);

        /* Web Banner */

        MaxAdView adView;
        adView = findViewById(R.id.banner_ad_view);
        // The banner loads once and then keeps refreshing itself.
        adView.loadAd();
        adView.startAutoRefresh();
        /* Web Banner */

        /*Web Inter*/
        createInterstitialAd();
        // Math.random() * 100 cast to int gives 0 to 99, so this passes for 56 to 99, which is 44
        // values in 100. The ad must also already be loaded, which isReady reports.
        int abc=(int) (Math.random() * 100);
        if ( abc > 55 && interstitialAd.isReady()  )
        {
            interstitialAd.showAd();
        }
        /*Web Inter*/


        // Create an adapter that knows which fragment should be shown on each page
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.pager);
        // Once attached, the pager calls getCount and getItem to build pages around the current
        // position.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        Button b_prev = findViewById(R.id.b_prev);




        Button b_Next = findViewById(R.id.b_next);
        b_Next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Worked case: with 10 pages at position 9, 9 + 1 == 10, so the pager jumps back
                // to page 0. Any other position moves one step with smooth scrolling.
                if ((mViewPager.getCurrentItem()+1) == frag_num) // check if the current position is the last one
                {
                    mViewPager.setCurrentItem(0); // Go To the first Position
                }
                else
                {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true); // Go to the next Postion
                }

                // Each press has a 4-in-100 chance (96 to 99) of showing an interstitial, and only
                // when one is ready.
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
                // Worked case: at position 0, 0 - 1 == -1, so the pager goes to frag_num - 1, the
                // last page.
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

            // position runs from 0 to getCount() - 1, so it always indexes inside compo_word. The
            // fragment receives only the word and finds the partner itself.
            return Fragment_1.newInstance(compo_word[position]);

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
         * The word this page shows and speaks, read from the arguments in onCreateView.
         */
        String message;

        TextView english,amharic;

        /**
         * Keeping the word in the arguments bundle rather than a field lets a fragment recreated
         * by the framework still find it under "EXTRA_MESSAGE".
         */
        public static Fragment_1 newInstance(String message) {
            Fragment_1 fragment_1 = new Fragment_1();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MESSAGE", message);
            fragment_1.setArguments(bundle);
            return fragment_1;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // If this is null, the scan below matches nothing.
            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);


            english = rootView .findViewById(R.id.section_label_arabic);
            amharic = rootView .findViewById(R.id.section_label_amharic);




            // Points the shared static sw_1 at compo_word before the scan. Both arrays came from
            // the same lookup.
            sw_1= compo_word;
            // Scans every entry and writes both labels on each match. If a word appears twice, the
            // partner from the last match is shown. With no match, the labels keep their layout
            // text.
            for (int i = 0; i< sw_1.length; i++)
            {
                if (message != null && message.equals(sw_1[i]))
                {
                    amharic.setText(sw_2[i] +"");
                    english.setText(message +"\n");
                }
            }

            final EasyFlipView fliper2 = rootView.findViewById(R.id.fliper2);
            // Each flip takes 1000 ms. Flipping must be enabled for flipTheView below to turn the
            // card.
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);


            Button button_share = rootView.findViewById(R.id.back_1);
            button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View yourView) {
                    // Both back-face buttons only show a short toast with their label.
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
            // This fragment is the OnInitListener, so onInit runs once the engine reports its
            // status, and it decides whether b_sound is enabled.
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
         * stop() ends any speech in progress, then shutdown() releases the engine. tts is null
         * if no view was ever created.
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
                // Speech is set to English whatever word the page shows. If the engine lacks data
                // for English or does not support it, only a log line is written.
                int result = tts.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS_ger", "This Language is not supported");
                } else {
                    // This is the only place in this class that enables the sound button.
                    b_sound.setEnabled(true);
                }
            } else {
                Log.e("TTS_ger", "Initilization Failed!");
            }
        }
        private void speakOut() {
            String text = message;
            // QUEUE_FLUSH drops whatever is still being spoken or queued, so repeated taps restart
            // the word rather than stacking it.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
        //****************** initialize text to speach

    }


    /* ------------------------- Web Inter-------------------------------------------*/

    void createInterstitialAd()
    {

        // The ad unit id comes from a string resource. This activity is both the context and the
        // listener, so every load outcome reaches the callbacks below.
        interstitialAd = new MaxInterstitialAd( ""+this.getString(R.string.max_inter) , this );

        interstitialAd.setListener( this );
        // Starts the first load. isReady stays false until onAdLoaded fires.
        interstitialAd.loadAd();
    }

    public void onAdDisplayed(final MaxAd ad) {}
    public void onAdClicked(final MaxAd ad) {}

    /**
     * A shown ad is used up, so a fresh load keeps one ready for the next random chance.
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
        // Trace: the first failure sets retryAttempt to 1 for a 2 s delay, then 4, 8, 16 and 32 s
        // follow. From the sixth failure on, the exponent stays at 6, giving 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // new Handler() binds to the calling thread's looper, and loadAd runs there once the delay
        // passes.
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
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case breaks out of the switch, and the method then returns the superclass
        // result.
        switch (item.getItemId()) {
            case R.id.exitmenu: {
                // Closes only this activity.
                finish();
                break;
            }
            case R.id.topinfo: {
                // topinfo and aboutmenu both open the About_Us screen.
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            }
            case R.id.rateapp: {
                // rateapp and moreapp build the same store address from this app's package name
                // and hand it to any app that handles ACTION_VIEW.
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

                // Sends the store address as plain text with the app name as subject, offered
                // through a chooser titled with the app name.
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
