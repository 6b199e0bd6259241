/*
 * Checks that the messaging service hands a data message to WorkManager, and that an empty message
 * or a new token schedules nothing. Before each test the startup provider is created, which
 * initialises WorkManager, and then the service. After each test the static singletons are nulled,
 * so the next test's application gets its own. scheduled() is how every check sees the work: it
 * asks WorkManager for requests tagged with MyWorker's class name, the tag WorkManager gives each
 * request for its worker class.
 */
package com.mibetro.english_amharic_speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private MyFirebaseMessagingService service;

    /** Plays the host's part: it creates the manifest's providers when the app starts. */
    @Before
    public void startApp() {
        // The authority must be the one the manifest gives the provider; creating it runs the
        // initialisers, so the later WorkManager.getInstance call finds an instance.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.mibetro.english_amharic_speaking.androidx-startup");
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /** WorkManager and androidx.startup keep static state, which outlives the app of one test. */
    @After
    public void forgetWorkManager() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    private static List<WorkInfo> scheduled() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(MyWorker.class.getName()).get();
    }

    @Test
    public void aDataMessageRunsTheWorkerOnce() throws Exception {
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("lesson", "new").build());
        List<WorkInfo> work = scheduled();
        assertEquals(1, work.size());
        // Polls at most 200 times, 50 ms apart, for about 10 s. The sleep lets the worker's thread
        // run, and idling the main looper delivers its state. If the work never finishes, the next
        // assertion fails on the last state seen.
        for (int waited = 0; !scheduled().get(0).getState().isFinished() && waited < 200; waited++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, scheduled().get(0).getState());
    }

    @Test
    public void aMessageWithoutDataSchedulesNothingAndANewTokenIsTaken() throws Exception {
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").build());
        // The token must not schedule work either, so one empty list checks both calls.
        service.onNewToken("token");
        assertTrue(scheduled().isEmpty());
    }
}
