/*
 * Runs APN setup off the main thread as a JobIntentService job. Each job picks an active
 * subscription whose ICCID IccidChecker accepts and, on Android N and later, narrows the telephony
 * manager to it. It then starts SetupApnDevice with the first five characters of the subscriber id
 * and the connection state. Failures before that start are logged and reported through
 * ApnException. A caller that set the RESPONSE extra gets a local RECEIVER_RESPONSE broadcast when
 * onHandleWork ends.
 */
package com.ixronia.truapp.services.apn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixronia.truapp.receiver.ReceiverResponse;
import com.ixronia.truapp.services.apn.utils.IccidChecker;

import java.util.List;

/*
 * Background job that finds the Ixronia subscription and sets up its APN
 */
public class ApnService extends JobIntentService {
    /**
     * JobIntentService requires the same job id on every enqueue of this service class.
     */
    public final static int JOB_ID = 1;
    /**
     * Name of the boolean intent extra; when it is true, the job ends by sending the local
     * RECEIVER_RESPONSE broadcast.
     */
    public static String RESPONSE = "MANUALLYREQUEST";

    // Start the service
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ApnService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionManager subscriptionManager= (SubscriptionManager) getApplicationContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // This list is null when there are no active subscriptions, which leaves subId at -1.
        List<SubscriptionInfo> subInfoList=subscriptionManager.getActiveSubscriptionInfoList();

        // -1 means no Ixronia SIM was found, and the default telephony manager is used.
        int subId = -1;


        if (subInfoList != null) {
            for (final SubscriptionInfo info : subInfoList) {

                // The first active subscription with a Ixronia ICCID wins.
                if (IccidChecker.isAIxroniaIccid(info.getIccId())) {

                    subId = info.getSubscriptionId();
                    break;
                }
            }
        }

        // Built with the chosen subId, which SetupApnDevice uses to pick which preferred APN it
        // sets.
        SetupApnDevice libTru = new SetupApnDevice(getApplicationContext(), subId);


        // createForSubscriptionId exists only from API 24 (N); on older versions, or when no
        // subscription matched, the default manager is queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && subId != -1) {
            manager = manager.createForSubscriptionId(subId);
        }

        try {

            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            // The first five characters of the subscriber id become the numeric, so
            // 123456789012345 gives 12345. The connection flag goes as a string because the task's
            // parameters are Strings. execute only starts SetupApnDevice, so failures inside it
            // never reach the catch below.
            libTru.execute(manager.getSubscriberId().substring(0,5), String.valueOf(isConnected));

        } catch (Exception e) {
            // Reached by failures in this block, such as a null subscriber id, one shorter than
            // five characters, or a SecurityException from the system calls.
            Log.d("TRUAPN", String.valueOf(e.getMessage()));
            ApnException.response();
        }

        // Runs whether setup started or not; the default of false means callers must opt in with
        // the RESPONSE extra.
        if (intent.getBooleanExtra(RESPONSE, false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ReceiverResponse.RECEIVER_RESPONSE));
        }
    }
}
