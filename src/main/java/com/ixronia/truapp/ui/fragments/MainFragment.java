/*
 * Hosts the status screen. On first creation it puts a StartupFragment into main_container through
 * the child fragment manager. The configuration and MSISDNs menu items replace the content of
 * fragment_container with a new screen and record each swap on the back stack, so Back restores
 * what was there.
 */
package com.ixronia.truapp.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ixronia.truapp.R;

/**
 * Shows the status screen and opens the screens of the options menu over it; Back returns.
 */
public class MainFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Only on a fresh start: after recreation the child manager restores the StartupFragment
        // itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.main_container, new StartupFragment()).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_configuration:
                show(new ConfigurationFragment());
                return true;
            case R.id.action_msisdns:
                show(new MSISDNSFragment());
                return true;
            default:
                // Other items fall to the default, which returns false, so the activity or other
                // fragments can still handle them.
                return super.onOptionsItemSelected(item);
        }
    }

    private void show(Fragment fragment) {
        // This uses the manager this fragment belongs to, not the child one, so the replace swaps
        // out this fragment itself when it sits in fragment_container.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }
}
