/*
 * Checks the figure list of an ordinary test. Rows come in numeric figure order, and each gives
 * its points and coefficient, its movements with their letters and its assessment lines. A refused
 * login still sets an adapter, and the list it gives has no rows.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailProtocoleSelectedTest {

    @Test
    public void listsTheFiguresInNumericOrderWithTheirMovements() throws Exception {
        // The portal serves this test's figures as 1, 10, 2, 9, 3.
        DetailProtocoleSelected figures = Screens.test(0, "Club", "Club 2 Préliminaire");
        assertEquals("Club 2 Préliminaire", figures.getSupportActionBar().getTitle());
        ListView list = figures.findViewById(android.R.id.list);
        Screens.waitFor(() -> list.getAdapter() != null);

        // Served as 1, 10, 2, 9, 3, the figures sort to 1, 2, 3, 9, 10.
        assertEquals(Arrays.asList("fig 1", "fig 2", "fig 3", "fig 9", "fig 10"), Screens.rows(list, R.id.type_reprise));
        // Index 4 is figure 10 once sorted.
        assertEquals("points: 10\ncoef: 2", Screens.rows(list, R.id.points).get(4));
        // Each movement is its letter, three tabs and then its text, with a newline after every
        // one.
        assertEquals("A\t\t\tEntrée au trot de travail\nX\t\t\tArrêt, immobilité, salut\n",
                Screens.rows(list, R.id.movement_description).get(0));
        assertEquals("Rectitude\nQualité de l'arrêt\n", Screens.rows(list, R.id.figure_coef).get(0));
    }

    /** The same screen, logging in with a password that the portal refuses. */
    public static class WrongPassword extends DetailProtocoleSelected {
        @Override
        public Resources getResources() {
            return Screens.withWrongPassword(super.getResources());
        }
    }

    @Test
    public void showsAnEmptyListWhenTheLoginIsRefused() throws Exception {
        Screens.portalUp();
        Intent intent = new Intent().putExtra("DiscId", "DR").putExtra("Type", "Club").putExtra("IdVersion", "1001");
        DetailProtocoleSelected figures = Robolectric.buildActivity(WrongPassword.class, intent).setup().get();
        ListView list = figures.findViewById(android.R.id.list);
        // The adapter is set even when the login fails, so this wait ends and the empty count can
        // be checked.
        Screens.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }
}
