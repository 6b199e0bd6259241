/*
 * Drives the spelling menu and its two tile games. A game shows one cell per letter of its
 * solution (gv2) and one tile per letter (gv3). Tapping a tile moves its letter into the first
 * empty cell and blanks the tile, and tapping a cell sends its letter back. A reveal fixes a right
 * letter in place. The helpers read and tap grid items through the adapter, and the tests read the
 * game's solution and englishWord fields to know what to spell.
 */
package com.mibetro.english_amharic_speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SpellingGamesTest extends ScreenTest {

    private static String text(GridView grid, int position) {
        // Asks the adapter for a fresh view of the item rather than a laid-out child, so it works
        // whether or not the grid has drawn that position.
        return ((TextView) grid.getAdapter().getView(position, null, grid)).getText().toString();
    }

    private static void tapCell(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Taps a shown tile with the letter, or one with another letter; returns its position. */
    private static int tapTile(GridView tiles, char letter, boolean same) {
        for (int tile = 0; tile < tiles.getCount(); tile++) {
            String shown = text(tiles, tile);
            // A blank tile has already been used, so it is skipped; `same` picks the first tile
            // with the letter, or else the first with any other letter.
            if (!shown.isEmpty() && (shown.charAt(0) == letter) == same) {
                tapCell(tiles, tile);
                return tile;
            }
        }
        // Reached when every unused tile holds the letter, or none does.
        throw new AssertionError("no tile for " + letter);
    }

    @Test
    public void spellingTestOpensBothTileGamesForTheCategory() {
        Speling_2 menu = start(Speling_2.class, 10);
        assertEquals("Countries - ሀገራት", menu.getTitle().toString());
        tap(menu, R.id.english);
        Intent english = started(menu);
        assertEquals(Spe_MainActivity.class.getName(), english.getComponent().getClassName());
        // Each button forwards the menu's own category as post.
        assertEquals(10, english.getIntExtra("post", -1));
        tap(menu, R.id.amharic);
        Intent amharic = started(menu);
        assertEquals(Spe_MainActivity_2.class.getName(), amharic.getComponent().getClassName());
        assertEquals(10, amharic.getIntExtra("post", -1));
    }

    @Test
    public void englishTilesBuildTheWordTakeBackRevealAndJudge() {
        Spe_MainActivity game = start(Spe_MainActivity.class, 1);
        assertTrue(((TextView) game.findViewById(R.id.mtv)).getText().toString().startsWith("Amharic Word: "));
        String word = game.solution;
        GridView cells = game.findViewById(R.id.gv2);
        GridView tiles = game.findViewById(R.id.gv3);
        assertEquals(word.length(), cells.getCount());
        assertEquals(word.length(), tiles.getCount());

        // a wrong first letter, taken back to its tile
        int tile = tapTile(tiles, word.charAt(0), false);
        // The tile is blanked and its letter lands in the first cell; tapping that cell sends the
        // letter back.
        assertEquals("", text(tiles, tile));
        assertNotEquals("", text(cells, 0));
        tapCell(cells, 0);
        assertEquals("", text(cells, 0));
        assertNotEquals("", text(tiles, tile));

        // a reveal fills the first cell for good
        game.findViewById(R.id.ivReveal).performClick();
        assertEquals(String.valueOf(word.charAt(0)), text(cells, 0));
        // A revealed cell keeps its letter when tapped.
        tapCell(cells, 0);
        assertEquals(String.valueOf(word.charAt(0)), text(cells, 0));

        // the rest filled wrongly, from the second cell on
        tapTile(tiles, word.charAt(1), false);
        // (char) 0 matches no letter, so each pass takes any unused tile. Cells fill in order, so
        // the loop stops once the last one is filled.
        while (text(cells, word.length() - 1).isEmpty()) {
            tapTile(tiles, (char) 0, false);
        }
        assertEquals("Incorrect Answer!", ShadowToast.getTextOfLatestToast());

        game.findViewById(R.id.ivRemove).performClick();
        TextView tip = game.findViewById(R.id.tip);
        assertTrue(shown(tip));
        assertEquals("THE Answer IS : " + word, tip.getText().toString());

        // Cells 1 onwards are emptied back to their tiles while cell 0 stays revealed, and the
        // right letters are then placed in order.
        for (int cell = 1; cell < word.length(); cell++) {
            tapCell(cells, cell);
        }
        for (int cell = 1; cell < word.length(); cell++) {
            tapTile(tiles, word.charAt(cell), true);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Correct Answer!", ((TextView) dialog.findViewById(R.id.ids)).getText().toString());
        // Closing the right-answer dialog with bCancel finishes the game.
        dialog.findViewById(R.id.bCancel).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void amharicTilesRevealedToTheEndGiveTheNextWord() {
        Spe_MainActivity_2 game = start(Spe_MainActivity_2.class, 20);
        String english = game.englishWord;
        assertEquals("English Word: " + english, ((TextView) game.findViewById(R.id.mtv)).getText().toString());
        String word = game.solution;
        // One reveal per letter fills every cell, which must also use up every tile.
        for (int cell = 0; cell < word.length(); cell++) {
            game.findViewById(R.id.ivReveal).performClick();
        }
        GridView tiles = game.findViewById(R.id.gv3);
        for (int tile = 0; tile < word.length(); tile++) {
            assertEquals("", text(tiles, tile));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // bReveal in the end dialog closes it and loads another word: the cells match the new
        // solution, the first cell is empty again, and the game keeps running.
        dialog.findViewById(R.id.bReveal).performClick();
        assertFalse(dialog.isShowing());
        GridView cells = game.findViewById(R.id.gv2);
        assertEquals(game.solution.length(), cells.getCount());
        assertEquals("", text(cells, 0));
        assertFalse(game.isFinishing());
    }
}
