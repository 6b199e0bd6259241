/*
 * Robolectric tests of the practice screens: study cards paged in a ViewPager with flipping and
 * speech, the all-words list, three word quizzes, the spelling test and drag-and-drop matching.
 * Two further tests cover rebuilt and restored study pages across all 25 categories. The quiz
 * tests read the screen's own texts to tell which answer is right, so they hold for whatever word
 * a round draws at random. Results are judged by view visibility, background resource or colour,
 * and toast text.
 */
package com.mibetro.english_amharic_speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_18;
import com.mibetro.english_amharic_speaking.List_DATA.ListFlip;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

public class PracticeScreensTest extends ScreenTest {

    /**
     * This is the tag the framework FragmentPagerAdapter gives a page. The pages are
     * android.app.Fragment, so the lookup goes through getFragmentManager.
     */
    private static Fragment page(Activity screen, int position) {
        return screen.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void studyCardsPageThroughTheCategoryFlipAndSpeak() {
        // The shadow speech engine reports only the languages added here as available, so English
        // is registered before any page creates its engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // Category index 17 has 8 pages, the first showing Monday.
        Frag_com_18 screen = start(Frag_com_18.class, 17);
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(8, pager.getAdapter().getCount());
        Fragment page = page(screen, 0);
        View card = page.getView();
        // The English label carries a trailing newline, while the spoken text checked below does
        // not.
        assertEquals("Monday\n", ((TextView) card.findViewById(R.id.section_label_arabic)).getText().toString());
        assertEquals("ሰኞ", ((TextView) card.findViewById(R.id.section_label_amharic)).getText().toString());

        card.findViewById(R.id.flip1frg).performClick();
        // The test waits 1500 ms so the flip has finished before visibility is checked.
        idle(1500);
        assertFalse(shown(card.findViewById(R.id.flip1frg)));
        assertTrue(shown(card.findViewById(R.id.flip2frg)));
        card.findViewById(R.id.flip2frg).performClick();
        idle(1500);
        assertTrue(shown(card.findViewById(R.id.flip1frg)));

        Button sound = card.findViewById(R.id.b_sound);
        // The sound button stays disabled until the speech engine reports a successful init.
        assertFalse(sound.isEnabled());
        // the speech engine reports that it is ready
        ((TextToSpeech.OnInitListener) page).onInit(TextToSpeech.SUCCESS);
        assertTrue(sound.isEnabled());
        sound.performClick();
        // The page keeps its engine in the field "tts", read by reflection to get its shadow.
        TextToSpeech speech = ReflectionHelpers.getField(page, "tts");
        assertEquals("Monday", shadowOf(speech).getLastSpokenText());

        // Prev on page 0 wraps to the last page, 7, and next on page 7 wraps back to 0.
        tap(screen, R.id.b_prev);
        assertEquals(7, pager.getCurrentItem());
        tap(screen, R.id.b_next);
        assertEquals(0, pager.getCurrentItem());
        tap(screen, R.id.b_next);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void allWordsListsTheCategorysPairsUnderItsName() {
        ListFlip screen = start(ListFlip.class, 18);
        assertEquals("Clothes - ልብሶች", screen.getTitle().toString());
        ListView list = screen.findViewById(R.id.listView1);
        // Category index 18 lists 8 pairs; row 0 shows Shirt on the front and its meaning on the
        // back.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Shirt", ((TextView) row.findViewById(R.id.tvfront)).getText().toString());
        assertEquals("ሸሚዝ", ((TextView) row.findViewById(R.id.tvback)).getText().toString());
    }

    /**
     * The verdict must be visible; the returned value is the drawable resource its background was
     * made from, p_ok or p_no.
     */
    private static int judgement(Activity screen) {
        TextView verdict = screen.findViewById(R.id.q_ans);
        assertTrue(shown(verdict));
        return shadowOf(verdict.getBackground()).getCreatedFromResId();
    }

    /** Taps the answer that matches the revealed one (right) or the other one (wrong). */
    private static void answerRound(Activity screen, boolean right) {
        String answer = ((TextView) screen.findViewById(R.id.sub_word)).getText().toString();
        Button first = screen.findViewById(R.id.bword_1);
        Button second = screen.findViewById(R.id.bword_2);
        // If both buttons carried the same text, a wrong answer would tap a button with the right
        // text, which is why playUntilTwoAnswers runs first.
        boolean firstIsRight = first.getText().toString().equals(answer);
        (firstIsRight == right ? first : second).performClick();
        assertEquals(right ? R.drawable.p_ok : R.drawable.p_no, judgement(screen));
        // After any answer the right word is revealed and the first button is hidden.
        assertTrue(shown(screen.findViewById(R.id.sub_word)));
        assertFalse(shown(first));
    }

    /** Play draws rounds until one offers two different answers. */
    private static void playUntilTwoAnswers(Activity screen) {
        // Play is tried at most 50 times; if no round differs, the loop simply ends and the next
        // answer runs anyway.
        for (int round = 0; round < 50; round++) {
            Button first = screen.findViewById(R.id.bword_1);
            Button second = screen.findViewById(R.id.bword_2);
            if (shown(first) && !first.getText().toString().equals(second.getText().toString())) {
                return;
            }
            screen.findViewById(R.id.play).performClick();
            // The test waits 1000 ms after play so the next round is drawn before it is read.
            idle(1000);
        }
    }

    /**
     * The prompt must be one of the category's words; the first round is answered right, then play
     * must hide itself and the verdict, then a round with two different answers is answered wrong.
     */
    private static void wordQuizJudgesAndDrawsTheNextRound(Activity screen, String[] prompts) {
        assertTrue(Arrays.asList(prompts).contains(((TextView) screen.findViewById(R.id.main_word)).getText().toString()));
        answerRound(screen, true);
        assertTrue(shown(screen.findViewById(R.id.play)));
        screen.findViewById(R.id.play).performClick();
        idle(1000);
        assertFalse(shown(screen.findViewById(R.id.play)));
        assertFalse(shown(screen.findViewById(R.id.q_ans)));
        playUntilTwoAnswers(screen);
        answerRound(screen, false);
    }

    @Test
    public void wordQuizShowsAnEnglishWordAndJudgesItsAmharicMeaning() {
        // Category index 3 prompts English animal names.
        wordQuizJudgesAndDrawsTheNextRound(start(MainActivity1.class, 3),
                new String[] {"Dog", "Cat", "Horse", "Cow", "Lion", "Bird", "Donkey", "Sheep", "Goat", "Camel"});
    }

    @Test
    public void amharicWordQuizShowsAnAmharicWordAndJudgesItsEnglish() {
        // Category index 1 prompts these ten Amharic words.
        wordQuizJudgesAndDrawsTheNextRound(start(MainActivity3.class, 1),
                new String[] {"አንድ", "ሁለት", "ሶስት", "አራት", "አምስት", "ስድስት", "ሰባት", "ስምንት", "ዘጠኝ", "አስር"});
    }

    @Test
    public void trueOrFalseJudgesWhetherTheShownPairMatches() {
        MainActivity2 screen = start(MainActivity2.class, 9);
        // Over three rounds the shown pair may or may not be the right one, so the expected
        // verdict is computed from the two texts; bword_1 is tapped each time.
        for (int round = 0; round < 3; round++) {
            String shownPair = ((TextView) screen.findViewById(R.id.main_word)).getText().toString();
            String rightPair = ((TextView) screen.findViewById(R.id.sub_word)).getText().toString();
            tap(screen, R.id.bword_1);
            assertEquals(shownPair.equals(rightPair) ? R.drawable.p_ok : R.drawable.p_no, judgement(screen));
            screen.findViewById(R.id.play).performClick();
            idle(1000);
            assertTrue(shown(screen.findViewById(R.id.bword_1)));
        }
    }

    @Test
    public void writingTestChecksTheTypedSpelling() {
        Speling screen = start(Speling.class, 24);
        assertEquals("Education - ትምህርት", screen.getTitle().toString());
        EditText typed = screen.findViewById(R.id.et);
        // Checking with nothing typed asks the user to write.
        tap(screen, R.id.bcheck);
        assertEquals("Write Spelling!", ShadowToast.getTextOfLatestToast());

        // An upper-cased copy of the shown word still counts as correct, so the check ignores
        // case; a correct answer clears the input.
        typed.setText(((TextView) screen.findViewById(R.id.tv1)).getText().toString().toUpperCase());
        tap(screen, R.id.bcheck);
        assertEquals("Correct Spelling!", ShadowToast.getTextOfLatestToast());
        assertEquals("", typed.getText().toString());

        typed.setText("zzz");
        tap(screen, R.id.bcheck);
        assertEquals("Wrong Spelling!", ShadowToast.getTextOfLatestToast());

        // Skip clears partial input and shows another word from the category, compared here in
        // lower case.
        typed.setText("te");
        tap(screen, R.id.skip);
        assertEquals("", typed.getText().toString());
        assertTrue(Arrays.asList("teacher", "student", "book", "pen", "pencil", "exam", "classroom", "university", "homework")
                .contains(((TextView) screen.findViewById(R.id.tv1)).getText().toString().toLowerCase()));
    }

    private static void drop(Activity screen, int option, int choice) {
        // The seventh argument is the event's local state, here the dragged option view; the event
        // goes to the choice view as the drop target.
        DragEvent drop = DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, screen.findViewById(option), null, null, null, null, false);
        screen.findViewById(choice).dispatchDragEvent(drop);
    }

    private static int colour(Activity screen, int id) {
        // The choice's background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void matchingChecksTheDroppedWordsAndShowsTheMissedAnswers() {
        Main_Drag screen = start(Main_Drag.class, 24);
        int ok = screen.getColor(R.color.quiz_ok);
        // Two options are dropped on their matching choices and option_1 is left out. The check
        // then says Wrong and colours choice_1 as wrong and choice_2 as right. Only tv_ans_1
        // shows, holding the missed option_1 text.
        drop(screen, R.id.option_2, R.id.choice_2);
        drop(screen, R.id.option_3, R.id.choice_3);
        assertFalse(shown(screen.findViewById(R.id.option_2)));
        tap(screen, R.id.bcheck);
        assertEquals("Wrong!", ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getColor(R.color.quiz_wrong), colour(screen, R.id.choice_1));
        assertEquals(ok, colour(screen, R.id.choice_2));
        TextView missed = screen.findViewById(R.id.tv_ans_1);
        assertTrue(shown(missed));
        assertEquals(((TextView) screen.findViewById(R.id.option_1)).getText().toString(), missed.getText().toString());
        assertFalse(shown(screen.findViewById(R.id.tv_ans_2)));

        // Once option_1 is dropped on choice_1, all three match and the check says Correct.
        drop(screen, R.id.option_1, R.id.choice_1);
        tap(screen, R.id.bcheck);
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals(ok, colour(screen, R.id.choice_1));

        // bquiz starts a fresh Main_Drag for the same category index 24 and finishes this one.
        tap(screen, R.id.bquiz);
        Intent next = started(screen);
        assertEquals(Main_Drag.class.getName(), next.getComponent().getClassName());
        assertEquals(24, next.getIntExtra("post", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void matchingMenuTilesOpenMatchingForTheSameCategory() {
        Drag_menu_Act menu = start(Drag_menu_Act.class, 6);
        GridView tiles = menu.findViewById(R.id.gridView1);
        // Tile 5 opens Main_Drag; the post extra is checked on tile 2, which passes the menu's own
        // index 6, and the opened screen carries that category's title.
        tiles.performItemClick(null, 5, 5);
        assertEquals(Main_Drag.class.getName(), started(menu).getComponent().getClassName());
        tiles.performItemClick(null, 2, 2);
        Intent next = started(menu);
        assertEquals(Main_Drag.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("post", -1));
        assertEquals("Food - ምግብ", start(Main_Drag.class, next).getTitle().toString());
    }

    @Test
    public void aStudyCardRebuiltByThePagerReleasesItsEarlierSpeechEngine() throws Exception {
        // Each category's study screen is started with index category - 1.
        for (int category = 1; category <= 25; category++) {
            Activity screen = start(studyCards(category), category - 1);
            ViewPager pager = screen.findViewById(R.id.pager);
            TextToSpeech first = ReflectionHelpers.getField(page(screen, 0), "tts");
            // Jumping to page 3 takes page 0 out of the ViewPager's default one-page offscreen
            // range, and jumping back rebuilds it; the engine read before must by then be shut
            // down.
            pager.setCurrentItem(3, false);
            pager.setCurrentItem(0, false);
            idle(0);
            assertTrue(screen.getClass().getSimpleName(), shadowOf(first).isShutdown());
        }
    }

    /** Arguments restored after the process died hold equal words in new String objects. */
    @Test
    public void aStudyCardRestoredWithAnEqualWordStillShowsItAndItsMeaning() throws Exception {
        for (int category = 1; category <= 25; category++) {
            Activity screen = start(studyCards(category), category - 1);
            View shown = page(screen, 0).getView();
            String word = ReflectionHelpers.getField(page(screen, 0), "message");
            // newInstance is looked up by reflection because each study screen has its own page
            // class; new String(word) gives an equal but distinct object, so a page comparing
            // words by identity would show nothing.
            Fragment restored = (Fragment) page(screen, 0).getClass().getMethod("newInstance", String.class)
                    .invoke(null, new String(word));
            // commitNow adds the page at once, so its view exists on the next line.
            screen.getFragmentManager().beginTransaction().add(restored, "restored").commitNow();
            // Both labels of the restored page must read exactly as on the original page.
            for (int label : new int[] {R.id.section_label_arabic, R.id.section_label_amharic}) {
                assertEquals(screen.getClass().getSimpleName(), ((TextView) shown.findViewById(label)).getText().toString(),
                        ((TextView) restored.getView().findViewById(label)).getText().toString());
            }
        }
    }
}
