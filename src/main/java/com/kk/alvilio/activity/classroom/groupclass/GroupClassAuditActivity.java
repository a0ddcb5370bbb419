package com.kk.alvilio.activity.classroom.groupclass;

/**
 * 家长旁听. The same classroom as GroupClassActivity, opened from the timetable with the same
 * extras, but the parent only watches: no attendance is reported, the chat is read-only, no stars
 * are shown for the child and the screen closes when the class ends.
 */
public class GroupClassAuditActivity extends GroupClassActivity {

    @Override
    protected boolean isAudit() {
        return true;
    }
}
