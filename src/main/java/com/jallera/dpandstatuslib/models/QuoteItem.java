package com.jallera.dpandstatuslib.models;

import java.io.Serializable;

/**
 * One status quote. Serializable, as StatusDetail receives the list as an extra.
 */
public class QuoteItem implements Serializable {
    int id;
    String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
