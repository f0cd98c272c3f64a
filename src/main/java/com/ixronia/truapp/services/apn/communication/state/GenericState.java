/*
 * Fallback state check that reports not enabled for any intent it gets.
 */
package com.ixronia.truapp.services.apn.communication.state;

import android.content.Intent;

public class GenericState implements StateServices {
    @Override
    public boolean hasEnable(Intent intent) {
        return false;
    }
}
