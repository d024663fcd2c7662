/*
 * Shows images saved as favourites in a three-column grid, reading statusid and path rows from
 * FavouriteDatabase into FavouriteImage objects. loadItems runs when the view is created and again
 * on every onResume, rebuilding the list and adapter from scratch, so changes made on other
 * screens show when this one returns. An empty result hides the grid and shows the no-data layout
 * instead.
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
import com.jallera.dpandstatuslib.adapters.FavouriteImageAdapter;
import com.jallera.dpandstatuslib.database.FavouriteDatabase;
import com.jallera.dpandstatuslib.models.FavouriteImage;
import com.jallera.dpandstatuslib.models.SavedItem;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class FavouriteImageFragment extends Fragment {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RelativeLayout mainContainer;
    RelativeLayout noDataLayout;
    RelativeLayout noNetworkLayout;
    ArrayList<String> names = new ArrayList<String>();
    DisplayImageOptions imageOptions;
    ArrayList<FavouriteImage> items;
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

        // This layout is shared with FavouriteQuoteFragment.
        final View view = inflater.inflate(R.layout.fragment_favourite_dp, container, false);

        noNetworkLayout = (RelativeLayout) view.findViewById(R.id.relNoNetworkError);
        noDataLayout = (RelativeLayout) view.findViewById(R.id.noDataLayout);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Three columns, so e.g. seven favourites fill three rows, the last holding one image.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        mainContainer = (RelativeLayout) view.findViewById(R.id.mainContainer);

        // Must come after the findViewById calls, because loadItems changes progressBar,
        // recyclerView and noDataLayout.
        loadItems();

        return view;
    }

    public void loadItems() {
        // A fresh list on each call keeps repeated loads from duplicating rows.
        items = new ArrayList<>();
        FavouriteDatabase db = new FavouriteDatabase(getActivity());
        Cursor c = db.getFavouriteImages();
        // moveToFirst is false for an empty cursor, so the loop is skipped and items stays empty.
        if (c.moveToFirst()) {
            Log.e("Data", "Data Addded In Application");
            do {
                Log.e(ImageLoader.TAG, "refreshList: " + c.getString(c.getColumnIndex("path")));
                items.add(
                        new FavouriteImage(
                                c.getString(c.getColumnIndex("statusid")),
                                c.getString(c.getColumnIndex("path"))
                        )
                );

            } while (c.moveToNext());
        }
        // The cursor is closed before its database.
        c.close();
        db.close();

        // With no favourites the spinner and grid are hidden and the no-data layout is shown.
        if (items.size() == 0) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            // Each reload sets a new adapter, replacing the one set before.
            FavouriteImageAdapter adapter = new FavouriteImageAdapter(getActivity(), items);

            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onCreateView and then onResume both run, so the database is read twice.
        loadItems();
    }
}
