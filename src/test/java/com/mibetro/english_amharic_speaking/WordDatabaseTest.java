/*
 * Checks the word data two ways: DataManager's quiz rows for each of the 25 categories, and
 * Sample's column lists for one table.
 */
package com.mibetro.english_amharic_speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.DataManager;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Hitu_DATA.Jache_Construct;
import com.mibetro.english_amharic_speaking.database_TXT.Sample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WordDatabaseTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyCategoryQuizGivesFourDistinctWordsWithMeanings() throws Exception {
        DataManager manager = new DataManager(RuntimeEnvironment.getApplication());
        for (int n = 1; n <= 25; n++) {
            // Quiz1 to Quiz25 are called by name through reflection. A missing public no-argument
            // method throws and fails the test, and the cast assumes each one returns a list of
            // rows.
            List<Jache_Construct> rows = (List<Jache_Construct>) DataManager.class.getMethod("Quiz" + n).invoke(manager);
            assertEquals("Quiz" + n, 4, rows.size());
            Set<String> words = new HashSet<>();
            for (Jache_Construct row : rows) {
                assertFalse(row.getWord().isEmpty());
                assertFalse(row.getMeaning().isEmpty());
                words.add(row.getWord());
            }
            // Four distinct words means no word repeats among the four; meanings are not checked
            // for repeats.
            assertEquals("Quiz" + n, 4, words.size());
        }
    }

    @Test
    public void sampleGivesATablesEnglishAndAmharicColumnsAsParallelLists() {
        Sample.InnerClass inner = new Sample(null).new InnerClass();
        String[] english = inner.getP_ALL_1("Barcuma_18");
        String[] amharic = inner.getP_ALL_2("Barcuma_18");
        // The lists are parallel: the English word at an index has its Amharic meaning at the same
        // index, as the first row shows.
        assertEquals(english.length, amharic.length);
        assertEquals("Monday", english[0]);
        assertEquals("ሰኞ", amharic[0]);
    }
}
