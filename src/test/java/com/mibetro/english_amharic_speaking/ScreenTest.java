package com.mibetro.english_amharic_speaking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mibetro.english_amharic_speaking.database_TXT.Sample;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app's screens in Robolectric as the app hands them a category ("post"). */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * The screens keep Sample's database in a static field, which outlives Robolectric's reset of
     * the app between tests; a fresh Sample opens this test's database, as a running app has it.
     */
    @Before
    public void openTodaysDatabase() {
        new Sample(null);
    }

    static <T extends Activity> T start(Class<T> screen, int post) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("post", post));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The study cards of a category, 1 to 25: Frag_com_01 to Frag_com_25. */
    static Class<? extends Activity> studyCards(int category) throws ClassNotFoundException {
        return Class.forName(String.format("%s.Frag_DATA.Frag_com_%02d", Splash.class.getPackage().getName(), category))
                .asSubclass(Activity.class);
    }

    /** The intent of the screen that the given one started last. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
