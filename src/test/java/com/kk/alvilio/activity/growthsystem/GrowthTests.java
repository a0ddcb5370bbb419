package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.GrowthFriendBean;
import com.alvilio.baselibs.model.bean.GrowthFriendsListBean;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Seed;

/**
 * Test support of the growth tests: logging in as another seeded child, a child's id and friends
 * as the server has them (through the app's own calls), and finding views.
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

    /** The text of a TextView in root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a list out at phone size, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The friends' names as the server has them, through the app's own call. */
    static List<String> friends() {
        AtomicReference<GrowthFriendsListBean> result = new AtomicReference<>();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getFriendList(0, 100), new ModelCallBack<GrowthFriendsListBean>() {
            @Override
            public void onSuccess(GrowthFriendsListBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> result.get() != null);
        List<String> names = new ArrayList<>();
        for (GrowthFriendBean friend : result.get().getFriendList()) {
            names.add(friend.getNickname());
        }
        return names;
    }

    /** The list row holding a TextView with this text. */
    static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (hasText(child, name)) {
                return child;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
