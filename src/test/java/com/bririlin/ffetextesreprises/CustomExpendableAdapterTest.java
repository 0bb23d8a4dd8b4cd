/*
 * Checks that CustomExpendableAdapter turns each Notes into a group whose header gives the
 * description and maximum, and whose children are the note's items with their points. Rows are
 * built straight from the adapter, outside any screen. A last step feeds a used child row back in
 * to check that stale points text is cleared.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomExpendableAdapterTest {

    @Test
    public void makesEachNoteAGroupOfItsItemsWithTheirPoints() {
        // A bare Activity is enough, since it serves only as the context the adapter inflates
        // with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in the constructors' order, as the hunter screens build them: desc, max, min.
        ArrayList<Notes> notes = new ArrayList<>(Arrays.asList(
                new Notes("Allures", "20", "0", new ArrayList<>(Arrays.asList(
                        new Item("Pas", "10", "0", "1", "+"), new Item("Galop", "10", "0", "1", "+")))),
                new Notes("", "5", "0", new ArrayList<>(Arrays.asList(new Item("Aisance", "", "0", "1", "+"))))));
        ExpandableListView list = new ExpandableListView(activity);
        list.setAdapter(new CustomExpendableAdapter(activity, notes));

        assertEquals("Allures sur 20 points", Screens.group(list, 0, R.id.desc_note));
        // The second note has an empty description, so its header takes the "Sur" form.
        assertEquals("Sur 5 points", Screens.group(list, 1, R.id.desc_note));
        assertEquals(Arrays.asList("Pas", "Galop"), Screens.children(list, 0, R.id.item_description));
        assertEquals(Arrays.asList("points: 10", "points: 10"), Screens.children(list, 0, R.id.points));

        // A recycled row filled again for an item without points shows no points.
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // The row first holds "points: 10" from Pas, then is refilled for Aisance, whose second
        // argument is empty.
        list.getExpandableListAdapter().getChildView(1, 0, false, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.points)).getText().toString());
    }
}
