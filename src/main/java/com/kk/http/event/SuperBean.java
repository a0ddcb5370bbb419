/*
 * Serializable base with serialVersionUID 1; subclasses must declare their own.
 */
package com.kk.http.event;

import java.io.Serializable;

public class SuperBean implements Serializable {
    protected static final long serialVersionUID = 1L;
}
