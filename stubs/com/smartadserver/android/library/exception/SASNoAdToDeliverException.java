// Stands in for Smart AdServer's SASNoAdToDeliverException (not served).
package com.smartadserver.android.library.exception;

public class SASNoAdToDeliverException extends SASException {
    public SASNoAdToDeliverException(String message) {
        super(message);
    }
}
