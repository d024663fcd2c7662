/*
 * Robolectric tests of the status list, its row actions and the detail pager. They run against a
 * local server that serves two Hindi quotes for category 2 and an empty list for English category
 * 3. open() builds the same intent extras the status tabs send and waits until the progress view
 * is gone. row() returns the bound view at an adapter position, so rows must be laid out before it
 * is called.
 */
package com.jallera.dpandstatuslib;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.database.FavouriteDatabase;
import com.jallera.dpandstatuslib.models.QuoteItem;
import com.jallera.myvideostatus.Screens;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinlgleStatusActivityTest {
    HttpServer server;

    @Before
    public void serve() throws Exception {
        server = Screens.serve("/hindi/2.json", "[{\"id\": 11, \"text\": \"pehla\"}, {\"id\": 12, \"text\": \"doosra\"}]",
                "/english/3.json", "[]");
    }

    @After
    public void stop() {
        // Frees the fixed port for the next test.
        server.stop(0);
    }

    static SinlgleStatusActivity open(String url, String type, int catid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinlgleStatusActivity.class)
                .putExtra("url", url).putExtra("type", type).putExtra("catid", catid).putExtra("title", "Dosti");
        return Screens.open(SinlgleStatusActivity.class, intent);
    }

    static View row(SinlgleStatusActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheStatusesOfTypeAndCategory() throws Exception {
        SinlgleStatusActivity screen = open("http://127.0.0.1:8000/", "hindi", 2);
        assertEquals("Dosti", screen.getTitle());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("doosra", ((TextView) row(screen, 1).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void showsNoDataOrNoNetwork() throws Exception {
        assertEquals(View.VISIBLE, open("http://127.0.0.1:8000/", "english", 3).findViewById(R.id.noDataLayout).getVisibility());
        // Nothing listens on port 1, so the read fails and the no-network layout shows instead of
        // the no-data one.
        assertEquals(View.VISIBLE, open("http://127.0.0.1:1/", "hindi", 2).findViewById(R.id.relNoNetworkError).getVisibility());
    }

    @Test
    public void rowActions() throws Exception {
        SinlgleStatusActivity screen = open("http://127.0.0.1:8000/", "hindi", 2);
        View row = row(screen, 1);

        // Copy puts the row's text, doosra for row 1, on the clipboard.
        row.findViewById(R.id.list_item_quote_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("doosra", clipboard.getPrimaryClip().getItemAt(0).getText());

        row.findViewById(R.id.list_item_quote_share).performClick();
        // Share starts a chooser wrapping an intent whose text extra is the quote.
        Intent chooser = Screens.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("doosra", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // From here Robolectric refuses intents that no installed activity handles, so the
        // messaging button falls back to its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.list_item_quote_whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        row.performClick();
        Intent detail = Screens.next();
        assertEquals(StatusDetail.class.getName(), detail.getComponent().getClassName());
        // The id extra is the row position, 1, which StatusDetail uses as its starting page; the
        // whole list of two posts travels with it.
        assertEquals(1, detail.getIntExtra("id", -1));
        assertEquals(2, ((ArrayList<?>) detail.getSerializableExtra("posts")).size());
        assertEquals("Dosti", detail.getStringExtra("title"));
    }

    @Test
    public void likeTogglesTheFavourite() throws Exception {
        View row = row(open("http://127.0.0.1:8000/", "hindi", 2), 0);
        ImageView icon = (ImageView) row.findViewById(R.id.list_item_quote_like_imageview);
        FavouriteDatabase db = new FavouriteDatabase(RuntimeEnvironment.getApplication());

        // Row 0 holds id 11, so the favourite is stored under "11"; the first tap adds it and
        // turns the heart red.
        row.findViewById(R.id.list_item_quote_like).performClick();
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(1, db.getFavouriteCount("11"));

        // A second tap finds exactly one row and removes it, restoring the outlined heart.
        row.findViewById(R.id.list_item_quote_like).performClick();
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0, db.getFavouriteCount("11"));
    }

    @Test
    public void detailOpensAtIdAndPages() {
        // Builds the posts directly, so this test needs no server; the quotes keep the default id
        // 0.
        ArrayList<QuoteItem> posts = new ArrayList<>();
        for (String text : new String[]{"ek", "do", "teen"}) {
            QuoteItem quote = new QuoteItem();
            quote.setText(text);
            posts.add(quote);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusDetail.class)
                .putExtra("id", 1).putExtra("posts", posts).putExtra("title", "Dosti");
        StatusDetail detail = Robolectric.buildActivity(StatusDetail.class, intent).setup().get();
        // StatusDetail passes the pager to setContentView, so it is the first child of the content
        // frame.
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Dosti", detail.getTitle());
        assertEquals("do", shown(pager));

        // Moves without animation so the page is in place after one idle.
        pager.setCurrentItem(2, false);
        assertEquals("teen", shown(pager));
    }

    static String shown(ViewPager pager) {
        // Runs pending layout first. The shown page is the child whose left edge equals the
        // pager's scroll, and null means no child lines up.
        Screens.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((TextView) pager.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}
