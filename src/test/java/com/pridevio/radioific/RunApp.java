/*
 * Robolectric entry point that starts MainActivity and prints every station name in its list;
 * launch is also used by the callback tests.
 */
package com.pridevio.radioific;

import android.os.Looper;
import android.widget.ListAdapter;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the app in Robolectric and prints its stations. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static ListAdapter launch() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Polls up to 100 times, 100 ms apart, idling the main looper so the task's result can set
        // the adapter; returns null if that never happens.
        for (int i = 0; i < 100 && activity.getListAdapter() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.getListAdapter();
    }

    @Test
    public void run() throws Exception {
        ListAdapter list = launch();
        for (int i = 0; i < list.getCount(); i++) System.out.println(list.getItem(i));
    }
}
