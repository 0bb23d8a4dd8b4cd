/*
 * Checks the screen that lists the tests of one type: rows in title order, with a tap that picks
 * the next screen by kind of test. Ordinary tests open the figure list, Libre tests open the
 * free-style screen and HUNTER tests open the hunter choice screen, each given the test's version
 * id. A refused login must hide the list and show the no-information text.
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
public class DetailProtocoleByTypeTest {

    @Test
    public void listsTheTestsOfTheTypeByTitleAndOpensOne() throws Exception {
        DetailProtocoleByType tests = Screens.testsOf(0, "Club");
        // The action bar joins the discipline name and the type with a space.
        assertEquals("DRESSAGE Club", tests.getSupportActionBar().getTitle());
        ListView list = tests.findViewById(android.R.id.list);
        // "Club 1" and "Club 2" come before "Club Élite" in this order.
        assertEquals(Arrays.asList("Club 1 Grand Prix", "Club 2 Préliminaire", "Club Élite Grand Prix"),
                Screens.rows(list, R.id.type_reprise));

        // Row 1 is Club 2 Préliminaire, whose version id is 1001; the type and discipline come
        // along for the figure screen.
        Intent next = Screens.tap(tests, list, 1);
        assertEquals(DetailProtocoleSelected.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("IdVersion"));
        assertEquals("Club 2 Préliminaire", next.getStringExtra("titreProtocole"));
        assertEquals("Club", next.getStringExtra("Type"));
        assertEquals("DR", next.getStringExtra("DiscId"));
    }

    @Test
    public void opensTheFreeStyleAndHunterScreensForTheirTests() throws Exception {
        // A Libre type routes its tests to the free-style screen rather than to the figure list.
        DetailProtocoleByType libre = Screens.testsOf(0, "Libre");
        Intent next = Screens.tap(libre, libre.findViewById(android.R.id.list), 0);
        assertEquals(DetailProtocoleLibreSelected.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("IdVersion"));

        // Tile 4 is HUNTER; its tests open ProtocoleExpeHunterChoice, not
        // DetailProtocoleHunterSelected.
        DetailProtocoleByType hunter = Screens.testsOf(4, "Club");
        next = Screens.tap(hunter, hunter.findViewById(android.R.id.list), 0);
        assertEquals(ProtocoleExpeHunterChoice.class.getName(), next.getComponent().getClassName());
        assertEquals("1401", next.getStringExtra("IdVersion"));
        assertEquals("HU", next.getStringExtra("DiscId"));
    }

    /** The same screen, logging in with a password that the portal refuses. */
    public static class WrongPassword extends DetailProtocoleByType {
        @Override
        public Resources getResources() {
            return Screens.withWrongPassword(super.getResources());
        }
    }

    @Test
    public void showsNoInformationWhenTheLoginIsRefused() throws Exception {
        Screens.portalUp();
        // The intent carries only the three extras this screen reads, and the portal is started
        // just before it.
        Intent intent = new Intent().putExtra("DiscId", "DR").putExtra("DiscName", "DRESSAGE").putExtra("Type", "Club");
        DetailProtocoleByType tests = Robolectric.buildActivity(WrongPassword.class, intent).setup().get();
        View noInfos = tests.findViewById(R.id.text_noinfos);
        Screens.waitFor(() -> noInfos.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tests.findViewById(android.R.id.list).getVisibility());
    }
}
