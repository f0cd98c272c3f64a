/*
 * Key-value store for boolean, string and int values, where each get takes the default it returns
 * when the key is absent.
 */
package com.ixronia.truapp.services.stash;

public interface Stash {

    boolean contains(String key);

    void put(String key, Boolean value);

    Boolean get(String key, Boolean value);

    String get(String key, String value);

    int get(String key, int value);

    void put(String key, String value);

    void put(String key, int value);

}
