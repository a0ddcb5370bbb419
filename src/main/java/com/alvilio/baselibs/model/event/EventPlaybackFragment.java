/*
 * Immutable event for the playback page whose four values are all fixed by the constructor. Each
 * code reads only some of them, so the others hold whatever the sender passed.
 */
package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 回放页的事件: 3019 复习完成, 3021 已评价 (index = row), 3032 定位到课程 (lessonId).
 */
public class EventPlaybackFragment extends SuperBean {

    private int code;
    private boolean success;
    /**
     * A position in the playback list.
     */
    private int index;
    /**
     * Used by 3032 to find the lesson to show.
     */
    private int lessonId;

    public EventPlaybackFragment(int code, boolean success, int index, int lessonId) {
        this.code = code;
        this.success = success;
        this.index = index;
        this.lessonId = lessonId;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getIndex() {
        return index;
    }

    public int getLessonId() {
        return lessonId;
    }
}
