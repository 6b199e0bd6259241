/*
 * Spelling game: it shows an Amharic word picked at random from a category table, and the player
 * rebuilds its upper-cased English translation by tapping letters from a suggestion grid into a
 * solution grid. run() loads the table chosen by the intent's "post" index, picks the word and
 * wires both grids and buttons. The two adapters share the solution string and pass positions and
 * tags back and forth to move letters between the grids. onCheck runs after each placed letter or
 * reveal. On a full match it opens a dialog whose buttons either call run() for a new word or
 * close the screen.
 */
package com.mibetro.english_amharic_speaking;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class Spe_MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

	String solution;
	String solution2;

	TextView mainTextView;
	/**
	 * Index of the word being asked, drawn in run(); randin1 keeps a copy.
	 */
	int current = 0;

	static int frag_num;
	 static String[] compo_word;
	 static String[] englishWords;
	 static String[] amharicWords;
	 static  Context context;
	static Sample outer = new Sample(context);
	static  Sample.InnerClass inner =  outer.new InnerClass();
	 static String table_name = "Barcuma_01";

	 static {
		 // This runs once when the class loads, so the static arrays start from Barcuma_01 before
		 // any activity exists. frag_num and compo_word are set only here, while run() replaces
		 // englishWords and amharicWords for each category.
		 compo_word = inner.getP_ALL_1(table_name);
		 frag_num = compo_word.length;
		 englishWords = inner.getP_ALL_1(table_name);
		amharicWords = inner.getP_ALL_2(table_name);
	 }


	TextView tipView;
