/*
 * Tests the intro reached through the first language button on the splash. Skip must open the main
 * screen and finish the intro. Pressing next through all nine slides and then done must also open
 * the main screen.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.github.paolorotolo.appintro.R.id;

import org.junit.Test;

public class IntroTest extends AppTestBase {

    private Intro intro() throws Exception {
        SplashActivity splash = splash();
        click(splash, R.id.button19);
        return (Intro) next(splash);
    }

    @Test
    public void skipOpensTheMainScreen() throws Exception {
        Intro intro = intro();
        assertTrue(screen(intro).contains(intro.getResources().getStringArray(R.array.intro_title)[0]));
        click(intro, id.skip);
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void doneAfterTheNineSlidesOpensTheMainScreen() throws Exception {
        Intro intro = intro();
        ViewPager pager = intro.findViewById(id.view_pager);
        assertEquals(9, pager.getAdapter().getCount());
        // Eight presses of next move from slide 0 to slide 8, the last of the nine, where done is
        // pressed.
        for (int i = 1; i < 9; i++) {
            click(intro, id.next);
        }
        assertEquals(8, pager.getCurrentItem());
        click(intro, id.done);
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
