/*
 * WishListAdapter calls it with the tapped remove label and position.
 */
package com.rentevel.Utils;

import android.view.View;

/**
 * Called when a view inside a list cell is clicked, with the cell's position.
 */
public interface ItemClickListener {

    void itemClicked(View view, int position);
}
