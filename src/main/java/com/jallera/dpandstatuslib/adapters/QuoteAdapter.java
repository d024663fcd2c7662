/*
 * Binds QuoteItem texts into rows drawn in a font from the assets, with five actions per row: open
 * the detail screen, copy, share through a chooser, send to one fixed app package, and toggle a
 * favourite. Favourite state lives in FavouriteDatabase, keyed by the quote id as a string. Each
 * bind opens a database to choose the heart icon, and each like tap opens another to add or remove
 * the row, and both are closed afterwards. Tapping the row starts StatusDetail with the whole list
 * and the tapped position, then calls MyApplication.onStatusOpened.
 */
package com.jallera.dpandstatuslib.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.StatusDetail;
import com.jallera.dpandstatuslib.database.FavouriteDatabase;
import com.jallera.dpandstatuslib.models.QuoteItem;
import com.jallera.myvideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder> {

    ArrayList<QuoteItem> quotes = new ArrayList<QuoteItem>();
    Context context;
    MyApplication app;
    /**
     * Sent on to StatusDetail as the "title" extra.
     */
    String title;

    public QuoteAdapter(Context context, ArrayList<QuoteItem> quoteItems, String title, MyApplication app) {
        this.quotes = quoteItems;
        this.context = context;
        this.title = title;
        this.app = app;
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        RelativeLayout container;

        LinearLayout copyButton;
        LinearLayout whatsappButton;
        LinearLayout likeButton;
        LinearLayout shareButton;
        ImageView likeIcon;

        public QuoteViewHolder(View view) {
            super(view);

            container = (RelativeLayout) view.findViewById(R.id.container);
            text = (TextView) view.findViewById(R.id.textView);
            likeIcon = (ImageView) view.findViewById(R.id.list_item_quote_like_imageview);
            likeButton = (LinearLayout) view.findViewById(R.id.list_item_quote_like);
            whatsappButton = (LinearLayout) view.findViewById(R.id.list_item_quote_whatsapp);
            copyButton = (LinearLayout) view.findViewById(R.id.list_item_quote_copy);
            shareButton = (LinearLayout) view.findViewById(R.id.list_item_quote_share);

        }
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout, parent, false);

        return new QuoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QuoteViewHolder holder, final int position) {

        // Opened per bind and closed as soon as the icon is picked, so no connection outlives the
        // bind.
        FavouriteDatabase db = new FavouriteDatabase(context);

        // Any stored count of one or more shows the filled heart, and zero shows the outline.
        if (db.getFavouriteCount(String.valueOf(quotes.get(position).getId())) >= 1) {
            holder.likeIcon.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_favorite_border);
        }
        db.close();

        String shareBody = "\n\n" + context.getString(R.string.save_image_created) + " \n" + context.getResources().getString(R.string.app_name) + " App\n\nDownload app now to make awesome image !\n\n https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase(Locale.ENGLISH) ;
        // Created once per bind and shared by the share and single-app listeners, which each set
        // type, package and text again before sending it.
        final Intent intent = new Intent(Intent.ACTION_SEND);

        // The font file is loaded from the assets on every bind.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "hindi.ttf");
        holder.text.setTypeface(myTypeface);
        holder.text.setText(quotes.get(position).getText());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, StatusDetail.class);
                // "id" carries the adapter position, not the quote's id; with "posts" the detail
                // screen gets every quote plus the tapped index, e.g. position 3 of a 10-item
                // list.
                i.putExtra("id", position);
                i.putExtra("posts", quotes);
                i.putExtra("title", title);
                context.startActivity(i);
                // Reported to the application only after the activity start has been requested.
                app.onStatusOpened();
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClipboardManager and ClipData in android.content need API 11 (HONEYCOMB); on
                // older devices the tap does nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", quotes.get(position).getText());
                    if (!clip.toString().equals("")) {
                        clipboard.setPrimaryClip(clip);
                        // The toast appears only when the clip has actually been set.
                        Toast.makeText(context, "Text Copied in clipboard", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setType("text/plain");
                // The shared intent may still target WhatsApp from the other button
                intent.setPackage(null);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, quotes.get(position).getText());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The chooser lets the user pick any app that accepts text/plain.
                    context.startActivity(Intent.createChooser(intent, "Share Love DP"));
                } catch (android.content.ActivityNotFoundException ex) {
                    // An ActivityNotFoundException becomes a toast instead of a crash.
                    Toast.makeText(context, "Something wrong happended !", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setType("text/plain");
                // Restricting the intent to one package means no chooser appears; if that app is
                // absent, startActivity throws and the catch below shows a toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, quotes.get(position).getText());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouriteDatabase db = new FavouriteDatabase(context);
                // Only an exact count of one counts as favourite here: that row is removed and the
                // outline icon shown. Any other count, zero included, adds a new row.
                if (db.getFavouriteCount(String.valueOf(quotes.get(position).getId())) == 1) {
                    if (db.removeFavourite(String.valueOf(quotes.get(position).getId())))
                    {
                        holder.likeIcon.setImageResource(R.drawable.ic_favorite_border);
                        Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Stores the text, the literal "1" and the id as a string. The icon and toast
                    // change only when the database call returns true.
                    if (db.addFavourite(quotes.get(position).getText(), "1", String.valueOf(quotes.get(position).getId())))
                    {
                        holder.likeIcon.setImageResource(R.drawable.ic_favorite_red);
                        Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                    }
                }
                // Closed on both branches, whatever the add or remove returned.
                db.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per quote; an empty list shows no rows.
        return quotes.size();
    }
}
