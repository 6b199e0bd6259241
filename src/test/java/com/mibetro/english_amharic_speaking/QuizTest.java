/*
 * Plays both quiz screens through all ten questions and checks the result screen each leads to.
 * pairs() turns two parallel word lists into a question-to-answer map. play() reads each shown
 * question, finds the button whose text is its answer, and taps it or another button. It then
 * checks the locked buttons, their colours, the running score and the delayed Next before moving
 * on. The last Next must finish the quiz and start ResultPage, whose intent the tests then start
 * themselves.
 */
package com.mibetro.english_amharic_speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act_Two;
import com.mibetro.english_amharic_speaking.Quiz_DATA.ResultPage;
import com.mibetro.english_amharic_speaking.database_TXT.Sample;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class QuizTest extends ScreenTest {

    private static final int[] ANSWERS = {R.id.btnAns1, R.id.btnAns2, R.id.btnAns3, R.id.btnAns4};
    private static final int GREEN = Color.parseColor("#38a403");

    /**
     * The arrays must be the same length and in step; a repeated question keeps its last answer.
     */
    private static Map<String, String> pairs(String[] questions, String[] answers) {
        Map<String, String> pairs = new HashMap<>();
        for (int i = 0; i < questions.length; i++) {
            pairs.put(questions[i], answers[i]);
        }
        return pairs;
    }

    private static int colour(Button button) {
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Answers ten questions, the first `right` of them rightly, checks the colours, the score and
     * Next; returns the result screen's intent.
     */
    private static Intent play(Activity quiz, Map<String, String> answerOf, int right) {
        for (int question = 1; question <= 10; question++) {
            assertEquals(question == 1 ? "1/10" : question + "/10", ((TextView) quiz.findViewById(R.id.txtqtotal)).getText().toString());
            String answer = answerOf.get(((TextView) quiz.findViewById(R.id.txtQuestion)).getText().toString());
            Button rightButton = null;
            Button wrongButton = null;
            // rightButton is the one whose text equals the answer, and wrongButton ends up as the
            // last of the others. If no button matches, as when the question is not in the map,
            // rightButton stays null and the colour check fails.
            for (int id : ANSWERS) {
                Button button = quiz.findViewById(id);
                if (button.getText().toString().equals(answer)) {
                    rightButton = button;
                } else {
                    wrongButton = button;
                }
            }
            // The first `right` questions get the right button and the rest a wrong one: with
            // right 6, questions 1 to 6 are right and 7 to 10 wrong.
            Button tapped = question <= right ? rightButton : wrongButton;
            tapped.performClick();
            for (int id : ANSWERS) {
                assertFalse(quiz.findViewById(id).isEnabled());
            }
            assertEquals(GREEN, colour(rightButton));
            if (tapped == wrongButton) {
                assertEquals(Color.RED, colour(wrongButton));
            }
            // The score counts only right taps, so it is min(question, right): with right 6,
            // question 8 still shows 6.
            assertEquals("" + Math.min(question, right), ((TextView) quiz.findViewById(R.id.txtans)).getText().toString());
            // Next is checked only after 1.5 s of main-looper time has been run.
            idle(1500);
            assertTrue(shown(quiz.findViewById(R.id.txtnext)));
            tap(quiz, R.id.txtnext);
            // After the tenth Next the screen finishes, so Next is not checked there.
            if (question < 10) {
                assertFalse(shown(quiz.findViewById(R.id.txtnext)));
            }
        }
        assertTrue(quiz.isFinishing());
        Intent result = started(quiz);
        assertEquals(ResultPage.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void englishQuizScoresTenQuestionsAndAGoodResultCongratulates() {
        // InnerClass needs an enclosing Sample. The screen must ask only questions that are keys
        // of this map, or play() finds no answer.
        Sample.InnerClass words = new Sample(null).new InnerClass();
        Quiz_Act quiz = start(Quiz_Act.class, 6);
        Intent result = play(quiz, pairs(words.getP_ALL_1("Barcuma_07"), words.getP_ALL_2("Barcuma_07")), 6);

        ResultPage page = start(ResultPage.class, result);
        assertEquals("Result: 6/10", ((TextView) page.findViewById(R.id.txtCorrect)).getText().toString());
        assertEquals("Congratulations!\nyou get good results!", ((TextView) page.findViewById(R.id.txtMessage)).getText().toString());
        tap(page, R.id.btnShare);
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from that inner intent.
        Intent share = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My Quiz Results:6/10"));
        tap(page, R.id.btnRestart);
        assertEquals(Home_with_Grid.class.getName(), started(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void amharicQuizAsksMeaningsForWordsAndAWeakResultSaysLearnMore() {
        Sample.InnerClass words = new Sample(null).new InnerClass();
        Quiz_Act_Two quiz = start(Quiz_Act_Two.class, 10);
        // Questions and answers are swapped here, with Amharic words asked and English meanings as
        // answers; 5 right gets a different message than 6 did.
        Intent result = play(quiz, pairs(words.getP_ALL_2("Barcuma_11"), words.getP_ALL_1("Barcuma_11")), 5);

        ResultPage page = start(ResultPage.class, result);
        assertEquals("Result: 5/10", ((TextView) page.findViewById(R.id.txtCorrect)).getText().toString());
        assertEquals("Your results is NOT Good!\nLearn More", ((TextView) page.findViewById(R.id.txtMessage)).getText().toString());
    }
}
