/*
 * Runs the app under Robolectric as a device would start it, then prints what the first screen
 * shows instead of asserting anything. The portal is brought up first. The launcher activity is
 * found through the package manager and taken through its whole start, and then its view tree is
 * walked for visible text.
 */
package com.bririlin.ffetextesreprises;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalStandIn;

/**
 * The app's start under Robolectric, its host here (README: mvn -q test -Dtest=AppStart): brings up
 * the stand-in portal, launches the manifest's launcher activity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity so that any fetch the first screen makes finds the portal.
        PortalStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest rather than being named here, so the run
        // follows whichever activity the manifest marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work posted to the main thread during start-up before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(context.getPackageManager().getApplicationLabel(context.getApplicationInfo())
                + " - " + activity.getClass().getSimpleName()
                + ", title \"" + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + "\"");
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the tree depth first. A TextView that is not shown is skipped, and views that are
     * neither TextView nor ViewGroup print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
