/*
 * Keeps one boolean, "is_first", in the private "my_preferences" file. isFirst returns true until
 * a value has been saved, and saveISfirst writes the value. Both methods reassign the static
 * reader.
 */
package com.melvino.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences {



    private static final String MY_PREFERENCES = "my_preferences";

    public static SharedPreferences reader;

    public static boolean isFirst(Context context){
        reader = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return reader.getBoolean("is_first", true);
    }

    public static void saveISfirst(Context context, boolean isFirst){

        reader = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = reader.edit();
        editor.putBoolean("is_first", isFirst);
        // commit writes synchronously, so a later isFirst call sees the new value.
        editor.commit();

    }
}
