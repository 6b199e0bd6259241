/*
 * Robolectric tests of the app's navigation: from launch to the home grid, a card's picture and
 * three-dot menu, the category screen with its quiz menu, and the options menu items. Each test
 * starts a screen, clicks a view or menu item, then inspects the intent that screen started. The
 * checks cover the target class and, where present, the int extra "post" holding the zero-based
 * category index. Categories are addressed by that index, 0 to 24, across all of the tests.
 */
package com.mibetro.english_amharic_speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_05;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_25;
import com.mibetro.english_amharic_speaking.List_DATA.ListFlip;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act_Two;
import com.mibetro.english_amharic_speaking.Quiz_DATA.ResultPage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationTest extends ScreenTest {

    /**
     * A default of -1 makes a missing "post" extra fail, rather than pass as category 0.
     */
    private static void assertOpens(Intent intent, Class<?> screen, int post) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(post, intent.getIntExtra("post", -1));
    }

    /**
     * A RecyclerView binds only the rows it has laid out, so the card is scrolled to and the
     * looper run before its holder is asked for; without this, a far card such as 24 would come
     * back null.
     */
    private static RecyclerView.ViewHolder card(Home_with_Grid home, int position) {
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        grid.scrollToPosition(position);
        idle(0);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void startShowsTheSplashThenTheHomeGridOfCategoriesWithTheirWordCounts() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package's launch intent must name Splash.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        start(Splash.class, launch);
        Intent next = null;
        // The home screen is started later, not during Splash's start, so the test polls every 50
        // ms for up to 100 tries, about five seconds; if none starts, next stays null and the
        // following line fails.
        for (int waited = 0; next == null && waited < 100; waited++) {
            Thread.sleep(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Home_with_Grid.class.getName(), next.getComponent().getClassName());

        Home_with_Grid home = start(Home_with_Grid.class, next);
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        // 25 cards, one per category index 0 to 24.
        assertEquals(25, grid.getAdapter().getItemCount());
        View first = card(home, 0).itemView;
        assertEquals("Time - ጊዜ", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The count text is the category's word total: 11 for the first category and 9 for the
        // last.
        assertEquals("11", ((TextView) first.findViewById(R.id.count)).getText().toString());
        View last = card(home, 24).itemView;
        assertEquals("Education - ትምህርት", ((TextView) last.findViewById(R.id.title)).getText().toString());
        assertEquals("9", ((TextView) last.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void aCardsPictureOpensItsCategoryMenuWhoseTilesOpenEachScreenForIt() {
        Home_with_Grid home = start(Home_with_Grid.class, new Intent(RuntimeEnvironment.getApplication(), Home_with_Grid.class));
        // Tapping the picture of card 24 opens Cat_menu_Act with post 24, the last category.
        card(home, 24).itemView.findViewById(R.id.thumbnail).performClick();
        Intent menuIntent = started(home);
        assertOpens(menuIntent, Cat_menu_Act.class, 24);

        Cat_menu_Act menu = start(Cat_menu_Act.class, menuIntent);
        assertEquals("Education - ትምህርት", menu.getTitle().toString());
        GridView tiles = menu.findViewById(R.id.gridView1);
        assertEquals(10, tiles.getAdapter().getCount());
        // The menu's ten tiles map in this order to these screens; tile 0 opens Frag_com_25, the
        // study screen of that category itself, so no post extra is checked for it.
        Class<?>[] screens = {Frag_com_25.class, ListFlip.class, Quiz_Act.class, Quiz_Act_Two.class, MainActivity1.class,
                MainActivity3.class, MainActivity2.class, Speling.class, Main_Drag.class, Speling_2.class};
        for (int tile = 0; tile < screens.length; tile++) {
            tiles.performItemClick(null, tile, tile);
            Intent screen = started(menu);
            assertEquals(screens[tile].getName(), screen.getComponent().getClassName());
            if (tile > 0) {
                assertEquals(24, screen.getIntExtra("post", -1));
            }
            // Tiles 7 to 9 (Speling, Main_Drag, Speling_2) are also started, to check that they
            // title themselves with the category name.
            if (tile >= 7) {
                Activity opened = start(screens[tile].asSubclass(Activity.class), screen);
                assertEquals("Education - ትምህርት", opened.getTitle().toString());
            }
        }
    }

    @Test
    public void aCardsThreeDotMenuOpensEachScreenForItsCategory() {
        Home_with_Grid home = start(Home_with_Grid.class, new Intent(RuntimeEnvironment.getApplication(), Home_with_Grid.class));
        // The five entries of card 4's overflow popup, in order; Frag_com_05 is the study screen
        // for that category.
        Class<?>[] screens = {Frag_com_05.class, ListFlip.class, Main_Drag.class, Quiz_Act.class, Speling.class};
        for (int item = 0; item < screens.length; item++) {
            // The overflow is clicked on every pass, so each entry is picked from a newly shown
            // popup, the latest one Robolectric recorded.
            card(home, 4).itemView.findViewById(R.id.overflow).performClick();
            idle(0);
            // The ListView sits somewhere inside the popup's content view, so findList searches
            // for it.
            ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            // A row built by the list's own adapter is passed as the clicked view, instead of
            // null.
            items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
            idle(0);
            assertOpens(started(home), screens[item], 4);
        }
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null; for a view
     * that is not a ViewGroup, the loop ends at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void categoryScreenButtonsAndQuizMenuTilesOpenTheirScreensForTheCategory() {
        Cat_Display category = start(Cat_Display.class, 4);
        tap(category, R.id.b_studys);
        // The study button passes post 5, one more than the index 4 the screen was started with;
        // the other buttons pass the index 4 unchanged.
        assertOpens(started(category), Frag_com_05.class, 5);
        tap(category, R.id.b_all_word);
        assertOpens(started(category), ListFlip.class, 4);
        tap(category, R.id.spelling_quiz);
        assertOpens(started(category), Speling.class, 4);
        tap(category, R.id.matching_quiz);
        assertOpens(started(category), Main_Drag.class, 4);
        tap(category, R.id.b_quiz);
        Intent quizMenu = started(category);
        assertOpens(quizMenu, Quiz_menu_Act.class, 4);

        Quiz_menu_Act menu = start(Quiz_menu_Act.class, quizMenu);
        // The quiz menu titles itself with the name of category index 4.
        assertEquals("Alphabets - ሆሄያት", menu.getTitle().toString());
        GridView tiles = menu.findViewById(R.id.gridView1);
        Class<?>[] quizzes = {Quiz_Act.class, Quiz_Act_Two.class, MainActivity1.class, MainActivity3.class, MainActivity2.class};
        // The quiz menu has exactly five tiles, in this order.
        assertEquals(quizzes.length, tiles.getAdapter().getCount());
        for (int tile = 0; tile < quizzes.length; tile++) {
            tiles.performItemClick(null, tile, tile);
            assertOpens(started(menu), quizzes[tile], 4);
        }
    }

    @Test
    public void optionsMenuOpensAboutTheStoreShareAndExit() {
        Cat_menu_Act screen = start(Cat_menu_Act.class, 0);
        // Both topinfo and aboutmenu lead to About_Us.
        shadowOf(screen).clickMenuItem(R.id.topinfo);
        assertEquals(About_Us.class.getName(), started(screen).getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.aboutmenu);
        Intent about = started(screen);
        assertEquals(About_Us.class.getName(), about.getComponent().getClassName());
        About_Us aboutScreen = start(About_Us.class, about);
        assertEquals("Version 5.1", ((TextView) aboutScreen.findViewById(R.id.about_version)).getText().toString());

        // Rate and more-apps open this store page with ACTION_VIEW, and share ends its text with
        // it.
        String store = "https://play.google.com/store/apps/details?id=com.mibetro.english_amharic_speaking";
        shadowOf(screen).clickMenuItem(R.id.rateapp);
        Intent rate = started(screen);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        shadowOf(screen).clickMenuItem(R.id.moreapp);
        assertEquals(store, started(screen).getDataString());

        shadowOf(screen).clickMenuItem(R.id.shareapp);
        // The started intent is a chooser whose EXTRA_INTENT carries the actual ACTION_SEND
        // intent.
        Intent share = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        shadowOf(screen).clickMenuItem(R.id.exitmenu);
        // Exit finishes the screen instead of starting another one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreAppsOnTheOtherScreensOpensTheStorePageToo() throws Exception {
        String store = "https://play.google.com/store/apps/details?id=com.mibetro.english_amharic_speaking";
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and 25 study
        // screens are appended.
        List<Class<? extends Activity>> screens = new ArrayList<>(Arrays.asList(Quiz_Act.class, Quiz_Act_Two.class, ListFlip.class, Cat_Display.class, ResultPage.class));
        for (int page = 1; page <= 25; page++) {
            screens.add(studyCards(page));
        }
        for (Class<? extends Activity> screen : screens) {
            Activity opened = start(screen, 0);
            shadowOf(opened).clickMenuItem(R.id.moreapp);
            // The screen's simple name is the failure message, so a failing screen is identified.
            assertEquals(screen.getSimpleName(), store, started(opened).getDataString());
        }
    }
}
