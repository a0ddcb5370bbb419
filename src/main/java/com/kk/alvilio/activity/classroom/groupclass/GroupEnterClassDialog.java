/*
 * Shows a full-screen dialog with two ways in, entering the class or a parent audit, and reports
 * the choice to a listener before closing. onCreate sizes the window to the display first, then
 * inflates the layout and sets up the three click handlers.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;
import com.tencent.stat.StatService;

public class GroupEnterClassDialog extends BaseDialog {

    private Context context;
    private View rootView;
    private ImageView closeView;
    private RelativeLayout studentEnterClassLayout;
    private RelativeLayout parentAuditLayout;
    private OnEnterClassDialogListener listener;
    private int type = 0;
    private int teacherId = 0;
    private String teacherName;
    private int periodId;

    /**
     * context is set by both constructors, and initValues reads it.
     */
    public GroupEnterClassDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GroupEnterClassDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Only this constructor explicitly makes outside touches and the back key cancel the
        // dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public interface OnEnterClassDialogListener {
        void onEnterClass();

        void onEnterAudit();
    }

    /**
     * Must be set before the user taps either option, because both handlers call the listener
     * without a null check.
     */
    public void setOnEnterClassDialogListener(OnEnterClassDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window size is set before the content view is inflated, using the display metrics of
        // the stored context.
        initValues();
        init();
    }

    private void initValues() {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // Full display pixels in both directions, so the dialog covers the whole screen.
        layoutParams.width = display.widthPixels;
        layoutParams.height = display.heightPixels;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void init() {
        setContentView(R.layout.layout_enter_class_type);
        closeView = findViewById(R.id.image_close);
        studentEnterClassLayout = findViewById(R.id.layout_enter_class);
        parentAuditLayout = findViewById(R.id.layout_parent_audit);

        studentEnterClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                listener.onEnterClass();
                dismiss();
            }
        });

        parentAuditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audit choice is recorded as a custom stat event before the listener runs.
                StatService.trackCustomEvent(context, "home_schedule_audit", " ");
                listener.onEnterAudit();
                dismiss();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way tells the listener nothing.
                dismiss();
            }
        });
    }
}
