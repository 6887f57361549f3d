/*
 * Checks that a null argument array leaves the pattern unformatted, and that a FormattedMessage
 * given a throwable with an empty argument array throws IllegalStateException.
 */
package com.zenvilia.sdk.core.lib.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MessageFormatterTest {

    @Test
    public void nullArgumentsKeepThePatternAndAThrowableNeedsArguments() {
        assertEquals("a {} b", MessageFormatter.format("a {} b", null).message);
        assertThrows(IllegalStateException.class,
                () -> new FormattedMessage("a", new Object[0], new RuntimeException()));
    }
}
