/*
 * Checks the free-style test screen: a description above an expandable list that holds a technical
 * group and an artistic group of figures. Each group's figures are put in numeric order, and each
 * child shows points with a coefficient and a description.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailProtocoleLibreSelectedTest {

    @Test
    public void showsTheDescriptionAndBothGroupsInNumericOrder() throws Exception {
        // The portal serves figures_a as 10, 2, 1 and figures_b as 11, 9, 10.
        DetailProtocoleLibreSelected libre = Screens.test(0, "Libre", "Amateur Élite Libre");
        ExpandableListView list = libre.findViewById(R.id.lvExp);
        Screens.waitFor(() -> list.getExpandableListAdapter() != null);

        assertEquals("Reprise libre en musique.\nFigures imposées au choix du cavalier, dans l'ordre qu'il veut.",
                ((TextView) libre.findViewById(R.id.descriptif)).getText().toString());
        assertEquals("Notes techniques", Screens.group(list, 0, R.id.lblListHeader));
        assertEquals("Notes artistiques", Screens.group(list, 1, R.id.lblListHeader));
        // Served as 10, 2, 1, the figures show as 1, 2, 10, so they compare as numbers; text order
        // would put "fig 10" before "fig 2".
        assertEquals(Arrays.asList("fig 1", "fig 2", "fig 10"), Screens.children(list, 0, R.id.type_reprise));
        assertEquals(Arrays.asList("fig 9", "fig 10", "fig 11"), Screens.children(list, 1, R.id.type_reprise));
        assertEquals("points: 10\ncoef: 3", Screens.children(list, 1, R.id.points).get(0));
        assertEquals("Rythme, énergie et élasticité", Screens.children(list, 1, R.id.movement_description).get(0));

        list.expandGroup(1);
        // The flat list counts both group headers plus the three figures of the one expanded
        // group.
        assertEquals(2 + 3, list.getAdapter().getCount());
    }
}
