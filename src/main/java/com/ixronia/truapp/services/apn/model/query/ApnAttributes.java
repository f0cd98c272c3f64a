/*
 * Holds an apn and name pair and turns it into a where clause with two placeholders and matching
 * arguments for content-resolver queries.
 */
package com.ixronia.truapp.services.apn.model.query;

import java.util.ArrayList;
import java.util.List;

public class ApnAttributes {

    protected List<String> argsList;
    private String apn;
    private String name;

    public ApnAttributes(String apn, String name) {
        this.apn = apn;
        this.name = name;
    }

    public String getApn() {
        return apn;
    }

    public String getName() {
        return name;
    }

    /**
     * Rebuilds the list on each call, so the array always reflects the current fields.
     */
    public String[] getSelectionArgs() {
        setSelectionArgs();
        return argsList.toArray(new String[argsList.size()]);
    }

    public void setSelectionArgs() {
        this.argsList = new ArrayList<>();
        // The order must match toString: name fills the first placeholder and apn the second.
        argsList.add(name);
        argsList.add(apn);
    }

    @Override
    public String toString() {
        return "name = ? and apn = ? ";
    }
}
