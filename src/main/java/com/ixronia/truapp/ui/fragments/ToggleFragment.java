/*
 * Shows a radio group for the AUTO_APN property. It selects the property's current id, passes the
 * id of each new selection to turnTo, and sets the layout's visibility from the VIEW argument.
 */
package com.ixronia.truapp.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ixronia.truapp.R;
import com.ixronia.truapp.properties.AutoConfigProperties;

public class ToggleFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Argument key for an int visibility code passed to setVisibility, such as View.VISIBLE or
     * View.GONE.
     */
    public static final String VIEW = "VIEW";
    public RadioGroup apnStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.toogle_apn, container, false);
        bindControls(view);

        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AutoConfigProperties.AUTO_APN.turnTo(checkedId);
    }

    private void bindControls(View view) {
        final LinearLayout toggleLayout = view.findViewById(R.id.toggle_layout);
        apnStatus = view.findViewById(R.id.toggle);

        toggleLayout.setVisibility(getArguments().getInt(VIEW));
        // check runs before the listener is attached, so showing the stored choice does not pass
        // it back to turnTo.
        apnStatus.check(AutoConfigProperties.AUTO_APN.getCheckedId());
        apnStatus.setOnCheckedChangeListener(this);

    }
}
