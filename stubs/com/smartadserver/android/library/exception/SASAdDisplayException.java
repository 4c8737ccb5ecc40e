// Stands in for Smart AdServer's SASAdDisplayException (not served).
package com.smartadserver.android.library.exception;

public class SASAdDisplayException extends SASException {
    public SASAdDisplayException(String message) {
        super(message);
    }
}
