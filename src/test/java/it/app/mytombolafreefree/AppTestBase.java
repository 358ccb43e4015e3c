package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import it.app.mytombolafreefree.util.IabHelper;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as its users do, from the splash, and walks its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The clips that MediaPlayer opened, in order. */
    protected final List<DataSource> clips = new ArrayList<>();

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            clips.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void unpaid() {
        IabHelper.answerPaid(false);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that the given one started last, started in its turn. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A run of the splash: returns it once its three seconds have passed. */
    protected static SplashActivity splash() throws InterruptedException {
        SplashActivity splash = start(SplashActivity.class, null);
        Start.splashPasses();
        return splash;
    }

    /** A first run: the language button, then the intro skipped, to the main screen. */
    protected static MainActivity firstRun(int languageButton) throws InterruptedException {
        SplashActivity splash = splash();
        click(splash, languageButton);
        Intro intro = (Intro) next(splash);
        click(intro, com.github.paolorotolo.appintro.R.id.skip);
        return (MainActivity) next(intro);
    }

    /**
     * Unlocks the app through the purchase in the settings, with the store answering paid; returns
     * the main screen that the app restarts with.
     */
    protected static MainActivity unlock(MainActivity main) {
        settings(main);
        IabHelper.answerPaid(true);
        click(main, R.id.button13);
        return (MainActivity) next(main);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String screen(Activity activity) {
        return Start.texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The latest AlertDialog, of either kind, that is showing. */
    protected static Dialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(android.R.id.message) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no alert is showing");
    }

    protected static String message() {
        return text(alert().getWindow().getDecorView(), android.R.id.message);
    }

    protected static void settings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.setting);
        idle();
    }

    protected static void assertShown(Class<?> type, MainActivity main) {
        assertEquals(type, shown(main).getClass());
    }
}
