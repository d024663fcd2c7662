/*
 * Binds each FavouriteImage to a grid cell. The shared ImageLoader fetches the picture from its
 * path, and both the heart's look and its click go through FavouriteDatabase, keyed by the
 * picture's statusid. Each bind and each click opens its own database helper and closes it before
 * returning, so no connection outlives the call.
 */
package com.jallera.dpandstatuslib.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.database.FavouriteDatabase;
import com.jallera.dpandstatuslib.models.FavouriteImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid adapter over pictures. Each cell shows the picture and a heart that toggles it as a
 * favourite in FavouriteDatabase. The image loader must be initialised first.
 */
public class FavouriteImageAdapter extends RecyclerView.Adapter<FavouriteImageAdapter.ImageViewHolder> {
    ArrayList<FavouriteImage> images;
    Context context;

    public FavouriteImageAdapter(Context context, ArrayList<FavouriteImage> images) {
        this.images = images;
        this.context = context;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView likeIcon;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.grid_item);
            likeIcon = (ImageView) view.findViewById(R.id.list_item_quote_like_imageview);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourite_image_grid, parent, false);

        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        final FavouriteImage image = images.get(position);
        ImageLoader.getInstance().displayImage(image.getPath(), holder.image);

        FavouriteDatabase db = new FavouriteDatabase(context);
        // The heart is red when at least one row holds this statusid. This is redone on every
        // bind, so a recycled cell never keeps the previous picture's heart.
        if (db.getFavouriteCount(image.getStatusid()) >= 1) {
            holder.likeIcon.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_favorite_border);
        }
        db.close();

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouriteDatabase db = new FavouriteDatabase(context);
                // Only a count of exactly one removes; any other count, zero included, inserts
                // another row with the picture's path.
                if (db.getFavouriteCount(image.getStatusid()) == 1) {
                    // removeFavourite deletes every row with this statusid, and the icon and toast
                    // change only when it deleted something.
                    if (db.removeFavourite(image.getStatusid())) {
                        holder.likeIcon.setImageResource(R.drawable.ic_favorite_border);
                        Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The full path is stored with the id, so the row holds where the picture
                    // loads from.
                    if (db.addFavouriteImage(image.getPath(), image.getStatusid())) {
                        holder.likeIcon.setImageResource(R.drawable.ic_favorite_red);
                        Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                    }
                }
                // Closed after the toggle, which the favourites test checks by comparing open
                // databases before and after.
                db.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
