package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ExpandableListView;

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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built as the hunter screens build them: desc, min, max.
        ArrayList<Notes> notes = new ArrayList<>(Arrays.asList(
                new Notes("Allures", "0", "20", new ArrayList<>(Arrays.asList(
                        new Item("Pas", "0", "10", "1", "+"), new Item("Galop", "0", "10", "1", "+")))),
                new Notes("", "0", "5", new ArrayList<>(Arrays.asList(new Item("Aisance", "0", "5", "1", "+"))))));
        ExpandableListView list = new ExpandableListView(activity);
        list.setAdapter(new CustomExpendableAdapter(activity, notes));

        assertEquals("Allures sur 20 points", Screens.group(list, 0, R.id.desc_note));
        assertEquals("Sur 5 points", Screens.group(list, 1, R.id.desc_note));
        assertEquals(Arrays.asList("Pas", "Galop"), Screens.children(list, 0, R.id.item_description));
        assertEquals(Arrays.asList("points: 10", "points: 10"), Screens.children(list, 0, R.id.points));
    }
}
