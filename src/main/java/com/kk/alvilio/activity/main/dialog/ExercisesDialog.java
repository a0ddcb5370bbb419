/*
 * A full-screen, immersive dialog that shows a content string over a layout filling the whole
 * window and reports a share tap to its listener. Taps on the outer root layout dismiss it; taps
 * on the inner panel are caught and ignored so they never reach the root. The share button
 * dismisses and then calls onEcerciseClick, but only when a listener was given. The view is built
 * and filled once, in onCreate.
 */
package com.kk.alvilio.activity.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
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

@NBSInstrumented
public class ExercisesDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private ImageView imgClose;
    private TextView tvContent;
    private TextView tvGoShare;
    private RelativeLayout rootLayout;
    private RelativeLayout layoutDialog;

    private String content;
    private OnExerciseClickLinstner onExerciseClickLinstner;

    public ExercisesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ExercisesDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Only this constructor sets content and the listener. The others leave content and the
     * listener null.
     */
    public ExercisesDialog(@NonNull Context context, int themeResId, String content, OnExerciseClickLinstner onExerciseClickLinstner) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.onExerciseClickLinstner = onExerciseClickLinstner;

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window win = getWindow();
        // Runs on every start, after onCreate, so fullscreen and the hidden system bars are
        // applied again each time the dialog is shown; SYSTEM_UI_FLAG_IMMERSIVE keeps the bars
        // hidden until the user swipes from an edge.
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls come before super.onCreate and setContentView, since a window feature
        // can only be requested before content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        initView();
        setData();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_exercise_guide, null);
        setContentView(rootView);


        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Matching the parent in both directions makes root_layout cover the whole screen, so any
        // tap outside layout_dialog lands on it and dismisses.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        layoutDialog = (RelativeLayout) findViewById(R.id.layout_dialog);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvGoShare = (TextView) findViewById(R.id.tv_go_share);
        imgClose = (ImageView) findViewById(R.id.img_close);

        rootLayout.setOnClickListener(this);
        tvGoShare.setOnClickListener(this);
        // The panel gets a listener too, so taps inside it are consumed instead of falling through
        // to rootLayout.
        layoutDialog.setOnClickListener(this);
    }

    private void setData() {
        // With a null content, as the shorter constructors leave it, TextView shows empty text.
        tvContent.setText(content);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Empty case: the click is consumed here, so taps inside the panel never dismiss.
            case R.id.layout_dialog:
                break;
            case R.id.tv_go_share:
                // Dismiss runs before the callback, so the dialog is already closed when the
                // listener acts; with no listener the button does nothing and the dialog stays
                // open.
                if (onExerciseClickLinstner != null) {
                    dismiss();
                    onExerciseClickLinstner.onEcerciseClick();
                }
                break;
            case R.id.root_layout:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnExerciseClickLinstner {
        void onEcerciseClick();
    }
}
