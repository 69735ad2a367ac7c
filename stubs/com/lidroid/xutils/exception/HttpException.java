/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: a failed HTTP transfer.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
