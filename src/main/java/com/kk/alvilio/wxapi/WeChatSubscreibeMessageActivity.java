package com.kk.alvilio.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;

/**
 * 订阅微信消息: opened after booking a class when the server asks the parent to follow the
 * WeChat account. It asks WeChat for the one-time subscription and closes when WeChat answers
 * (or with the close button).
 */
public class WeChatSubscreibeMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_subscribe);
        findViewById(R.id.text_wechat_subscribe_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WeChatSubscribeMessageManager.init(getApplicationContext());
        WeChatSubscribeMessageManager.getInstance().sendSubscribeMessage(new WeChatSubscribeMessageManager.OnAuthCallBack() {
            @Override
            public void onAuthSuccess() {
                Util.showToast(WeChatSubscreibeMessageActivity.this, ResourceUtil.getString(R.string.wechat_subscribe_done), 0);
                finish();
            }

            @Override
            public void onAuthCancel() {
                finish();
            }
        });
    }
}
