/*
 * The base of the Robolectric tests. setUpApp runs before every test, and each helper depends on
 * what it installs: the provider, the logger URL and the phone. The helpers drive the app as the
 * system would, by setting up MainActivity and draining the main looper, querying the APN table,
 * or running ApnService's work in-line. They then read the results back from views, the job
 * scheduler and the package manager.
 */
package com.ixronia.truapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.services.apn.ApnService;
import com.ixronia.truapp.services.rest.RestSaveData;
import com.ixronia.truapp.services.stash.StashFactory;
import com.ixronia.truapp.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import host.CarriersProvider;
import host.LoggerServer;
import host.Phone;

/**
 * Puts each test where the start puts the app: the statics that outlive a test reset, the APN
 * table and logger stand-ins in place, and a phone with the permission, a TruApp SIM with carrier
 * privileges and a connected network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TruAppCase {

    /**
     * IccidChecker accepts TRU_ICCID and rejects FOREIGN_ICCID, and the SIM checks turn on that
     * difference.
     */
    protected static final String TRU_ICCID = "8944500000000000001";
    protected static final String FOREIGN_ICCID = "8933000000000000002";

    protected Application app;
    /**
     * Each test gets a new server; its url() becomes the report URL, and stopLogger shuts it down
     * after the test.
     */
    protected LoggerServer logger;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Singletons outlive a test in the same JVM, so they are cleared here; otherwise a stash,
        // a device message or a local receiver from the last test would leak in.
        ReflectionHelpers.setStaticField(StashFactory.class, "stash", null);
        ReflectionHelpers.setStaticField(DeviceContent.class, "content", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // The work enqueuers kept in this static map hold the context and scheduler they were
        // built with, so clearing it makes enqueueing use this test's application.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        ReflectionHelpers.setStaticField(MainActivity.class, "myContext", app);
        logger = new LoggerServer();
        // This is set before any launch, so reports posted during the test reach this test's
        // logger, where ReportTest reads them.
        System.setProperty(RestSaveData.URL_SETTING, logger.url());
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        // This is the default for every test: permission granted, carrier privileges, online, one
        // TRU SIM. Tests call phone again to change it.
        phone(true, true, true, TRU_ICCID);
    }

    @After
    public void stopLogger() {
        logger.stop();
    }

    /**
     * The SIM's operator is 23420 and its IMSI starts 31026, so the two sources of the numeric
     * differ.
     */
    protected void phone(boolean permission, boolean privileges, boolean online, String... iccids) {
        // In ApnSetupTest, launch turns 23420 into mcc 234 and mnc 20. The offline service run
        // takes the IMSI's first five digits, 31026, as mcc 310 and mnc 26.
        Phone.set(permission, privileges, "23420", "310260123456789", online, iccids);
    }

    protected MainActivity launch() {
        return launchController().get();
    }

    protected ActivityController<MainActivity> launchController() {
        // setup() runs create, start, postCreate, resume and visible. idle() then runs whatever
        // those posted, so the views hold their final state before the test reads them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int image(MainActivity activity) {
        // This yields the resource id the result image was created from, such as R.drawable.tick
        // or R.drawable.warning, so the test compares ids, not drawables.
        return shadowOf(((ImageView) activity.findViewById(R.id.apn_result)).getBackground()).getCreatedFromResId();
    }

    protected static String text(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.apn_detail_message)).getText().toString();
    }

    protected Cursor carriers(String uri) {
        Cursor cursor = app.getContentResolver().query(Uri.parse(uri), null, null, null, null);
        // The cursor is left on the first row so the caller can read columns at once. With no
        // rows, moveToFirst returns false and any read fails.
        cursor.moveToFirst();
        return cursor;
    }

    protected Cursor carriers() {
        return carriers(Telephony.Carriers.CONTENT_URI.toString());
    }

    /**
     * Runs ApnService's work as the job scheduler would.
     */
    protected void runApnService(Intent work) {
        // onHandleWork is protected, hence the reflection. Calling it directly runs the work
        // synchronously on the test thread instead of through the scheduler.
        ReflectionHelpers.callInstanceMethod(Robolectric.setupService(ApnService.class), "onHandleWork",
                ReflectionHelpers.ClassParameter.from(Intent.class, work));
    }

    protected int pendingJobs() {
        // Enqueueing ApnService shows up here as one pending job.
        return app.getSystemService(JobScheduler.class).getAllPendingJobs().size();
    }

    protected int receiverState(Class<?> receiver) {
        // This stays COMPONENT_ENABLED_STATE_DEFAULT until the app explicitly enables or disables
        // the receiver.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, receiver));
    }
}
