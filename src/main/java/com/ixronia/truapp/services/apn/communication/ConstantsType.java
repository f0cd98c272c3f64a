/*
 * Four plain state names, with no fields or behaviour.
 */
package com.ixronia.truapp.services.apn.communication;

public enum  ConstantsType {
    IMSI,
    READY,
    LOADED,
    NOT_READY
}
