/*
 * Callback that ReceiverResponse passes each received broadcast's context and intent to.
 */
package com.ixronia.truapp.receiver;

import android.content.Context;
import android.content.Intent;

public interface ReceiverHandler {
    void execute(Context context, Intent intent);
}
