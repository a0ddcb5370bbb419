/*
 * Checks that LessonState.valueof maps server codes 0, 2 and 3 to their states, and an unknown
 * code, here 99, to CLASS_EXCEPT.
 */
package com.kk.alvilio.model.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LessonStateTest {

    @Test
    public void valueofMapsServerTagsAndFallsBackToException() {
        assertEquals(LessonState.HAS_APPOINTMENT, LessonState.valueof(0));
        assertEquals(LessonState.OVER, LessonState.valueof(2));
        assertEquals(LessonState.CANCLE, LessonState.valueof(3));
        assertEquals(LessonState.CLASS_EXCEPT, LessonState.valueof(99));
    }
}
