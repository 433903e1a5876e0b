/*
 * Runs the wishlist server in a child JVM, writes a session into preferences, launches
 * DashboardActivity and taps cells, for the tests and Start. Robolectric's main looper moves only
 * when waitFor drives it, so every helper that expects a network answer ends in waitFor.
 */
package com.rentevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentevel.Activity.DashboardActivity;
import com.rentevel.Utils.ConfigApi;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: runs stubs/WishlistServer.java for the app and drives the wishlist screen as a user
 * would, for the tests and the start command.
 */
public class WishlistStub {

    /** Starts the stub server once per JVM on a free port and points site.url, so ConfigApi, at it. */
    public static void start() throws Exception {
        // site.url is set only after the server answers, so a failed start leaves it unset and the
        // next call tries again.
        if (System.getProperty("site.url") != null) {
            return;
        }
        int port;
        // Port 0 makes the OS pick a free port; the socket closes at once so the child process can
        // bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Runs this JVM's own java in single-file source mode on a relative path, so the tests
        // must run from the project folder; inheritIO shows the server's output.
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/WishlistServer.java", "" + port).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                // At 50 ms per try, the server has roughly 15 s to start before the last
                // connection error is thrown.
                if (tries > 300) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
        System.setProperty("site.url", "http://127.0.0.1:" + port + "/");
    }

    /** Stores the session where Shared reads it, as a sign-in does. */
    public static void signIn(String userId) {
        // commit writes synchronously, so the session is stored before launch creates the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("rentevel", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true).putString("user_id", userId).commit();
    }

    /** Starts the app's launcher activity and waits until the wishlist answer has been handled. */
    public static DashboardActivity launch() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> DashboardActivity.animationView.getVisibility() == View.GONE);
        return activity;
    }

    /** Taps Remove on a cell, waits until the loading dialog goes and returns the message box. */
    public static AlertDialog remove(DashboardActivity activity, int row) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.listWish);
        // performClick runs the handler without running the looper, so no answer is handled yet.
        grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.small_label_remove_wishlist).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** "name | price | sale price" of each cell of the grid. */
    public static List<String> cells(DashboardActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.listWish);
        List<String> cells = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            // Only cells that are laid out have a holder, so this reads grids whose cells all fit
            // on the screen.
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            cells.add(((TextView) cell.findViewById(R.id.product_name)).getText() + " | "
                    + ((TextView) cell.findViewById(R.id.product_price)).getText() + " | "
                    + ((TextView) cell.findViewById(R.id.product_sprice)).getText());
        }
        return cells;
    }

    /** The same for the products that the server lists for the user. */
    public static List<String> serverCells(String userId) throws Exception {
        JSONObject answer = post("flag=1&user_id=" + userId);
        // An answer with success 0, such as one for an empty wishlist, counts as no products.
        JSONArray data = answer.getInt("success") == 1 ? answer.getJSONArray("data") : new JSONArray();
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject p = data.getJSONObject(i);
            cells.add(p.getString("name") + " | " + p.getString("price") + " | " + p.getString("sprice"));
        }
        return cells;
    }

    /** Posts a form to the wishlist endpoint directly, as another device would. */
    public static JSONObject post(String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ConfigApi.API_APP_WISHLIST).openConnection();
        // setDoOutput makes HttpURLConnection send a POST; the form is sent as given, so its
        // values must already be URL-encoded.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException if the server answers with an error status.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper, where Volley delivers answers, until done holds or 10 s pass. The clock
     * moves with it, so delayed messages such as Picasso's batches run too.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            // The real sleep lets background threads work; idleFor then moves Robolectric's clock
            // 20 ms and runs the tasks that are due.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
