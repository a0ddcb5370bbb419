/*
 * Shows a full-screen reward dialog that tells the user how many stars were earned, passed in as
 * point, and can offer an invite-to-share button. The constructor only stores its arguments.
 * onCreate requests a title-less full-screen window, and initView then inflates
 * dialog_review_stars, wires clicks and calls setData to render the count. onStart reapplies
 * immersive flags each time the dialog appears. onClick dismisses the dialog from the close icon
 * or the backdrop; the share button also opens InviteFriendActivity after dismissing.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.InviteFriendActivity;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class GetStarsDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private RelativeLayout layoutRootView;
    private TextView tvStarNum,tvInvitedShare;
    private TextView tvShare;
    private ImageView imgClose;
    /**
     * Star count shown twice by setData: inside the formatted congratulation text and as "+N" in
     * tvPlusNum.
     */
    private int point;
    private String content;
    private StrokeTextView tvPlusNum;
    private LinearLayout layoutContent;
    //是否带有邀请分享
    private boolean isNeedInvite;

    /**
     * Runs each time the dialog is shown, so the status and navigation bars are hidden again after
     * being revealed; IMMERSIVE keeps them away until the user swipes from an edge, and the LAYOUT
     * flags lay content out as if the bars were absent.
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



    public GetStarsDialog(@NonNull Context context, int themeResId, int point,String content,boolean isNeedInvite) {
        super(context, themeResId);
        this.point = point;
        this.context = context;
        this.content = content;
        this.isNeedInvite=isNeedInvite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature must be requested before any content view is set, which is why it
        // comes before super.onCreate and init, where setContentView runs.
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_review_stars, null);
        setContentView(view);

        layoutRootView = (RelativeLayout) view.findViewById(R.id.layout_root_view);
        layoutContent = (LinearLayout) view.findViewById(R.id.layout_content);

        // layoutContent has a listener but no case in onClick, so taps inside the card are
        // absorbed and do nothing instead of reaching layoutRootView, whose taps dismiss the
        // dialog.
        layoutContent.setOnClickListener(this);
        layoutRootView.setOnClickListener(this);

        tvStarNum = (TextView) view.findViewById(R.id.tv_star_num);
        imgClose = (ImageView)view.findViewById(R.id.img_close);
        tvPlusNum = (StrokeTextView)view.findViewById(R.id.tv_plus_num);
        tvInvitedShare=view.findViewById(R.id.tv_invited_share);
        tvShare = (TextView)view.findViewById(R.id.tv_share);
        tvShare.setOnClickListener(this);

        // Both branches show tvInvitedShare and only change its text; tvShare, the only view here
        // that opens the invite screen, is visible only when isNeedInvite is true.
        if (isNeedInvite){
            tvShare.setVisibility(View.VISIBLE);
            tvInvitedShare.setVisibility(View.VISIBLE);
            tvInvitedShare.setText(R.string.invite_share);
        }else {
            tvInvitedShare.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.GONE);
            tvInvitedShare.setText(R.string.start_learn);
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Stretching the window to MATCH_PARENT both ways lets layoutRootView cover the screen, so
        // its click handler acts as the tap-outside area.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        imgClose.setOnClickListener(this);

        setCanceledOnTouchOutside(true);

        setData();

    }

    private void setData() {

        String stars = String.valueOf(point);
        // Spans cover indexes 5 up to 5 plus the digit count of point; for point 120 the text
        // "120" has length 3, so indexes 5 to 7 get the color and a size of 24, the true flag
        // meaning dip rather than pixels.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(context.getString(R.string.contragulation_content,stars));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A20")),5, 5+stars.length(), Spannable .SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(24,true), 5,5+stars.length(), Spannable .SPAN_INCLUSIVE_INCLUSIVE);
        tvStarNum.setText(spannableString);

        tvPlusNum.setOutlineTextView(Color.parseColor("#D0772D"));
        tvPlusNum.setText("+" + point);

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
                if (isShowing()){
                    this.dismiss();
                }
                // The dialog is dismissed before the activity starts; the shareType extra passes 6
                // to InviteFriendActivity.
                Intent intent =new Intent(context, InviteFriendActivity.class);
                int  shareType=6;
                intent.putExtra("shareType", shareType);
                context.startActivity(intent);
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
