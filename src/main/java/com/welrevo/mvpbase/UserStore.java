package com.welrevo.mvpbase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the id of the user shown on screen in the library's own SharedPreferences file.
 */
public class UserStore {
    private static final String PREFS_NAME = "mvpbase_user";
    private static final String KEY_USER_ID = "user_id";

    private final SharedPreferences preferences;

    private UserStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UserStore from(Context context) {
        return new UserStore(context);
    }

    public void saveUserId(String userId) {
        preferences.edit().putString(KEY_USER_ID, userId).apply();
    }
}
