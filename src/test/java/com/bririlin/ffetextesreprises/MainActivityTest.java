/*
 * Checks the start screen and the navigation that the manifest declares. The first test reads the
 * five discipline tiles with their names and logo resources and checks the storage permissions
 * asked for at start. It then taps HUNTER to see which screen and extras follow. The second test
 * checks each detail screen's declared parent and that the two list screens are single-top.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsFiveTilesAndOpensTheTappedDiscipline() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the grid has built its tiles before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        String[] names = {"DRESSAGE", "PARA DRESSAGE", "COMPLET D'ÉQUITATION", "ATTELAGE", "HUNTER"};
        int[] logos = {R.drawable.logo_dressage_listitem_no_crop, R.drawable.logo_para_dressage_listitem_no_crop,
                R.drawable.logo_cce_listitem_no_crop, R.drawable.logo_attelage_listitem_no_crop,
                R.drawable.logo_hunter_listitem_no_crop};
        GridView grid = activity.findViewById(R.id.grid_view);
        // getChildCount counts only the tile views the grid has created, so this also requires all
        // five to be built.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
            ImageView logo = grid.getChildAt(i).findViewById(R.id.imageView1);
            // The shadow records which drawable resource each logo was created from, so the check
            // compares resource ids rather than images.
            assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        // The last permission request holds both storage permissions, write first.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Position 4 is HUNTER; its tile passes DiscId HU and the name exactly as the tile shows
        // it.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailDisciplineByDivision.class.getName(), next.getComponent().getClassName());
        assertEquals("HU", next.getStringExtra("DiscId"));
        assertEquals("HUNTER", next.getStringExtra("DiscName"));
    }

    @Test
    public void eachDetailScreenGoesUpToTheScreenBeforeIt() throws PackageManager.NameNotFoundException {
        // Each pair is a screen and the screen its up navigation returns to; both hunter screens
        // go up to the test list.
        Class<?>[][] screenAndParent = {
                {DetailDisciplineByDivision.class, MainActivity.class},
                {DetailProtocoleByType.class, DetailDisciplineByDivision.class},
                {DetailProtocoleSelected.class, DetailProtocoleByType.class},
                {DetailProtocoleLibreSelected.class, DetailProtocoleByType.class},
                {ProtocoleExpeHunterChoice.class, DetailProtocoleByType.class},
                {DetailProtocoleHunterSelected.class, DetailProtocoleByType.class}};
        for (Class<?>[] pair : screenAndParent) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) pair[0]).get();
            assertEquals(pair[0].getSimpleName(), pair[1].getName(),
                    screen.getParentActivityIntent().getComponent().getClassName());
        }
        // The list screens keep the extras they were opened with when the screen above goes up to them.
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<?> list : new Class<?>[]{DetailDisciplineByDivision.class, DetailProtocoleByType.class}) {
            // Read from the manifest entry rather than by navigating up, so no screen has to be
            // running.
            ActivityInfo info = packages.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), list), 0);
            // With singleTop, an up navigation that finds the screen on top hands it the new
            // intent instead of making a fresh instance.
            assertEquals(list.getSimpleName(), ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        }
    }
}
