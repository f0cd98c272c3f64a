/*
 * Responds to any intent it is given by showing a long toast with the apn_button_request string;
 * the intent itself is not read.
 */
package com.ixronia.truapp.receiver;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixronia.truapp.R;

public class CheckApnResult implements ReceiverHandler {
    @Override
    public void execute(Context context, Intent intent) {
        Toast.makeText(context,  context.getResources().getString(R.string.apn_button_request), Toast.LENGTH_LONG).show();
    }
}
