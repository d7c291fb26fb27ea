/*
 * Process-wide holder of one OkHttpClient, created eagerly with the class and handed out through
 * the single instance.
 */
package com.pridevio.radioific.dao.service;

import okhttp3.OkHttpClient;

public class ServiceInit {

    private static ServiceInit ourInstance = new ServiceInit();

    public static ServiceInit getInstance() {
        return ourInstance;
    }

    private OkHttpClient client = new OkHttpClient();

    private ServiceInit() {

    }

    public OkHttpClient getClient()
    {
        return client;
    }
}
