// Stands in for Smart AdServer's base SDK exception (not served).
package com.smartadserver.android.library.exception;

public class SASException extends Exception {
    public SASException(String message) {
        super(message);
    }
}
