/*
 * Shows a full-screen, title-less level-up share dialog whose layout is inflated by hand in
 * initView, with its text filled in by setData. Only the four-argument constructor sets content;
 * the others leave it null, and setData passes it to the TextView as it is. Clicks are routed
 * through one onClick: the share button dismisses and starts LevelUpShareActivity, the close icon
 * and the dimmed background dismiss, and taps on the card itself do nothing.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 等级提升分享对话框
 */
@NBSInstrumented
public class GrowthLvUpShareDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private View rootView;
    private RelativeLayout rootLayout;
    private RelativeLayout layoutDialog;
    private TextView tvGoShare;
    private TextView tvContent;
    private ImageView imgClose;
    private String content;

    public GrowthLvUpShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GrowthLvUpShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Passes the cancelable flag and cancel listener to BaseDialog; content stays null here as
     * well.
     */
    protected GrowthLvUpShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * This constructor also sets content. initView inflates with context and setData
     * shows content.
     */
    public GrowthLvUpShareDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate and before
        // any content view, because window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Runs initView before setData because setData writes to tvContent, which initView looks
        // up.
        init();
    }

    /*
     * 初始化属性
     */
    private void init() {
        //初始化控件
        initView();
        //设置数据
        setData();
    }

    private void initView() {
        // Inflated with no parent, so the layout's root layout params are not applied from a
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_growth_lv_up_share, null);
        setContentView(rootView);

        rootLayout = rootView.findViewById(R.id.root_layout);
        layoutDialog = rootView.findViewById(R.id.layout_dialog);
        tvContent = rootView.findViewById(R.id.tv_content);

        tvGoShare = rootView.findViewById(R.id.tv_go_share);
        imgClose = rootView.findViewById(R.id.img_close);

        // The outer layout's click dismisses, while the card's own listener does nothing;
        // registering it makes the card consume taps so a tap inside it does not fall through to
        // the outer layout.
        rootLayout.setOnClickListener(this);
        layoutDialog.setOnClickListener(this);
        tvGoShare.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    /*
     * 设置数据
     */
    private void setData() {
        // Shows the text from the four-argument constructor; it is null when another constructor
        // was used.
        tvContent.setText(content);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The dialog is dismissed first, then LevelUpShareActivity is started with the
            // dialog's context.
            case R.id.tv_go_share:
                //关闭窗口
                dismiss();
                //跳转到分享界面
                Intent mIntent = new Intent(context, LevelUpShareActivity.class);
                context.startActivity(mIntent);
                break;
            case R.id.img_close:
            case R.id.root_layout:
                dismiss();
                break;
            // Taps on the card body are swallowed here so they do not close the dialog.
            case R.id.layout_dialog:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
