/*
 * Tests the play screen for one series. The six cards must show the generated numbers, and marking
 * a card's numbers must announce each row prize once and then the tombola. play uses
 * GeneraSerieTest's helpers to generate a series, open it and start play, and returns its 18 rows
 * in card order.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

public class GiocaSerieTest extends AppTestBase {

    private static int[][] play(MainActivity main) {
        GeneraSerieTest.cards(main);
        click(main, R.id.button_gc);
        String html = GeneraSerieTest.html(GeneraSerieTest.open(main, 0));
        click(dialog(), R.id.button_yes);
        List<int[][]> cards = GeneraSerieTest.parse(html);
        int[][] all = new int[18][];
        // Row r of card s goes to index 3 * s + r, so card 1 uses rows 0 to 2 and card 6 uses rows
        // 15 to 17.
        for (int s = 0; s < 6; s++) for (int r = 0; r < 3; r++) all[3 * s + r] = cards.get(s)[r];
        return all;
    }

    private static TextView cell(MainActivity main, int s, int r, int c) {
        // Cell ids follow the pattern s<card>r<row>c<column>, all one-based, and are looked up by
        // name. Six cards of 3 by 9 make the 162 cells.
        return main.findViewById(main.getResources().getIdentifier("s" + s + "r" + r + "c" + c, "id", main.getPackageName()));
    }

    @Test
    public void theCardsShowTheNumbersOfTheSeriesInTheir162Cells() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        int[][] rows = play(main);
        for (int s = 1; s <= 6; s++) for (int r = 1; r <= 3; r++) for (int c = 1; c <= 9; c++) {
            // Converts the one-based card, row and column to the zero-based array. For example, s
            // = 2, r = 1, c = 4 reads rows[3][3].
            int n = rows[3 * (s - 1) + r - 1][c - 1];
            TextView cell = cell(main, s, r, c);
            assertEquals(n == 0 ? "" : "" + n, cell.getText().toString());
            if (n != 0) assertEquals(Color.WHITE, ((ColorDrawable) cell.getBackground()).getColor());
        }
        assertEquals("My Tombola - Serie 1 Cartella 3", text(main.getWindow().getDecorView(), R.id.textView3));
    }

    @Test
    public void markingAnnouncesEachRowPrizeOnceAndTheTombola() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        int[][] rows = play(main);
        // Removing card 6 hides it before play starts. Once play starts, the remove buttons and
        // the play button are gone.
        click(main, R.id.cancel_cartella6);
        assertEquals(View.GONE, main.findViewById(R.id.Cartella6).getVisibility());
        click(main, R.id.button_gioca);
        assertEquals(View.GONE, main.findViewById(R.id.cancel_cartella1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_gioca).getVisibility());

        String[] said = {null, null, "Ambo!", "Terno!", "Quaterna!", "Cinquina!"};
        int marked = 0;
        for (int r = 1; r <= 3; r++) {
            int inRow = 0;
            for (int c = 1; c <= 9; c++) {
                if (rows[r - 1][c - 1] == 0) continue;
                TextView cell = cell(main, 1, r, c);
                cell.performClick();
                cell.performClick();
                idle();
                inRow++;
                marked++;
                // After the two clicks, the cell must show the colour #00008B.
                assertEquals(Color.parseColor("#00008B"), ((ColorDrawable) cell.getBackground()).getColor());
                // Prizes are expected in row 1 only. said is indexed by how many numbers of the
                // row are marked, so the 2nd to 5th mark raise Ambo through Cinquina.
                if (r == 1 && said[inRow] != null) {
                    assertEquals(said[inRow], message());
                    alert().dismiss();
                }
                // Rows 2 and 3 reach the same counts, but those prizes are already taken. No alert
                // may show until the 15th mark completes the card and raises Tombola.
                if (r > 1 && marked < 15) {
                    assertEquals("each prize once", 0, countShowingAlerts());
                }
            }
        }
        assertEquals("Tombola!", message());
    }

    /**
     * alert() throws when nothing is showing, and that is turned into a count of 0 here.
     */
    private static int countShowingAlerts() {
        try {
            alert();
            return 1;
        } catch (AssertionError none) {
            return 0;
        }
    }
}
