/*
 * Gson model of a resource package's config.json, whose FinishedLevel key sets the highest skin
 * number BearAnimationManager may request.
 */
package com.kk.alvilio.activity.growthsystem;

import com.google.gson.annotations.SerializedName;

public class BearResourceConfig {

    @SerializedName("FinishedLevel")
    private int finishedLevel;

    public int getFinishedLevel() {
        return finishedLevel;
    }

    public void setFinishedLevel(int finishedLevel) {
        this.finishedLevel = finishedLevel;
    }

    @Override
    public String toString() {
        return "BearResourceConfig{" +
                "finishedLevel=" + finishedLevel +
                '}';
    }
}
