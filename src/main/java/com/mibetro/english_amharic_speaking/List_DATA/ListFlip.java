/*
 * Shows the word list for one category. The launching intent's "post" number picks the screen
 * title from TextData.name_cat and one database table. onCreate prepares the DB_Word database and
 * reads columns 1 and 2 of every row. It decodes them with Afro_Encrypto into two parallel arrays,
 * which List_adapter_all_word_01 displays. The activity also loads a banner and an interstitial
 * ad; it is the interstitial's listener, so the callbacks below reload it after a failed load
 * (with growing delays), a failed display, or after it closes. The options menu opens About_Us,
 * the app's Play Store page, or a share chooser.
 */
package com.mibetro.english_amharic_speaking.List_DATA;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mibetro.english_amharic_speaking.API;
import com.mibetro.english_amharic_speaking.About_Us;
import com.mibetro.english_amharic_speaking.R;
import com.mibetro.english_amharic_speaking.database_TXT.Afro_Encrypto;
import com.mibetro.english_amharic_speaking.database_TXT.DB_Word;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ListFlip extends AppCompatActivity  implements MaxAdListener {

    /**
     * Only used inside onCreate, where it is closed once all rows are copied.
     */
    Cursor cursor;
    /**
     * table is set by the switch in onCreate from the category index; query is the statement built
     * from it.
     */
    String query, table;
    private ListView listview;
    private List_adapter_all_word_01 myListad_Home1;
    /**
     * Decoded English and Amharic words in matching order: index i in one array pairs with index i
     * in the other, and the adapter relies on that.
     */
    private String[] sw_1, sw_2;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads; reset to 0 on success and used as the exponent
     * of the retry delay.
     */
    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_flip_main_act);

        TextData td =new TextData();

        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        // The load started here completes asynchronously, and showAd below is called only if
        // isReady reports true at that moment.
        createInterstitialAd();
        // Math.random()*100 cast to int gives 0 to 99; only 71 to 99 pass the test, so about 29%
        // of openings try to show the interstitial.
        int rmax =(int) (Math.random()*100);
        if(rmax>70){
            if (interstitialAd.isReady()) {

                interstitialAd.showAd();

            }
        }


        listview = findViewById(R.id.listView1);
        // getInt returns 0 when the "post" key is absent, which selects the first category;
        // getExtras itself returns null when the intent has no extras.
        Bundle mExtras = getIntent().getExtras();
        int post =mExtras.getInt("post");
        // post is used directly as an index into name_cat, so it must lie within that array.
        setTitle(""+td.name_cat[post]);
        DB_Word db = new DB_Word(ListFlip.this);
        try {
            // IOException from createDataBase is only printed, and the method goes on to query the
            // database.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }


        List<String> arrayList_en =new ArrayList();
        List<String> arrayList_tr =new ArrayList();
        // These four-slot arrays capture the raw values of at most the first four rows.
        String[] firstEn =new String[4];
        String[] firstTr =new String[4];



        // Index n selects the table whose suffix is n+1, e.g. post 9 selects Barcuma_10.
        switch (post){
            case 0:
                table="Barcuma_01";
                break;
            case 1:
                table="Barcuma_02";
                break;
            case 2:
                table="Barcuma_03";
                break;
            case 3:
                table="Barcuma_04";
                break;
            case 4:
                table="Barcuma_05";
                break;
            case 5:
                table="Barcuma_06";
                break;
            case 6:
                table="Barcuma_07";
                break;
            case 7:
                table="Barcuma_08";
                break;
            case 8:
                table="Barcuma_09";
                break;
            case 9:
                table="Barcuma_10";
                break;
            case 10:
                table="Barcuma_11";
                break;
            case 11:
                table="Barcuma_12";
                break;
            case 12:
                table="Barcuma_13";
                break;
            case 13:
                table="Barcuma_14";
                break;
            case 14:
                table="Barcuma_15";
                break;
            case 15:
                table="Barcuma_16";
                break;
            case 16:
                table="Barcuma_17";
                break;
            case 17:
                table="Barcuma_18";
                break;
            case 18:
                table="Barcuma_19";
                break;
            case 19:
                table="Barcuma_20";
                break;
            case 20:
                table="Barcuma_21";
                break;
            case 21:
                table="Barcuma_22";
                break;
            case 22:
                table="Barcuma_23";
                break;
            case 23:
                table="Barcuma_24";
                break;
            case 24:
                table="Barcuma_25";
                break;
            default:
                break;
        }
        // A table name cannot be a bound SQL parameter, so it is concatenated; it comes only from
        // the names set in the switch above.
        query = String.format("SELECT * FROM " + table);
        cursor = db.getReadableDatabase().rawQuery(query, null);

        int x=0;
        // moveToNext starts before the first row, so the loop visits each row once; column 1 is
        // later decoded with decryptLatin and column 2 with decryptAmharic.
        while (cursor.moveToNext()) {

            String name_en =cursor.getString(1);
            arrayList_en.add(name_en);
            String name_tr =cursor.getString(2);
            arrayList_tr.add(name_tr);
            // x stops at 4 so the four-slot arrays are never overrun; a table with fewer than four
            // rows leaves the remaining slots null.
            if(x<4){
                firstEn[x]=name_en;
                firstTr[x]=name_tr;
                x++;
            }
        }
        // All values are already copied into the lists, so the cursor and database can be closed
        // before the adapter is built.
        cursor.close();
        db.close();


        String[] sw_01 = new String[arrayList_en.size()];
        String[] sw_02 = new String[arrayList_tr.size()];

        // Both lists receive one entry per row, so they are the same size and each index pairs a
        // word with its translation.
        for (int i = 0; i < arrayList_en.size(); i++) {
            sw_01[i] = Afro_Encrypto.decryptLatin(arrayList_en.get(i));
            sw_02[i] =Afro_Encrypto.decryptAmharic(arrayList_tr.get(i));
        }

        sw_1=sw_01;
        sw_2=sw_02;



        // The adapter gets these arrays and shows one row per Amharic entry.
        myListad_Home1 = new List_adapter_all_word_01(ListFlip.this, sw_1,sw_2);
        listview.setAdapter(myListad_Home1);

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String  link_view_key0 = API.ads_font_link_view;
        String id = API.app_id3;




    }


    /**
     * Uses the ad unit ID from the max_inter string resource and registers this activity for the
     * callbacks; onCreate calls it before touching interstitialAd.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd( ""+getString(R.string.max_inter), this );
        interstitialAd.setListener( this );

        interstitialAd.loadAd();

    }

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // A successful load resets the counter, so the next failure starts again at a 2 second
        // delay.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds: 2 s after the first failure, 4 s after the
        // second, and capped at 64 s from the sixth on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // After the delay the same interstitial object is asked to load again.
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
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // A failed display triggers an immediate reload with no delay.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) { }

    @Override
    public void onAdClicked(final MaxAd maxAd) { }

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Once the ad is closed, a new load starts so another ad can be ready for a later show.
        interstitialAd.loadAd();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.mymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After any matching case, control falls through to the superclass call, whose result is
        // returned.
        switch (item.getItemId()) {
            case R.id.exitmenu:
                finish();
                break;
            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;
            // moreapp and rateapp both open this app's own Play Store page, built from the package
            // name.
            case R.id.moreapp:

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
                break;
            case R.id.rateapp:

                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id="+ this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent);


                break;
            // Shares plain text with the app name as subject and a Play Store link to this
            // package.
            case R.id.shareapp:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download \nhttps://play.google.com/store/apps/details?id="+ this.getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));


                break;

            // topinfo opens About_Us, the same screen as aboutmenu.
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));

                break;
        }
        return super.onOptionsItemSelected(item);
    }




}
