// Stands in for Smart AdServer's SASInvalidFormatTypeException (not served).
package com.smartadserver.android.library.exception;

public class SASInvalidFormatTypeException extends SASException {
    public SASInvalidFormatTypeException(String message) {
        super(message);
    }
}
