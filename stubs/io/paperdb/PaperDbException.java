// Stand-in for Paper's PaperDbException: an unchecked storage failure.
package io.paperdb;

public class PaperDbException extends RuntimeException {
    public PaperDbException(String message, Throwable cause) {
        super(message, cause);
    }
}
