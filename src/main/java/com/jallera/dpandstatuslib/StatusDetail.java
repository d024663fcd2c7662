/*
 * Shows a serialized list of quotes one per page in a ViewPager built in code, each page a
 * TextView inflated from singletext_layout in one shared typeface from hindi.ttf. The "id" extra
 * is a position in that list, not a quote id. The adapter is set first so that setCurrentItem has
 * pages to move to, and the pager then becomes the content view.
 */
package com.jallera.dpandstatuslib;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.models.QuoteItem;

import java.util.ArrayList;

/**
 * Pages through the quotes in "posts", one at a time in hindi.ttf, starting at the one at "id".
 */
public class StatusDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        final ArrayList<QuoteItem> posts = (ArrayList<QuoteItem>) getIntent().getSerializableExtra("posts");
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "hindi.ttf");

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return posts.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the TextView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView text = (TextView) getLayoutInflater().inflate(R.layout.singletext_layout, container, false);
                text.setTypeface(typeface);
                text.setText(posts.get(position).getText());
                container.addView(text);
                return text;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With posts ek, do, teen and id 1, the pager opens on do.
        pager.setCurrentItem(getIntent().getIntExtra("id", 0));
        setContentView(pager);
    }
}
