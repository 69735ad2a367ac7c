/*
 * Plain stand-in for the Adjust attribution SDK's log levels (see Adjust).
 */
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only VERBOSE here; Adjust's own LogLevel also has DEBUG, INFO, WARN, ERROR and others.
     */
    VERBOSE
}
