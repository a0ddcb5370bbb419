/*
 * Covers the parent-class screen and the news screen, each opened after Pages.logIn has reset the
 * seeded data. openClasses logs in, checks the toolbar title and waits for the class list. The
 * unlock tests then type a class code into the dialog raised by the locked Hand-craft row: one
 * code succeeds and turns the lock icon off, and one used elsewhere is refused with the dialog
 * left open. The news tests wait for a seeded article, then either open it or clear the session
 * and pull to refresh until the list is empty.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.main.index.MileDynamicActivity;
import com.kk.alvilio.activity.main.index.ParentClassActivity;
import com.kk.alvilio.activity.main.index.ParentInterestingHandworkDialog;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.common.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Seed;

/**
 * The interest classes; a locked hand-craft class opens with a class code, an open class shows
 * its page. The news list (the home tile opens it in channels other than the default one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ParentClassTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void aClassCodeUnlocksTheHandCraftClass() throws Exception {
        RecyclerView list = openClasses();
        // Lock icons tell the rows apart before any click: Hand-craft is locked, Family class is
        // open.
        assertEquals(View.VISIBLE, Pages.row(list, "Hand-craft").findViewById(R.id.image_parent_class_item_lock).getVisibility());
        assertEquals(View.GONE, Pages.row(list, "Family class").findViewById(R.id.image_parent_class_item_lock).getVisibility());

        Pages.row(list, "Hand-craft").performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof ParentInterestingHandworkDialog);
        ((EditText) unlock.findViewById(R.id.edit)).setText("CRAFT01");
        unlock.findViewById(R.id.next_btn).performClick();

        Pages.toast(app.getString(R.string.parent_class_lock_success));
        // Pages.row is called inside the condition, so each poll looks at the rows as they are
        // now, not at a view held from before the unlock.
        Pages.until(() -> Pages.row(list, "Hand-craft").findViewById(R.id.image_parent_class_item_lock).getVisibility() == View.GONE);
        Pages.row(list, "Hand-craft").performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeSomeoneElseUsedIsRefused() throws Exception {
        RecyclerView list = openClasses();
        Pages.row(list, "Hand-craft").performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        ((EditText) unlock.findViewById(R.id.edit)).setText("CRAFT03");
        unlock.findViewById(R.id.next_btn).performClick();

        Pages.toast(app.getString(R.string.parent_class_lock_used));
        // The dialog is still showing after the refusal toast, so the code can be typed again
        // without reopening it.
        assertTrue(unlock.isShowing());
    }

    @Test
    public void anOpenClassShowsItsPage() throws Exception {
        RecyclerView list = openClasses();
        Pages.row(list, "Family class").performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Title and URL reach WebActivity as extras under these keys; only the end of the URL's
        // file path is checked.
        assertEquals("Family class", page.getStringExtra("INTENT_KEY_HTML_TITLE"));
        assertTrue(page.getStringExtra("INTENT_KEY_HTML_URL").endsWith("/files/web/child-class3.html"));
    }

    @Test
    public void theNewsListOpensAnArticle() throws Exception {
        Pages.logIn(Seed.PHONE);
        MileDynamicActivity news = Pages.open(MileDynamicActivity.class);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycle_view);
        Pages.until(() -> Pages.row(list, "Five songs for rainy days") != null);

        Pages.row(list, "Five songs for rainy days").performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Five songs for rainy days", page.getStringExtra("INTENT_KEY_HTML_TITLE"));
        // contains rather than endsWith: the article URL is only checked for the news path
        // somewhere inside it.
        assertTrue(page.getStringExtra("INTENT_KEY_HTML_URL").contains("/files/web/news"));
    }

    @Test
    public void pullingTheNewsDownWithoutAUserEndsOnAnEmptyList() throws Exception {
        Pages.logIn(Seed.PHONE);
        MileDynamicActivity news = Pages.open(MileDynamicActivity.class);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycle_view);
        Pages.until(() -> Pages.row(list, "Five songs for rainy days") != null);

        // Clearing the session after the list loaded means the refresh goes out with no user.
        UserSession.clearUser(app);
        TestBackend.pull(list);
        // Polled until the article row is gone, meaning the refresh left the list without entries.
        Pages.until(() -> Pages.row(list, "Five songs for rainy days") == null);
        // the refresh header at the top has closed again
        assertEquals(0, list.getChildAt(0).getLayoutParams().height);
    }

    /**
     * Shared setup for the class tests; it returns the list only once the Hand-craft row exists,
     * so callers can click rows at once.
     */
    private RecyclerView openClasses() throws Exception {
        Pages.logIn(Seed.PHONE);
        ParentClassActivity screen = Pages.open(ParentClassActivity.class);
        // The toolbar reading parent_class_title confirms the right screen opened.
        assertEquals(app.getString(R.string.parent_class_title), Pages.text(screen.findViewById(R.id.text_toolbar_center)));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        Pages.until(() -> Pages.row(list, "Hand-craft") != null);
        return list;
    }
}
