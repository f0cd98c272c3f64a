/*
 * Writes into Robolectric's shadow telephony, subscription and connectivity services; every ICCID
 * slot maps subscription id slot+1 to the same TelephonyManager, so all slots share one operator
 * and subscriber id, and at least one ICCID is needed because iccids[0] is read.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Host part: sets the phone that Robolectric stands in for, as the start and the tests give it:
 * the phone permission, the SIM (carrier privileges, operator numeric, subscriber id, one ICCID a
 * slot, so two make a dual SIM, the first slot's the default) and whether the active network is
 * connected.
 */
public class Phone {

    public static void set(boolean permission, boolean carrierPrivileges, String operator,
                           String subscriberId, boolean online, String... iccids) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultSubscriptionId(1);
        if (permission) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);
        ShadowTelephonyManager sim = shadowOf(telephonyManager);
        sim.setReadPhoneStatePermission(permission);
        sim.setHasCarrierPrivileges(carrierPrivileges);
        sim.setSimOperator(operator);
        sim.setSubscriberId(subscriberId);
        sim.setSimSerialNumber(iccids[0]);
        SubscriptionInfo[] subscriptions = new SubscriptionInfo[iccids.length];
        for (int slot = 0; slot < iccids.length; slot++) {
            subscriptions[slot] = SubscriptionInfoBuilder.newBuilder().setId(slot + 1)
                    .setIccId(iccids[slot]).setSimSlotIndex(slot).buildSubscriptionInfo();
            sim.setTelephonyManagerForSubscriptionId(slot + 1, telephonyManager);
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(subscriptions);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }
}
