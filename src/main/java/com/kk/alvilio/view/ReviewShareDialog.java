/*
 * A full-screen dialog with a share button and a close button for the learning-centre screen.
 * onCreate inflates the layout and stretches the window to the screen, and onStart hides the
 * system bars again each time the dialog starts. Tapping the close icon or the backdrop dismisses
 * it. Tapping share records a stat event and calls onClickShare on the view, leaving the dialog
 * open.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.presenter.ILearningCentreView;
import com.alvilio.baselibs.model.bean.LessonInfoBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

@NBSInstrumented
public class ReviewShareDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private RelativeLayout layoutRootView;
    private LinearLayout layoutContent;
    private TextView tvShare;
    private ImageView imgClose;
    private ILearningCentreView iLearningCentreView;
    private LessonInfoBean.LessonInfoListBean lessonInfoListBean;

    /**
     * Reapplied on every start so the status and navigation bars stay hidden each time the dialog
     * is shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }


    /**
     * The context stored here is used to inflate the layout and to report the share event.
     */
    public ReviewShareDialog(@NonNull Context context, int themeResId, ILearningCentreView iLearningCentreView ) {
        super(context, themeResId);
        this.context = context;
        this.iLearningCentreView = iLearningCentreView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to precede content being set, so it runs before super.onCreate
        // and init.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {

        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_review_share, null);
        setContentView(rootView);
        layoutRootView = (RelativeLayout) rootView.findViewById(R.id.layout_root_view);
        layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
        // The content card consumes its own taps because onClick has no case for it, so only taps
        // on the surrounding root view close the dialog.
        layoutContent.setOnClickListener(this);
        layoutRootView.setOnClickListener(this);
        tvShare = (TextView) rootView.findViewById(R.id.tv_share);
        imgClose = (ImageView) rootView.findViewById(R.id.img_close);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        imgClose.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        // Touches outside the window bounds also cancel the dialog.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Close icon and backdrop share one branch, guarded by isShowing.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {

            case R.id.img_close:
            case R.id.layout_root_view:
                if (isShowing()){
                    dismiss();
                }
                break;
            case R.id.tv_share:
                // The stat event is recorded before the share call.
                StatService.trackCustomEvent(context, "class_toshare", " ");
                iLearningCentreView.onClickShare();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
