/*
 * Shows the result of the startup checks and records it. On creation it reads the privilege
 * outcome from the activity's intent as a MessageDisplay. Unless that outcome is NOK, it runs the
 * APN setup for the first SIM that IccidChecker accepts, and the setup's result replaces the
 * outcome. The view then shows that outcome's image and description, each resume rebuilds the
 * toggle fragment from the outcome's status, and stopping sends the outcome's key through
 * RestSaveData. Every step shares messageDisplay, so setUpPrivileges must run before any view or
 * lifecycle use.
 */
package com.ixronia.truapp.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronia.truapp.R;
import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.permissions.AppPrivileges;
import com.ixronia.truapp.permissions.StoreMessage;
import com.ixronia.truapp.properties.MessageDisplay;
import com.ixronia.truapp.services.apn.SetupApnDevice;
import com.ixronia.truapp.services.apn.utils.IccidChecker;
import com.ixronia.truapp.services.rest.RestSaveData;

import java.util.List;

public class StartupFragment extends Fragment {

    private MessageDisplay messageDisplay;
    private Intent intent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getActivity().getIntent();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll lifts StrictMode checks on this thread, so disk and network work started from
        // this fragment's callbacks is not flagged.
        StrictMode.setThreadPolicy(policy);

        setUpPrivileges();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        bindControls(view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Any exception from the save is caught and dropped, so it cannot escape onStop.
            RestSaveData.execute(getContext(), messageDisplay.getKey());
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses replace rather than add, so repeated resumes keep a single ToggleFragment in
        // fragment_toggle, built from the current messageDisplay.
        createFragment();
        StoreMessage.execute(DeviceContent.getContent().getMessage());
    }

    private void createFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt(ToggleFragment.VIEW, messageDisplay.getStatus());
        ToggleFragment toggleFragment = new ToggleFragment();
        toggleFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_toggle, toggleFragment).commit();
    }

    private void insertApn() {

        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionManager sm = (SubscriptionManager) getContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        List<SubscriptionInfo> miSubscriptionInfo = sm.getActiveSubscriptionInfoList();
        // -1 is the value passed on when no subscription matches.
        int subID = -1;

        // Picks the first subscription accepted by IccidChecker. subID stays -1 if none matches or
        // none is active.
        if (miSubscriptionInfo != null) {
            for (SubscriptionInfo info : miSubscriptionInfo) {
                if (IccidChecker.isAIxroniaIccid(info.getIccId())) {
                    subID = info.getSubscriptionId();
                    break;
                }
            }
        }

        // Stays false both when there is no active network and when one exists but is not
        // connected.
        boolean isConnected = false;
        ConnectivityManager connMng = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = connMng.getActiveNetworkInfo();
        if (network != null) {
            isConnected = network.isConnected();
        }
        try {
            String result = new SetupApnDevice(getContext(), subID).execute(telephonyManager.getSimOperator(), String.valueOf(isConnected)).get();
            // valueOf needs the exact constant name, so an unknown or null result throws, is
            // caught below, and leaves the privilege outcome in place.
            messageDisplay = MessageDisplay.valueOf(result);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void bindControls(View view) {
        TextView apnDetailMessage = view.findViewById(R.id.apn_detail_message);
        ImageView resultImage = view.findViewById(R.id.apn_result);
        // Uses messageDisplay as onCreate left it, after any APN setup.
        resultImage.setBackgroundResource(messageDisplay.getImage());
        apnDetailMessage.setText(messageDisplay.getDescription());
    }

    private void setUpPrivileges() {

        // checkPrivileges receives the same Intent whose PRIVILEGES extra is read next. A
        // missing extra or bundle throws here.
        new AppPrivileges(intent).checkPrivileges();
        // The extra's toString must equal a MessageDisplay constant name, or valueOf throws
        // IllegalArgumentException.
        messageDisplay = MessageDisplay.valueOf(intent.getExtras().get(AppPrivileges.PRIVILEGES).toString());
        if (messageDisplay != MessageDisplay.NOK)
            insertApn();
    }
}
