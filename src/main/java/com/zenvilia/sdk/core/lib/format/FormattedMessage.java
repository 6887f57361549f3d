package com.zenvilia.sdk.core.lib.format;

import com.zenvilia.sdk.core.lib.text.StringCodec;

/**
 * Formatted message holder. Contains a message string, an argument array and an optional throwable.
 */
public class FormattedMessage {
    String message;
    private Object[] argArray;
    private Throwable throwable;

    public static FormattedMessage EMPTY = new FormattedMessage(null);

    public FormattedMessage(String m) {
        this(m, null, null);
    }

    public FormattedMessage(String pattern, Object[] argArray, Throwable throwable) {
        this.message = pattern;
        /* the raw throwable is stored in this.throwable */
        this.throwable = throwable;
        if (throwable == null) {
            this.argArray = argArray;
        } else {
            if (argArray == null || argArray.length == 0) {
                throw new IllegalStateException(StringCodec.decode("", ""));
            }
            // the last argument is the throwable; keep only the ones before it
            int size = argArray.length - 1;
            Object[] trimmedArgArray = new Object[size];
            System.arraycopy(argArray, 0, trimmedArgArray, 0, size);
            this.argArray = trimmedArgArray;
        }
    }
}
