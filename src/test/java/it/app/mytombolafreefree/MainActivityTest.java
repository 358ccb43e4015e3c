/*
 * Tests the main activity after a first run. It covers navigation to each fragment from the
 * buttons and the menu, stopping and restarting the music, the intents for the credits page and
 * for sharing, the prizes dialog's arithmetic and stored values, surviving a recreate, and the
 * banner that shows only while locked.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import it.app.mytombolafreefree.fragment.Crediti;
import it.app.mytombolafreefree.fragment.GeneraSerie;
import it.app.mytombolafreefree.fragment.Impostazioni;
import it.app.mytombolafreefree.fragment.Main;
import it.app.mytombolafreefree.fragment.Smorfia;
import it.app.mytombolafreefree.fragment.Tabellone;

public class MainActivityTest extends AppTestBase {

    @Test
    public void mainScreenLeadsToItsPartsAndPlaysTheMusic() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        assertShown(Main.class, main);
        // This is the toolbar colour when no background has been chosen.
        assertEquals(Color.parseColor("#4e9d5e"), ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertNotNull("banner while locked", main.findViewById(R.id.adView));
        // The text from "Tabellone" on must list the main screen's buttons in this order.
        assertEquals("Tabellone\nCartelle\nSmorfia\nStop musica\n", screen(main).substring(screen(main).indexOf("Tabellone")));

        // Stop and play swap places: each click must bring up the other button.
        click(main, R.id.btn_stop);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_play).getVisibility());
        click(main, R.id.btn_play);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_stop).getVisibility());

        click(main, R.id.button1);
        assertShown(Tabellone.class, main);
        // Popping the back stack returns to the main screen, so each button is pressed from there.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.button2);
        assertShown(GeneraSerie.class, main);
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.button3);
        assertShown(Smorfia.class, main);
    }

    @Test
    public void menuOpensSettingsCreditsHomeAndShares() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        shadowOf(main).clickMenuItem(R.id.setting);
        idle();
        assertShown(Impostazioni.class, main);
        shadowOf(main).clickMenuItem(R.id.credits);
        idle();
        assertShown(Crediti.class, main);
        assertTrue(screen(main).contains(main.getString(R.string.voce)));
        // The credits button opens the page in R.string.url_fb with ACTION_VIEW.
        click(main, R.id.button10);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(main.getString(R.string.url_fb), page.getDataString());

        shadowOf(main).clickMenuItem(R.id.action_home);
        idle();
        assertShown(Main.class, main);

        shadowOf(main).clickMenuItem(R.id.share);
        // Sharing goes through a chooser, and the store link is in the wrapped EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=it.app.mytombolafreefree",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void prizesSplitTheTotalAndAreKeptForTheNextOpening() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        shadowOf(main).clickMenuItem(R.id.action_premi);
        Dialog dialog = dialog();
        View root = dialog.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.editCartelle)).setText("10");
        ((EditText) root.findViewById(R.id.editCosto)).setText("2.0");
        // 10 cards at 2.0 give a total of 20.0. The prizes are 5%, 7.5%, 12.5%, 25% and 50% of it,
        // which is 1.0, 1.5, 2.5, 5.0 and 10.0, adding back up to 20.0.
        click(dialog, R.id.button12);
        assertEquals("Totale: 20.0 €", text(root, R.id.textView25));
        assertEquals("Ambo: 1.0 €", text(root, R.id.textView20));
        assertEquals("Terno: 1.5 €", text(root, R.id.textView21));
        assertEquals("Quaterna: 2.5 €", text(root, R.id.textView22));
        assertEquals("Cinquina: 5.0 €", text(root, R.id.textView23));
        assertEquals("Tombola: 10.0 €", text(root, R.id.textView24));
        ((EditText) root.findViewById(R.id.editCartelle)).setText("");
        // With one field empty, recomputing must keep the previous results instead of failing or
        // zeroing them.
        click(dialog, R.id.button12);
        assertEquals("an empty field changes nothing", "Totale: 20.0 €", text(root, R.id.textView25));

        dialog.dismiss();
        // Reopening the dialog must restore both the entered count and the last results.
        shadowOf(main).clickMenuItem(R.id.action_premi);
        View again = dialog().getWindow().getDecorView();
        assertEquals("10", text(again, R.id.editCartelle));
        assertEquals("Tombola: 10.0 €", text(again, R.id.textView24));
    }

    @Test
    public void rotationKeepsTheScreenShownAndBackOnTheMainScreenLeaves() throws Exception {
        // firstRun takes the app past the splash and intro. The activity under test is then built
        // directly, not reached through the splash.
        firstRun(R.id.button19);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.button1);
        // recreate runs the full destroy and create cycle a rotation causes, and the shown
        // fragment must survive it.
        main.recreate();
        idle();
        assertShown(Tabellone.class, main.get());
        // The first back pops Tabellone to the main fragment. The second, with nothing left to
        // pop, finishes the activity.
        main.get().onBackPressed();
        assertShown(Main.class, main.get());
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void unlockedMainScreenHasNoBanner() throws Exception {
        MainActivity main = unlock(firstRun(R.id.button19));
        // Once unlocked, the banner is not in the view hierarchy at all, not merely hidden.
        assertNull(main.findViewById(R.id.adView));
        assertShown(Main.class, main);
    }
}
