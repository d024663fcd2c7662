package com.jallera.dpandstatuslib.models;

/**
 * A saved item. The favourite fragments keep a list of them that nothing fills yet.
 */
public class SavedItem {
}
