package com.zenvilia.sdk.core.lib.format;

import com.zenvilia.sdk.core.lib.text.StringCodec;

/**
 * Тонкая обертка над MessageFormatter-ом
 * @see MessageFormatter
 * @see FormattedMessage
 */
public class FormatHelper {

    public static String defaultTag = "";

    public static boolean enabled = true;

    public static String overrideTag = null;

    public static boolean debugEnabled = false;

    private static String formatSafely(String message, Object... args) {
        String m = "";
        try {
            m = MessageFormatter.format(message, args).message;
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        return m;
    }

    private static String formatWithTag(String defaultTag, String tag, String message, Object... args) {
        return String.format(StringCodec.decode("", ""), tag,
            defaultTag, formatSafely(message, args));
    }

    /**
     * Format and tag message
     */
    public static String format(String tag, String message, Object... args) {
        return formatWithTag(tag, StringCodec.decode("", ""), message, args);
    }

    /**
     * Format and tag message
     */
    public static String formatTagged(String tag, String message, Object... args) {
        return formatWithTag(tag, StringCodec.decode("", ""), message, args);
    }
}
