/*
 * Tests BaseActivity's lifecycle contract with a subclass that records each hook it runs into a
 * list. After setup() the list must hold the five hooks in a fixed order. An EventBus post must
 * then reach the subscriber method, although the subclass never registers itself, and destroying
 * the activity must unregister it. A second test expects back press to finish the activity when
 * the subclass does not override it.
 */
package com.kk.alvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kk.alvilio.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The contract the screens rely on: SettingActivity creates its dialog in initData and uses it in
 * initListeners, AssistClassActivity configures the bar from initImmersionBar in initHead and
 * receives events without registering itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Public and static so Robolectric can create it through its no-argument constructor without
     * an outer instance.
     */
    public static class HookActivity extends BaseActivity {
        final List<String> hooks = new ArrayList<>();
        String received;

        public HookActivity() {
            // The layout must contain layout_logout_yes, because initViews looks up that id to
            // prove the content view is set before the hook runs.
            super(R.layout.layout_pop_logout);
        }

        @Override
        protected void initImmersionBar() {
            // Calling super first lets the recorded entry show whether the base class has already
            // created immersionBar.
            super.initImmersionBar();
            hooks.add(immersionBar != null ? "initImmersionBar" : "no bar");
        }

        @Override
        protected void initHead() {
            hooks.add("initHead");
        }

        @Override
        protected void initViews() {
            hooks.add(findViewById(R.id.layout_logout_yes) != null ? "initViews" : "no layout");
        }

        @Override
        protected void initData() {
            hooks.add("initData");
        }

        @Override
        protected void initListeners() {
            hooks.add("initListeners");
        }

        @Subscribe
        public void onMessage(String message) {
            received = message;
        }
    }

    @Test
    public void runsTheHooksInOrderAndRegistersSubscribers() {
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();
        assertEquals("[initImmersionBar, initHead, initViews, initData, initListeners]", activity.hooks.toString());

        // The activity never registers itself, so receiving this post shows BaseActivity did it.
        EventBus.getDefault().post("3022");
        assertEquals("3022", activity.received);

        // Without unregistering on destroy, the default bus would keep a reference to the dead
        // activity and keep delivering posts to it.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void backClosesTheScreenByDefault() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
