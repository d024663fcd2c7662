package com.jallera.myvideostatus.utils;

import android.app.Application;

import com.bhojpuri.hot.videos.desi.R;

/**
 * The application: names the status server and counts the statuses opened.
 */
public class MyApplication extends Application {
    int statusesOpened;

    public String getUrl() {
        return getString(R.string.url);
    }

    public void onStatusOpened() {
        statusesOpened++;
    }
}
