/*
 * Reads the session that a sign-in left in the private rentevel preferences; WishlistStub.signIn
 * writes the same two keys in the same way.
 */
package com.rentevel.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session, as the sign-in screen stores it in SharedPreferences.
 */
public class Shared {

    private static final String PREF_NAME = "rentevel";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_USER_ID = "user_id";

    private SharedPreferences pref;

    public Shared(Context mContext) {
        pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        // Gives false until a sign-in has stored the flag.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public String getUserID() {
        return pref.getString(KEY_USER_ID, "");
    }
}
