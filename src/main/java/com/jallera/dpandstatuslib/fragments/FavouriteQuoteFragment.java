/*
 * Shows favourite quotes in a single-column grid. It reads statusid and title rows from
 * FavouriteDatabase into QuoteItem objects and hands them to FavouriteQuoteAdapter. loadQuotes
 * runs when the view is created and again on every onResume, rebuilding the list and adapter each
 * time, and shows the no-data layout when nothing is stored.
 */
package com.jallera.dpandstatuslib.fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.adapters.FavouriteQuoteAdapter;
import com.jallera.dpandstatuslib.database.FavouriteDatabase;
import com.jallera.dpandstatuslib.models.QuoteItem;
import com.jallera.dpandstatuslib.models.SavedItem;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class FavouriteQuoteFragment extends Fragment {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RelativeLayout mainContainer;
    RelativeLayout noImageLayout;
    RelativeLayout noNetworkLayout;
    RelativeLayout noDataLayout;
    ArrayList<String> names = new ArrayList<String>();
    DisplayImageOptions imageOptions;
    ArrayList<QuoteItem> quotes;
    ArrayList<SavedItem> savedItems = new ArrayList<>();

    /**
     * Same loader settings as the other fragments: priority 3, LIFO order and MD5 disk file names.
     */
    public static void initImageLoader(Context context) {
        // Configures the shared image loader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initImageLoader(getActivity());
        // DISPLAY IMAGE OPTIONS
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(0).showImageForEmptyUri(Color.GREEN).showImageOnFail(Color.BLACK)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Same layout as FavouriteImageFragment, so the same view ids resolve here.
        final View view = inflater.inflate(R.layout.fragment_favourite_dp, container, false);

        noImageLayout = (RelativeLayout) view.findViewById(R.id.noImageMain);
        noNetworkLayout = (RelativeLayout) view.findViewById(R.id.relNoNetworkError);
        noDataLayout = (RelativeLayout) view.findViewById(R.id.noDataLayout);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // A span count of 1 makes the grid a plain vertical list of quotes.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        mainContainer = (RelativeLayout) view.findViewById(R.id.mainContainer);

        // Runs after the views are found, since loadQuotes toggles progressBar, recyclerView and
        // noDataLayout.
        loadQuotes();

        return view;
    }

    public void loadQuotes() {
        // Rebuilt on each call so that reloading on resume does not duplicate quotes.
        quotes = new ArrayList<>();
        FavouriteDatabase db = new FavouriteDatabase(getActivity());
        Cursor c = db.getFavouriteQuotes();
        // An empty cursor skips the loop and leaves quotes empty.
        if (c.moveToFirst()) {
            Log.e("Data", "Data Addded In Application");
            do {
                Log.e(ImageLoader.TAG, "refreshList: " + c.getString(c.getColumnIndex("title")));
                QuoteItem quoteItem = new QuoteItem();
                // statusid is stored as text and parsed, e.g. "42" becomes 42; a non-numeric value
                // throws NumberFormatException and stops the load.
                quoteItem.setId(Integer.valueOf(c.getString(c.getColumnIndex("statusid"))));
                // The quote text is read from the "title" column.
                quoteItem.setText(c.getString(c.getColumnIndex("title")));

                quotes.add(quoteItem);
            } while (c.moveToNext());
        }
        // The cursor is closed before the database that produced it.
        c.close();
        db.close();

        // With no favourite quotes the spinner and list are hidden and the no-data layout is
        // shown.
        if (quotes.size() == 0) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            // A new adapter on each reload replaces the previous one.
            FavouriteQuoteAdapter adapter = new FavouriteQuoteAdapter(getActivity(), quotes);

            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on first display as well, so the first open reads the database
        // twice.
        loadQuotes();
    }
}
