/*
 * Immutable value pairing an int uid with a name.
 */
package com.kk.alvilio.activity.playback.model;

public class User {
    public final int uid;
    public final String name;

    public User(int uid, String name) {
        this.uid = uid;
        this.name = name;
    }
}
