/*
 * Stand-in for Play services' API failure (not served here). The message starts with the status
 * code, as the real one does.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
