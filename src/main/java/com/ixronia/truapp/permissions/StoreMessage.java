/*
 * Saves a message in the shared stash under the MESSAGE key and reports whether one is stored
 * there.
 */
package com.ixronia.truapp.permissions;

import com.ixronia.truapp.services.stash.StashFactory;

public class StoreMessage {

    public static final String MESSAGE = "MESSAGE";

    public static void execute(String msg) {
        StashFactory.getStash().put(MESSAGE, msg);
    }

    public static boolean hasMessage() {
        return StashFactory.getStash().contains(StoreMessage.MESSAGE);
    }
}
