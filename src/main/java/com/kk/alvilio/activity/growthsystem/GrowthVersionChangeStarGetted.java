/*
 * Shows a full-screen, non-cancelable dialog that announces the points gained; GrowthVersionChange
 * opens it from its ok button. The constructor stores the point count and blocks cancelling.
 * onCreate sets up the window and calls init, which inflates the layout, wires the click handlers
 * and fills both texts from point. Of its views, only ok closes it, because taps on the background
 * and content area are caught and ignored. onStart reapplies the immersive flags each time the
 * dialog is shown.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.view.StrokeTextView;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 成长值公式调整活动获得积分成功对话框
 */

@NBSInstrumented
public class GrowthVersionChangeStarGetted extends BaseDialog implements View.OnClickListener {

    private RelativeLayout layoutRootView;
    private LinearLayout layoutContent;
    private TextView okBtn;
    private TextView tvStarNum;
    private StrokeTextView tvPlusNum;

    /**
     * These are the points awarded. They appear twice: inside the title text and as the '+'
     * figure.
     */
    private int point;
    private Context context;

    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public GrowthVersionChangeStarGetted(@NonNull Context context, int point) {
        super(context, R.style.Theme_KKDialog);
        this.point = point;
        this.context = context;
        // Cancelable is off from construction, so a back press does not close the dialog. initView
        // keeps outside-touch cancel off as well.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set. Content is set in init, which
        // runs after super.onCreate, so this request has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * @Desc 初始化
     */
    private void init() {
        initView();
    }

    /**
     * @Desc 獲取控件
     */
    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_growth_version_change_dialog_stars, null);
        setContentView(rootView);
        layoutRootView = (RelativeLayout) rootView.findViewById(R.id.layout_root_view);
        layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
        // Click listeners on the content and root views make them consume taps. onClick takes no
        // action for either, so a tap anywhere except ok does nothing.
        layoutContent.setOnClickListener(this);
        layoutRootView.setOnClickListener(this);
        tvStarNum = rootView.findViewById(R.id.tv_star_num);
        tvPlusNum = rootView.findViewById(R.id.tv_plus_num);
        okBtn = (TextView) rootView.findViewById(R.id.ok);
        okBtn.setOnClickListener(this);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        // Turning on outside-touch cancel also turns cancelable back on, as Dialog does. Outside
        // touch stays off here, so the constructor's setCancelable(false) still holds and back
        // does not dismiss.
        setCanceledOnTouchOutside(false);

        setData();
    }

    /**
     * 赋值
     */
    private void setData() {
        String starNum = String.valueOf(point);
        SpannableStringBuilder spb = new SpannableStringBuilder(context.getString(R.string.growth_version_start_dialog_title, starNum));
        // The number is expected to start at index 3 of the formatted title. For point 15, the
        // text "15" covers indices 3 to 5 with the end excluded, and it gets this colour and, on
        // the next line, a 24dp size. A longer number widens the span by its own length.
        spb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A20")), 3, starNum.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spb.setSpan(new AbsoluteSizeSpan(24, true), 3, starNum.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvStarNum.setText(spb);
        // The '+' figure, for example "+15" for point 15, is drawn with an outline in this colour.
        tvPlusNum.setOutlineTextView(Color.parseColor("#D0772D"));
        tvPlusNum.setText("+" + point);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_root_view:
                // A background tap ends here with no action. The content view has no case at all,
                // so a tap on it likewise does nothing.
                break;
            case R.id.ok:
                // The dialog is dismissed only while it is showing, so a repeated tap does
                // nothing.
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
