/*
 * A template for screens opened from the menu. onCreate enables options-menu callbacks.
 * onCreateView asks the subclass to inflate the view, passes that same view to setUpFragment, and
 * only then returns it to be attached.
 */
package com.ixronia.truapp.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen opened from the options menu: its view is InflaterView's, set up by setUpFragment.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = InflaterView(inflater, container);
        // This runs on every onCreateView, so a screen coming back from the back stack is set up
        // again on its new view.
        setUpFragment(view);
        return view;
    }

    protected abstract View InflaterView(LayoutInflater inflater, ViewGroup container);

    protected abstract void setUpFragment(View view);
}
