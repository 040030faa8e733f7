package com.zalnomex.payment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small text template: set(key, value) fills every "{{key}}" slot of the source text, render()
 * returns the result. Slots without a value stay as they are.
 */
public class PromoAdContract {

    /** The template text. */
    public static class Source {
        public String text;
    }

    private final Source source;
    private final Map<String, String> values = new LinkedHashMap<>();

    public PromoAdContract(Source source) {
        this.source = source;
    }

    public PromoAdContract set(String key, String value) {
        values.put(key, value == null ? "" : value);
        return this;
    }

    public String render() {
        String text = source.text == null ? "" : source.text;
        for (Map.Entry<String, String> e : values.entrySet()) {
            text = text.replace("{{" + e.getKey() + "}}", e.getValue());
        }
        return text;
    }
}
