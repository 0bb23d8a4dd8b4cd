/*
 * Checks the hunter choice screen: an expandable list with Parcours and Cavalier groups whose
 * children are Notes, and a plain list of deductions and bonuses. The second case shows that a
 * protocol with one note type still gets both groups, with the second one empty.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProtocoleExpeHunterChoiceTest {

    @Test
    public void groupsTheNotesOfBothNoteTypesAndListsTheDeductions() throws Exception {
        // Tile 4 is HUNTER.
        ProtocoleExpeHunterChoice hunter = Screens.test(4, "Club", "Hunter Club Style");
        ExpandableListView notes = hunter.findViewById(R.id.hunterExp);
        Screens.waitFor(() -> notes.getExpandableListAdapter() != null);

        assertEquals("Parcours", Screens.group(notes, 0, R.id.lblListHeader));
        assertEquals("Cavalier", Screens.group(notes, 1, R.id.lblListHeader));
        assertEquals(Arrays.asList("Tracé sur 20 points", "Cadence sur 40 points"),
                Screens.children(notes, 0, R.id.desc_note));
        // Cavalier's second note has no description, so its line starts with "Sur".
        assertEquals(Arrays.asList("Position sur 20 points", "Sur 20 points"),
                Screens.children(notes, 1, R.id.desc_note));
        // Tracé's items, each on its own line after a dash.
        assertEquals("- Courbes régulières\n- Abords des obstacles\n",
                Screens.children(notes, 0, R.id.item_description).get(0));
        notes.expandGroup(0);
        notes.expandGroup(1);
        // Two headers plus the two notes of each expanded group.
        assertEquals(2 + 2 + 2, notes.getAdapter().getCount());

        ListView deductions = hunter.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("Refus : moins 4 points", "Chute : élimination", "Parcours sans faute : plus 2 points"),
                Screens.rows(deductions, R.id.deduc_infos));

        // Each object holds the portal's fields under their own names.
        Notes trace = (Notes) notes.getExpandableListAdapter().getChild(0, 0);
        // The note's limits come first, then its first item's, all held as strings.
        assertEquals(Arrays.asList("0", "20", "0", "10"),
                Arrays.asList(trace.getMin(), trace.getMax(), trace.getItems().get(0).getMin(), trace.getItems().get(0).getMax()));
        DeductionBonus refus = (DeductionBonus) deductions.getAdapter().getItem(0);
        // The deduction's value sits in its min field as a signed string.
        assertEquals(Arrays.asList("Refus : moins 4 points", "-4"), Arrays.asList(refus.getDesc(), refus.getMin()));
    }

    @Test
    public void leavesTheCavalierGroupEmptyWhenTheProtocolHasOneNoteType() throws Exception {
        // The portal serves this test with the Parcours note type only.
        ProtocoleExpeHunterChoice hunter = Screens.test(4, "Amateur", "Hunter Amateur Style");
        ExpandableListView notes = hunter.findViewById(R.id.hunterExp);
        Screens.waitFor(() -> notes.getExpandableListAdapter() != null);

        assertEquals(Arrays.asList("Tracé sur 20 points"), Screens.children(notes, 0, R.id.desc_note));
        notes.expandGroup(0);
        notes.expandGroup(1);
        // Expanding the empty Cavalier group adds no rows, so the count is two headers and one
        // note.
        assertEquals(2 + 1, notes.getAdapter().getCount());
    }
}
