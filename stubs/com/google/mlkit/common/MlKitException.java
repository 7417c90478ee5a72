// Stand-in for com.google.mlkit.common.MlKitException (ML Kit common AAR).
package com.google.mlkit.common;

public class MlKitException extends Exception {
    /**
     * The error code is dropped here, while ML Kit keeps it for getErrorCode.
     */
    public MlKitException(String message, int errorCode) {
        super(message);
    }
}
