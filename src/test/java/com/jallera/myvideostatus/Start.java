package com.jallera.myvideostatus;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.bhojpuri.hot.videos.desi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): runs MainActivity under Robolectric as the host would and prints what
 * each tab shows, then opens the first Hindi category and the first DP category, which load from
 * the status server.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ViewPager pager = Screens.main(0);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Screens.idle();
            System.out.println("== Tab: " + pager.getAdapter().getPageTitle(i));
            Screens.print(Screens.tab(pager).getView());
        }
        pager.setCurrentItem(1, false);
        Screens.idle();
        ListView hindi = (ListView) Screens.tab(pager).getView().findViewById(android.R.id.list);
        hindi.performItemClick(hindi.getChildAt(0), 0, 0);
        show(Screens.next());

        pager.setCurrentItem(0, false);
        Screens.idle();
        ((RecyclerView) Screens.tab(pager).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        show(Screens.next());
    }

    static void show(Intent intent) throws Exception {
        Activity screen = Screens.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        System.out.println("== " + screen.getTitle());
        Screens.print(screen.findViewById(R.id.mainContainer));
    }
}
