/*
 * Holds one app-wide SharedPreferences handle, opened by init on the private file named after the
 * application id and read through getInstance().getSharedPreferences(); the field stays null until
 * init runs.
 */
package com.pridevio.radioific.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridevio.radioific.BuildConfig;

public class Storage {


    private static Storage ourInstance = new Storage();

    public static Storage getInstance() {
        return ourInstance;
    }

    private SharedPreferences sharedPreferences;

    private Storage() {

    }

    public void init(Context context)
    {
        sharedPreferences = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }
}
