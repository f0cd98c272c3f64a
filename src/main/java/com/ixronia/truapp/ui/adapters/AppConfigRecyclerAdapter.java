/*
 * Supplies a RecyclerView with one settings row per AutoConfigProperties constant, in declaration
 * order.
 */
package com.ixronia.truapp.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixronia.truapp.R;
import com.ixronia.truapp.properties.AutoConfigProperties;

public class AppConfigRecyclerAdapter extends RecyclerView.Adapter<AppConfViewHolder> {

    private static final String TAG = AppConfigRecyclerAdapter.class.getSimpleName();
    private LayoutInflater mInflater;

    public AppConfigRecyclerAdapter(Context c) {
        mInflater = LayoutInflater.from(c);
    }

    @Override
    public AppConfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        // attachToRoot is false because RecyclerView attaches the row itself, and parent only
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.config_list_item, parent, false);
        return new AppConfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppConfViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder" + position);
        // Position indexes values() directly, so it must stay below getItemCount. Each bind also
        // reattaches both listeners, so a recycled holder acts on its new property.
        holder.setData(AutoConfigProperties.values()[position]);
        holder.setListeners();
    }

    @Override
    public int getItemCount() {
        return AutoConfigProperties.values().length;
    }
}
