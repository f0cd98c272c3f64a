/*
 * A single action run against a Context; AutoConfigProperties holds one for switching on and one
 * for switching off.
 */
package com.ixronia.truapp.properties.tasks;

import android.content.Context;

public interface Task {


    public void execute(Context context);
}
