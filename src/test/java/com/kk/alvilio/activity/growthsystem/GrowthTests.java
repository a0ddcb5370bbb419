package com.kk.alvilio.activity.growthsystem;

import android.content.Context;

import com.alvilio.baselibs.model.bean.SearchBean;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.Seed;

/**
 * Test support of the growth tests: logging in as another seeded child, and finding a child's id
 * through the app's own search.
 */
final class GrowthTests {

    /** Nina has no bear name yet. */
    static final String NINA_PHONE = "13800000004";
    /** Sam (bear "Sunny", 100 stars, 40g) has no friends; Max and Lily asked to be his. */
    static final String SAM_PHONE = "13800000005";

    private GrowthTests() {
    }

    static void logInAs(Context context, String phone) throws Exception {
        TestBackend.start();
        JSONObject json = new JSONObject();
        json.put("loginType", 3);
        json.put("phoneNum", phone);
        json.put("pwd", Seed.PASSWORD_ENCODED);
        final AtomicReference<LoginResultVO> result = new AtomicReference<>();
        OkHttpUtils.postAsync(HTTP_REQUEST.LOGIN.getApiName(), json, "", new ModelCallBack() {
            @Override
            public void onSuccess(Object model) {
                result.set(((RegisterGsonBean) model).getLoginResult());
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> result.get() != null);
        UserSession.saveLoginResult(context, result.get());
    }

    /** The dialog of this class shown last. */
    static <T> T shown(Class<T> type) {
        T found = null;
        for (Object dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** The id of the only child whose name matches. */
    static int userId(String name) {
        final AtomicReference<SearchBean> result = new AtomicReference<>();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.search(name), new ModelCallBack<SearchBean>() {
            @Override
            public void onSuccess(SearchBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> result.get() != null);
        return result.get().getSearchList().get(0).getUserId();
    }
}
