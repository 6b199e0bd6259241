/*
 * Pages through a word list loaded from table "Barcuma_05", one flip card per entry, with MAX
 * banner and interstitial ads. Loading the class runs the Sample inner helper's getters once,
 * storing page keys in compo_word and matching text in sw_2, with frag_num as the page count.
 * onCreate sets up the banner, the interstitial and a ViewPager that makes one Fragment_1 per
 * word. The next and prev buttons wrap at both ends and sometimes show the interstitial. Each page
 * looks up its word's index, shows the paired text on a flip card, and reads the word aloud once
 * TextToSpeech is ready.
 */
package com.mibetro.english_amharic_speaking.Frag_DATA;

import android.annotation.SuppressLint;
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

public class Frag_com_05  extends AppCompatActivity implements MaxAdListener {
    static Context context;
    /**
     * Textual order matters here: outer and inner must be initialized before the page-count line
     * and the static block call inner.
     */
    static Sample outer=new Sample(context);
    static Sample.InnerClass inner=outer.new InnerClass();
    /**
     * tb picks the table, compo_word gives the page keys, and sw_2 holds the text shown for the
     * key at the same index.
     */
    static  String compo_word[],sw_1[],sw_2[],tb="Barcuma_05";
    /**
     * The nested assignment stores the array and takes its length together. If the getter returns
     * no entries, getCount is 0 and no page is built.
     */
    static  int frag_num=(compo_word=inner.getP_ALL_1(tb)).length;
    static {
        sw_1=inner.getP_ALL_1(tb);
        // sw_2 is read by index in Fragment_1, so its order must follow the order of compo_word.
        sw_2=inner.getP_ALL_2(tb);
    }
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    private MaxInterstitialAd interstitialAd;
    /**
     * Drives the backoff in onAdLoadFailed and is set back to 0 by onAdLoaded.
     */
    private int retryAttempt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_act_main);
        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        // Creates interstitialAd, which the isReady test just below needs to be non-null.
        createInterstitialAd();
        // randNum is 0..99, so values 56..99 pass, 44 chances in 100. The ad shows only if it has
        // already loaded.
        int randNum = (int)(Math.random() * 100);
        if(randNum>55) {
            if ( interstitialAd.isReady() ) {
                interstitialAd.showAd();
            }
        }

        // Uses the framework manager because the pages are android.app.Fragment instances.
        mSectionsPagerAdapter = new SectionsPagerAdapter( getFragmentManager() );
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        Button b_next = findViewById(R.id.b_next);
        Button b_prev=findViewById(R.id.b_prev);
        b_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last index the pager jumps back to 0. For 5 pages, next on index 4 shows
                // index 0; elsewhere it scrolls forward by one.
                if(mViewPager.getCurrentItem()+1==frag_num){ mViewPager.setCurrentItem(0);}
                else { mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1, true); }


                int randNum = (int)(Math.random() * 100);
                // Passes for 96..99 only, about 4 presses in 100.
                if(randNum>95)
                {
                    if ( interstitialAd.isReady() ) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
        b_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before index 0 the pager wraps to frag_num-1, for example index 4 of 5 pages.
                if(mViewPager.getCurrentItem()-1==-1){ mViewPager.setCurrentItem(frag_num-1);}
                else { mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1, true); }
                int randNum = (int)(Math.random() * 100);
                if(randNum>95)
                {
                    if ( interstitialAd.isReady() ) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
    }
    void createInterstitialAd()
    {
        // The unit id is read from the max_inter resource, with this activity as host.
        interstitialAd = new MaxInterstitialAd( "" + getString( R.string.max_inter ), this );
        // The listener is attached before the first loadAd so no load callback is missed.
        interstitialAd.setListener( this );

        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Interstitial ad is ready to show


        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The exponent is min(6, retryAttempt). The third failure waits 2^3 = 8 s, which is 8000
        // ms, and from the sixth failure on the wait stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Posting the reload delays it by delayMillis instead of retrying at once.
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
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }
    @Override
    public void onAdDisplayed(final MaxAd ad) {}
    @Override
    public void onAdClicked(final MaxAd ad) {}
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);

        // True keeps the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.moreapp:
                // The same store URL serves both moreapp and rateapp.
                Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=" + getPackageName() );
                startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
                break;
            case R.id.rateapp:
                Uri uri1 = Uri.parse( "https://play.google.com/store/apps/details?id=" + getPackageName() );
                startActivity( new Intent( Intent.ACTION_VIEW, uri1 ) );
                break;
            case R.id.shareapp:
                Intent sendIntent = new Intent();
                sendIntent.setAction( Intent.ACTION_SEND );
                sendIntent.putExtra( Intent.EXTRA_SUBJECT, this.getText( R.string.app_name ) );
                // The shared body is "Downloads", a newline, then this package's store link.
                sendIntent.putExtra( Intent.EXTRA_TEXT, "Downloads \n" + "https://play.google.com/store/apps/details?id=" + getPackageName() );
                sendIntent.setType( "text/plain" );
                startActivity( Intent.createChooser( sendIntent, this.getText( R.string.app_name ) ) );
                break;
            case R.id.topinfo:
                startActivity( new Intent( getApplicationContext(), About_Us.class ) );
                break;
            case R.id.exitmenu:
                // Exit finishes only this activity.
                finish();
                break;
            case R.id.aboutmenu:
                startActivity( new Intent( getApplicationContext(), About_Us.class ) );
                break;

            default:
                break;
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected( item );
    }


    /**
     * Reads the outer statics. The adapter asks getItem only for pages whose fragment the manager
     * does not hold yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }
        @Override
        public Fragment getItem(int position)
        {

            // position is limited to 0..frag_num-1 by getCount.
            return Fragment_1.newInstance(compo_word[position]);
        }
        @Override
        public int getCount()
        {
            return frag_num;
        }
    }

    public static class Fragment_1 extends Fragment implements TextToSpeech.OnInitListener {
        @SuppressLint("SetTextI18n")
        TextView english,amharic;
        Button b_sound;
        String message;
        private TextToSpeech tts;
        /**
         * The word is kept in the arguments bundle so it survives re-creation of the fragment.
         */
        public static Fragment_1 newInstance(String message)
        {
            Fragment_1 fragment = new Fragment_1();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MESSAGE", message);
            fragment.setArguments(bundle);
            return fragment;
        }
        @SuppressLint("SetTextI18n")
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {


            message = getArguments().getString("EXTRA_MESSAGE");
            View rootView = inflater.inflate(R.layout.frg_main_ok, container, false);
            english = rootView.findViewById(R.id.section_label_arabic);
            amharic = rootView.findViewById(R.id.section_label_amharic);

            // After this line the lookup searches compo_word itself, and index i pairs with
            // sw_2[i].
            sw_1 = compo_word;
            for (int i = 0; i < sw_1.length; i++) {
                // A null on either side is compared without error. Duplicate keys leave the last
                // match shown, and no match leaves both views with their layout text.
                if (TextUtils.equals(message, sw_1[i])) {
                    amharic.setText(sw_2[i] + "");
                    english.setText(message + "\n" );
                }
            }




            final EasyFlipView fliper2= rootView.findViewById(R.id.fliper2);
            // The flip animation takes 1000 ms.
            fliper2.setFlipDuration(1000);
            fliper2.setFlipEnabled(true);
            Button b1=rootView.findViewById(R.id.back_1);
            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back buttons only show toasts.
                    Toast.makeText(getActivity(), "share", Toast.LENGTH_SHORT).show();
                }
            });
            Button b2=rootView.findViewById(R.id.back_2);
            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Spelling Questions", Toast.LENGTH_SHORT).show();

                }
            });
            // Both click targets flip the same card.
            rootView.findViewById(R.id.flip1frg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fliper2.flipTheView();
                }
            });

            rootView.findViewById(R.id.flip2frg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fliper2.flipTheView();
                }
            });



            // The pager re-creates a detached page's view, so the engine made for its old view is
            // shut down before the new one is made.
            if (tts != null) {
                tts.shutdown();
            }
            // onInit dereferences b_sound, so that field must be set before the callback runs.
            tts = new TextToSpeech( getActivity(), this );
            b_sound = rootView.findViewById(R.id.b_sound);
            b_sound.setOnClickListener(new View.OnClickListener() {
                @Override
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
                // stop() ends current speech, then shutdown() releases the engine; tts must
                // not be used afterwards.
                tts.stop();
                tts.shutdown();
            }
            super.onDestroy();
        }
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                // Only English is requested. When its data is missing or unsupported, b_sound is
                // not enabled here.
                int result = tts.setLanguage( Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS_ger", "This Language is not supported");
                } else
                    b_sound.setEnabled(true);
            } else {
                Log.e("TTS_ger", "Initilization Failed!");
            }
        }
        private void speakOut() {
            String text = message;
            // QUEUE_FLUSH cuts off earlier speech, so each tap plays the word from the start.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

    }

}
