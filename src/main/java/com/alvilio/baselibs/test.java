/*
 * Declares an empty public class with no members or behaviour.
 */
package com.alvilio.baselibs;

public class test {

}
