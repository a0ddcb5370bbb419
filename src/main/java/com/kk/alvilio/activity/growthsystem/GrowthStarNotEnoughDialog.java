/*
 * Shows a full-screen, title-less dialog whose layout is inflated by hand, with a close icon, a
 * "go" button, a dimmed outer area and an inner card. The close icon and the outer area only
 * dismiss it, and taps on the card are ignored. "go" dismisses, starts MainActivity with the
 * extras noneStar and NOTIFY_TYPE=latestRound, and finishes the calling screen when the context is
 * an Activity.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.MainActivity;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 星币不够弹框
 */
@NBSInstrumented
public class GrowthStarNotEnoughDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private View rootView;
    private RelativeLayout rootLayout;
    private RelativeLayout layoutDialog;

    public GrowthStarNotEnoughDialog(@NonNull Context context) {
        // Always uses backgroundDimDialogTheme; unlike the share dialog, there is no constructor
        // that takes a theme.
        super(context, R.style.backgroundDimDialogTheme);
        this.context = context;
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
        // The no-title feature and the fullscreen flag are applied before super.onCreate and
        // before initView sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        init();
    }

    /*
     * 初始化属性
     */
    private void init() {
        //初始化控件
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_growth_star_not_enough, null);
        setContentView(rootView);

        rootLayout = rootView.findViewById(R.id.root_layout);
        layoutDialog = rootView.findViewById(R.id.layout_dialog);


        rootLayout.setOnClickListener(this);
        // The card's listener does nothing; registering it makes the card consume taps so they do
        // not reach the outer layout's dismiss.
        layoutDialog.setOnClickListener(this);

        // The close icon and the go button are wired directly without keeping field references.
        rootView.findViewById(R.id.img_close).setOnClickListener(this);
        rootView.findViewById(R.id.go).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.go:
                dismiss();
                // Puts the noneStar and NOTIFY_TYPE extras on the MainActivity intent.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("noneStar", "noneStar");
                intent.putExtra("NOTIFY_TYPE", "latestRound");
                context.startActivity(intent);
                // The current Activity is finished only when the dialog was built with an Activity
                // context; with any other context it is left open.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case R.id.root_layout:
                dismiss();
                break;
            // Taps on the card body do nothing, which keeps the dialog open.
            case R.id.layout_dialog:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
