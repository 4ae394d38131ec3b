/*
 * Unchecked exception for broken usage rules in the app's own code, such as initializing the
 * database twice.
 */
package com.zaldania.marykay.skinsight.common;

public class AppCodeDesignException extends RuntimeException{

    public AppCodeDesignException(String message) {
        super(message);
    }

    public AppCodeDesignException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppCodeDesignException(Throwable cause) {
        super(cause);
    }

}
