package com.jallera.myvideostatus;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.SingleCategoryActivity;
import com.jallera.dpandstatuslib.SinlgleStatusActivity;
import com.jallera.dpandstatuslib.fragments.CategoriesFragment;
import com.jallera.dpandstatuslib.fragments.EnglishStatusFragment;
import com.jallera.dpandstatuslib.fragments.FavouriteImageFragment;
import com.jallera.dpandstatuslib.fragments.FavouriteQuoteFragment;
import com.jallera.dpandstatuslib.fragments.HindiStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheFiveTabs() {
        ViewPager pager = Screens.main(0);
        String[] titles = {"Categories", "Hindi Status", "English Status", "Favourite DP", "Favourite Status"};
        Class<?>[] tabs = {CategoriesFragment.class, HindiStatusFragment.class, EnglishStatusFragment.class,
                FavouriteImageFragment.class, FavouriteQuoteFragment.class};
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) {
            // Each tab is turned to and the looper idled, so its fragment is attached before
            // Screens.tab looks it up by tag.
            pager.setCurrentItem(i, false);
            Screens.idle();
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(tabs[i], Screens.tab(pager).getClass());
        }
    }

    @Test
    public void aCategoryOpensItsGalleryById() {
        RecyclerView grid = (RecyclerView) Screens.tab(Screens.main(0)).getView().findViewById(R.id.recycler_view);
        assertEquals(12, grid.getAdapter().getItemCount());
        // The third cell, at position 2, carries catid 3 and title Cute.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = Screens.next();
        assertEquals(SingleCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("catid", 0));
        assertEquals("Cute", intent.getStringExtra("title"));
    }

    @Test
    public void aStatusCategoryOpensItsListByPosition() {
        // Tab 1, position 1 is Friendship in Hindi; tab 2, position 3 is Life in English.
        assertOpensStatusList(1, 1, "hindi", "Friendship");
        assertOpensStatusList(2, 3, "english", "Life");
    }

    static void assertOpensStatusList(int tab, int position, String type, String title) {
        ListView list = (ListView) Screens.tab(Screens.main(tab)).getView().findViewById(android.R.id.list);
        // Clicks the list child at that position, passing the position as the row id too.
        list.performItemClick(list.getChildAt(position), position, position);

        Intent intent = Screens.next();
        assertEquals(SinlgleStatusActivity.class.getName(), intent.getComponent().getClassName());
        // A status list's catid is its position plus one, so position 1 sends catid 2.
        assertEquals(position + 1, intent.getIntExtra("catid", 0));
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(title, intent.getStringExtra("title"));
        // The lists pass the server url as an extra, matching the address Screens.serve answers
        // on.
        assertEquals("http://127.0.0.1:8000/", intent.getStringExtra("url"));
    }
}
