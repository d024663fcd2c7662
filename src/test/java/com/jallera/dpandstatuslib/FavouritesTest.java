/*
 * Robolectric tests that tie the picture gallery to the favourite tabs through the shared
 * favourites database. They run against a local server that serves two pictures for category 5 and
 * an empty list for category 6. The db field is a helper on the same application, so it reads what
 * screens write and writes what tabs then show. Each tab() call starts a fresh MainActivity, so a
 * favourite tab rereads the database.
 */
package com.jallera.dpandstatuslib;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.database.FavouriteDatabase;
import com.jallera.myvideostatus.Screens;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    HttpServer server;
    FavouriteDatabase db = new FavouriteDatabase(RuntimeEnvironment.getApplication());

    @Before
    public void serve() throws Exception {
        server = Screens.serve("/dp/5.json", "[{\"id\": 31, \"image\": \"dp/31.png\"}, {\"id\": 32, \"image\": \"dp/32.png\"}]",
                "/dp/6.json", "[]");
    }

    @After
    public void stop() {
        // The server binds a fixed port, so it must stop before the next test serves again.
        server.stop(0);
    }

    static SingleCategoryActivity gallery(int catid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCategoryActivity.class)
                .putExtra("catid", catid).putExtra("title", "Cute");
        return Screens.open(SingleCategoryActivity.class, intent);
    }

    static RecyclerView grid(View screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    static View tab(int index) {
        return Screens.tab(Screens.main(index)).getView();
    }

    static void tapHeart(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_item_quote_like_imageview).performClick();
    }

    /**
     * Reads SQLiteDatabase's list of active connections by reflection, to count what screens leave
     * open.
     */
    static List<?> openDatabases() throws Exception {
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        return (List<?>) active.invoke(null);
    }

    @Test
    public void galleryHeartMakesAFavouriteDp() throws Exception {
        SingleCategoryActivity screen = gallery(5);
        assertEquals("Cute", screen.getTitle());
        assertEquals(2, grid(screen.getWindow().getDecorView()).getAdapter().getItemCount());

        tapHeart(grid(screen.getWindow().getDecorView()), 1);
        // The JSON id 32 is stored as the string "32".
        assertEquals(1, db.getFavouriteCount("32"));
        assertEquals(1, grid(tab(3)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gallery(6).findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void favouriteTabsListTheirOwnKind() throws Exception {
        // With nothing stored, both favourite tabs show their no-data layout.
        assertEquals(View.VISIBLE, tab(3).findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.VISIBLE, tab(4).findViewById(R.id.noDataLayout).getVisibility());

        db.addFavourite("pehla", "1", "11");
        db.addFavouriteImage("http://127.0.0.1:8000/dp/31.png", "31");
        // Snapshot taken after the test's own helper has opened, so afterwards only connections
        // left by tabs and taps remain.
        List<?> open = openDatabases();
        RecyclerView quotes = grid(tab(4));
        assertEquals(1, quotes.getAdapter().getItemCount());
        assertEquals("pehla", ((TextView) quotes.getChildAt(0).findViewById(R.id.textView)).getText().toString());

        RecyclerView pictures = grid(tab(3));
        assertEquals(1, pictures.getAdapter().getItemCount());
        // The picture's count is exactly one, so the tap removes it.
        tapHeart(pictures, 0);
        assertEquals(0, db.getFavouriteCount("31"));
        List<?> left = openDatabases();
        left.removeAll(open);
        assertEquals("loads and taps close their databases", 0, left.size());
    }
}
