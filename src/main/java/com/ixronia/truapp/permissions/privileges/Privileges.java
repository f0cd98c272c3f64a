/*
 * Common contract for one privilege check, where true means the check passed.
 */
package com.ixronia.truapp.permissions.privileges;

public interface Privileges {
    public boolean hasPrivileges();
}
