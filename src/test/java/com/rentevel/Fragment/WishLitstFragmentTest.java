/*
 * Runs the wishlist screen under Robolectric against WishlistStub's local server and compares the
 * grid with what the server lists for the same user. Only the first start call launches the
 * server, so removals made in one test stay on the server for later tests.
 */
package com.rentevel.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentevel.Activity.DashboardActivity;
import com.rentevel.R;
import com.rentevel.WishlistStub;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The wishlist screen against the stub server. Each test signs in as its own seeded user, as the
 * tests share one server.
 */
@RunWith(RobolectricTestRunner.class)
public class WishLitstFragmentTest {

    @Before
    public void startServer() throws Exception {
        WishlistStub.start();
    }

    @Test
    public void signedInUserSeesTheirProductsInTwoColumns() throws Exception {
        WishlistStub.signIn("1");
        DashboardActivity activity = WishlistStub.launch();

        RecyclerView grid = activity.findViewById(R.id.listWish);
        // The grid is expected to lay products out in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> expected = WishlistStub.serverCells("1");
        // Without this check, an empty seed for user 1 would leave both lists empty and the next
        // assertion would pass.
        assertFalse(expected.isEmpty());
        assertEquals(expected, WishlistStub.cells(activity));
        ImageView image = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_image);
        // Picasso loads the image on its own threads, so the test waits until a drawable has
        // reached the main looper.
        WishlistStub.waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.no_record_found).getVisibility());
        assertEquals(View.GONE, DashboardActivity.animationView.getVisibility());
    }

    @Test
    public void signedOutUserSeesNoRecord() throws Exception {
        // There is no signIn here; Robolectric starts each test with a fresh application and empty
        // preferences, so Shared reports the user as signed out.
        DashboardActivity activity = WishlistStub.launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_record_found).getVisibility());
        assertTrue(WishlistStub.cells(activity).isEmpty());
    }

    @Test
    public void removeTakesTheProductOffTheGridAndTheServer() throws Exception {
        WishlistStub.signIn("2");
        DashboardActivity activity = WishlistStub.launch();
        List<String> cells = WishlistStub.cells(activity);
        // Depends on user 2 being seeded with exactly two products.
        assertEquals(2, cells.size());

        ShadowAlertDialog box = shadowOf(WishlistStub.remove(activity, 0));
        assertEquals("Wishlist", box.getTitle());
        assertEquals("Product removed from your wishlist", box.getMessage());
        // Removing row 0 leaves only the old second cell, both on screen and on the server.
        assertEquals(cells.subList(1, 2), WishlistStub.cells(activity));
        assertEquals(cells.subList(1, 2), WishlistStub.serverCells("2"));
        assertEquals(View.GONE, activity.findViewById(R.id.no_record_found).getVisibility());

        WishlistStub.remove(activity, 0);
        assertTrue(WishlistStub.cells(activity).isEmpty());
        assertTrue(WishlistStub.serverCells("2").isEmpty());
        // Once the last cell goes, the screen is expected to show no_record_found.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_record_found).getVisibility());
    }

    @Test
    public void twoQuickRemovesEachTakeTheirOwnProduct() throws Exception {
        WishlistStub.signIn("4");
        DashboardActivity activity = WishlistStub.launch();
        List<String> cells = WishlistStub.cells(activity);
        RecyclerView grid = activity.findViewById(R.id.listWish);

        // performClick does not run the main looper, so both taps happen before either answer
        // arrives. The second tap's position 1 is still the second product, so of three seeded
        // products only the third should remain.
        for (int row = 0; row < 2; row++) {
            grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.small_label_remove_wishlist).performClick();
        }
        WishlistStub.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(cells.subList(2, 3), WishlistStub.serverCells("4"));
        assertEquals(cells.subList(2, 3), WishlistStub.cells(activity));
    }

    @Test
    public void refusedRemovalShowsTheServerMessageAndKeepsTheCell() throws Exception {
        WishlistStub.signIn("3");
        DashboardActivity activity = WishlistStub.launch();
        List<String> cells = WishlistStub.cells(activity);
        // Removes the first product directly on the server, so the screen still shows it and the
        // app's own removal gets success 0.
        String prodId = WishlistStub.post("flag=1&user_id=3").getJSONArray("data").getJSONObject(0).getString("id");
        WishlistStub.post("flag=3&user_id=3&prod_id=" + prodId);

        ShadowAlertDialog box = shadowOf(WishlistStub.remove(activity, 0));
        assertEquals("This product is not in your wishlist", box.getMessage());
        assertEquals(cells, WishlistStub.cells(activity));
    }
}
