/*
 * Builds a fixed list of twelve categories, each with a title, a drawable and an id from 1 to 12,
 * and shows them in a two-column grid through CategoryGridAdapter, whose cells open the matching
 * category. Each time the view is created it also sets up the universal image loader singleton and
 * builds display options; the grid cells themselves are filled by the adapter.
 */
package com.jallera.dpandstatuslib.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.adapters.CategoryGridAdapter;
import com.jallera.dpandstatuslib.models.CategoryItem;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {
    RecyclerView recyclerView;
    RelativeLayout mainContainer;
    CategoryGridAdapter adapter;
    ArrayList<String> names = new ArrayList<String>();
    DisplayImageOptions imageOptions;

    /**
     * Thread priority is NORM_PRIORITY - 2, i.e. 5 - 2 = 3. LIFO order loads the newest requests
     * first, and disk cache files are named by MD5 hash.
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
    ArrayList<CategoryItem> categories;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs the loader setup and then builds options that cache in memory and on disk and
        // decode as RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888.
        initImageLoader(getActivity());
        // DISPLAY IMAGE OPTIONS
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(0).showImageForEmptyUri(Color.GREEN).showImageOnFail(Color.BLACK)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // attachToRoot is false because the fragment manager places the returned view into the
        // container.
        final View view = inflater.inflate(R.layout.fragment_all_categories, container, false);

        // The ids run 1 to 12 in list order, and CategoryGridAdapter sends the tapped item's id as
        // "catid".
        categories = new ArrayList<CategoryItem>();
        categories.add(new CategoryItem("Romantic", R.drawable.rom, 1));
        categories.add(new CategoryItem("Love", R.drawable.love, 2));
        categories.add(new CategoryItem("Cute", R.drawable.cute, 3));
        categories.add(new CategoryItem("Cool-Attitude", R.drawable.attitude, 4));
        categories.add(new CategoryItem("Funny", R.drawable.funny, 5));
        categories.add(new CategoryItem("Sad", R.drawable.sad, 6));
        categories.add(new CategoryItem("Friends", R.drawable.friends, 7));
        categories.add(new CategoryItem("Monsoon", R.drawable.monsoon, 8));
        categories.add(new CategoryItem("Sayings-Axiom", R.drawable.saying, 9));
        categories.add(new CategoryItem("Motivational", R.drawable.motivational, 10));
        categories.add(new CategoryItem("Good Morning", R.drawable.gm, 11));
        categories.add(new CategoryItem("Good Night", R.drawable.gn, 12));

        // The activity is passed as the Context because the adapter starts the category activity
        // from it.
        adapter = new CategoryGridAdapter(getActivity(), categories);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mainContainer = (RelativeLayout) view.findViewById(R.id.mainContainer);

        // Two columns, so the twelve categories fill six rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(adapter);

        return view;
    }
}
