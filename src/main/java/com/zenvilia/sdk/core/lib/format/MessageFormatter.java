package com.zenvilia.sdk.core.lib.format;

import com.zenvilia.sdk.core.lib.text.StringCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Formats messages by substituting arguments into the anchors of a message
 * pattern. Arguments are stringified with Object#toString(); arrays are
 * written element by element.
 *
 * The escaping character is '\'. A single '\' before an anchor escapes the
 * anchor; a double '\\' before an anchor escapes the escaping character itself.
 */
public final class MessageFormatter {

    /**
     * Substitutes the arguments into the anchors of the pattern.
     * If a <code>Throwable</code> appears at the last index of <code>args</code> and is
     * not consumed by an anchor, it is returned as the message's throwable.
     *
     * @param m The pattern
     * @return A message with the arguments applied to the pattern.
     */
    public final static FormattedMessage format(String m, Object[] args) {

        Throwable throwable = null;
        if ((args != null) && (args.length != 0)) {
            Object last = args[args.length - 1];
            if (last instanceof Throwable) throwable = (Throwable) last;
        }

        if (m == null) {
            return new FormattedMessage(null, args, throwable);
        }

        if (args == null) {
            return new FormattedMessage(m);
        }

        StringBuffer message = new StringBuffer(m.length() + 50);

        int ai = 0, start = 0;
        while (ai < args.length) {
            int j = m.indexOf(StringCodec.decode("", ""), start);
            // no more anchors found
            if (j == -1) {
                // if there are no anchors found then return original m
                if (start == 0) return new FormattedMessage(m, args, throwable);
                message.append(m.substring(start, m.length()));
                return new FormattedMessage(message.toString(), args, throwable);
            }
            boolean hasEscape = j != 0 && m.charAt(j - 1) == '\\';
            if (hasEscape) {
                boolean hasDoubleEscape = ((j >= 2) && (m.charAt(j - 2) == '\\'));
                if (hasDoubleEscape) {
                    message.append(m.substring(start, j - 1));
                    start = j + 2;
                    appendValue(message, args[ai], new HashMap());
                } else {
                    ai--;
                    message.append(m.substring(start, j - 1));
                    message.append('{');
                    start = j + 1;
                }
            } else {
                // the current patter anchor is not escaped
                message.append(m.substring(start, j));
                appendValue(message, args[ai], new HashMap());
                start = j + 2;
            }
            ai++;
        }
        // append any leftover characters
        message.append(m.substring(start, m.length()));
        // unused last args are not throwables
        if (ai < args.length - 1) return new FormattedMessage(message.toString(), args, throwable);
        else return new FormattedMessage(message.toString(), args, null);
    }

    private static void appendValue(StringBuffer message, Object o, Map seenMap) {
        if (o == null) {
            message.append(StringCodec.decode("", ""));
        } else if (!o.getClass().isArray()) {
            try {
                message.append(o.toString());
            } catch (Throwable t) {
                System.err.println(new StringBuilder(StringCodec.decode("", ""))
                        .append(o.getClass().getName()).append(StringCodec.decode("", "")).toString());
                t.printStackTrace();
                message.append(StringCodec.decode("", ""));
            }
        } else {
            if (o instanceof boolean[]) appendBooleans(message, (boolean[]) o);
            else if (o instanceof byte[]) appendBytes(message, (byte[]) o);
            else if (o instanceof char[]) appendChars(message, (char[]) o);
            else if (o instanceof short[]) appendShorts(message, (short[]) o);
            else if (o instanceof int[]) appendInts(message, (int[]) o);
            else if (o instanceof long[]) appendLongs(message, (long[]) o);
            else if (o instanceof float[]) appendFloats(message, (float[]) o);
            else if (o instanceof double[]) appendDoubles(message, (double[]) o);
            else appendObjectArray(message, (Object[]) o, seenMap);
        }
    }

    private static void appendObjectArray(StringBuffer message, Object[] a, Map seenMap) {
        message.append('[');

        // seenMap guards against self-referencing arrays
        if (!seenMap.containsKey(a)) {
            seenMap.put(a, null);
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                appendValue(message, a[i], seenMap);
                if (i != len - 1) message.append(StringCodec.decode("", ""));
            }
            seenMap.remove(a);
        } else {
            message.append(StringCodec.decode("", ""));
        }

        message.append(']');
    }

    private static void appendBooleans(StringBuffer m, boolean[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendBytes(StringBuffer m, byte[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendChars(StringBuffer m, char[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendShorts(StringBuffer m, short[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendInts(StringBuffer m, int[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendLongs(StringBuffer m, long[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendFloats(StringBuffer m, float[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

    private static void appendDoubles(StringBuffer m, double[] a) {
        m.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            m.append(a[i]);
            if (i != len - 1) m.append(StringCodec.decode("", ""));
        }
        m.append(']');
    }

}
