// Stands in for Smart AdServer's SASVASTParsingException (not served).
package com.smartadserver.android.library.exception;

public class SASVASTParsingException extends SASException {
    public SASVASTParsingException(String message) {
        super(message);
    }
}
