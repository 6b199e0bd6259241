/*
 * Shows a six-cell grid for one category and opens Main_Drag from any of its cells, passing on the
 * int "post" it received unchanged. onCreate reads the launch extras, starts the banner ad, binds
 * labels and icons through Quiz_menu, and installs a click listener that captures post_int. Every
 * cell starts the same activity with the same extras, whatever its label.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

public class Drag_menu_Act extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_nest);


        TextData textData = new TextData();
        final String[] category_name = textData.name_cat;


        // The launching intent must carry extras, because getExtras returns null otherwise and
        // reading "post" then fails. A missing "post" key gives 0.
        final Bundle b = getIntent().getExtras();
        // Passed on unchanged, as Cat_menu_Act does when it opens Main_Drag.
        final int post_int = b.getInt("post");



        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();




                // Six labels in grid order; pic below holds one icon per label, all the same
                // drawable.
                final String[] s = {
                        "Vocabulary Quiz",
                        "Exercise",
                        "Listen & Learn",
                        "Listening Test",
                        "Word Quiz",
                        "True or False"
                };
                final int[] pic = {
                        R.drawable.p_23,
                        R.drawable.p_23,
                        R.drawable.p_23,
                        R.drawable.p_23,
                        R.drawable.p_23,
                        R.drawable.p_23
                };

                GridView simpleGrid = findViewById(R.id.gridView1); // init
                // GridView
                Quiz_menu customGridAdapter = new Quiz_menu(this, s,
                        pic);
                simpleGrid.setAdapter(customGridAdapter);

                //set item click listener
                simpleGrid.setOnItemClickListener(new OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // Cases 0 to 5 all build the same intent. Cases 3, 4 and 5 share a single
                        // body by stacking their labels, and any other position does nothing.
                        switch (position) {
                            case 0:

                                Intent in_1 = new Intent(getApplicationContext(), Main_Drag.class);
                                Bundle b_1 = new Bundle();
                                b_1.putInt("post", post_int);
                                in_1.putExtras(b_1);
                                startActivity(in_1);

                                break;
                            case 1:
                                Intent in_2 = new Intent(getApplicationContext(), Main_Drag.class);
                                Bundle b_2 = new Bundle();
                                b_2.putInt("post", post_int);
                                in_2.putExtras(b_2);
                                startActivity(in_2);
                                break;
                            case 2:

                                Intent in_3 = new Intent(getApplicationContext(), Main_Drag.class);
                                Bundle b_3 = new Bundle();
                                b_3.putInt("post", post_int);
                                in_3.putExtras(b_3);
                                startActivity(in_3);

                                break;
                            case 3:
                            case 4:
                            case 5:

                                Intent in_4 = new Intent(getApplicationContext(), Main_Drag.class);
                                Bundle b_4 = new Bundle();
                                b_4.putInt("post", post_int);
                                in_4.putExtras(b_4);
                                startActivity(in_4);

                                break;

                        }

                    }

                });

            }
        }
