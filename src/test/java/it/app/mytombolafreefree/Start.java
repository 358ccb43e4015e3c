package it.app.mytombolafreefree;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start: runs it in its host, Robolectric, from the launcher activity, lets the splash's
 * three seconds pass and prints the texts that the screen then shows. Not part of the test run:
 * `mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false` runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        // The host's part, like a device's sound: it tells MediaPlayer how long each clip lasts.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splashPasses();
        System.out.println(texts(splash.getWindow().getDecorView(), new StringBuilder()));
    }

    /** Waits for the splash's background pause, then runs what it posted to the main thread. */
    static void splashPasses() throws InterruptedException {
        Thread.sleep(3200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views that are shown, one a line. */
    static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
