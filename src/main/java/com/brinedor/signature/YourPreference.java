package com.brinedor.signature;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's SharedPreferences. Stylish_Signatures sets "gal" after a save and
 * Gallery reads it.
 */
public class YourPreference {
    private final SharedPreferences sharedPreferences;

    private YourPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("signature", Context.MODE_PRIVATE);
    }

    public static YourPreference getInstance(Context context) {
        return new YourPreference(context);
    }

    public void set_gal(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean get_gal(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
