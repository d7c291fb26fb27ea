/*
 * Lists radio station names: initialises Storage, then runs a RadioServiceCallback task whose
 * result fills a one-row-per-station adapter.
 */
package com.pridevio.radioific;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.RadioDAO;
import com.pridevio.radioific.dao.service.RadioServiceCallback;

public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Storage.getInstance().init(this);
        new RadioServiceCallback(this, radioDAO -> {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
            // A null result still sets an empty adapter; each row shows only the first name in a
            // post's list.
            if (radioDAO != null) for (RadioDAO.Post post : radioDAO.posts) {
                adapter.add(post.custom_fields.customfield_radiostation_name.get(0));
            }
            setListAdapter(adapter);
        }).execute();
    }
}
