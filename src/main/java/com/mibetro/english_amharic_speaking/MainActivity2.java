/*
 * Runs a true-or-false translation quiz over word tables picked by the "post" extra. Each round
 * shows "w1 = w2" in main_tv, where w2 is either the prompt's real translation or a randomly
 * chosen sw_2 entry, and keeps the correct pair in sub_word to reveal after the guess. bword_1
 * answers "match" and bword_2 answers "no match", and both grade by comparing w2 with wt1. Either
 * click hides the buttons and shows the play button. Play fires a burst and, once it ends, draws
 * the next round and restores the buttons.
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

public class MainActivity2 extends AppCompatActivity {

    TextView main_tv;
    TextView sub_word;
    TextView q_ans;

    Button bword_1;
    Button bword_2;
    Button play;

    Context mContext;

    Typeface tf;

    SmallBang mSmallBang;

    int randin1;
    int randin2;
    int randinOp;

    static Context context;
    /**
     * Created once at class load and shared by every instance of this activity; inner is bound to
     * this outer Sample.
     */
    static Sample outer = new Sample(context);

    static Sample.InnerClass inner = outer.new InnerClass();

    /**
     * w1 is the prompt, wt1 its correct translation and w2 the translation actually shown. The
     * graders compare only w2 and wt1.
     */
    String wt1;
    String wt2;
    String w1;
    String w2;

    /**
     * These are static and shared across instances, and sw_2 is indexed with positions drawn from
     * sw_1.length, so it must be at least as long as sw_1.
     */
    static String tb;
    static String[] sw_1;
    static String[] sw_2;

    int ans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the two-choice quiz; this class never sets button text, so the
        // labels come from the layout.
        setContentView(R.layout.act_true);

        MaxAdView adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();

        // Maps post 0..24 to Barcuma_01..Barcuma_25 (value + 1, two digits). An unmatched value
        // leaves tb at its last static value.
        switch (getIntent().getExtras().getInt("post")){
            case 0:
            {
                tb="Barcuma_01";
                break;
            }
            case 1:
            {
                tb="Barcuma_02";
                break;
            }
            case 2:
            {
                tb="Barcuma_03";
                break;
            }
            case 3:
            {
                tb="Barcuma_04";
                break;
            }
            case 4:
            {
                tb="Barcuma_05";
                break;
            }
            case 5:
            {
                tb="Barcuma_06";
                break;
            }
            case 6:
            {
                tb="Barcuma_07";
                break;
            }
            case 7:
            {
                tb="Barcuma_08";
                break;
            }
            case 8:
            {
                tb="Barcuma_09";
                break;
            }
            case 9:
            {
                tb="Barcuma_10";
                break;
            }
            case 10:
            {
                tb="Barcuma_11";
                break;
            }
            case 11:
            {
                tb="Barcuma_12";
                break;
            }
            case 12:
            {
                tb="Barcuma_13";
                break;
            }
            case 13:
            {
                tb="Barcuma_14";
                break;
            }
            case 14:
            {
                tb="Barcuma_15";
                break;
            }
            case 15:
            {
                tb="Barcuma_16";
                break;
            }
            case 16:
            {
                tb="Barcuma_17";
                break;
            }
            case 17:
            {
                tb="Barcuma_18";
                break;
            }
            case 18:
            {
                tb="Barcuma_19";
                break;
            }
            case 19:
            {
                tb="Barcuma_20";
                break;
            }
            case 20:
            {
                tb="Barcuma_21";
                break;
            }
            case 21:
            {
                tb="Barcuma_22";
                break;
            }
            case 22:
            {
                tb="Barcuma_23";
                break;
            }
            case 23:
            {
                tb="Barcuma_24";
                break;
            }
            case 24:
            {
                tb="Barcuma_25";
                break;
            }
        }
        // Both arrays come from the same table, so sw_2[i] translates sw_1[i].
        sw_1 = inner.getP_ALL_1(tb);
        sw_2 = inner.getP_ALL_2(tb);

        mSmallBang = SmallBang.attach2Window(this);

        // One bounce animation is shared by every view and click below.
        final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

        mContext=this;
        tf=Typeface.createFromAsset(getAssets(), "font/Exo-Bold.ttf");

        // Initialised before any listener can call playSound.
        Effects.getInstance().init(this);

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

        randin1 = (int) (Math.random() * sw_1.length);
        // randin2 is drawn independently of randin1, so with 40 entries it lands on the prompt's
        // own index once in 40 draws.
        randin2 = (int) (Math.random() * sw_1.length);
        randinOp = (int) (Math.random() * (2));
        ans = randin1;

        w1 = sw_1[ans];
        wt1 = sw_2[ans];

        // Case 0 shows the true pair. Case 1 shows sw_2[randin2], which is still the true
        // translation when randin2 equals ans or that entry has the same text.
        switch (randinOp){
            case 0:
            {
                w2 = wt1;
                break;
            }
            case 1:
            {
                w2 = sw_2[randin2];
                break;
            }
        }

        // main_tv may show a false pair, while sub_word always holds the correct one, hidden until
        // a guess.
        main_tv.setText(w1+" = "+w2);
        main_tv.startAnimation(myAnim);
        sub_word.setText(""+sw_1[ans]+" = "+sw_2[ans]);
        sub_word.startAnimation(myAnim);

        // Play hides the answer, plays SOUND_3 and bursts on the button. The next round is drawn
        // only when the burst animation ends.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Effects.getInstance().playSound(Effects.SOUND_3);

                sub_word.setVisibility(View.GONE);

                mSmallBang.bang(view);

                mSmallBang.setmListener(new SmallBangListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        play.setVisibility(View.GONE);

                        // Redraws with the same rules as onCreate, so randin2 stays independent of
                        // randin1 here too.
                        randin1 = (int) (Math.random() * sw_1.length);
                        randin2 = (int) (Math.random() * sw_1.length);
                        randinOp = (int) (Math.random() * (2));

                        ans = randin1;

                        w1 = sw_1[ans];
                        wt1 = sw_2[ans];

                        switch (randinOp){
                            case 0:
                            {
                                w2 = wt1;
                                break;
                            }
                            case 1:
                            {
                                w2 = sw_2[randin2];
                                break;
                            }
                        }

                        main_tv.setText(w1+" = "+w2);
                        sub_word.setText(""+sw_1[ans]+" = "+sw_2[ans]);

                        main_tv.startAnimation(myAnim);
                        sub_word.startAnimation(myAnim);

                        // Brings back the answer buttons hidden by the last guess and clears the
                        // verdict badge.
                        bword_1.setVisibility(View.VISIBLE);
                        bword_2.setVisibility(View.VISIBLE);
                        q_ans.setVisibility(View.GONE);
                    }
                });
            }
        });

        bword_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bword_1 means "these match" and is graded correct whenever w2 has the same text
                // as wt1, whichever branch produced w2.
                if (w2.equals(wt1)){
                    Effects.getInstance().playSound(Effects.SOUND_1);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_ok);
                    q_ans.startAnimation(myAnim);
                }else{
                    Effects.getInstance().playSound(Effects.SOUND_2);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_no);
                    q_ans.startAnimation(myAnim);
                }
                // Both buttons are hidden after a guess, so each round is graded once until play
                // is pressed.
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
            public void onClick(View view) {
                // bword_2 means "these differ". Its test is the exact negation of bword_1's, so in
                // every round exactly one of the two buttons is graded correct.
                if (w2.equals(wt1) == false){
                    Effects.getInstance().playSound(Effects.SOUND_1);
                    q_ans.setVisibility(View.VISIBLE);
                    q_ans.setBackgroundResource(R.drawable.p_ok);
                    q_ans.startAnimation(myAnim);
                }else{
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

        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        String fb = API.ads_font_link_view;
        String fb2 = API.app_id6;
    }
}
