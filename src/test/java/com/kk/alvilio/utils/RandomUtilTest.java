/*
 * Checks RandomUtil's two-way gender mapping (男 1, 女 0, anything else -1 or an empty string) and
 * that its random values stay within inclusive bounds.
 */
package com.kk.alvilio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomUtilTest {

    @Test
    public void genderTextAndValueMapBothWays() {
        assertEquals(1, RandomUtil.getGender("男"));
        assertEquals(0, RandomUtil.getGender("女"));
        assertEquals(-1, RandomUtil.getGender("male"));
        assertEquals("男", RandomUtil.getGender(1));
        assertEquals("女", RandomUtil.getGender(0));
        assertEquals("", RandomUtil.getGender(2));
    }

    @Test
    public void randomValuesStayInTheirRanges() {
        // Two hundred draws make an out-of-range value likely to show, though a pass proves
        // nothing certain.
        for (int i = 0; i < 200; i++) {
            int r = RandomUtil.getRandom();
            assertTrue(r >= 1 && r <= 1000);
            int m = RandomUtil.getRandom(5, 10);
            assertTrue(m >= 5 && m <= 10);
        }
    }
}
