// Stands in for Smart AdServer's SASInvalidJSONException (not served).
package com.smartadserver.android.library.exception;

public class SASInvalidJSONException extends SASException {
    public SASInvalidJSONException(String message) {
        super(message);
    }
}
