/*
 * Tests the settings screen in both states. While locked, every change raises the unlock alert,
 * and a purchase the store answers as unpaid keeps the app locked. Once bought, the status turns
 * green and the colour pickers store and apply their colours. The language button's round trip
 * through the splash is checked too. pick drives ColorPickerDialog through the view tree it builds
 * in code.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import it.app.mytombolafreefree.fragment.Main;
import it.app.mytombolafreefree.utils.GlobalVariables;

public class ImpostazioniTest extends AppTestBase {

    private static int color(MainActivity main, int id) {
        return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void lockedEveryChangeAsksForTheUnlockAndAnUnpaidPurchaseLeavesItLocked() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        settings(main);
        // The status button is red while locked.
        assertEquals(Color.parseColor("#FF0000"), color(main, R.id.button14));
        click(main, R.id.checkBox4);
        assertEquals(main.getString(R.string.unlock), message());
        // The change is refused as well as warned about, so the box stays unchecked.
        assertFalse(((CheckBox) main.findViewById(R.id.checkBox4)).isChecked());
        alert().dismiss();
        click(main, R.id.button7);
        assertEquals(main.getString(R.string.unlock), message());

        // The store answers unpaid here, which AppTestBase restores after every test. The purchase
        // must leave unlock false and must not finish the activity for a restart.
        click(main, R.id.button13);
        assertFalse(((GlobalVariables) main.getApplication()).getunlock());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theBoughtUnlockTurnsTheStatusGreenAndTheColourPickersWork() throws Exception {
        MainActivity main = unlock(firstRun(R.id.button19));
        // The restart after a paid purchase shows the unlocked toast.
        assertEquals(main.getString(R.string.unlocked), ShadowToast.getTextOfLatestToast());
        settings(main);
        assertEquals(Color.parseColor("#008800"), color(main, R.id.button14));
        GlobalVariables app = (GlobalVariables) main.getApplication();

        click(main, R.id.button8);
        pick(0x12, 0x34, 0x56);
        // The colour is stored as an upper-case "#RRGGBB" string, and the button repaints with it.
        assertEquals("#123456", app.getcolorCelle());
        assertEquals(Color.rgb(0x12, 0x34, 0x56), color(main, R.id.button8));

        click(main, R.id.button9);
        pick(0xAB, 0xCD, 0xEF);
        assertEquals("#ABCDEF", app.getbackground());
        // Picking a background restarts the main activity, and the new one paints its toolbar with
        // that colour.
        MainActivity restarted = (MainActivity) next(main);
        assertEquals(Color.rgb(0xAB, 0xCD, 0xEF), color(restarted, R.id.toolbar));
    }

    /** Sets the colour picker's red, green and blue bars and presses its OK. */
    private static void pick(int red, int green, int blue) {
        Dialog picker = dialog();
        // The picker's content is one LinearLayout. Its children are the preview at 0, the red,
        // green and blue bars at 1 to 3, and OK at 4.
        ViewGroup bars = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int[] values = {red, green, blue};
        // setProgress notifies the dialog as a drag would. OK then reads all three bars.
        for (int i = 0; i < 3; i++) ((SeekBar) bars.getChildAt(i + 1)).setProgress(values[i]);
        bars.getChildAt(4).performClick();
        idle();
        assertFalse(picker.isShowing());
    }

    @Test
    public void theLanguageButtonBringsBackTheSplashChoiceThenTheMainScreen() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        settings(main);
        click(main, R.id.button11);
        // The language button finishes the main screen and starts the splash, which this time must
        // show the language choice.
        assertTrue(main.isFinishing());
        SplashActivity splash = (SplashActivity) next(main);
        Start.splashPasses();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.id_lang).getVisibility());
        click(splash, R.id.button16);
        MainActivity french = (MainActivity) next(splash);
        assertShown(Main.class, french);
        // Choosing French must bring back the main screen in French.
        assertTrue(screen(french).contains("Tableau\n"));
    }
}
