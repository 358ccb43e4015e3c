/*
 * Tests the Smorfia list. It checks the ninety rows filled by AdapterList, and the dialog each
 * number opens with arrows to its neighbours, hidden at either end. With audio switched on after
 * unlocking, it checks the three clips a dialog plays one after another.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class SmorfiaTest extends AppTestBase {

    private static ListView smorfia(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_home);
        idle();
        click(main, R.id.button3);
        return main.findViewById(R.id.lista_smorfia);
    }

    private static Dialog tap(ListView list, int position) {
        // Passes a freshly built row, with the position as both place and id, as the list itself
        // would on a tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return dialog();
    }

    @Test
    public void listsTheNinetyAndOpensEachWithArrowsToTheNeighbours() throws Exception {
        ListView list = smorfia(firstRun(R.id.button19));
        assertEquals(90, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(first, R.id.row_numero));
        assertEquals("L'Italia", text(first, R.id.row_title));
        assertTrue(((ImageView) first.findViewById(R.id.row_image)).getDrawable() instanceof BitmapDrawable);
        // Position 89 is number 90, the last row.
        assertEquals("'A paura", text(list.getAdapter().getView(89, null, list), R.id.row_dialetto));

        Dialog one = tap(list, 0);
        assertEquals("1", text(one.getWindow().getDecorView(), R.id.textNumero));
        // Number 1 has no left arrow. The right arrow replaces its dialog with number 2's, and
        // number 90 has no right arrow.
        assertEquals(View.GONE, one.findViewById(R.id.button_l).getVisibility());
        click(one, R.id.button_r);
        Dialog two = dialog();
        assertEquals("2", text(two.getWindow().getDecorView(), R.id.textNumero));
        assertEquals(View.VISIBLE, two.findViewById(R.id.button_l).getVisibility());
        assertTrue(!one.isShowing());
        assertEquals(View.GONE, tap(list, 89).findViewById(R.id.button_r).getVisibility());
    }

    @Test
    public void withAudioOnTheDialogQueuesItsThreeClips() throws Exception {
        MainActivity main = unlock(firstRun(R.id.button19));
        settings(main);
        // The audio checkbox is switched on here, which needs the unlocked app.
        click(main, R.id.checkBox);
        ListView list = smorfia(main);
        // Clears the clips opened earlier, so only this dialog's are compared.
        clips.clear();
        tap(list, 11);
        for (int i = 0; i < 3; i++) {
            // Each clip reports 1000 ms through AppTestBase's media info, so idling 1100 ms lets
            // one clip end and the next open. Three rounds cover all three.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        // Position 11 is number 12. Its clips must open in this order: the number, the Italian
        // title, then the Neapolitan one.
        assertEquals(Arrays.asList(TabelloneTest.clip(main, "numero12"), TabelloneTest.clip(main, "italiano12"),
                TabelloneTest.clip(main, "napoletano12")), clips);
    }
}
