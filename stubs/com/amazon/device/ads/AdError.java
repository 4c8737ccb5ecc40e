// Stands in for Amazon Publisher Services (APS), which no registry here serves.
package com.amazon.device.ads;

public class AdError {
    private final ErrorCode code;
    private final String message;

    public AdError(String message) {
        this(ErrorCode.NO_FILL, message);
    }

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public enum ErrorCode {
        NO_FILL
    }
}
