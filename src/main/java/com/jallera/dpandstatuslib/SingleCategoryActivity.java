/*
 * Reuses the parent's load-and-show flow for pictures. It points the fetch at the server's dp
 * folder, lays the grid out in three columns, and turns each JSON item into a FavouriteImage whose
 * path is the server url plus the item's relative image.
 */
package com.jallera.dpandstatuslib;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jallera.dpandstatuslib.adapters.FavouriteImageAdapter;
import com.jallera.dpandstatuslib.fragments.FavouriteImageFragment;
import com.jallera.dpandstatuslib.models.FavouriteImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The pictures of one DP category ("catid") from the status server, in a three-column grid whose
 * hearts make them favourites.
 */
public class SingleCategoryActivity extends SinlgleStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, because that call starts the load whose adapter shows
        // pictures through ImageLoader.
        FavouriteImageFragment.initImageLoader(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    String source() {
        return app.getUrl() + "dp/" + getIntent().getIntExtra("catid", 0) + ".json";
    }

    @Override
    int columns() {
        return 3;
    }

    @Override
    RecyclerView.Adapter adapter(JSONArray items) throws JSONException {
        ArrayList<FavouriteImage> images = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // getString turns a numeric id such as 32 into "32", the key that the heart stores the
            // picture under.
            images.add(new FavouriteImage(item.getString("id"), app.getUrl() + item.getString("image")));
        }
        return new FavouriteImageAdapter(this, images);
    }
}
