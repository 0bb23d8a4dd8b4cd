/*
 * Checks the hunter grid, which is opened straight from an intent because no tap in these tests
 * leads to it. Each row stands for one NoteType and stacks the fields of its notes line by line:
 * descriptions, points, and the items of every note with their coefficients.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailProtocoleHunterSelectedTest {

    @Test
    public void listsEachNoteTypeWithItsNotesAndItems() throws Exception {
        Screens.portalUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailProtocoleHunterSelected.class)
                .putExtra("IdVersion", "1401").putExtra("DiscId", "HU").putExtra("titreProtocole", "Hunter Club Style");
        DetailProtocoleHunterSelected grid = Screens.open(intent);
        assertEquals("Hunter Club Style", grid.getSupportActionBar().getTitle());
        ListView list = grid.findViewById(android.R.id.list);
        // Rows exist only once the fetch thread has handed its result to the list.
        Screens.waitFor(() -> list.getAdapter() != null);

        // Each description ends in a newline; Position's type holds a second note with an empty
        // description, which gives the blank second line.
        assertEquals(Arrays.asList("Tracé\nCadence\n", "Position\n\n"), Screens.rows(list, R.id.desc_note));
        assertEquals("points: 20\npoints: 40\n", Screens.rows(list, R.id.points).get(0));
        // Tracé's two items and Cadence's one item all share row 0's text.
        assertEquals("Courbes régulières coef: 1\nAbords des obstacles coef: 1\nRégularité du galop coef: 2\n",
                Screens.rows(list, R.id.item_description).get(0));
        Notes trace = ((NoteType) list.getAdapter().getItem(0)).getNotes().get(0);
        assertEquals(Arrays.asList("0", "20"), Arrays.asList(trace.getMin(), trace.getMax()));
    }
}
