/*
 * Menu screen for one category. It reads the category index "post" from the launching intent,
 * shows that category's name as the title, loads a banner ad and lists five quiz types in a grid.
 * Tapping a cell starts the matching quiz activity and forwards the same index under "post". The
 * options menu offers sharing, store links, an about screen and closing this screen.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act_Two;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

public class Quiz_menu_Act extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_nest);
        Intent intent= getIntent();
        // The category number from the intent is passed on to each quiz activity as post_int

        final Bundle bundle = intent.getExtras();
        // The launching intent must carry extras; if getExtras() returns null this throws. A
        // missing "post" key yields 0, the first category.
        final int post_int =bundle.getInt("post");
        // post_int indexes TextData's name_cat array, so it must be within that array's bounds.
        // The empty-string concatenation turns the element into the title text.
        setTitle(""+new TextData().name_cat[post_int]);

        MaxAdView adView = findViewById(R.id.banner_ad_view);
        // Requests the first banner, then lets the ad view reload on its own timer.
        adView.loadAd();
        adView.startAutoRefresh();

        // list and image are parallel arrays: grid cell n shows list[n] with image[n]. The click
        // switch below relies on this same order.
        String list[] ={"English Quiz","Amharic Quiz","Word Quiz","Amharic Word Quiz","True or False"};
        int image[]={R.drawable.p_26,R.drawable.p_27,R.drawable.p_22,R.drawable.p_27,R.drawable.p_21};



        GridView gridView=findViewById(R.id.gridView1);
        gridView.setAdapter(new Quiz_menu(this,list,image));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions map in label order: 0 English Quiz to Quiz_Act, 1 Amharic Quiz to
                // Quiz_Act_Two, 2 Word Quiz to MainActivity1, 3 Amharic Word Quiz to
                // MainActivity3, and 4 True or False to MainActivity2. Any other position does
                // nothing.
                switch (position) {
                    case 0:
                        // Each branch builds its own Bundle holding the same post_int, so the quiz
                        // screen opens on the category this menu was given.
                        Intent intent = new Intent(Quiz_menu_Act.this.getApplicationContext(),Quiz_Act.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("post",post_int);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent_2 = new Intent(Quiz_menu_Act.this.getApplicationContext(),Quiz_Act_Two.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("post",post_int);
                        intent_2.putExtras(bundle2);
                        startActivity(intent_2);
                        break;
                    case 2:
                        Intent intent_3 = new Intent(Quiz_menu_Act.this.getApplicationContext(),MainActivity1.class);
                        Bundle bundle3_0 = new Bundle();
                        bundle3_0.putInt("post",post_int);
                        intent_3.putExtras(bundle3_0);
                        startActivity(intent_3);
                        break;
                    case 3:
                        Intent intent_3_1 = new Intent(Quiz_menu_Act.this.getApplicationContext(),MainActivity3.class);
                        Bundle bundle3_1 = new Bundle();
                        bundle3_1.putInt("post",post_int);
                        intent_3_1.putExtras(bundle3_1);
                        startActivity(intent_3_1);
                        break;
                    case 4:
                        Intent intent_4 = new Intent(Quiz_menu_Act.this.getApplicationContext(),MainActivity2.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("post",post_int);
                        intent_4.putExtras(bundle4);
                        startActivity(intent_4);
                        break;

                }

            }
        });


    }

    // Options menu: share, rate, more apps, about and exit

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.mymenu, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The share text, more-apps and rate entries all build their store link from this app's
        // package name, so they point at this app's own listing.
        switch (item.getItemId()) {

            case R.id.shareapp:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT,getText(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT,"Downloads \nhttps://play.google.com/store/apps/details?id="+getPackageName());
                i.setType("text/plain");
                // The chooser lets the user pick which app receives the plain-text share.
                startActivity(Intent.createChooser(i, getText(R.string.app_name)));
                break;
            case R.id.moreapp:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;
            // topinfo and aboutmenu both open About_Us.
            case R.id.topinfo:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.aboutmenu:
                startActivity(new Intent(getApplicationContext(), About_Us.class));
                break;
            case R.id.rateapp:
                Uri uriTwo = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uriTwo));
                break;
            case R.id.exitmenu:
                // finish() closes only this screen, returning to the activity below it in the back
                // stack.
                finish();


                break;


            default:
                break;
        }

        // The superclass result is returned for every item, whether or not it was handled above.
        return super.onOptionsItemSelected(item);
    }

}
