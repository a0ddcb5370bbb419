/*
 * Shows a full-screen notice about a growth-value change, with a date inserted into the text and
 * partly coloured red, and offers one of two exits chosen by showGet. With showGet set, the dialog
 * cannot be cancelled and its only button dismisses it, then opens GrowthVersionChangeStarGetted
 * with getStar and passes the stored dismiss listener on to it. Otherwise only a close button
 * shows, which dismisses the dialog and then calls that listener itself.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GrowthVersionChange extends BaseDialog {

    private long time;
    private int getStar;
    private boolean showGet;
    /**
     * This dialog never registers the listener on itself, and the field is read when a button is
     * clicked, so setDismissListener must run before the user taps a button. Only the close button
     * calls it directly, and the ok path hands it on to the star dialog. A back press or outside
     * touch in the cancelable mode therefore does not reach it.
     */
    private DialogInterface.OnDismissListener dismissListener;

    private Context context;

    public GrowthVersionChange(Context context, long time, int getStar, boolean showGet) {
        super(context, R.style.Theme_KKDialog);
        this.time = time;
        // the dialog text always shows this fixed date, whatever time is passed in
        this.time = 1559318399000L;
        this.getStar = getStar;
        this.showGet = showGet;
        this.context = context;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_growth_version_change_dialog);
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These flags hide the status and navigation bars in immersive mode. onStart applies the
        // same flags again, so the dialog returns to this state each time it is shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // initView looks up views in the layout set just above, so it must run after
        // setContentView.
        initView();
    }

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

    private void initView() {
        View okView = findViewById(R.id.ok);
        View closeView = findViewById(R.id.close);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();
                // This dialog is dismissed before the follow-up dialog opens. Because the
                // follow-up dialog gets dismissListener, the caller is told when that second
                // dialog closes, not when this one does. Attaching the listener after show() still
                // works, because the second dialog is not dismissed until later.
                GrowthVersionChangeStarGetted starGetted = new GrowthVersionChangeStarGetted(context, getStar);
                starGetted.show();
                starGetted.setOnDismissListener(dismissListener);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();
                if (dismissListener != null) {
                    // The listener is called by hand because this dialog never registers it with
                    // setOnDismissListener.
                    dismissListener.onDismiss(GrowthVersionChange.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView content2 = findViewById(R.id.content2);
        // DateUtils turns time into a string, which fills the placeholder of the string resource.
        SpannableString spannableString = new SpannableString(context.getString(R.string.growth_version_content2, DateUtils.getDateToString(time)));
        // The colour runs from index 9 to 20 characters before the end, with the end excluded. For
        // a 40-character text that covers indices 9 through 19. The formatted text must be at
        // least 29 characters long, or setSpan rejects the range.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2900")), 9, spannableString.length() - 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        content2.setText(spannableString);

        // With showGet, only ok is visible and back or outside touch cannot cancel, so the user
        // has to go through the star dialog. Otherwise only close is visible, and back or outside
        // touch also close the dialog, without calling dismissListener.
        if (showGet) {
            okView.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            okView.setVisibility(View.GONE);
            closeView.setVisibility(View.VISIBLE);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }
}
