/*
 * Unchecked exception for code reached before a required setup step; besides the four standard
 * constructors, one builds its message from a method name and a class's simple name.
 */
package com.galmeto.pay.kkpaylib.exception;

public class NotInitedException extends RuntimeException {
    public NotInitedException() {
    }

    public NotInitedException(String message) {
        super(message);
    }

    public NotInitedException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotInitedException(Throwable cause) {
        super(cause);
    }

    public NotInitedException(String methodName, Class<?> cls) {
        super("Not call " + methodName + "in " + cls.getSimpleName());
    }
}
