/*
 * Loads the radio post list at most once a day. The constructor compares the saved timestamp with
 * the current time to choose between the cached JSON and a remote request. doInBackground then
 * gets the body on a worker thread and caches it when the fetch succeeds, and onPostExecute parses
 * it into a RadioDAO on the UI thread and hands it to the callback. Storage.init must have run
 * before construction, because the constructor reads the shared preferences directly.
 */
package com.pridevio.radioific.dao.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.pridevio.radioific.BuildConfig;
import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.RadioDAO;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

public class RadioServiceCallback extends AsyncTask<Void,Void,String>
{

    private String url;
    private ServiceCallBack serviceCallBack;
    /**
     * Stays true when no timestamp was ever saved, so a first run goes to the network.
     */
    private boolean fetchFromRemote = true;
    /**
     * These keys are shared by the cache read in doInBackground and the two writes after a
     * successful fetch.
     */
    private String RADIO_DATA = "radio_data";
    private String RADIO_DATA_TIME = "radio_data_time";
    public RadioServiceCallback(Context context, ServiceCallBack serviceCallBack)
    {
        long dataTime = Storage.getInstance().getSharedPreferences().getLong(RADIO_DATA_TIME, 0);
        if (dataTime > 0) {
            Log.e("load", " --- Local infinity ----" );
            long date = new Date().getTime();
            // Counts whole days since the last save; one or more forces a remote fetch.
            long days = (date - dataTime) / (1000*60*60*24) ;
            Log.e("load"," --- Local infinity ----"+ days);
            // Example: a save 30 hours ago gives 108,000,000 / 86,400,000 = 1 day and fetches
            // again, while a save 20 hours ago gives 0 and uses the cache.
            if(days >= 1)
            {
                fetchFromRemote = true;
            }
            else
            {
                fetchFromRemote = false;
            }
        }
        url = "http://api-host.example/api/get_category_posts/?category_id=" + BuildConfig.CATEGORY_ID + "&count=500&include=title,url,custom_fields&custom_fields=customfield_reputation_1,customfield_music_link_1,customfield_categories,customfield_radiostation_name,customfield_radioimage_url" ;
        this.serviceCallBack = serviceCallBack;
        Log.e("url",""+url);
    }



    @Override
    protected String doInBackground(Void... params)
    {
        String body = null;
        if(!fetchFromRemote)
        {
            Log.e("load"," --- Local ----");
            // Yields null when a timestamp exists but no data string was saved under the key.
            body = Storage.getInstance().getSharedPreferences().getString(RADIO_DATA,null);
        }
        else
        {
            //to local & get remote
            Log.e("load"," --- Remote ----");
            Request request = new Request.Builder().url(url).build();
            try {
                Response response = ServiceInit.getInstance().getClient().newCall(request).execute();
                // The body is read before the status check, so the body of an error response is
                // still returned and parsed.
                body = response.body().string();
                // The data is stored before its timestamp. On IOException or an error status neither
                // is written.
                if (response.isSuccessful()) {
                    Storage.getInstance().getSharedPreferences().edit().putString(RADIO_DATA,body).commit();
                    Storage.getInstance().getSharedPreferences().edit().putLong(RADIO_DATA_TIME,new Date().getTime()).commit();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return body;

    }

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        Gson gson = new Gson();
        try {
            Log.e("Data", s);
            // Any failure here is caught and logged, and serviceCallBack then gets null.
            RadioDAO radioDAO = gson.fromJson(s, RadioDAO.class);
            if(serviceCallBack != null)
            {
                serviceCallBack.onSuccess(radioDAO);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if(serviceCallBack != null) serviceCallBack.onSuccess(null);
        }

    }

    /**
     * Its single method receives the parsed result, or null when parsing throws.
     */
    public interface ServiceCallBack
    {
        void onSuccess(RadioDAO radioDAO);
    }
}
