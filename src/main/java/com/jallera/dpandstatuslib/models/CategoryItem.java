package com.jallera.dpandstatuslib.models;

/**
 * One DP category: its title, its drawable and the id that the status server files it under.
 */
public class CategoryItem {
    String title;
    int image;
    int id;

    public CategoryItem(String title, int image, int id) {
        this.title = title;
        this.image = image;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getId() {
        return id;
    }
}
