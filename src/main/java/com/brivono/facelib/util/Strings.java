package com.brivono.facelib.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The library's UI texts by key; current is the table in use. An unknown key gives the key itself.
 */
public class Strings {
    public static Strings current = new Strings();

    private final Map<String, String> texts = new HashMap<String, String>();

    public Strings() {
        texts.put("icbc_ok", "确定");
        texts.put("cancel", "取消");
    }

    public String get(String key) {
        String text = texts.get(key);
        return text != null ? text : key;
    }
}
