package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalStandIn;

/** Walks the app's screens as a user does, against the stand-in portal. */
final class Screens {

    private Screens() {
    }

    static void portalUp() throws Exception {
        PortalStandIn.start();
    }

    /** Starts the activity that an intent names, as the system would. */
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row and returns the intent that the tap started. */
    static Intent tap(Activity activity, AdapterView<?> rows, int position) {
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The app's resources, but for a portal password that the portal refuses. */
    static Resources withWrongPassword(Resources app) {
        return new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.pwdFFE ? "wrong" : super.getString(id);
            }
        };
    }

    /** Lets the portal fetch (a real thread) and the main looper run until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen did not load in time", done.getAsBoolean());
    }

    /** The text of view id in each row of a list, as its adapter makes them. */
    static List<String> rows(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The text of view id in each child of a group, as the adapter makes them. */
    static List<String> children(ExpandableListView list, int group, int id) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            View row = adapter.getChildView(group, i, false, null, list);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The text of view id in a group's header. */
    static String group(ExpandableListView list, int group, int id) {
        View row = list.getExpandableListAdapter().getGroupView(group, false, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the disciplines grid: the types of the tile at position. */
    static DetailDisciplineByDivision typesOf(int tile) throws Exception {
        portalUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DetailDisciplineByDivision types = open(tap(main, main.findViewById(R.id.grid_view), tile));
        ListView typeList = types.findViewById(android.R.id.list);
        waitFor(() -> typeList.getAdapter() != null);
        return types;
    }

    /** From the disciplines grid: the tile at position, then the type row named type. */
    static DetailProtocoleByType testsOf(int tile, String type) throws Exception {
        DetailDisciplineByDivision types = typesOf(tile);
        ListView typeList = types.findViewById(android.R.id.list);
        DetailProtocoleByType tests = open(tap(types, typeList, rows(typeList, R.id.type_reprise).indexOf(type)));
        ListView testList = tests.findViewById(android.R.id.list);
        waitFor(() -> testList.getAdapter() != null);
        return tests;
    }

    /** From the disciplines grid: the tile, the type, then the test titled title. */
    static <T extends Activity> T test(int tile, String type, String title) throws Exception {
        DetailProtocoleByType tests = testsOf(tile, type);
        ListView testList = tests.findViewById(android.R.id.list);
        return open(tap(tests, testList, rows(testList, R.id.type_reprise).indexOf(title)));
    }
}
