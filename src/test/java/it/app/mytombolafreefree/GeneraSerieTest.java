/*
 * Tests the series screen. It covers generating series into the grid, the limit of one series
 * while locked, and opening a series in its dialog to play or share it. It also checks the
 * generator's output against the rules of a series. The HTML a dialog shows is read back from its
 * WebView. parse turns that HTML into card rows, and GiocaSerieTest reuses it.
 */
package it.app.mytombolafreefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;

import it.app.mytombolafreefree.fragment.GiocaSerie;
import it.app.mytombolafreefree.utils.GeneraCartelle;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneraSerieTest extends AppTestBase {

    /**
     * Goes home first so the cards button is pressed on the main screen, whatever fragment was
     * showing. It returns the same activity so calls can be chained.
     */
    static MainActivity cards(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_home);
        idle();
        click(main, R.id.button2);
        return main;
    }

    /** Taps the series at the given place of the grid and returns the dialog that opens. */
    static Dialog open(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.gridView1);
        // Builds a fresh cell for the position, as the grid itself would, and passes the position
        // as both place and id. The item click listener therefore gets the cell holding that
        // series' HTML.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
        return dialog();
    }

    static String html(Dialog dialog) {
        // The data of the last loadDataWithBaseURL call on the dialog's WebView is the series HTML
        // the dialog shows.
        return shadowOf((WebView) dialog.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void lockedGeneratesOneSeriesThatOpensAndPlays() throws Exception {
        MainActivity main = cards(firstRun(R.id.button19));
        GridView grid = main.findViewById(R.id.gridView1);
        // The grid stays hidden until a first series exists.
        assertEquals(View.GONE, grid.getVisibility());
        click(main, R.id.button_gc);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
        click(main, R.id.button_gc);
        // A second generation while locked raises the unlock alert instead and leaves the count at
        // one.
        assertEquals(main.getString(R.string.unlock), message());
        assertEquals(1, grid.getAdapter().getCount());

        Dialog dialog = open(main, 0);
        assertTrue(html(dialog).contains("<h1>N° 6</h1>"));
        click(dialog, R.id.button);
        // Playing while locked first raises the unlock alert. Confirming with button_yes then
        // opens GiocaSerie with position 1 for grid place 0, and with the dialog's HTML as
        // cartella.
        assertEquals(main.getString(R.string.unlock), message());
        click(dialog, R.id.button_yes);
        assertShown(GiocaSerie.class, main);
        assertEquals(1, shown(main).getArguments().getInt("position"));
        assertEquals(html(dialog), shown(main).getArguments().getString("cartella"));
    }

    @Test
    public void unlockedGeneratesMoreSeriesAndSharesThem() throws Exception {
        MainActivity main = cards(unlock(firstRun(R.id.button19)));
        click(main, R.id.button_gc);
        click(main, R.id.button_gc);
        assertEquals(2, ((GridView) main.findViewById(R.id.gridView1)).getAdapter().getCount());
        Dialog second = open(main, 1);
        click(second, R.id.button);
        // Sharing goes through a chooser. The real send intent is its EXTRA_INTENT, whose text
        // must be the exact HTML the dialog shows.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(html(second), share.getStringExtra(Intent.EXTRA_TEXT));
        click(second, R.id.button_no);
        assertTrue(!second.isShowing());
    }

    /** The numbers of each card's rows, from the series' HTML; 0 stands for an empty cell. */
    static List<int[][]> parse(String html) {
        List<int[][]> cards = new ArrayList<>();
        // The heading pattern takes one digit, enough for cards 1 to 6. The text before the first
        // heading also becomes a piece, and it has no rows, so the check below drops it.
        for (String card : html.split("<h1>N° \\d</h1>")) {
            if (!card.contains("<tr>")) continue;
            int[][] rows = new int[3][9];
            // tr[0] is the text before the first row, so row r sits in tr[r + 1]. Each card must
            // have at least three rows, or this throws.
            String[] tr = card.split("<tr>");
            for (int r = 0; r < 3; r++) {
                Matcher td = Pattern.compile("<td>(\\d*)</td>").matcher(tr[r + 1]);
                for (int c = 0; td.find(); c++) {
                    // An empty cell matches with an empty group and is stored as 0, so 0 never
                    // stands for a number.
                    rows[r][c] = td.group(1).isEmpty() ? 0 : Integer.parseInt(td.group(1));
                }
            }
            cards.add(rows);
        }
        return cards;
    }

    @Test
    public void aSeriesHasSixCardsOfFifteenThatUseEachNumberOnce() throws Exception {
        MainActivity main = firstRun(R.id.button19);
        for (int run = 0; run < 20; run++) {
            // Runs the generator 20 times, so a rule that only some outputs break has more chances
            // to fail.
            List<int[][]> cards = parse(new GeneraCartelle().Start(main));
            assertEquals(6, cards.size());
            // Index 0 is unused, so numbers 1 to 90 index the array directly.
            boolean[] used = new boolean[91];
            for (int[][] card : cards) {
                for (int[] row : card) {
                    int count = 0;
                    for (int c = 0; c < 9; c++) {
                        if (row[c] == 0) continue;
                        count++;
                        assertTrue("number once", !used[row[c]]);
                        used[row[c]] = true;
                        // A number's column is its tens digit, with 90 folded into the last
                        // column. So 9 goes in column 0, 45 in column 4, and both 80 and 90 in
                        // column 8.
                        assertEquals("column of its tens", Math.min(row[c] / 10, 8), c);
                    }
                    assertEquals("five a row", 5, count);
                }
                for (int c = 0; c < 9; c++) {
                    int last = 0;
                    for (int r = 0; r < 3; r++) {
                        if (card[r][c] == 0) continue;
                        // Within one column the numbers must rise from top to bottom, skipping
                        // empty cells.
                        assertTrue("columns grow downwards", card[r][c] > last);
                        last = card[r][c];
                    }
                }
            }
            // Six cards of three rows of five hold 90 numbers. With none repeated, every number
            // from 1 to 90 must appear.
            for (int n = 1; n <= 90; n++) assertTrue("all of 1-90", used[n]);
        }
    }
}
