/*
 * Checks that a login saved through the common UserSession is seen by CommCache and by the data
 * package's UserSession. It also checks that both the settings logout and the forced relogin clear
 * the user everywhere. The test instance subscribes to EventMainTo2Bean on the default EventBus
 * for each test, so it can record the codes CommCache posts. The assertions expect code 3000 when
 * CommCache is asked for a user while none is stored, and no event once a user is stored.
 */
package com.kk.alvilio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.http.event.EventMainTo2Bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy login (UserSession) and the newer screens (CommCache) see one user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /**
     * Codes in posting order; onEvent has no thread mode, so EventBus delivers on the posting
     * thread and the code is in the list as soon as the call returns.
     */
    private final List<Integer> events = new ArrayList<Integer>();
    private Context context;

    @Subscribe
    public void onEvent(EventMainTo2Bean event) {
        events.add(event.getCode());
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registering here and unregistering in tearDown keeps the default bus from holding test
        // instances from earlier tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void loginIsSeenByCommCacheAndLogoutClearsBoth() {
        CommCache.getUserInfo();
        assertEquals(3000, (int) events.get(0));
        events.clear();

        UserSession.saveLoginResult(context, loginResult());

        UserInfoBean user = CommCache.getUserInfo();
        assertTrue(events.isEmpty());
        assertEquals(7, user.getUserId());
        assertEquals("tk7", user.getToken());
        assertEquals("Mia", user.getStudentInfo().getCnNickname());
        // The birthday is the epoch-millisecond value that loginResult put into the JSON, read
        // back unchanged.
        assertEquals(1577836800000L, user.getStudentInfo().getBirthday());
        // The fully qualified name reaches a different UserSession, the one in the data package,
        // which must see the same token.
        assertEquals("tk7", com.kk.alvilio.data.UserSession.getLoginResult(context).getToken());

        // SettingActivity's logout
        UserSession.clearUser(context);
        UserSession.clearData(context);

        // After both calls the common session has no user, and CommCache again reports the missing
        // user with 3000.
        assertNull(UserSession.getUser(context));
        CommCache.getUserInfo();
        assertEquals(3000, (int) events.get(0));
    }

    @Test
    public void forcedReloginClearsBoth() {
        UserSession.saveLoginResult(context, loginResult());

        // The forced relogin goes through a third UserSession, in the user package, which must
        // clear what the common one saved.
        com.kk.alvilio.user.UserSession.clear(context);

        assertNull(UserSession.getLoginResult(context));
        // CommCache still returns a bean after the clear, only with userId 0, so this dereference
        // does not fail.
        assertEquals(0, CommCache.getUserInfo().getUserId());
    }

    /**
     * The adapter reads a Date from epoch milliseconds, the form the birthday has in this JSON;
     * the result has userId 7, token tk7 and nickname Mia.
     */
    private static LoginResultVO loginResult() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, ctx) -> new Date(json.getAsLong()))
                .create()
                .fromJson("{\"userId\":7,\"token\":\"tk7\",\"studentInfo\":{\"userId\":7,\"cnNickname\":\"Mia\","
                        + "\"birthday\":1577836800000}}", LoginResultVO.class);
    }
}
