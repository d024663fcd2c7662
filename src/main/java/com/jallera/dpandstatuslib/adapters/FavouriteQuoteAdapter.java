/*
 * Reuses QuoteAdapter for favourite quotes, passing the favourite_status string as the title and
 * the application from the context, which must be a MyApplication for the cast to succeed.
 */
package com.jallera.dpandstatuslib.adapters;

import android.content.Context;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.models.QuoteItem;
import com.jallera.myvideostatus.utils.MyApplication;

import java.util.ArrayList;

/**
 * The favourite quotes, with every row action of QuoteAdapter.
 */
public class FavouriteQuoteAdapter extends QuoteAdapter {

    public FavouriteQuoteAdapter(Context context, ArrayList<QuoteItem> quoteItems) {
        super(context, quoteItems, context.getString(R.string.favourite_status), (MyApplication) context.getApplicationContext());
    }
}
