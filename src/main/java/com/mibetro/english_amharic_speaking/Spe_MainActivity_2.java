/*
 * Runs a word puzzle in which the player rebuilds the Amharic word for a randomly chosen English
 * word by tapping letter cells. run() reads the table index from the intent, loads that table's
 * English and Amharic columns, picks a row, and builds a SolutionAdapter for the answer grid (gv2)
 * and a SuggestAdapter for the letter grid (gv3) from the uppercased Amharic word. Taps on either
 * grid and the reveal button change both adapters together, then call onCheck. onCheck opens the
 * success dialog on a match, and that dialog's OK button calls run() again for a new word.
 */
package com.mibetro.english_amharic_speaking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.database_TXT.Sample;

import java.util.ArrayList;
import java.util.List;

public class Spe_MainActivity_2 extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept in a field so the listeners created in corAns can dismiss the dialog they belong to.
     */
    Dialog dialog;
    SuggestAdapter adtSuggest;
    SolutionAdapter adtSolution;
    GridView solutionGrid, suggestGrid;
    int randomIndex;

    TextView tipView;
    TextView mainTextView;
    Button revealButton, removeButton;
    String tipInfo, solution, englishWord;


    /**
     * Static, so these values are shared by every instance of this activity; run() replaces
     * englishWords and amharicWords before they are used here.
     */
    static Sample sampleDb;
    static Context context;
    static String[] englishWords, amharicWords;
    static Sample.InnerClass innerDb;
    /**
     * Default table for the static block below; run() overwrites it, and because it is static the
     * last chosen table stays in place for later instances.
     */
    static String tableName = "Barcuma_01";
    static String[] composeWords;
    static int fragmentCount;

    static {
        // Runs once, when the class is first initialised, before any onCreate, and reads the
        // default table's two word columns.
        sampleDb = new Sample(context);
        innerDb = sampleDb.new InnerClass();
        composeWords = innerDb.getP_ALL_1(tableName);
        // Number of entries in the default table's first column; nothing later in this class
        // changes it.
        fragmentCount = composeWords.length;
        englishWords = innerDb.getP_ALL_1(tableName);
        amharicWords = innerDb.getP_ALL_2(tableName);
    }

    /**
     * Row index of the current word; set to the same value as randomIndex in run().
     */
    int current = 0;
    /**
     * The same two list objects are handed to the new adapters on every run() call.
     */
    List<Solution> listSolution = new ArrayList<>();
    List<Suggest> listSuggest = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // run() must come first because it calls setContentView; findViewById for the banner would
        // return null before that.
        run();

        //Ad View ++++++++++++++++++++++++++++++++++++++++++++++
        MaxAdView adView;
        adView = findViewById(R.id.banner_ad_view);
        adView.loadAd();
        adView.startAutoRefresh();


    }

    //
    // RUN ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void run() {
        // Setting the layout on every call gives nextWord a fresh view tree, so every view and
        // listener below is looked up and attached again.
        setContentView(R.layout.spe_main_activity);

        mainTextView = findViewById(R.id.mtv);
        tipView = findViewById(R.id.tip);


        //Receiving from List activity
        final Bundle b = getIntent().getExtras();
        // A missing "post" key reads as 0, which selects Barcuma_01.
        int post = b.getInt("post");
        // Maps post n to table Barcuma_(n+1) with two digits, e.g. 4 gives Barcuma_05; a value
        // outside 0–24 leaves tableName as it was.
        switch (post) {
            case 0:
                tableName = "Barcuma_01";
                break;
            case 1:
                tableName = "Barcuma_02";
                break;
            case 2:
                tableName = "Barcuma_03";
                break;
            case 3:
                tableName = "Barcuma_04";
                break;
            case 4:
                tableName = "Barcuma_05";
                break;
            case 5:
                tableName = "Barcuma_06";
                break;
            case 6:
                tableName = "Barcuma_07";
                break;
            case 7:
                tableName = "Barcuma_08";
                break;
            case 8:
                tableName = "Barcuma_09";
                break;
            case 9:
                tableName = "Barcuma_10";
                break;
            case 10:
                tableName = "Barcuma_11";
                break;
            case 11:
                tableName = "Barcuma_12";
                break;
            case 12:
                tableName = "Barcuma_13";
                break;
            case 13:
                tableName = "Barcuma_14";
                break;
            case 14:
                tableName = "Barcuma_15";
                break;
            case 15:
                tableName = "Barcuma_16";
                break;
            case 16:
                tableName = "Barcuma_17";
                break;
            case 17:
                tableName = "Barcuma_18";
                break;
            case 18:
                tableName = "Barcuma_19";
                break;
            case 19:
                tableName = "Barcuma_20";
                break;
            case 20:
                tableName = "Barcuma_21";
                break;
            case 21:
                tableName = "Barcuma_22";
                break;
            case 22:
                tableName = "Barcuma_23";
                break;
            case 23:
                tableName = "Barcuma_24";
                break;
            case 24:
                tableName = "Barcuma_25";
                break;
        }

        englishWords = innerDb.getP_ALL_1(tableName);
        amharicWords = innerDb.getP_ALL_2(tableName);

        // Pick a random word
        double random = Math.random();
        // Math.random() is in [0,1), so the truncated product is between 0 and length-1; e.g. 20
        // words and 0.97 give 19.4, so the index is 19. An empty table gives 0, and reading the
        // array then throws.
        randomIndex = (int) (random * englishWords.length);

        current = randomIndex;

        //
        solution = amharicWords[randomIndex];
        solution = solution.toUpperCase();
        englishWord = englishWords[current];

        mainTextView.setText("English Word: " + englishWord);
        // Kept in its original case; the answer button uppercases it when showing it.
        tipInfo = amharicWords[current];

        // Connect gridview with XML layout
        solutionGrid = findViewById(R.id.gv2);
        suggestGrid = findViewById(R.id.gv3);
        // One listener serves both grids; onItemClick tells them apart by the parent view id.
        solutionGrid.setOnItemClickListener(this);
        suggestGrid.setOnItemClickListener(this);

        revealButton = findViewById(R.id.ivReveal);
        removeButton = findViewById(R.id.ivRemove);

        // Writes the full answer into tipView and makes it visible, without changing either grid.
        removeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                tipView.setText("THE Answer IS : " + tipInfo.toUpperCase());
                tipView.setVisibility(View.VISIBLE);
            }
        });

        revealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the word matches, neither adapter is changed and only onCheck runs, which
                // opens the dialog again.
                if (!adtSolution.isMatch()) {
                    if (adtSolution.isFull()) {
                        // When every cell is filled but the word is wrong, the adapter replaces a
                        // cell. The tag of the returned Solution is shown again in the letter
                        // grid, and its getSolution() value is hidden there.
                        Solution solution = adtSolution.autoReplace();
                        adtSuggest.show(solution.getTag());
                        adtSuggest.hidden(solution.getSolution());
                    } else {
                        // When cells are still empty, autoInsert fills one, and the returned value
                        // is hidden in the letter grid.
                        adtSuggest.hidden(adtSolution.autoInsert());
                    }
                }
                onCheck();
            }
        });

        // The listeners above read adtSolution only when clicked, so creating the adapters after
        // attaching them is fine.
        adtSolution = new SolutionAdapter(this, solution, listSolution);
        adtSuggest = new SuggestAdapter(this, solution, listSuggest);

        // set the adapters of the adapter views
        if (adtSolution != null)
            solutionGrid.setAdapter(adtSolution);
        if (adtSuggest != null)
            suggestGrid.setAdapter(adtSuggest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.gv2:
                TextView textView = view.findViewById(R.id.tvSolution);
                if (textView != null) {
                    String string = ((TextView) view.findViewById(R.id.tvSolution)).getText().toString();

                    // Tapping an empty cell, or a cell for which isRevealed(pos) is true, does
                    // nothing.
                    if (!string.isEmpty() && !adtSolution.isRevealed(pos)) {
                        // The tag is the letter grid position passed to add() in the gv3 branch.
                        // It is used to show that letter again before the cell is removed.
                        int tag = adtSolution.getItem(pos).getTag();
                        adtSuggest.show(tag);
                        adtSolution.remove(pos);
                    }
                }

                break;

            case R.id.gv3:
                String string = ((TextView) view.findViewById(R.id.tvSuggest)).getText().toString();
                if (!adtSolution.isFull()) {
                    if (!string.isEmpty()) {
                        // Only the first character of the tapped cell is added, together with its
                        // grid position so it can be restored later.
                        adtSolution.add(string.charAt(0), pos);
                        adtSuggest.hidden(pos);
                    }
                }
                // Runs after every letter tap, even when nothing was added because the answer was
                // full or the cell was empty.
                onCheck();
                break;
        }
    }

    // =================================================================================
    // CHECK ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    private void onCheck() {
        // A match opens the dialog. A full answer that does not match gives a toast. A partly
        // filled answer gives no feedback.
        if (adtSolution.isMatch()) {
            corAns();
        } else if (adtSolution.isFull() && !adtSolution.isMatch()) {
            Toast.makeText(this, "Incorrect Answer!", Toast.LENGTH_LONG).show();
        }
    }

    // =================================================================================
    // NEXT WORD ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public void nextWord() {
        // Rebuilds the whole screen through run(), including a new random row from the current
        // table.
        run();
    }

    // =================================================================================
    // ANSWER ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    private void corAns() {
        // Built anew on each correct answer; the field holds the latest dialog for its listeners.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spe_dialog_tip);

        TextView textTip = dialog.findViewById(R.id.ids);
        textTip.setText("Correct Answer!");

        View bOk = dialog.findViewById(R.id.bReveal);
        bOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismisses the dialog, then loads the next word into this same activity.
                nextWord();
            }
        });

        //Cancel button
        View bCancel = dialog.findViewById(R.id.bCancel);
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the activity as well as the dialog.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
