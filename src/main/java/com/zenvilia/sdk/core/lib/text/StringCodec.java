package com.zenvilia.sdk.core.lib.text;

/**
 * Decodes nothing: the library's strings stay hidden, and decode hands back the text it is given.
 */
public final class StringCodec {

    private StringCodec() {}

    /**
     * The key is never read, and a null text comes back as null.
     */
    public static String decode(String text, String key) {
        return text;
    }
}
