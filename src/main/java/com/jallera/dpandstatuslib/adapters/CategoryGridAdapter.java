/*
 * Shows a list of CategoryItem objects as grid cells, each with a title and a thumbnail that
 * Picasso loads behind a loading placeholder. Tapping a cell starts SingleCategoryActivity with
 * that item's id and title as the "catid" and "title" extras. The adapter keeps the caller's list
 * and Context by reference, so the item count and the bound data follow the list that was passed
 * in.
 */
package com.jallera.dpandstatuslib.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhojpuri.hot.videos.desi.R;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.jallera.dpandstatuslib.SingleCategoryActivity;
import com.jallera.dpandstatuslib.models.CategoryItem;

import java.util.ArrayList;

public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.CategoryViewHolder> {
    /**
     * The empty list is replaced by the constructor argument; getItemCount and onBindViewHolder
     * both read this same list.
     */
    ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
    /**
     * Used for both Picasso loading and startActivity, so it must be a Context that can start
     * activities.
     */
    Context context;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView thumbnail;
        FrameLayout container;
        LinearLayout textContainer;
        CrystalPreloader loader;

        public CategoryViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.grid_item);
            title = (TextView) view.findViewById(R.id.tv_android);
            container = (FrameLayout) view.findViewById(R.id.container);
            textContainer = (LinearLayout) view.findViewById(R.id.txtContainer);
            loader = (CrystalPreloader) view.findViewById(R.id.loader);
        }
    }

    public CategoryGridAdapter(Context context, ArrayList<CategoryItem> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it to the parent twice.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_gallery_grid, parent, false);

        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {

        holder.title.setText(categories.get(position).getTitle());

        // The placeholder drawable shows in the cell until Picasso delivers the image for this
        // item.
        Picasso.with(context).load(categories.get(position).getImage()).placeholder(R.drawable.sb_loading).into(holder.thumbnail, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        // Set on every bind because holders are recycled and a reused row keeps whatever
        // visibility it had before.
        holder.textContainer.setVisibility(View.VISIBLE);

        // The listener keeps the position passed to this bind and reads the id and title from the
        // list only at tap time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gridIntent = new Intent(context, SingleCategoryActivity.class);
                gridIntent.putExtra("catid", categories.get(position).getId());
                gridIntent.putExtra("title", categories.get(position).getTitle());
                context.startActivity(gridIntent);
            }
        });
    }

    /**
     * One cell per category; an empty list shows an empty grid.
     */
    @Override
    public int getItemCount() {
        return categories.size();
    }
}
