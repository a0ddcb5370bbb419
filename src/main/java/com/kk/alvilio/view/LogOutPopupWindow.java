/*
 * Shows a full-width logout confirmation dialog pinned to the bottom of the screen, with a cancel
 * area and a confirm area. The constructor makes it dismissable by the back key and by touches
 * outside it. When the dialog is created, it inflates its layout, sizes the window, finds both
 * areas and then wires their clicks. Cancel only dismisses; confirm runs the listener given to
 * setOnLogoutClickListener and then dismisses.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;

public class LogOutPopupWindow extends BaseDialog {

    private Context context;

    private View.OnClickListener yesListener;

    private RelativeLayout cancleLayout;
    private RelativeLayout yesLayout;

    public LogOutPopupWindow(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pop_logout);

        initValues();
        // Must run before initListener, which attaches click handlers to the layouts found here.
        initView();
        initListener();
    }

    private void initValues() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the display's full pixel width so the dialog spans edge to edge; with BOTTOM
        // gravity it sits against the screen's lower edge.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initView() {
        cancleLayout = (RelativeLayout) findViewById(R.id.layout_logout_cancle);
        yesLayout = (RelativeLayout) findViewById(R.id.layout_logout_yes);
    }

    private void initListener() {
        //设置取消按钮监听事件
        cancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //设置确定按钮监听事件
        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs before dismiss, so it runs while the dialog is still
                // showing.
                yesListener.onClick(v);
                dismiss();
            }
        });
    }

    public void setOnLogoutClickListener(View.OnClickListener yesListener) {
        this.yesListener = yesListener;
    }

}
