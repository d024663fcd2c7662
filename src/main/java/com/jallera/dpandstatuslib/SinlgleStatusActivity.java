/*
 * Fetches one JSON array from the status server and shows it in a grid, with three hooks that
 * subclasses override: source() gives the address, columns() the grid width, and adapter() turns
 * the array into rows. onCreate prepares the view and app, then calls load(). load() reads and
 * parses on a background thread and hands the finished adapter to the UI thread. Whatever happens,
 * the progress view is hidden, and then the list, the no-data layout or the no-network layout is
 * shown.
 */
package com.jallera.dpandstatuslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.adapters.QuoteAdapter;
import com.jallera.dpandstatuslib.models.QuoteItem;
import com.jallera.myvideostatus.utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The statuses of one category ("type" and "catid") from the status server at "url", as rows of
 * QuoteAdapter. SingleCategoryActivity loads its pictures through the same code.
 */
public class SinlgleStatusActivity extends Activity {
    MyApplication app;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_favourite_dp);
        setTitle(getIntent().getStringExtra("title"));
        // Set before load(source()) because subclasses read app in source() and adapter().
        app = (MyApplication) getApplication();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns()));
        load(source());
    }

    String source() {
        Intent intent = getIntent();
        return intent.getStringExtra("url") + intent.getStringExtra("type") + "/" + intent.getIntExtra("catid", 0) + ".json";
    }

    int columns() {
        return 1;
    }

    /**
     * Runs on the loading thread; a missing id or text throws JSONException, which load() treats
     * like a failed read.
     */
    RecyclerView.Adapter adapter(JSONArray items) throws JSONException {
        ArrayList<QuoteItem> quotes = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            QuoteItem quote = new QuoteItem();
            quote.setId(item.getInt("id"));
            quote.setText(item.getString("text"));
            quotes.add(quote);
        }
        return new QuoteAdapter(this, quotes, getIntent().getStringExtra("title"), app);
    }

    /**
     * Reads the JSON array at url off the main thread, then shows it, or the no-data layout when it
     * is empty, or the no-network layout when it can't be read.
     */
    void load(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter adapter = null;
                try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                    // The \\A delimiter makes the whole response one token. An empty body has no
                    // token, so next() throws and the case lands in the no-network branch rather
                    // than no-data.
                    adapter = adapter(new JSONArray(in.useDelimiter("\\A").next()));
                } catch (Exception e) {
                    Log.e("Load", url, e);
                }
                // Copied to a final local so the UI-thread Runnable can capture it; it stays null
                // after any failure.
                final RecyclerView.Adapter loaded = adapter;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.progress).setVisibility(View.GONE);
                        if (loaded == null) {
                            findViewById(R.id.relNoNetworkError).setVisibility(View.VISIBLE);
                        } else if (loaded.getItemCount() == 0) {
                            findViewById(R.id.noDataLayout).setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setAdapter(loaded);
                        }
                    }
                });
            }
        }).start();
    }
}
