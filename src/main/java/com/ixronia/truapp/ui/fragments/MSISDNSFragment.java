/*
 * Shows the fragment_msisdns layout through BaseFragment's hooks, and since setUpFragment binds
 * nothing, the layout appears exactly as inflated.
 */
package com.ixronia.truapp.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixronia.truapp.R;

public class MSISDNSFragment extends BaseFragment {

    @Override
    protected View InflaterView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_msisdns, container, false);
    }

    @Override
    protected void setUpFragment(View view) {

    }
}
