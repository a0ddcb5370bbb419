package com.kk.alvilio.activity.classdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.GetClassGsonBean;
import com.alvilio.baselibs.utils.DateUtils;

import java.util.Date;

/**
 * One class-hour record from ClassDetailsFragment: the lesson, its time and teacher, the class type
 * of the list it came from and how many class hours it changed. Extras: "orderLessonBean" (the
 * record) and "lessonType" (the list's type, as TypesDialog sends it).
 */
public class DetailsActivity extends BaseActivity {

    TextView timeView;
    TextView classView;
    TextView teacherView;
    TextView typeView;
    TextView lostTimeView;
    TextView tipsView;
    TextView titleView;
    TextView centerView;
    TextView backView;
    TextView titleView5;
    RelativeLayout containerLayoutHead;

    public DetailsActivity() {
        super(R.layout.activity_details);
    }

    @Override
    protected void initViews() {
        backView.setVisibility(View.VISIBLE);
        centerView.setText(ResourceUtil.getString(R.string.class_hour_details));
    }

    @Override
    protected void initData() {
        GetClassGsonBean.DataBean.ApplyPeriodListBean bean =
                (GetClassGsonBean.DataBean.ApplyPeriodListBean) getIntent().getSerializableExtra("orderLessonBean");
        if (bean == null) {
            return;
        }
        classView.setText(bean.getLessonTitle() != null ? bean.getLessonTitle() : "");
        teacherView.setText(bean.getTeacherName() != null ? bean.getTeacherName() : "");
        // A record that adds class hours is a purchase or a gift, so its time is when it was
        // booked; any other record is a lesson and shows when the lesson began.
        titleView.setText(ResourceUtil.getString(bean.getApplyPeriods() > 0 ? R.string.details_time_get : R.string.details_time_class));
        timeView.setText(DateUtils.date2StringByDayNew(new Date(bean.getBeginTime())));
        typeView.setText(getTypeString(getIntent().getIntExtra("lessonType", 1)));
        // the same form as the list: a text starting with "0" is a deduction, e.g. "-0.5课时"
        String periods = bean.getApplyPeriodStr() != null ? bean.getApplyPeriodStr() : "";
        lostTimeView.setText((periods.startsWith("0") ? "-" : "") + periods + "课时");
        if (TextUtils.isEmpty(bean.getChackDescribe())) {
            titleView5.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setText(bean.getChackDescribe());
        }
    }

    /**
     * The label TypesDialog shows for a lesson type.
     */
    static String getTypeString(int lessonType) {
        if (lessonType == 2) {
            return ResourceUtil.getString(R.string.public_class);
        } else if (lessonType == 7) {
            return ResourceUtil.getString(R.string.bu_class);
        } else if (lessonType == 8) {
            return ResourceUtil.getString(R.string.send_class);
        } else {
            return ResourceUtil.getString(R.string.normal_class2);
        }
    }

    void finishActivity() {
        finish();
    }
}
