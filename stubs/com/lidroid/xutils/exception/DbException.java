/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: a failed database operation.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
