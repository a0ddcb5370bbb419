package com.kk.alvilio.activity.classroom.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.classroom.groupclass.GroupClassActivity;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * 进教室前置界面. Shows whom the lesson is with and the stars it gives, and lets the student enter.
 * A tap on "enter" only tells the listener; the host checks the camera and microphone permissions
 * first and then calls enterClass(), which opens the classroom.
 */
public class EnterClassDialog extends BaseDialog {

    /**
     * The timetable passes 1 for a one-to-one lesson and 2 for an assisted lesson.
     */
    private static final int TYPE_ASSIST = 2;

    private Activity activity;
    private int periodId;
    private int type;
    private int teacherId;
    private String teacherName;
    private int awardStar;
    private OnEnterClassDialogListener listener;

    public EnterClassDialog(Activity activity, int themeResId, int periodId, int type, int teacherId, String teacherName, int awardStar) {
        super(activity, themeResId);
        this.activity = activity;
        this.periodId = periodId;
        this.type = type;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.awardStar = awardStar;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public interface OnEnterClassDialogListener {
        void onEnterClass();
    }

    public void setOnEnterClassDialogListener(OnEnterClassDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_enter_class_general);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        layoutParams.width = display.widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        TextView titleView = (TextView) findViewById(R.id.text_enter_class_title);
        TextView teacherView = (TextView) findViewById(R.id.text_enter_class_teacher);
        TextView starView = (TextView) findViewById(R.id.text_enter_class_star);
        TextView enterView = (TextView) findViewById(R.id.text_enter_class);
        ImageView closeView = (ImageView) findViewById(R.id.image_close);

        titleView.setText(type == TYPE_ASSIST ? R.string.enter_class_title_assist : R.string.enter_class_title_general);
        teacherView.setText(ResourceUtil.getString(R.string.enter_class_teacher, teacherName == null ? "" : teacherName));
        // Lessons that give no stars say nothing about stars.
        if (awardStar > 0) {
            starView.setText(ResourceUtil.getString(R.string.enter_class_star, awardStar));
            starView.setVisibility(View.VISIBLE);
        } else {
            starView.setVisibility(View.GONE);
        }
        enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnterClass();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Opens the classroom for this lesson and closes the dialog. Called by the host once the
     * permissions are granted.
     */
    public void enterClass() {
        Intent intent = new Intent(activity, GroupClassActivity.class);
        intent.putExtra("periodId", periodId);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("awardStar", awardStar);
        activity.startActivity(intent);
        dismiss();
    }
}
