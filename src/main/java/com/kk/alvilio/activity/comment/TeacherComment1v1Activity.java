/*
 * Shows the teacher's comment on a one-to-one lesson, loaded by a single POST request. initView
 * shows the loading layer and hides the toolbar share. initData reads the extras and makes every
 * rating bar display-only. loadData calls requestTeacherComment; on success, showComment fills the
 * game stars and then parses the comment JSON into teacherComment. translate reads teacherComment
 * and does nothing until that parse has succeeded. The preview and review handlers hand the work
 * to the playback page through EventBus and close this screen.
 */
package com.kk.alvilio.activity.comment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alvilio.baselibs.model.bean.MyCommentGsonBean;
import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.alvilio.baselibs.model.vo.GetTeacherCommentVO;
import com.google.gson.Gson;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.view.RatingBar;
import com.kk.alvilio.view.TranslateIconSpan;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.utils.StatusBarUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 老师评语（一对一课）
 * The playback list opens it for a finished one-to-one lesson with periodId, teacherId and
 * lessonId. Besides the comment of TeacherCommentActivity it shows the stars of the preview and
 * review games and lets the parent share ("show off") the comment.
 */
public class TeacherComment1v1Activity extends BaseActivity {
    @BindView(R.id.text_teacher_comment_class_summary)
    TextView summaryTextView;
    @BindView(R.id.text_teacher_comment_teacher_advise)
    TextView adviseTextView;
    @BindView(R.id.text_teacher_comment_other)
    TextView otherTextView;
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.text_toolbar_back)
    TextView backView;
    /**
     * The five teacher ratings, in order: pronunciation, participation, comprehension, fluency and
     * creativity, as set in showComment.
     */
    @BindView(R.id.ratingbar_teacher_comment1)
    RatingBar ratingBar1;
    @BindView(R.id.ratingbar_teacher_comment2)
    RatingBar ratingBar2;
    @BindView(R.id.ratingbar_teacher_comment3)
    RatingBar ratingBar3;
    @BindView(R.id.ratingbar_teacher_comment4)
    RatingBar ratingBar4;
    @BindView(R.id.ratingbar_teacher_comment5)
    RatingBar ratingBar5;
    @BindView(R.id.layout_teacher_comment_translate)
    RelativeLayout translateLayout;
    @BindView(R.id.layout_teacher_comment_summary)
    LinearLayout summaryLayout;
    @BindView(R.id.layout_teacher_comment_advise)
    LinearLayout adviseLayout;
    @BindView(R.id.layout_teacher_comment_other)
    LinearLayout otherLayout;
    @BindView(R.id.text_teacher_comment_class_summary_cn)
    TextView cnSummaryTextView;
    @BindView(R.id.text_teacher_comment_teacher_advise_cn)
    TextView cnAdviseTextView;
    @BindView(R.id.text_teacher_comment_other_cn)
    TextView cnOtherTextView;
    @BindView(R.id.text_teacher_comment_reference)
    TextView referenceTextView;
    @BindView(R.id.layout_loading_content)
    RelativeLayout loadingLayout;
    @BindView(R.id.layout_toolbar_right_share)
    RelativeLayout shareLayout;
    @BindView(R.id.text_preview)
    TextView previewTextView;
    @BindView(R.id.text_review)
    TextView reviewTextView;
    @BindView(R.id.layout_show_off)
    RelativeLayout showOffLayout;
    @BindView(R.id.layout_review)
    LinearLayout reviewLayout;
    /**
     * Stars from the preview and review games, shown only for lessons with material.
     */
    @BindView(R.id.ratingbar_preview)
    RatingBar preRatingBar;
    @BindView(R.id.ratingbar_review)
    RatingBar reRatingBar;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout containerLayoutHead;

    private int periodId;
    private int teacherId;
    private int lessonId;

    /**
     * Null until a response with a parsable result arrives.
     */
    private GetTeacherCommentVO teacherComment;

    public TeacherComment1v1Activity() {
        super(R.layout.activity_teacher_comment);
    }

    @Override
    protected void initView() {
        StatusBarUtils.apply(this);
        centerView.setText(R.string.teacher_comment);
        backView.setVisibility(View.VISIBLE);
        // the toolbar's share button is not used here: sharing is the "show off" button
        shareLayout.setVisibility(View.GONE);
        // The loading layer stays up until one of the three request callbacks hides it.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    void finishActivity() {
        finish();
    }

    @Override
    protected void initData() {
        // teacherId and periodId select the comment; lessonId is only sent in the preview and
        // review events.
        periodId = getIntent().getIntExtra("periodId", 0);
        teacherId = getIntent().getIntExtra("teacherId", 0);
        lessonId = getIntent().getIntExtra("lessonId", 0);

        // display only
        ratingBar1.setClickable(false);
        ratingBar2.setClickable(false);
        ratingBar3.setClickable(false);
        ratingBar4.setClickable(false);
        ratingBar5.setClickable(false);
        preRatingBar.setClickable(false);
        reRatingBar.setClickable(false);
    }

    @Override
    protected void loadData() {
        requestTeacherComment();
    }

    /**
     * Shows the Chinese texts the teacher wrote, each section only when it has text.
     */
    void translate() {
        if (teacherComment != null) {
            // Each section depends on its Chinese text alone; setCnText has already put that text,
            // with the icon, into the view.
            summaryLayout.setVisibility(hasText(teacherComment.getCnSummary()) ? View.VISIBLE : View.GONE);
            adviseLayout.setVisibility(hasText(teacherComment.getCnSuggestion()) ? View.VISIBLE : View.GONE);
            otherLayout.setVisibility(hasText(teacherComment.getCnOther()) ? View.VISIBLE : View.GONE);

            // Once the translation is shown, the translate button is hidden and the reference note
            // appears.
            translateLayout.setVisibility(View.GONE);
            referenceTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The preview of the lesson is run by the playback page (words download, then the game), so
     * the request goes there and this screen closes.
     */
    void enterPreviewActivity() {
        // The event carries lessonId, and closing this screen brings the playback page to the
        // front.
        EventBus.getDefault().post(new EventPlaybackFragment(EventBusConfig.EVENT_TEACHER_COMMENT_PREVIEW, true, 0, lessonId));
        finish();
    }

    /**
     * The playback page offers the review of this lesson (3032, as after a class is over).
     */
    void enterReviewActivity() {
        EventBus.getDefault().post(new EventPlaybackFragment(EventBusConfig.EVENT_SHOW_REVIEW_DIALOG, true, 0, lessonId));
        finish();
    }

    /**
     * Shares a picture of the comment to WeChat Moments.
     */
    void showOff() {
        View content = findViewById(android.R.id.content);
        // Width and height are at least 1, because Bitmap.createBitmap throws for a size of 0, as
        // happens before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
        // The picture is whatever is on screen now, including the loading layer if it is still
        // showing.
        content.draw(new Canvas(bitmap));
        // The share has no text; only the picture is sent.
        ShareManager.getInstance().share(this, "", new UMImage(this, bitmap), SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Errors and cancels each show a toast; a successful share shows nothing.
                Toast.makeText(TeacherComment1v1Activity.this, R.string.share_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(TeacherComment1v1Activity.this, R.string.share_cancle, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestTeacherComment() {
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getTeacherCommentInfo(this, teacherId, periodId, 0), new ModelCallBack<MyCommentGsonBean>() {
            @Override
            public void onSuccess(MyCommentGsonBean result) {
                loadingLayout.setVisibility(View.GONE);
                // Any other tag code gets the same network toast as a failed request, and the
                // screen stays empty.
                if ("00000000".equals(result.getTagCode())) {
                    showComment(result);
                } else {
                    Toast.makeText(TeacherComment1v1Activity.this, R.string.net_not_work, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(TeacherComment1v1Activity.this, R.string.net_not_work, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(TeacherComment1v1Activity.this, R.string.net_not_work, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showComment(MyCommentGsonBean result) {
        // the preview and review games exist only for lessons with material
        if (result.getHasMaterial() != 0) {
            reviewLayout.setVisibility(View.VISIBLE);
            preRatingBar.setStar(result.getPrPoint());
            reRatingBar.setStar(result.getRePoint());
            // A score above 0 marks the game as done, e.g. prPoint 2 shows the "previewed" label.
            previewTextView.setText(result.getPrPoint() > 0 ? R.string.previewed : R.string.pre_class_preview);
            reviewTextView.setText(result.getRePoint() > 0 ? R.string.already_review : R.string.review_after_class);
        } else {
            reviewLayout.setVisibility(View.GONE);
        }

        // result is a JSON string inside the response. When it is null, the screen keeps only the
        // game stars and no show-off button appears.
        teacherComment = result.getResult() == null ? null : new Gson().fromJson(result.getResult(), GetTeacherCommentVO.class);
        if (teacherComment == null) {
            return;
        }
        // Sharing is offered only once a comment has been parsed.
        showOffLayout.setVisibility(View.VISIBLE);
        ratingBar1.setStar(teacherComment.getPronunciation());
        ratingBar2.setStar(teacherComment.getParticipation());
        ratingBar3.setStar(teacherComment.getComprehension());
        ratingBar4.setStar(teacherComment.getFluency());
        ratingBar5.setStar(teacherComment.getCreativity());

        // An empty English section shows the teacher_comment_none text instead of a blank.
        summaryTextView.setText(hasText(teacherComment.getSummary()) ? teacherComment.getSummary() : getString(R.string.teacher_comment_none));
        adviseTextView.setText(hasText(teacherComment.getSuggestion()) ? teacherComment.getSuggestion() : getString(R.string.teacher_comment_none));
        otherTextView.setText(hasText(teacherComment.getOther()) ? teacherComment.getOther() : getString(R.string.teacher_comment_none));

        // the translate icon sits on the first of three leading spaces
        TranslateIconSpan span = new TranslateIconSpan(this, R.mipmap.fanyi);
        setCnText(cnSummaryTextView, teacherComment.getCnSummary(), span);
        setCnText(cnAdviseTextView, teacherComment.getCnSuggestion(), span);
        setCnText(cnOtherTextView, teacherComment.getCnOther(), span);
    }

    private void setCnText(TextView textView, String text, TranslateIconSpan span) {
        // An empty Chinese text leaves the view as it was; translate also hides that section.
        if (hasText(text)) {
            // E.g. "好" becomes "   好". The icon covers the first space and the other two leave a
            // gap before the text.
            SpannableString ss = new SpannableString("   " + text);
            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    private static boolean hasText(String text) {
        // Null and "" count as no text; a text of only spaces counts as text.
        return text != null && text.length() > 0;
    }
}
