package com.zenvilia.sdk.core.lib.log;

/**
 * Not instantiable.
 */
public final class LogUtils {

    private LogUtils() {}
}
