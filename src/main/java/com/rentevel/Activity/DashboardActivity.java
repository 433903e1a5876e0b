/*
 * Sets up the dashboard layout and, on a first start only, adds a new WishLitstFragment to
 * R.id.container, publishing the layout's progress bar through a static field.
 */
package com.rentevel.Activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.rentevel.Fragment.WishLitstFragment;
import com.rentevel.R;

/**
 * Hosts the screens. animationView is the loading view that the fragments show and hide.
 */
public class DashboardActivity extends FragmentActivity {

    /**
     * Each onCreate reassigns it, so it refers to the bar of the latest DashboardActivity.
     */
    public static ProgressBar animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        animationView = findViewById(R.id.animationView);
        // On a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new WishLitstFragment())
                    .commit();
        }
    }
}
