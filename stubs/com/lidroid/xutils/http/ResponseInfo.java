/*
 * Small working replacement for xUtils 2 (not served by any registry), with the members the app
 * calls: the result of a finished request.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
