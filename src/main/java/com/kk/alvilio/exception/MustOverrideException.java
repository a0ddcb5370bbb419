/*
 * Unchecked exception whose two-string and string-plus-class constructors build a "Must override
 * <method> in <class>" message.
 */
package com.kk.alvilio.exception;

public class MustOverrideException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public MustOverrideException() {
  }

  public MustOverrideException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public MustOverrideException(String method, String parentClassName) {
    super("Must override " + method + " in " + parentClassName);
  }

  public MustOverrideException(Throwable throwable) {
    super(throwable);
  }

  public MustOverrideException(String detailMessage) {
    super(detailMessage);
  }

  /**
   * Uses the class's simple name, so "onBind" with a class Foo gives "Must override onBind in
   * Foo".
   */
  public MustOverrideException(String method, Class parentClass) {
    this(method, parentClass.getSimpleName());
  }
}
