/*
 * Shows a full-screen popup announcing a claimed learning-task reward. The four-argument
 * constructor stores the context, the reward response and the task view, and initView reads all
 * three when it builds the layout in onCreate. The reward type picks the title text, the picture
 * and whether the go-get button shows. While the popup is open, an animated oval loops and a light
 * image spins. The close button dismisses the popup, and the go-get button hands control back to
 * the task view through onClickGetReward.
 */
package com.kk.alvilio.activity.learncenter;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.learncenter.presenter.ILearningTaskView;
import com.alvilio.baselibs.apng.ApngDrawable;
import com.alvilio.baselibs.apng.ApngImageLoader;
import com.alvilio.baselibs.apng.assist.ApngListener;
import com.alvilio.baselibs.model.bean.GetRewardBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LearnTaskRewardDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Inflater and string source for initView; only the four-argument constructor sets it.
     */
    private Context context;
    private TextView tvTitle;
    private TextView tvGoGet;
    private ImageView imgClose;
    private ImageView imgLight;
    private ImageView imgOval;
    private ImageView imgContent;

    /**
     * Reward response whose data gives the reward type and count shown in the title.
     */
    private GetRewardBean getRewardBean;
    /**
     * Receives the go-get click; the popup does not dismiss itself on that click.
     */
    private ILearningTaskView learningTaskView;

    public LearnTaskRewardDialog(@NonNull Context context) {
        super(context);
    }

    public LearnTaskRewardDialog(@NonNull Context context, int themeResId, GetRewardBean getRewardBean, ILearningTaskView learningTaskView) {
        super(context, themeResId);
        this.context = context;
        this.getRewardBean = getRewardBean;
        this.learningTaskView = learningTaskView;
    }

    protected LearnTaskRewardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Runs each time the dialog starts, so full screen and hidden navigation come back after the
     * window is shown again; the immersive flag keeps the bars hidden until the user swipes from a
     * screen edge.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, which init calls after super.onCreate, because the
        // platform refuses window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout params are dropped; the window is
        // sized to MATCH_PARENT below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_learn_task_reward, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        imgLight = (ImageView) view.findViewById(R.id.img_light);
        imgOval = (ImageView) view.findViewById(R.id.img_oval);
        imgContent = (ImageView) view.findViewById(R.id.img_content);
        tvGoGet = (TextView) view.findViewById(R.id.tv_go_get);
        imgClose = (ImageView) view.findViewById(R.id.img_close);

        imgClose.setOnClickListener(this);
        tvGoGet.setOnClickListener(this);
        Window window = this.getWindow();
        // Stretches the dialog window over the whole screen, centred, so the dim layout fills the
        // display.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Type 1 means honey and shows the go-get button; any other type means stars and hides it,
        // so onClickGetReward can only be reached for type 1. For example, type 1 with count 5
        // gives congratulation_get + "5" + g_honey.
        if (getRewardBean.getData().getRewardType() == 1) {
            tvTitle.setText(context.getResources().getString(R.string.congratulation_get) + getRewardBean.getData().getRewardCount() + context.getResources().getString(R.string.g_honey));
            tvGoGet.setVisibility(View.VISIBLE);
            imgContent.setImageResource(R.drawable.content_get_reward_honey);
        } else {
            tvTitle.setText(context.getResources().getString(R.string.congratulation_get) + getRewardBean.getData().getRewardCount() + context.getResources().getString(R.string.num_stars));
            imgContent.setImageResource(R.drawable.content_get_reward_star);
            tvGoGet.setVisibility(View.GONE);
        }
        // Loads the animated oval from the app's assets into imgOval; both listener methods are
        // empty, so nothing reacts to the animation starting or ending.
        ApngImageLoader.getInstance(context).displayApng("assets://learncenter/bg_get_reward_oval.png",
                imgOval, new ApngImageLoader.ApngConfig(-1, true, false), new ApngListener() {
                    @Override
                    public void onAnimationStart(ApngDrawable apngDrawable) {

                    }

                    @Override
                    public void onAnimationEnd(ApngDrawable apngDrawable) {

                    }
                });

        imgClose.setOnClickListener(this);
        // Taps outside the popup do nothing; the close button is the on-screen way out.
        setCanceledOnTouchOutside(false);
        // The linear interpolator replaces the loaded animation's own, so the light turns at a
        // constant speed with no easing at each cycle.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_get_reward);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        imgLight.setAnimation(animation);
        imgLight.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_close:
                // The guard skips dismiss when the popup is no longer on screen.
                if (isShowing()) {
                    this.dismiss();
                }
                break;
            case R.id.tv_go_get:
                learningTaskView.onClickGetReward();
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
