/*
 * Lists the strings of the hindi_category array resource. A tap opens SinlgleStatusActivity with
 * the 1-based position as "catid", "hindi" as type, the tapped string as title, and the URL from
 * MyApplication.
 */
package com.jallera.dpandstatuslib.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bhojpuri.hot.videos.desi.R;
import com.jallera.dpandstatuslib.SinlgleStatusActivity;
import com.jallera.myvideostatus.utils.MyApplication;

public class HindiStatusFragment extends ListFragment implements AdapterView.OnItemClickListener{

    MyApplication app;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as EnglishStatusFragment; only the array and the type extra
        // differ.
        return inflater.inflate(R.layout.fragment_hindi_status, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter and listener are set here because getListView needs the view created and the
        // activity attached.
        super.onActivityCreated(savedInstanceState);

        setListAdapter(ArrayAdapter.createFromResource(getActivity(), R.array.hindi_category, R.layout.singletext_layout));
        app = (MyApplication) getActivity().getApplication();
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {

        String selectedItem = (String) l.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), SinlgleStatusActivity.class);
        // Position 0 becomes catid 1, so the array order decides which id each title sends.
        intent.putExtra("catid", position+1);
        intent.putExtra("type", "hindi");
        intent.putExtra("title", selectedItem);
        // Uses the application fetched in onActivityCreated, so taps rely on that method having
        // run first.
        intent.putExtra("url", app.getUrl());
        getActivity().startActivity(intent);
    }
}
