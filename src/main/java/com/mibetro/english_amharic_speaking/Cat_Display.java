/*
 * Shows the menu screen for one category, picked by the int extra "post" that the launching intent
 * must carry. onCreate reads that value once into post and its one-based twin posta, and the
 * anonymous click listeners capture those locals. The word list, quiz menu, spelling and matching
 * buttons each start an activity with post. The study button starts one of 25 Frag_com screens
 * chosen by posta. The options menu opens the About screen, closes this screen, opens the store
 * page or shares a store link.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_01;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_02;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_03;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_04;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_05;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_06;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_07;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_08;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_09;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_10;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_11;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_12;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_13;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_14;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_15;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_16;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_17;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_18;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_19;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_20;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_21;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_22;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_23;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_24;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_25;
import com.mibetro.english_amharic_speaking.List_DATA.ListFlip;

/**
 * Keeps no state besides the button references, which are only valid after setContentView has run
 * in onCreate.
 */
public class Cat_Display extends AppCompatActivity {

	/**
	 * b_study gets a listener only when posta falls in 1..25; the other four always get one.
	 */
	Button b_study, b_exam, b_all_word, spelling_quiz, matching_quiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById below, or every lookup returns null.
		setContentView(R.layout.cat_display);

		MaxAdView adView;
		// R.layout.cat_display must contain banner_ad_view as a MaxAdView, or this lookup or the
		// next call fails.
		adView = findViewById(R.id.banner_ad_view);
		// loadAd requests the first banner, and startAutoRefresh keeps the same view requesting
		// new ones afterwards, so both calls are made once here.
		adView.loadAd();
		adView.startAutoRefresh();

		// Odd ids such as b_studys and b_quiz are the real ids in R.layout.cat_display; the field
		// names do not follow them one to one.
		b_study = findViewById(R.id.b_studys);
		b_exam = findViewById(R.id.b_quiz);
		b_all_word = findViewById(R.id.b_all_word);
		spelling_quiz = findViewById(R.id.spelling_quiz);
		matching_quiz = findViewById(R.id.matching_quiz);

		// getExtras() is null when the intent carries no extras, so a caller that sends none fails
		// here; a bundle without the "post" key yields 0 from getInt. For example, post 0 gives
		// posta 1.
		final int post = getIntent().getExtras().getInt("post");
		// posta is post shifted up by one, for example post 4 gives posta 5, which the switch
		// below maps to Frag_com_05.
		final int posta = (post + 1);

		// The word list, the quiz menu, spelling and matching receive the zero-based post, while
		// the study screens receive posta; keep each target on the numbering it reads.
		b_all_word.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Each click builds a new intent and bundle, so the value sent is the one captured
				// when onCreate ran, not anything read later.
				Intent y = new Intent(getApplicationContext(), ListFlip.class);
				Bundle b = new Bundle();
				// The key "post" is the same key this screen reads, so the list screen reads it
				// the same way.
				b.putInt("post", post);
				y.putExtras(b);
				startActivity(y);

			}
		});

		b_exam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The quiz menu gets the same zero-based post as the word list.
				Intent y = new Intent(getApplicationContext(), Quiz_menu_Act.class);
				Bundle b = new Bundle();
				b.putInt("post", post);
				y.putExtras(b);
				startActivity(y);
			}
		});

		// Spelling reads post from 0, like the word list.
		spelling_quiz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent y = new Intent(getApplicationContext(), Speling.class);
				Bundle b = new Bundle();
				b.putInt("post", post);
				y.putExtras(b);
				startActivity(y);
			}
		});

		// Matching follows the same zero-based rule as spelling.
		matching_quiz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent y = new Intent(getApplicationContext(), Main_Drag.class);
				Bundle b = new Bundle();
				b.putInt("post", post);
				y.putExtras(b);
				startActivity(y);
			}
		});

		// Picks the study target once, when the screen is created. Each case differs only in its
		// Frag_com class. With no default case, a posta below 1 or above 25 leaves b_study with no
		// listener, so tapping it does nothing. A new category needs both a new case and its own
		// Frag_com class.
		switch (posta) {

		case 1:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),
							Frag_com_01.class);
					Bundle b = new Bundle();
					// Sends the one-based posta under the same "post" key the other buttons use,
					// so study screens see 1 where the word list sees 0.
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 2:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),
							Frag_com_02.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 3:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// From here on each case follows the same pattern as case 1; only the Frag_com
					// class changes.
					Intent y = new Intent(getApplicationContext(),Frag_com_03.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;

		case 4:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_04.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 5:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_05.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 6:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_06.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 7:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_07.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;

		case 8:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_08.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 9:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_09.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 10:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_10.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 11:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_11.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 12:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_12.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 13:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_13.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 14:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_14.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 15:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_15.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 16:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_16.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 17:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_17.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 18:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_18.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 19:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_19.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 20:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_20.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 21:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_21.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 22:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_22.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 23:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_23.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 24:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent y = new Intent(getApplicationContext(),Frag_com_24.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;
		case 25:

			b_study.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// Highest case: a launching post of 24 lands here, and post 25 or more falls
					// through the switch with no listener.
					Intent y = new Intent(getApplicationContext(),Frag_com_25.class);
					Bundle b = new Bundle();
					b.putInt("post", posta);
					y.putExtras(b);
					startActivity(y);
				}
			});
			break;

		}

	}

	/**
	 * Returning true makes the inflated mymenu appear; the item ids it holds are the ones matched
	 * in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();// to inflate a menu use menu
													// inflater
		inflater.inflate(R.menu.mymenu, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Matches the tapped item's id against the menu ids. An id that matches no case skips
		// straight to the superclass call at the end.
		switch (item.getItemId()) {

		// Both aboutmenu and topinfo open the same About_Us screen.
		case R.id.aboutmenu:
			startActivity(new Intent(getApplicationContext(), About_Us.class));
			break;
		case R.id.topinfo:
			startActivity(new Intent(getApplicationContext(), About_Us.class));
			break;
		// exit App
		case R.id.exitmenu:
			// finish() closes only this activity, so the user returns to whatever screen launched
			// it.
			finish();
			break;

		case R.id.moreapp:

			// The store page address ends with getPackageName(), so it always points at the
			// installed package's own listing.
			Uri myUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
			startActivity(new Intent(Intent.ACTION_VIEW, myUri));
			break;
		case R.id.rateapp:

			// Rate uses the same store page as moreapp; only the menu entry differs.
			Uri myUri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
			startActivity(new Intent(Intent.ACTION_VIEW, myUri2));
			break;

		case R.id.shareapp:

			String sharetext = "https://play.google.com/store/apps/details?id="
					+ getPackageName();
			// A plain-text ACTION_SEND carries the app name as subject and the store link as body.
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.app_name));
			i.putExtra(Intent.EXTRA_TEXT, "Downloads " + "\n" + sharetext);
			i.setType("text/plain");
			// createChooser asks the user to pick a sharing app on every share, with the app name
			// as the picker title.
			startActivity(Intent.createChooser(i, getText(R.string.app_name)));
		}
		// Every case breaks to this line, so handled items also return the superclass result
		// rather than true.
		return super.onOptionsItemSelected(item);

	}

}
