/*
 * Hosts the main screen in portrait mode and exposes the application context through a static
 * getter. On a fresh start it runs the phone status check and adds MainFragment to the container,
 * passing it the launching intent's extras as arguments.
 */
package com.ixronia.truapp.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.ixronia.truapp.R;
import com.ixronia.truapp.permissions.SetupPhoneStatus;
import com.ixronia.truapp.ui.fragments.MainFragment;

public class MainActivity extends AppCompatActivity {

    private static Context myContext;

    public static Context getContext() {
        return myContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This is set before SetupPhoneStatus.check and before the fragment is added, so code they
        // reach can use getContext, which returns null until this line runs.
        myContext = getApplicationContext();

        SetupPhoneStatus.check(this);

        if (findViewById(R.id.fragment_container) != null) {

            if (savedInstanceState != null) {
                // After recreation the fragment manager restores the earlier fragment, so adding
                // another here would stack a second copy.
                return;
            }

            MainFragment fragment = new MainFragment();
            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "main").commit();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();

        isFinishing();
    }
}
