/*
 * Shows the stars a learner earned on a lesson's preview and review games when the lesson has no
 * teacher comment. initData reads periodId, teacherId and lessonId from the intent, and loadData
 * sends them in the teacher-comment request, so it needs initData to have run first. On a matching
 * code, loadData fills the two read-only rating bars or hides their row; any other outcome shows
 * the network toast. The two enter methods hand the lesson to the playback page over EventBus and
 * close this screen.
 */
package com.kk.alvilio.activity.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alvilio.baselibs.model.bean.TeacherCommentBean;
import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.view.RatingBar;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.utils.StatusBarUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 老师评语为空时（小班课缺课）
 * The playback list opens it for a group lesson whose comment reports attendance 2, with
 * periodId, teacherId and lessonId. There is no comment to show, only the stars of the preview
 * and review games and the way to them.
 */
public class TeacherCommentEmptyActivity extends BaseActivity {
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.text_toolbar_back)
    TextView backView;
    @BindView(R.id.layout_loading_content)
    RelativeLayout loadingLayout;
    @BindView(R.id.layout_review)
    LinearLayout reviewLayout;
    @BindView(R.id.ratingbar_preview)
    RatingBar preRatingBar;
    @BindView(R.id.ratingbar_review)
    RatingBar reRatingBar;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout containerLayoutHead;

    private int periodId;
    private int teacherId;
    private int lessonId;

    public TeacherCommentEmptyActivity() {
        super(R.layout.activity_teacher_comment_empty);
    }

    @Override
    protected void initView() {
        StatusBarUtils.apply(this);
        centerView.setText(R.string.teacher_comment);
        backView.setVisibility(View.VISIBLE);
        // The loading layer covers the page until one of the three loadData callbacks hides it, so
        // it never stays up after an answer or a failure.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    void finishActivity() {
        finish();
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0 and is sent as 0 in the request, not rejected here.
        periodId = getIntent().getIntExtra("periodId", 0);
        teacherId = getIntent().getIntExtra("teacherId", 0);
        lessonId = getIntent().getIntExtra("lessonId", 0);
        // The bars only display stars from the server; making them unclickable keeps a tap from
        // changing the shown score.
        preRatingBar.setClickable(false);
        reRatingBar.setClickable(false);
    }

    @Override
    protected void loadData() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getTeacherCommentInfo(this, teacherId, periodId, lessonId, 0), new ModelCallBack<TeacherCommentBean>() {
            @Override
            public void onSuccess(TeacherCommentBean teacherCommentBean) {
                loadingLayout.setVisibility(View.GONE);
                // A code other than this one is treated like a network failure and gets the same
                // toast. A null data on a matching code falls to the else branch and just hides
                // the row.
                if ("00000000".equals(teacherCommentBean.getCode())) {
                    TeacherCommentBean.DataBean data = teacherCommentBean.getData();
                    // the preview and review games exist only for lessons with material
                    if (data != null && data.getHasMaterial() != 0) {
                        reviewLayout.setVisibility(View.VISIBLE);
                        preRatingBar.setStar(data.getPrPoint());
                        reRatingBar.setStar(data.getRePoint());
                    } else {
                        reviewLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(TeacherCommentEmptyActivity.this, R.string.net_not_work, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(TeacherCommentEmptyActivity.this, R.string.net_not_work, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(TeacherCommentEmptyActivity.this, R.string.net_not_work, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * As on TeacherComment1v1Activity: the playback page runs the preview of the lesson.
     */
    void enterPreviewActivity() {
        // Posting before finish() leaves the playback page to act on the event once this screen is
        // gone. lessonId travels in the event, so a missing extra sends lesson 0.
        EventBus.getDefault().post(new EventPlaybackFragment(EventBusConfig.EVENT_TEACHER_COMMENT_PREVIEW, true, 0, lessonId));
        finish();
    }

    /**
     * As on TeacherComment1v1Activity: the playback page offers the review of the lesson.
     */
    void enterReviewActivity() {
        EventBus.getDefault().post(new EventPlaybackFragment(EventBusConfig.EVENT_SHOW_REVIEW_DIALOG, true, 0, lessonId));
        finish();
    }
}