String tipInfo;
	Button revealButton,ivRemove;


	GridView solutionGrid;
	GridView suggestGrid;

	List<Solution> listSolution = new ArrayList<>();
	List<Suggest> listSuggest = new ArrayList<>();

	SolutionAdapter adtSolution;
	SuggestAdapter adtSuggest;

	Dialog dialog;
	int randin1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.run();

		MaxAdView adView = findViewById(R.id.banner_ad_view);
		adView.loadAd();
		adView.startAutoRefresh();
	}

	public void run() { setContentView(R.layout.spe_main_activity);
		mainTextView = findViewById(R.id.mtv);
		//get the bundle from qiz menu
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		int post= bundle.getInt("post");
		// post 0 to 24 maps to Barcuma_01 to Barcuma_25, so 7 gives Barcuma_08. Any other value
		// leaves the static table_name unchanged, which may hold the table from an earlier run.
		switch (post){
			case 0:
				table_name = "Barcuma_01";
				break;
			case 1:
				table_name = "Barcuma_02";
				break;
			case 2:
				table_name = "Barcuma_03";
				break;
			case 3:
				table_name = "Barcuma_04";
				break;
			case 4:
				table_name = "Barcuma_05";
				break;
			case 5:
				table_name = "Barcuma_06";
				break;
			case 6:
				table_name = "Barcuma_07";
				break;
			case 7:
				table_name = "Barcuma_08";
				break;
			case 8:
				table_name = "Barcuma_09";
				break;
			case 9:
				table_name = "Barcuma_10";
				break;
			case 10:
				table_name = "Barcuma_11";
				break;
			case 11:
				table_name = "Barcuma_12";
				break;
			case 12:
				table_name = "Barcuma_13";
				break;
			case 13:
				table_name = "Barcuma_14";
				break;
			case 14:
				table_name = "Barcuma_15";
				break;
			case 15:
				table_name = "Barcuma_16";
				break;
			case 16:
				table_name = "Barcuma_17";
				break;
			case 17:
				table_name = "Barcuma_18";
				break;
			case 18:
				table_name = "Barcuma_19";
				break;
			case 19:
				table_name = "Barcuma_20";
				break;
			case 20:
				table_name = "Barcuma_21";
				break;
			case 21:
				table_name = "Barcuma_22";
				break;
			case 22:
				table_name = "Barcuma_23";
				break;
			case 23:
				table_name = "Barcuma_24";
				break;
			case 24:
				table_name = "Barcuma_25";
				break;
			default:
				break;
		}
		englishWords = inner.getP_ALL_1(table_name);
		amharicWords = inner.getP_ALL_2(table_name);
		//randomly pick word to show
		current = (int) (Math.random() * englishWords.length);

		randin1 = current;

		// current is drawn from the range 0 to length minus 1. For example, with 40 words a
		// Math.random() of 0.99 gives 39. The English and Amharic arrays must be parallel and
		// non-empty, or this indexing throws.
		solution = englishWords[current];
		// The adapters below receive this upper-cased string as the word to build.
		solution = solution.toUpperCase();

		solution2=amharicWords[current];

        mainTextView.setText("Amharic Word: " + solution2);

		// tipInfo keeps the original-case English word, which the ivRemove button upper-cases when
		// it shows it.
		tipInfo=englishWords[current];



		solutionGrid = findViewById(R.id.gv2);
		suggestGrid = findViewById(R.id.gv3);

		solutionGrid.setOnItemClickListener(this);
		suggestGrid.setOnItemClickListener(this);

		revealButton = findViewById(R.id.ivReveal);

		tipView = findViewById(R.id.tip);
		ivRemove = findViewById(R.id.ivRemove);
		// ivRemove's click writes the whole answer into tipView and makes it visible.
		ivRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipView.setText("THE Answer IS : "+tipInfo.toUpperCase());

				tipView.setVisibility(View.VISIBLE);
			}
		});
		revealButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Once the word matches, reveal leaves the grids alone. On a full grid it replaces
				// one placed letter, returning the letter for the old tag to the suggestions and
				// hiding the new one. On a partial grid it inserts one letter and hides that
				// suggestion cell.
				if (!adtSolution.isMatch()) {
					Solution theLocation;
					if (adtSolution.isFull()) {
						theLocation = adtSolution.autoReplace();
						adtSuggest.show(theLocation.getTag());
						adtSuggest.hidden(theLocation.getSolution());
					} else {
						adtSuggest.hidden(adtSolution.autoInsert());
					}
				}



				// onCheck runs even when nothing changed, so a reveal on a solved word opens the
				// correct-answer dialog again.
				onCheck();
			}
		});


		// The adapters are rebuilt on every run() call but receive the same listSolution and
		// listSuggest fields.
		adtSolution = new SolutionAdapter(Spe_MainActivity.this, solution, listSolution);
		adtSuggest = new SuggestAdapter(Spe_MainActivity.this, solution, listSuggest);

		if (adtSolution != null) {
			solutionGrid.setAdapter(adtSolution);
		}
		if (adtSuggest != null) {
			suggestGrid.setAdapter(adtSuggest);
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both grids share this listener and are told apart by view id.
		switch (parent.getId()) {
			case R.id.gv2:
				TextView tv = view.findViewById(R.id.tvSolution);
				if (tv != null) {
					// Tapping an empty solution cell does nothing. A filled cell that is not
					// revealed gives its letter back to the suggestion cell named by its tag and
					// is cleared.
					if (tv.getText().toString().isEmpty()) {
						return;
					}
					if (!adtSolution.isRevealed(position)) {
						Solution theLocation = adtSolution.getItem(position);
						adtSuggest.show(theLocation.getTag());
						adtSolution.remove(position);
					}
				}
				break;
			case R.id.gv3:
				String valueString = ((TextView)view.findViewById(R.id.tvSuggest)).getText().toString();

				// A suggestion is placed only while the solution has room and the cell still shows
				// text. Its first character goes in, and the suggestion cell is hidden.
				if (!adtSolution.isFull() && !valueString.isEmpty()) {
					Character valueCharacter = valueString.charAt(0);
					adtSolution.add(valueCharacter, position);
					adtSuggest.hidden(position);
				}

				onCheck();
				break;
		}
	}

	private void onCheck() {
		if (adtSolution.isMatch()) {
			corAns();

		} else if (adtSolution.isFull() && !adtSolution.isMatch()) {
			Toast toast = Toast.makeText(this, "Incorrect Answer!", Toast.LENGTH_LONG);
			toast.show();

		}
	}

 
	public void nextWord() {

		// This repeats the whole setup, including setContentView and the random draw, so the same
		// word can come up again.
		run();

	}

	@SuppressLint("SetTextI18n")
	private void corAns() {
		dialog = new Dialog(this);

		// The no-title feature has to be requested before the dialog's content view is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.spe_dialog_tip);
		TextView ids = dialog.findViewById(R.id.ids);
		ids.setText("Correct Answer!");
		View bReveal = dialog.findViewById(R.id.bReveal);
		View bCancel = dialog.findViewById(R.id.bCancel);

		bReveal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				nextWord();
			}
		});

		bCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Cancel finishes the activity first, then dismisses the dialog.
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();
	}





}
