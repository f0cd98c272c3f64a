/*
 * Common contract for the state checks: each one decides from a broadcast intent whether its
 * condition counts as enabled.
 */
package com.ixronia.truapp.services.apn.communication.state;

import android.content.Intent;

public interface StateServices {

    boolean hasEnable (Intent intent);

}
