/*
 * Checks Util's helpers on edge inputs: the text before the first $$$ separator, an image resize
 * parameter added at most once, dp and px conversion at density 2, and null contexts.
 */
package com.kk.alvilio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void firstStringIsTheTextBeforeTheFirstSeparator() {
        assertEquals("apple", Util.getFirstStringForLongString("apple$$$pear$$$plum"));
        assertEquals("apple", Util.getFirstStringForLongString("apple"));
        // A leading separator gives an empty first part, not the next one.
        assertEquals("", Util.getFirstStringForLongString("$$$pear"));
        assertEquals("", Util.getFirstStringForLongString(null));
    }

    @Test
    public void imageUrlGetsTheResizeParameterOnce() {
        String once = Util.getImageUrl("http://img/a.jpg", 200);
        assertEquals("http://img/a.jpg?x-oss-process=image/resize,w_200", once);
        // A URL that already carries the parameter comes back unchanged, even when a different
        // width is asked for.
        assertEquals(once, Util.getImageUrl(once, 300));
        assertEquals("", Util.getImageUrl("", 200));
        // Empty input stays empty and null stays null, unlike getFirstStringForLongString, which
        // turns null into an empty string.
        assertNull(Util.getImageUrl(null, 200));
        assertEquals("http://img/a.jpg?x-oss-process=image/resize,w_200/blur,r_3,s_2",
                Util.getPortraitWithBlur("http://img/a.jpg", 200, 3, 2));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dip2pxRoundsAtTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // density 2: 10.3 dp is 20.6 px, rounded to 21; 10.2 dp is 20.4 px, rounded to 20.
        assertEquals(21, Util.dip2px(context, 10.3f));
        assertEquals(20, Util.dip2px(context, 10.2f));
        // 10 px at density 2 is 5 dp.
        assertEquals(5, Util.px2dip(context, 10f));
        // Without a context the value is only truncated.
        assertEquals(10, Util.dip2px(null, 10.7f));
    }

    @Test
    public void noContextMeansNoNetwork() {
        // With a null context there is nothing to query, and NET_TYPE_NONE is expected rather than
        // an exception.
        assertEquals(Util.NET_TYPE_NONE, Util.getNetWorkState(null));
    }
}
