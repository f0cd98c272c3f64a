/*
 * A lazily created, process-wide single instance holding one mutable message; the message stays
 * null until something sets it, and getContent is not synchronized.
 */
package com.ixronia.truapp.content;

/**
 * The one shared holder of the device message set by the privilege checks and the APN setup.
 */
public class DeviceContent {

    /**
     * The tests null this field by reflection before each test, so no message carries over from an
     * earlier one.
     */
    private static DeviceContent content;
    private String message;

    public static DeviceContent getContent() {
        if (content == null) {
            content = new DeviceContent();
        }
        return content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
