/*
 * Runs a two-choice word quiz. The intent's "post" index picks a table name, and the shared Sample
 * inner object supplies two parallel string arrays for that table. One random entry of the first
 * array is shown, its counterpart from the second array goes on one button, and a different
 * entry's counterpart goes on the other. Tapping a button compares it with the answer, plays a
 * sound, shows an ok or no mark and reveals the play button. Tapping play fires a burst whose end
 * callback draws a new round and brings the buttons back. The index fields ans, randin1, randin2
 * and randinOp are shared between onCreate and these listeners.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.database_TXT.Sample;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class MainActivity3 extends AppCompatActivity {
    TextView main_tv;
    TextView sub_word;
    TextView q_ans;
    Button bword_1, bword_2;
    Button play;
    /**
     * Index into sw_1 and sw_2 of the current correct pair; each round sets it to randin1.
     */
    int ans;
    int randin1;
    int randin2;
    int randinOp;
    Context mContext;
    SmallBang mSmallBang;
    Typeface tf;
    /**
     * Static, so it keeps the table from an earlier launch when post falls outside 0..24.
     */
    static String tb;
    /**
     * sw_1 holds the prompt words and sw_2 the answer words; both are read with the same index, so
     * they must be equally long and aligned entry for entry.
     */
    static String[] sw_1;
    static String[] sw_2;
    static Context context;
    /**
     * Created once when the class loads and shared by every instance of this activity; the static
     * context field it receives is not assigned anywhere in this class.
     */
    static   Sample outer = new Sample(context);
    /**
     * Inner-class instance bound to outer; it serves the word arrays by table name.
     */
    static  Sample.InnerClass inner = outer.new InnerClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_true);



        // The banner loads once here and then keeps refreshing on its own timer.
        MaxAdView adView;
        adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();



        // getExtras() has to be non-null here; getInt falls back to 0 when "post" is absent, which
        // selects the first table.
        int post=getIntent().getExtras().getInt("post");
        // Maps post 0..24 to Barcuma_01..Barcuma_25; for example, post 7 gives Barcuma_08.
        switch (post){

            case 0:
                tb = "Barcuma_01";
                break;
            case 1:
                tb = "Barcuma_02";
                break;
            case 2:
                tb = "Barcuma_03";
                break;
            case 3:
                tb = "Barcuma_04";
                break;
            case 4:
                tb = "Barcuma_05";
                break;
            case 5:
                tb = "Barcuma_06";
                break;
            case 6:
                tb = "Barcuma_07";
                break;
            case 7:
                tb = "Barcuma_08";
                break;
            case 8:
                tb = "Barcuma_09";
                break;
            case 9:
                tb = "Barcuma_10";
                break;
            case 10:
                tb = "Barcuma_11";
                break;
            case 11:
                tb = "Barcuma_12";
                break;
            case 12:
                tb = "Barcuma_13";
                break;
            case 13:
                tb = "Barcuma_14";
                break;
            case 14:
                tb = "Barcuma_15";
                break;
            case 15:
                tb = "Barcuma_16";
                break;
            case 16:
                tb = "Barcuma_17";
                break;
            case 17:
                tb = "Barcuma_18";
                break;
            case 18:
                tb = "Barcuma_19";
                break;
            case 19:
                tb = "Barcuma_20";
                break;
            case 20:
                tb = "Barcuma_21";
                break;
            case 21:
                tb = "Barcuma_22";
                break;
            case 22:
                tb = "Barcuma_23";
                break;
            case 23:
                tb = "Barcuma_24";
                break;
            case 24:
                tb = "Barcuma_25";
                break;



            default:

                break;
        }

        // The arrays cross over here: the prompt array comes from getP_ALL_2 and the answer array
        // from getP_ALL_1.
        sw_1 = inner.getP_ALL_2(tb);
        sw_2 = inner.getP_ALL_1(tb);

        // The burst overlay is attached to the window once and reused by every play tap.
        mSmallBang = SmallBang.attach2Window(this);

        // One animation object, final so the listeners below can reuse it for every bounce.
        final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        // Use bounce interpolator with amplitude 0.2 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        mContext = this;

        tf = Typeface.createFromAsset(getAssets(), "font/Exo-Bold.ttf");
        // Sound effects are set up here, before any listener can call playSound.
        Effects.getInstance().init(MainActivity3.this);

        main_tv = findViewById(R.id.main_word);
        sub_word = findViewById(R.id.sub_word);
        q_ans = findViewById(R.id.q_ans);
        bword_1 = findViewById(R.id.bword_1);
        bword_2 = findViewById(R.id.bword_2);
        play = findViewById(R.id.play);

        main_tv.setTypeface(tf);
        sub_word.setTypeface(tf);
        bword_1.setTypeface(tf);
        bword_2.setTypeface(tf);
        play.setTypeface(tf);

        // Math.random() is in [0,1), so each index is 0..length-1. For example, length 10 and 0.57
        // give 5. An empty sw_1 still yields 0, and reading sw_1[0] then throws. randin2 is drawn
        // from the other indexes, so only one button shows the correct answer.
        randin1 = (int) (Math.random() * sw_1.length);
        // The step added to randin1 is 1..length-1 and wraps, so with length 10, randin1 8 and a
        // random part of 3 the result is (8+1+3)%10 = 2. With length 1 the step is 0 and randin2
        // equals randin1.
        randin2 = (randin1 + 1 + (int) (Math.random() * (sw_1.length - 1))) % sw_1.length;
        // 0 or 1 with even odds.
        randinOp = (int) (Math.random() * 2);


        ans = randin1;


        // randinOp picks which button holds the correct answer
        switch (randinOp) {
            // Case 0 puts the correct answer on the second button, case 1 on the first.
            case 0:
                main_tv.setText("" + sw_1[ans]);
                bword_1.setText("" + sw_2[randin2]);
                bword_2.setText("" + sw_2[ans]);
                sub_word.setText("" + sw_2[ans]);
                main_tv.startAnimation(myAnim);
                sub_word.startAnimation(myAnim);

                break;
            case 1:
                main_tv.setText("" + sw_1[ans]);
                bword_1.setText("" + sw_2[ans]);
                bword_2.setText("" + sw_2[randin2]);
                sub_word.setText("" + sw_2[ans]);
                main_tv.startAnimation(myAnim);
                sub_word.startAnimation(myAnim);
                break;

        }

        // Play hides the revealed answer, plays sound 3 and bursts around the tapped button.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Effects.getInstance().playSound(Effects.SOUND_3);
                sub_word.setVisibility(View.GONE);
                mSmallBang.bang(v);
                // The listener is set again on every tap; its end callback starts the next round,
                // so the words change only after the burst finishes.
                mSmallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {

                        play.setVisibility(View.GONE);
                        // Same draw as in onCreate, repeated so each round gets fresh indices.
                        randin1 = (int) (Math.random() * sw_1.length);
                        randin2 = (randin1 + 1 + (int) (Math.random() * (sw_1.length - 1))) % sw_1.length;
                        randinOp = (int) (Math.random() * 2);


                        ans = randin1;

                        // Unlike the first round, only main_tv bounces; sub_word stays gone until
                        // an answer button is tapped.
                        switch (randinOp) {
                            case 0:
                                main_tv.setText("" + sw_1[ans]);
                                bword_1.setText("" + sw_2[randin2]);
                                bword_2.setText("" + sw_2[ans]);
                                sub_word.setText("" + sw_2[ans]);
                                main_tv.startAnimation(myAnim);
                                break;
                            case 1:
                                main_tv.setText("" + sw_1[ans]);
                                bword_1.setText("" + sw_2[ans]);
                                bword_2.setText("" + sw_2[randin2]);
                                sub_word.setText("" + sw_2[ans]);
                                main_tv.startAnimation(myAnim);
                                break;

                        }

                        // Restore the answer buttons and clear the previous ok or no mark.
                        bword_1.setVisibility(View.VISIBLE);
                        bword_2.setVisibility(View.VISIBLE);
                        q_ans.setVisibility(View.GONE);
                    }
                });
            }
        });
        bword_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check main=1 and bword=1
                if (main_tv.getText().toString().equals(""+sw_1[ans]) && bword_1.getText().toString().equals(""+sw_2[ans])) {
                    Effects.getInstance().playSound(Effects.SOUND_1);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_ok);
                    q_ans.startAnimation(myAnim);
                } else {
                    Effects.getInstance().playSound(Effects.SOUND_2);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_no);
                    q_ans.startAnimation(myAnim);
                }
                // Whatever the outcome the round ends: both answer buttons go, and the play button
                // and the answer text appear.
                play.setVisibility(View.VISIBLE);
                play.startAnimation(myAnim);
                bword_1.setVisibility(View.GONE);
                bword_2.setVisibility(View.GONE);
                sub_word.setVisibility(View.VISIBLE);
                sub_word.startAnimation(myAnim);
            }
        });
        bword_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check main=1 and bword=1
                if (main_tv.getText().toString().equals(""+sw_1[ans]) && bword_2.getText().toString().equals(""+sw_2[ans])) {
                    Effects.getInstance().playSound(Effects.SOUND_1);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_ok);
                    q_ans.startAnimation(myAnim);
                } else {
                    Effects.getInstance().playSound(Effects.SOUND_2);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_no);
                    q_ans.startAnimation(myAnim);
                }

                play.setVisibility(View.VISIBLE);
                play.startAnimation(myAnim);
                bword_1.setVisibility(View.GONE);
                bword_2.setVisibility(View.GONE);
                sub_word.setVisibility(View.VISIBLE);
                sub_word.startAnimation(myAnim);
            }
        });
        String AD_ID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        String ads_font_link_view=API.ads_font_link_view;
        String app_id5=API.app_id5;
    }


}
