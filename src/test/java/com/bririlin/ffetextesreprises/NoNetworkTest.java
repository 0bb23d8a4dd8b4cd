/*
 * Checks that each screen that fetches from the portal shows a connection alert when started
 * without an active network. The alert's positive button must lead back to the disciplines grid.
 * One intent carries every extra these screens read, and the loop repeats the same checks for each
 * screen class.
 */
package com.bririlin.ffetextesreprises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {

    @Test
    public void eachFetchingScreenOffersToGoBackToTheDisciplines() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screens find no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("DiscId", "DR").putExtra("DiscName", "DRESSAGE")
                .putExtra("Type", "Club").putExtra("IdVersion", "1001").putExtra("titreProtocole", "Club 2");
        for (Class<? extends Activity> screen : Arrays.asList(DetailDisciplineByDivision.class,
                DetailProtocoleByType.class, DetailProtocoleSelected.class, DetailProtocoleLibreSelected.class,
                ProtocoleExpeHunterChoice.class)) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Each screen is set up just before this call, so the latest alert is the one it
            // showed.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(screen.getSimpleName(), dialog.isShowing());
            assertEquals("Connection non disponible. Réessayer ultérieurement.",
                    shadowOf(dialog).getMessage().toString());

            // The click starts the return, and idling the main looper lets any posted part of it
            // run before the started intent is read.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent back = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // CLEAR_TOP finishes the screens above an existing MainActivity instead of stacking a
            // new grid on top of them.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
