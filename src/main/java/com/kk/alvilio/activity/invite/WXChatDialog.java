/*
 * Shows a dialog sized to the whole screen with a content text, a copy button and a dismiss
 * button. onCreate first sets the window size in initValues, then init inflates the layout, finds
 * the three text views and attaches their click handlers. The copy handler puts contentView's text
 * on the clipboard and shows a toast, and the dismiss handler closes the dialog; both log a
 * StatService event.
 */
package com.kk.alvilio.activity.invite;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

/**
 * Description: 微信复聊弹窗
 */
public class WXChatDialog extends BaseDialog {
    /**
     * The context is stored because each click handler needs it for StatService and for the
     * clipboard service.
     */
    private Context context;
    private View rootView;
    private TextView copyTextView, contentView, knowView;

    public WXChatDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor calls setCanceledOnTouchOutside and setCancelable; the one-argument
     * constructor keeps what BaseDialog sets.
     */
    public WXChatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window size is set first; init then inflates the layout and looks up the views the
        // handlers use.
        initValues();
        init();
    }

    /**
     * 初始化数值
     */
    private void initValues() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height take the full display size in pixels, for example 1080 by 1920 on such
        // a screen, so the dialog window covers the screen.
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 初始化view
     */
    private void init() {
        setContentView(R.layout.layout_wx_chat);
        copyTextView = (TextView) findViewById(R.id.text_copy);
        contentView = (TextView) findViewById(R.id.text_content);
        knowView = (TextView) findViewById(R.id.text_know);

        // Each handler's body is bracketed by NBSActionInstrumentation enter and exit calls, with
        // exit as the last statement.
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The myReward_OK event is logged, then the dialog is closed.
                StatService.trackCustomEvent(context, "myReward_OK", " ");
                WXChatDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        copyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                // The text is read from contentView at click time, so whatever it shows then is
                // what gets copied.
                cm.setText(contentView.getText());
                StatService.trackCustomEvent(context, "myReward_copywechat", " ");
                // After copying, the toast confirms it and the dialog stays open.
                Util.showToast(ResourceUtil.getString(R.string.copy_success));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
