/*
 * A JUnit test only so that Robolectric supplies the Android classes; it asserts nothing and just
 * writes what the screen shows to standard output.
 */
package com.rentevel;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.rentevel.Activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (see README), not part of the test suite: starts the stub server and the app in
 * Robolectric, signed in as -Duser_id (none: signed out), and prints the wishlist screen. Given
 * -Dremove_row, it taps that cell's Remove and prints the message box and the cells left.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        WishlistStub.start();
        String userId = System.getProperty("user_id", "");
        // Both properties default to an empty string, which skips the sign-in and the removal.
        String row = System.getProperty("remove_row", "");
        if (!userId.isEmpty()) {
            WishlistStub.signIn(userId);
        }
        DashboardActivity activity = WishlistStub.launch();
        print(activity);
        if (!row.isEmpty()) {
            // remove_row must be a number, or parseInt throws, and it must name a cell on screen,
            // or WishlistStub.remove finds no holder to click.
            ShadowAlertDialog box = shadowOf(WishlistStub.remove(activity, Integer.parseInt(row)));
            System.out.println("Message box: " + box.getTitle() + ": " + box.getMessage());
            print(activity);
        }
    }

    private static void print(DashboardActivity activity) {
        TextView noRecord = activity.findViewById(R.id.no_record_found);
        // The no-record text is printed only while it is visible, so a signed-in list prints just
        // its cells.
        if (noRecord.getVisibility() == View.VISIBLE) {
            System.out.println(noRecord.getText());
        }
        for (String cell : WishlistStub.cells(activity)) {
            System.out.println(cell);
        }
    }
}
