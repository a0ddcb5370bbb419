/*
 * Shows a full-screen dialog built from dialog_learning_star, which the user closes with the close
 * icon or by tapping the backdrop. onCreate requests a title-less full-screen window before
 * initView inflates and sets the content, stretches the window over the screen and wires the click
 * listeners. onStart reapplies immersive flags each time the dialog appears. In onClick, a
 * tv_share click records the custom event class_checkpoint_share through StatService and then
 * calls onClickShare on iLearningCentreView.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kk.alvilio.R;
import com.kk.alvilio.presenter.ILearningCentreView;
import com.alvilio.baselibs.model.bean.LessonInfoBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

@NBSInstrumented
public class LearingStarDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private RelativeLayout layoutRootView;
    private ImageView imgClose;
    private LinearLayout layoutContent;
    private ILearningCentreView iLearningCentreView;
    private LessonInfoBean.LessonInfoListBean lessonInfoListBean;

    /**
     * Runs on every show so the system bars stay hidden; IMMERSIVE keeps them away until the user
     * swipes from an edge.
     */
    protected void onStart() {
        super.onStart();

        android.view.Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        android.view.View decorView = getWindow().getDecorView();
        int flags = android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
    }



    public LearingStarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.iLearningCentreView=iLearningCentreView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requested before super.onCreate and init, because the no-title feature must be set
        // before setContentView runs in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_learning_star, null);
        setContentView(view);
        imgClose = (ImageView)view.findViewById(R.id.img_close);
        layoutRootView = (RelativeLayout) view.findViewById(R.id.layout_root_view);
        layoutContent = (LinearLayout) view.findViewById(R.id.layout_content);

        // layoutContent has no case in onClick, so taps on the card are absorbed instead of
        // falling through to layoutRootView, whose click dismisses the dialog.
        layoutContent.setOnClickListener(this);
        layoutRootView.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // With the window filling the screen, layoutRootView acts as the outside area whose click
        // dismisses the dialog.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        imgClose.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);

        switch (v.getId()){
            case R.id.img_close :
                if (isShowing()){
                    this.dismiss();
                }
                break;
            case R.id.tv_share :
                StatService.trackCustomEvent(context, "class_checkpoint_share", " ");
                iLearningCentreView.onClickShare();
                break;

            case R.id.layout_root_view :
                if (isShowing()){
                    this.dismiss();
                }
                break;
            default:
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
