/*
 * Catalogue of APN columns: each constant pairs a key, the provider column name and a default
 * value. The constants with null values (apn_id, mcc, mnc, numeric, sub_id) are filled at runtime
 * by PreferredApnDevice and TruApnDevice, and the rest are written as given.
 */
package com.ixronia.truapp.services.apn.utils;

public enum ApnUtils {
    APN_ID("APN_ID", "apn_id", null),
    APN_NAME("APN_NAME","name","TruApp"),
    APN("APN","apn","apn.example"),
    APN_MCC("APN_MCC","mcc",null),
    APN_MNC("APN_MNC","mnc", null),
    APN_NUMERIC("APN_NUMERIC","numeric",null),
    APN_MVNO_TYPE("APN_MVNO_TYPE","mvno_type","imsi"),
    APN_MVNO_DATA("APN_MVNO_DATA","mvno_match_data","x"),
    APN_CURRENT("APN_CURRENT","current","1"),
    APN_MMSC("APN_MMSC","mmsc", "http://mmsc.apn.example:1981/mm1"),
    APN_MMSC_PORT("APN_MMSC_PORT","mmsport", "1981"),
    APN_TYPE("APN_TYPE","type", "default,supl,dun,mms"),
    APN_SUBID("APN_SUBID","sub_id", null);

    private String key;
    private String name;
    private String value;

    ApnUtils(String key, String name , String value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
