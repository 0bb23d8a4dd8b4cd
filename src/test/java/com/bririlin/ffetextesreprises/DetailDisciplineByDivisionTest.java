/*
 * Checks the screen that lists a discipline's types: rows come from the portal with each type
 * shown once in alphabetical order, and a tap opens that type's tests with the discipline's extras
 * passed along. Two more cases, a refused login and a discipline with no types, must both hide the
 * list and title and show the no-information text.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailDisciplineByDivisionTest {

    @Test
    public void listsEachTypeOfTheDisciplineOnceAndOpensItsTests() throws Exception {
        // The portal serves DR's types as Club, Amateur, Pro, Club, Libre, Club.
        DetailDisciplineByDivision types = Screens.typesOf(0);
        assertEquals("DRESSAGE", types.getSupportActionBar().getTitle());
        ListView list = types.findViewById(android.R.id.list);
        // Six served rows give four: the repeated Club rows collapse into one and the rest sort by
        // name.
        assertEquals(Arrays.asList("Amateur", "Club", "Libre", "Pro"), Screens.rows(list, R.id.type_reprise));
        assertEquals(View.GONE, types.findViewById(R.id.text_noinfos).getVisibility());

        // Position 3 of the sorted rows is Pro.
        Intent next = Screens.tap(types, list, 3);
        assertEquals(DetailProtocoleByType.class.getName(), next.getComponent().getClassName());
        assertEquals("Pro", next.getStringExtra("Type"));
        assertEquals("DR", next.getStringExtra("DiscId"));
        assertEquals("DRESSAGE", next.getStringExtra("DiscName"));
    }

    /** The same screen, logging in with a password that the portal refuses. */
    public static class WrongPassword extends DetailDisciplineByDivision {
        @Override
        public Resources getResources() {
            // The portal password read through these resources becomes "wrong", so the screen's
            // login fails while every other resource stays as in the app.
            return Screens.withWrongPassword(super.getResources());
        }
    }

    @Test
    public void showsNoInformationWhenTheLoginIsRefusedOrTheListEmpty() throws Exception {
        // Started here because these screens are built straight from intents instead of through
        // Screens.typesOf.
        Screens.portalUp();
        Intent refused = new Intent().putExtra("DiscId", "DR").putExtra("DiscName", "DRESSAGE");
        // XX is a discipline id that the portal has no types for.
        Intent empty = new Intent().putExtra("DiscId", "XX").putExtra("DiscName", "XX");
        for (DetailDisciplineByDivision types : Arrays.asList(
                Robolectric.buildActivity(WrongPassword.class, refused).setup().get(),
                Robolectric.buildActivity(DetailDisciplineByDivision.class, empty).setup().get())) {
            View noInfos = types.findViewById(R.id.text_noinfos);
            // The fetch runs on a real thread, so the test waits for the no-information text
            // before checking the rest.
            Screens.waitFor(() -> noInfos.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, types.findViewById(android.R.id.list).getVisibility());
            assertEquals(View.GONE, types.findViewById(R.id.title).getVisibility());
        }
    }
}
