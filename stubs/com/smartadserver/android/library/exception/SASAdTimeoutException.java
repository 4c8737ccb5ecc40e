// Stands in for Smart AdServer's SASAdTimeoutException (not served).
package com.smartadserver.android.library.exception;

public class SASAdTimeoutException extends SASException {
    public SASAdTimeoutException(String message) {
        super(message);
    }
}
