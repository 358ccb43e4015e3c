/*
 * Tests for the number board (tabellone) in MainActivity. Each test reaches the board through the
 * home menu and button1. It then reads the outcome from the HTML last loaded into the WebView,
 * where a drawn number's cell has class 'bg', and from the text of button_numero. Draw and reset
 * are covered, as are a full game of 90 draws and the new-game prompt. Shake-to-draw through a
 * simulated accelerometer is checked, and so is the order of the audio clips queued for a draw.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TabelloneTest extends AppTestBase {

    private static MainActivity board(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_home);
        idle();
        click(main, R.id.button1);
        return main;
    }

    private static String page(MainActivity main) {
        // Robolectric records the data given to loadDataWithBaseURL, so this is the board's
        // current HTML rather than a rendered page.
        return shadowOf((WebView) main.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
    }

    private static int drawn(MainActivity main) {
        return Integer.parseInt(text(main.getWindow().getDecorView(), R.id.button_numero));
    }

    @Test
    public void estraiDrawsMarksAndTellsTheMeaning() throws Exception {
        MainActivity main = board(firstRun(R.id.button19));
        assertEquals(View.GONE, main.findViewById(R.id.button_numero).getVisibility());
        assertFalse(page(main).contains("class='bg'"));
        click(main, R.id.button_estrai);
        int n = drawn(main);
        assertTrue(page(main).contains("<td class='bg'>" + n + "</td>"));
        String[] titoli = main.getResources().getStringArray(R.array.titoli);
        // Numbers run from 1 to 90 and the titoli array starts at index 0, so drawing 7 shows
        // titoli[6] as the dialog title.
        assertEquals(titoli[n - 1], text(dialog().getWindow().getDecorView(), R.id.textTitolo));
        assertEquals(View.GONE, dialog().findViewById(R.id.button_l).getVisibility());

        click(main, R.id.button_reset);
        assertFalse(page(main).contains("class='bg'"));
    }

    @Test
    public void ninetyDrawsGiveEachNumberOnceThenOfferANewGame() throws Exception {
        MainActivity main = board(firstRun(R.id.button19));
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 90; i++) {
            click(main, R.id.button_estrai);
            seen.add(drawn(main));
        }
        // Ninety distinct values that include both 1 and 90 show that no number repeats within one
        // game.
        assertEquals(90, seen.size());
        assertTrue(seen.contains(1) && seen.contains(90));
        assertEquals(main.getString(R.string.partita_new), message());
        // android.R.id.button1 is the alert's positive button; accepting the new game clears every
        // mark, and the next draw marks a cell again.
        alert().findViewById(android.R.id.button1).performClick();
        idle();
        assertFalse(page(main).contains("class='bg'"));
        click(main, R.id.button_estrai);
        assertTrue(page(main).contains("<td class='bg'>" + drawn(main) + "</td>"));
    }

    @Test
    public void shakeDrawsOnlyWhenTheShakeSettingIsOnAndWhileTheBoardIsShown() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        board(main);
        // With the shake setting still off, an event at 1 ms draws nothing and button_numero stays
        // hidden.
        shake(sensors, accelerometer, 1);
        assertEquals(View.GONE, main.findViewById(R.id.button_numero).getVisibility());

        // unlock returns another MainActivity, so the sensor service is fetched again from that
        // instance.
        main = unlock(main);
        sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        settings(main);
        click(main, R.id.checkBox4);
        board(main);
        shake(sensors, accelerometer, 2000);
        int first = drawn(main);
        // A second shake 100 ms after the first draws nothing, while one 1000 ms after the first
        // draws a different number.
        shake(sensors, accelerometer, 2100);
        assertEquals("one draw for one shake", first, drawn(main));
        shake(sensors, accelerometer, 3000);
        assertTrue(first != drawn(main));

        shadowOf(main).clickMenuItem(R.id.action_home);
        idle();
        shake(sensors, accelerometer, 4000);
        // Leaving the board unregisters the accelerometer listener, so a later shake reaches no
        // listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private static void shake(SensorManager sensors, Sensor accelerometer, long ms) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {30f, 5f, 9.8f}).setTimestamp(ms * 1000000).build());
        idle();
    }

    @Test
    public void withAudioOnADrawQueuesItsFourClipsInOrder() throws Exception {
        MainActivity main = unlock(firstRun(R.id.button19));
        settings(main);
        click(main, R.id.checkBox);
        click(main, R.id.checkBox2);
        click(main, R.id.checkBox3);
        board(main);
        // Clips queued before this draw are cleared, so only the four played for this draw are
        // compared.
        clips.clear();
        click(main, R.id.button_estrai);
        int n = drawn(main);
        for (int i = 0; i < 4; i++) {
            // Four 1100 ms steps of the main looper give the queued clips time to play one after
            // another.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        assertEquals(Arrays.asList(clip(main, "panariello"), clip(main, "numero" + n),
                clip(main, "italiano" + n), clip(main, "napoletano" + n)), clips);
    }

    static DataSource clip(MainActivity main, String name) {
        // The URI names the raw resource by its numeric id, e.g. "numero7" resolved through
        // getIdentifier, so it matches the data source MediaPlayer receives for that clip.
        return DataSource.toDataSource("android.resource://" + main.getPackageName() + "/"
                + main.getResources().getIdentifier(name, "raw", main.getPackageName()));
    }
}
