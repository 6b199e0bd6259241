/*
 * Shows a swipeable deck of flip cards, one page per entry that Sample returns for the
 * "Barcuma_06" table, with wrap-around next and previous buttons, banner and interstitial ads, and
 * an options menu. The static arrays are filled once, when the class is initialised.
 * SectionsPagerAdapter turns each entry of compo_word into a Fragment_1, and that page looks its
 * own text up in sw_1 to find the paired text at the same index of sw_2. Each page builds a
 * TextToSpeech engine that reads its text aloud. The interstitial is created in onCreate and
 * reloaded by the MaxAdListener callbacks below after it closes or fails.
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
 * Acts as its own MaxAdListener, so load and display events for the interstitial come back to the
 * callback methods below, which share the interstitialAd and retryAttempt fields.
 */
public class Frag_com_06 extends AppCompatActivity implements MaxAdListener {


    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;


        /**
         * These static initialisers run once per class load, so every instance of this activity
         * and every page share the same arrays.
         */
        static Context context;
   static     Sample outer = new Sample(context);
   static     Sample.InnerClass inner = outer.new InnerClass();
   /**
    * Table name passed to every lookup below; it is the only value that differs from Frag_com_07.
    */
   static String tb="Barcuma_06";
    static String[]compo_word=inner.getP_ALL_1(tb);
    /**
     * Page count for the pager and the wrap-around bound for both buttons; with 5 entries, pages
     * run 0 to 4.
     */
    static  int frag_num=compo_word.length;
   /**
    * sw_2 must line up index by index with sw_1, because a page shows sw_2[i] for the i where
    * sw_1[i] matches its text.
    */
   static String sw_1[] = inner.getP_ALL_1(tb);
   static String sw_2[]= inner.getP_ALL_2(tb);




    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);
        // The banner loads once here and then refreshes by itself.
        MaxAdView adView = findViewById( R.id.banner_ad_view );
        adView.loadAd();

        adView.startAutoRefresh();
        // Must run before the check below, which dereferences interstitialAd.
        createInterstitialAd();

        // (int)(Math.random()*100) gives 0 to 99, so values 56 to 99 pass: 44 chances in 100 to
        // show the interstitial on entry, and only if isReady reports it loaded.
        int ii = (int) (Math.random() * 100);
        if (ii > 55) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }


        }

        // The framework FragmentManager is used because the pages extend android.app.Fragment and
        // the adapter is the androidx.legacy one.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getFragmentManager());

        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        Button next = findViewById(R.id.b_next);
        Button prev = findViewById(R.id.b_prev);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wraps forward. With frag_num 5, a tap on page 4 gives 5 == frag_num, so it jumps
                // to page 0; otherwise it scrolls one page on with animation.
                if ((mViewPager.getCurrentItem() + 1) == frag_num) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }


                // Only values 96 to 99 pass, so about 4 taps in 100 try to show a loaded
                // interstitial.
                int iii = (int) (Math.random() * 100);
                if (iii > 95) {
                    if (interstitialAd.isReady()) {


                        interstitialAd.showAd();


                    }
                }

            }


        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wraps backward. A tap on page 0 gives -1, so it jumps to the last page, frag_num
                // - 1.
                if ((mViewPager.getCurrentItem() - 1) == -1) {
                    mViewPager.setCurrentItem((frag_num - 1));
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                }

                int iii = (int) (Math.random() * 100);
                if (iii > 95) {
                    if (interstitialAd.isReady()) {


                        interstitialAd.showAd();


                    }
                }

            }
        });

    }



    /**
     * Builds the interstitial from the max_inter string resource with this activity as listener,
     * then starts the first load; later loads come from the callbacks.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("" + getString( R.string.max_inter ), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();




    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // A successful load resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        retryAttempt++;
        // Exponential backoff with the exponent capped at 6. Attempts 1, 2 and 3 wait 2, 4 and 8
        // seconds; attempt 6 and every later one waits 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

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
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // A failed show leaves nothing loaded to display, so a fresh load is requested.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Once the shown ad closes, a new one is loaded so that a later random check can find it
        // ready.
        interstitialAd.loadAd();

    }



    /**
     * One flip-card page. The text comes in through the arguments, either face flips the card, and
     * the sound button speaks the text.
     */
    public static class Fragment_1 extends android.app.Fragment implements TextToSpeech.OnInitListener{

        private TextToSpeech tts;
        String message;
        /**
         * The text goes into the arguments bundle rather than a field, so it survives when the
         * system re-creates the fragment; onCreateView reads it back under the same key.
         */
        public static Fragment_1 newInstance(String message) {
            Fragment_1 fragmentFirst = new Fragment_1();
            Bundle args = new Bundle();
            args.putString("EXTRA_MESSAGE", message);
            fragmentFirst.setArguments(args);
            return fragmentFirst;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Read again on every view creation, so message is set before speakOut can use it.
            message = getArguments().getString("EXTRA_MESSAGE");

            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);

           english = rootView.findViewById(R.id.section_label_arabic);
           amharic= rootView.findViewById(R.id.section_label_amharic);


           // Points the shared static sw_1 at compo_word, the array the adapter takes page texts
           // from, so the search runs over the same entries.
           sw_1=compo_word;



            // Linear search with no break. If the text occurs twice, the last index wins; if it is
            // absent, both labels keep their layout text. Example: message equal to sw_1[3] puts
            // sw_2[3] in the amharic label.
            for (int i=0;i<sw_1.length;i++){
                if (TextUtils.equals(message, sw_1[i])){
                    amharic.setText(""+sw_2[i]);
                    english.setText(message+"\n");
                }
            }
            final EasyFlipView fliper2 =  rootView.findViewById(R.id.fliper2);


            // A flip takes 1000 ms.
            fliper2.setFlipDuration( 1000 );

            fliper2.setFlipEnabled( true );

            Button back_1 =  rootView.findViewById( R.id.back_1 );
            back_1.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only shows a toast.
                    Toast.makeText( getActivity(), "share", Toast.LENGTH_SHORT ).show();
                }
            } );



            Button back_2 =  rootView.findViewById( R.id.back_2 );
            back_2.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText( getActivity(), "Spelling Questions", Toast.LENGTH_SHORT ).show();
                }
            } );



            // Both faces call flipTheView, so a tap on whichever side is showing turns the card.
            rootView.findViewById( R.id.flip1frg ).setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    fliper2.flipTheView();
                }
            } );

            rootView.findViewById( R.id.flip2frg ).setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View view )
                {
                    fliper2.flipTheView();
                }
            } );






            // The pager re-creates a detached page's view, so the engine made for its old view is
            // shut down before the new one is made.
            if (tts != null) {
                tts.shutdown();
            }
            // One engine is created per view; onDestroy releases the last one. onInit arrives later,
            // asynchronously.
            tts = new TextToSpeech(getActivity(), this);
            // Kept in a field because onInit enables it once the engine is ready.
            b_sound = rootView.findViewById(R.id.b_sound);

            b_sound.setOnClickListener ( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speakOut();

                }
            });

            return rootView;

        }

        Button b_sound;


        @Override
        public void onDestroy() {
            // Don't forget to shutdown tts!
            if (tts != null) {
                // stop cuts off any speech in progress before shutdown releases the engine.
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }
        /**
         * english holds the view with id section_label_arabic and shows message; amharic shows the
         * paired sw_2 text.
         */
        TextView english; TextView amharic;

        @Override
        public void onInit(int status) {
            // The sound button is enabled here only when the engine started and English is
            // available; any other outcome just writes a log line.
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
            String text=message;
            // QUEUE_FLUSH drops anything still queued, so repeated taps restart the text instead
            // of stacking it.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

    }
    /**
     * FragmentPagerAdapter keeps each page it creates and only detaches it when it goes off
     * screen. That is why getItem runs once per position, and a revisited page rebuilds its view,
     * and with it its speech engine.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {

            // Positions run from 0 to frag_num - 1, so the index always falls inside compo_word.
            return Fragment_1.newInstance(compo_word[position]);


        }
        @Override
        public int getCount() {
            return frag_num;
        }
    }


@Override
public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        // Returning true makes the inflated mymenu visible.
        return true;
        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
        // topinfo and aboutmenu both open About_Us.
        case R.id.topinfo:


        startActivity(new Intent(getApplicationContext(), About_Us.class));

        break;
        // Shares plain text holding the store link built from this app's package name, through a
        // chooser titled with the app name.
        case R.id.shareapp: {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Downloads \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));


        break;
        }
        // moreapp and rateapp both open this app's own store page as a view intent.
        case R.id.moreapp: {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

        break;
        }
        case R.id.aboutmenu: {
        startActivity(new Intent(getApplicationContext(), About_Us.class));

        break;
        }

        case R.id.rateapp: {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        break;
        }
        case R.id.exitmenu:

        // Closes only this activity.
        finish();
        break;

        default:
        break;
        }

        // Every case breaks out of the switch, so the result is always the superclass's, even for
        // items handled above.
        return super.onOptionsItemSelected(item);
        }
}
