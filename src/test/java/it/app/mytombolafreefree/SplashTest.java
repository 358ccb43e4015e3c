/*
 * Tests for SplashActivity run under Robolectric through AppTestBase. On a first run it shows the
 * language picker and leaves the GlobalVariables application with audio and unlock flags off and
 * its default colours. A language button stores the language code and opens Intro. Once a first
 * run has finished, the splash hides the picker and starts MainActivity, and the stored language
 * is kept.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import it.app.mytombolafreefree.utils.GlobalVariables;

import java.util.ArrayList;
import java.util.List;

public class SplashTest extends AppTestBase {

    @Test
    public void firstRunWritesDefaultsAndTheLanguageOpensTheIntro() throws Exception {
        SplashActivity splash = splash();
        GlobalVariables app = (GlobalVariables) splash.getApplication();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.id_lang).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.imageView).getVisibility());
        // The picker's visible texts are the five language names in this order, one per line.
        assertEquals("Italiano\nNapulitano\nEnglish\nFrançais\nDeutsch\n", screen(splash));
        assertFalse(app.getaudio() || app.geta_it() || app.geta_na() || app.getagita() || app.getunlock());
        assertEquals("#4e9d5e", app.getbackground());
        assertEquals("#4e9d5e", app.getbckCartelle());
        assertEquals("#00008B", app.getcolorCelle());

        // Pressing button18 stores "jv" and starts Intro; the splash also finishes, so it is not
        // left on the back stack.
        click(splash, R.id.button18);
        assertEquals("jv", app.getlanguage());
        assertEquals(Intro.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsGoStraightToTheMainScreenAndKeepTheSettings() throws Exception {
        // firstRun(R.id.button17) completes a first run with the language that this test then
        // reads back as "en".
        firstRun(R.id.button17);
        SplashActivity again = splash();
        assertEquals(View.GONE, again.findViewById(R.id.id_lang).getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("en", ((GlobalVariables) again.getApplication()).getlanguage());
    }

    @Test
    public void aSplashRotatedOnALaterRunOpensTheMainScreenOnce() throws Exception {
        firstRun(R.id.button17);
        List<Runnable> threeSeconds = new ArrayList<>();
        // AsyncTask work is collected in the list instead of run, so the recreate happens while
        // the three-second wait is still pending; the collected tasks run afterwards.
        ShadowPausedAsyncTask.overrideExecutor(threeSeconds::add);
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        again.recreate();
        threeSeconds.forEach(Runnable::run);
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes each intent it returns, so null here means the old and
        // recreated splash together started MainActivity exactly once.
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }

    @Test
    public void theLanguageChosenOnTheSplashIsTheLanguageOfTheMainScreen() throws Exception {
        assertTrue(screen(firstRun(R.id.button17)).contains("Board\nCards\nSmorfia\nStop music\n"));
    }
}
