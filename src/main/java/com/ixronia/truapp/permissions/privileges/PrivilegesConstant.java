/*
 * Lists the privilege checks; AppPrivileges runs them in this declared order.
 */
package com.ixronia.truapp.permissions.privileges;

public enum PrivilegesConstant {
    PHONE_STATE, SIM;
}
