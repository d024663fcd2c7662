package com.jallera.dpandstatuslib.models;

/**
 * A picture that can be a favourite: its status server id and the path it loads from.
 */
public class FavouriteImage {
    String statusid;
    String path;

    public FavouriteImage(String statusid, String path) {
        this.statusid = statusid;
        this.path = path;
    }

    public String getStatusid() {
        return statusid;
    }

    public String getPath() {
        return path;
    }
}
