/*
 * Runs a WeChat subscribe-message request and reports the result through OnAuthCallBack. init must
 * run first to create and register the static IWXAPI. sendSubscribeMessage then stores the
 * callback, picks a random scene and sends the request to WeChat. requestSubscribeMessage later
 * posts the code it receives to the server, together with the user id, app id and that same scene,
 * and turns the HTTP result into onAuthSuccess or onAuthCancel.
 */
package com.kk.alvilio.wxapi;

import android.content.Context;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.BaseRestfulBean;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

import okhttp3.Call;

public class WeChatSubscribeMessageManager {

    private static WeChatSubscribeMessageManager instance;
    /**
     * Static and overwritten on each send, so requestSubscribeMessage uses the scene of the most
     * recent request.
     */
    private static int scene;
    private static IWXAPI api;
    private OnAuthCallBack onAuthCallBack;
    private Random random = new Random();

    private static final String TEMPLATEID = "NCyPMvjXSOmVgnI34SJ8Zoxk8lJ1oNc9N-km5Gl2gmI";//模板ID

    // 微信开放平台 AppID
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public interface OnAuthCallBack {
        void onAuthSuccess();
        void onAuthCancel();
    }

    public static WeChatSubscribeMessageManager getInstance() {
        if (instance == null) {
            instance = new WeChatSubscribeMessageManager();
        }
        return instance;
    }

    public static void init(Context context) {
        // 获取 IWXAPI 实例，用于与微信 SDK 进行交互
        api = WXAPIFactory.createWXAPI(context, APP_ID);

        // 建议将 IWXAPI 实例注册回微信
        api.registerApp(APP_ID);
    }

    /**
     * 用户订阅推送信息
     */
    public void sendSubscribeMessage(OnAuthCallBack onAuthCallBack) {
        this.onAuthCallBack = onAuthCallBack;
        // The scene falls in 0 to 9999.
        scene = random.nextInt(10000);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = TEMPLATEID;
        // If init has not run, api is null and this throws NullPointerException.
        api.sendReq(req);
    }

    /**
     * onSuccess notifies the callback with success. Failure and error are logged and reported as a
     * cancel.
     */
    public void requestSubscribeMessage(String code, int userId) {

        // Success tells the callback it succeeded; a failure or an error is logged and reported to
        // the callback as a cancel.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer
                .requestSubscribeMessage(code, userId, APP_ID, scene), new ModelCallBack<BaseRestfulBean>() {
            @Override
            public void onSuccess(BaseRestfulBean baseRestfulBean) {
                Log.v("XYZ   requestSubscribeMessage  onSuccess");
                onAuthSuccess();
            }

            @Override
            public void onFailure() {
                Log.v("XYZ   requestSubscribeMessage  onFailure");
                WeChatSubscribeMessageManager.this.onAuthCancel();
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.v("XYZ   requestSubscribeMessage  onError" + e.toString());
                WeChatSubscribeMessageManager.this.onAuthCancel();
            }
        });

    }

    private void onAuthSuccess() {
        if (onAuthCallBack != null) {
            onAuthCallBack.onAuthSuccess();
        }
    }

    /**
     * Public, unlike onAuthSuccess; it does nothing when no callback is stored.
     */
    public void onAuthCancel() {
        if (onAuthCallBack != null) {
            onAuthCallBack.onAuthCancel();
        }
    }

    public void onInterfaceDestory() {
    }
}
