/*
 * Pairs each APN setup outcome with the resources used to show it: a message string, an icon, a
 * visibility value and a description. The constant names also travel as strings, since
 * SetupApnDevice returns OK or NOK through toString. getDescription may replace the constant's own
 * description with one chosen by the message stored in the shared device content.
 */
package com.ixronia.truapp.properties;

import android.view.View;

import com.ixronia.truapp.R;
import com.ixronia.truapp.content.DeviceContent;
import com.ixronia.truapp.permissions.MessageDescription;

public enum MessageDisplay {

    OK("OK", R.string.apn_result_ok, R.drawable.tick, View.VISIBLE, R.string.apn_msg_ok_description),
    /**
     * NOK has no description resource of its own (-1), and its status is View.INVISIBLE.
     */
    NOK("NOK",R.string.apn_result_nok, R.drawable.warning, View.INVISIBLE, -1);

    private int message;
    private final String key;
    private final int image;
    private int status;
    private int description;

    MessageDisplay(String key, int message, int image, int visible, int description)
    {
        this.key = key;
        this.message = message;
        this.image = image;
        this.status = visible;
        this.description = description;
    }

    public String getKey()
    {
        return key;
    }

    public int getMessage()
    {
        return message;
    }

    public  int getImage()
    {
        return image;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A message stored in DeviceContent takes priority for both constants and must name a
     * MessageDescription constant, or valueOf throws IllegalArgumentException. Only when no
     * message is stored is the constant's own description returned, which is -1 for NOK.
     */
    public int getDescription() {

        if (DeviceContent.getContent().getMessage() != null){

            return MessageDescription.valueOf(DeviceContent.getContent().getMessage()).getMessage();
        }

        return  this.description;
    }
}
