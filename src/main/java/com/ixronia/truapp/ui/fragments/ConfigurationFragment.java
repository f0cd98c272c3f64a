/*
 * Shows the settings list in a vertical RecyclerView, one row per configuration property from
 * AppConfigRecyclerAdapter, and clears the options menu while it is shown. A ReceiverResponse
 * built with CheckApnResult listens for RECEIVER_RESPONSE broadcasts from the time the menu is
 * prepared until the fragment pauses.
 */
package com.ixronia.truapp.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.ixronia.truapp.R;
import com.ixronia.truapp.receiver.CheckApnResult;
import com.ixronia.truapp.receiver.ReceiverResponse;
import com.ixronia.truapp.ui.adapters.AppConfigRecyclerAdapter;

public class ConfigurationFragment extends BaseFragment {

    /**
     * There is one receiver per fragment instance, so register and unregister in this class always
     * act on the same object.
     */
    private ReceiverResponse receiverResponse = new ReceiverResponse(new CheckApnResult());
    RecyclerView recyclerView;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing removes the items MainActivity inflated from menu_main while this fragment is
        // showing.
        menu.clear();
        // The receiver is registered here, so it listens only after the menu has been prepared;
        // its earlier registration is dropped first, so it answers once however often that is.
        receiverResponse.unregister(getContext());
        receiverResponse.register(getContext(), ReceiverResponse.RECEIVER_RESPONSE);
    }

    @Override
    protected View InflaterView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_configuration, container, false);
    }

    @Override
    protected void setUpFragment(View view) {
        setUpRecyclerView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering does nothing when onPrepareOptionsMenu has not registered it.
        receiverResponse.unregister(getContext());
    }

    private void setUpRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        AppConfigRecyclerAdapter listAdapter = new AppConfigRecyclerAdapter(getContext());
        recyclerView.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Vertical is already LinearLayoutManager's default, so the rows stack from top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
