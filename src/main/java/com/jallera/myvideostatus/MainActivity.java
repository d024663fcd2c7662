/*
 * Hosts five screens in a ViewPager whose page count is the length of R.array.tab_titles, with
 * page titles from the same array. FragmentPagerAdapter creates each fragment once and tags it by
 * pager id and position, which the tests use to find the current tab.
 */
package com.jallera.myvideostatus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.fragments.CategoriesFragment;
import com.jallera.dpandstatuslib.fragments.EnglishStatusFragment;
import com.jallera.dpandstatuslib.fragments.FavouriteImageFragment;
import com.jallera.dpandstatuslib.fragments.FavouriteQuoteFragment;
import com.jallera.dpandstatuslib.fragments.HindiStatusFragment;

/**
 * The start: one tab for each screen, titled from R.array.tab_titles.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Final so the anonymous adapter can read it.
        final String[] titles = getResources().getStringArray(R.array.tab_titles);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 have their own screen; every other position, 4 included, gets
                // FavouriteQuoteFragment, so a longer title array would repeat that tab.
                switch (position) {
                    case 0:
                        return new CategoriesFragment();
                    case 1:
                        return new HindiStatusFragment();
                    case 2:
                        return new EnglishStatusFragment();
                    case 3:
                        return new FavouriteImageFragment();
                    default:
                        return new FavouriteQuoteFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
