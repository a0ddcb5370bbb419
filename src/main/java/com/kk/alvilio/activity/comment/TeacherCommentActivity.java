/*
 * Shows a teacher's evaluation of one class period: five star ratings plus summary, suggestion and
 * other remarks, with Chinese versions revealed on demand. initData reads the period and teacher
 * ids from the launching Intent. loadData posts a signed request with those ids and the logged-in
 * user's credentials, and the response callback parses the comment into teacherComment and fills
 * the views. translate reads that same shared field, so it has no effect until a response has been
 * parsed. The layout id passed to the superclass constructor supplies the views bound by the
 * annotations.
 */
package com.kk.alvilio.activity.comment;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.MyCommentGsonBean;
import com.kk.alvilio.model.vo.GetTeacherCommentVO;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.RatingBar;
import com.kk.alvilio.view.TranslateIconSpan;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师评语
 */
public class TeacherCommentActivity extends BaseActivity {
    @Bind(R.id.text_teacher_comment_class_summary)
    TextView summaryTextView;
    @Bind(R.id.text_teacher_comment_teacher_advise)
    TextView adviseTextView;
    @Bind(R.id.text_teacher_comment_other)
    TextView otherTextView;
    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;
    /**
     * Five star displays, filled from the pronunciation, participation, comprehension, fluency and
     * creativity scores in that order.
     */
    @Bind(R.id.ratingbar_teacher_comment1)
    RatingBar ratingBar1;
    @Bind(R.id.ratingbar_teacher_comment2)
    RatingBar ratingBar2;
    @Bind(R.id.ratingbar_teacher_comment3)
    RatingBar ratingBar3;
    @Bind(R.id.ratingbar_teacher_comment4)
    RatingBar ratingBar4;
    @Bind(R.id.ratingbar_teacher_comment5)
    RatingBar ratingBar5;

    /**
     * Tapping this row runs translate, which then hides it, so the reveal happens once per screen.
     */
    @Bind(R.id.layout_teacher_comment_translate)
    RelativeLayout translateLayout;

    /**
     * Containers for the Chinese rows; translate shows each one only when its Chinese text is
     * non-empty.
     */
    @Bind(R.id.layout_teacher_comment_summary)
    LinearLayout summaryLayout;
    @Bind(R.id.layout_teacher_comment_advise)
    LinearLayout adviseLayout;
    @Bind(R.id.layout_teacher_comment_other)
    LinearLayout otherLayout;

    @Bind(R.id.text_teacher_comment_class_summary_cn)
    TextView cnSummaryTextView;
    @Bind(R.id.text_teacher_comment_teacher_advise_cn)
    TextView cnAdviseTextView;
    @Bind(R.id.text_teacher_comment_other_cn)
    TextView cnOtherTextView;
    @Bind(R.id.text_teacher_comment_reference)
    TextView referenceTextView;

    private int periodId;
    private int teacherId;

    /**
     * Null until a response with the expected tag code parses to a non-null object; both translate
     * and the display code read it.
     */
    private GetTeacherCommentVO teacherComment;

    public TeacherCommentActivity() {
        super(R.layout.activity_teacher_comment);
    }

    @Override
    protected void initView() {
        StatusBarUtils.apply(this);
        centerView.setText("老师评语");
        backView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initData() {
        // Missing extras default to 0, and that value is sent unchanged in the request and the
        // sign string.
        periodId = getIntent().getIntExtra("periodId", 0);
        teacherId = getIntent().getIntExtra("teacherId", 0);

        // Clicks are turned off so the bars act as displays of the server scores rather than
        // inputs.
        ratingBar1.setClickable(false);
        ratingBar2.setClickable(false);
        ratingBar3.setClickable(false);
        ratingBar4.setClickable(false);
        ratingBar5.setClickable(false);
    }

    @OnClick(R.id.layout_teacher_comment_translate)
    void translate() {
        // A tap before the comment has loaded does nothing, and the row stays visible so it can be
        // tapped again.
        if (teacherComment != null) {
            if (teacherComment.getCnSummary() != null && teacherComment.getCnSummary().length() > 0) {
                summaryLayout.setVisibility(View.VISIBLE);
            } else {
                summaryLayout.setVisibility(View.GONE);
            }
            if (teacherComment.getCnSuggestion() != null && teacherComment.getCnSuggestion().length() > 0) {
                adviseLayout.setVisibility(View.VISIBLE);
            } else {
                adviseLayout.setVisibility(View.GONE);
            }
            if (teacherComment.getCnOther() != null && teacherComment.getCnOther().length() > 0) {
                otherLayout.setVisibility(View.VISIBLE);
            } else {
                otherLayout.setVisibility(View.GONE);
            }

            // The translate row is swapped for the reference note; a hidden view receives no
            // clicks, so later taps cannot reach this method again.
            translateLayout.setVisibility(View.GONE);
            referenceTextView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void loadData() {
        requestTeacherComment();
    }

    /**
     * Builds the request from the stored period and teacher ids plus the session user, so a
     * logged-in session is a precondition.
     */
    private void requestTeacherComment() {
        LoginResultVO user = UserSession.getLoginResult(this);
        // The sign string joins labelled values: OS version, API name, the fixed p:2, then
        // periodId, studentId, teacherId, token and userId, ending with v:. It is then passed to
        // EncodeMD5 along with the app version. It carries the same values as the JSON body, so a
        // change to a body field needs the same change here.
        String sign = "c:" + DeviceInfo.current.getOsVersion() + "FuncTag:" + HTTP_REQUEST.GET_TEACHER_COMMENT_INFO.getApiName() + "p:2periodId:" + periodId + "studentId:" + user.getStudentInfo().getUserId() + "teacherId:" + teacherId + "token:" + user.getToken() + "userId:" + user.getUserId() + "v:";
        sign = EncodeString.EncodeMD5(sign, "" + DeviceInfo.current.getAppVersion());
        JSONObject json = new JSONObject();
        try {
            json.put("studentId", user.getStudentInfo().getUserId());
            json.put("teacherId", teacherId);
            json.put("token", user.getToken());
            json.put("periodId", periodId);
            json.put("userId", user.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.GET_TEACHER_COMMENT_INFO.getApiName(), json, sign, new ModelCallBack() {
            @Override
            public void onSuccess(Object response) {
                showComment((MyCommentGsonBean) response);
            }

            @Override
            public void onFailure() {
                // Both failure paths show the same net_not_work toast and leave the screen
                // unchanged.
                Toast.makeText(TeacherCommentActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception error) {
                Toast.makeText(TeacherCommentActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            public void showComment(MyCommentGsonBean result) {
                // Only a tag code equal to this exact string leads to parsing; any other code
                // leaves the screen unfilled and shows no message.
                if (result.getTagCode().equals("00000000")) {
                    Gson gson = new Gson();
                    // The result is parsed into the shared field, replacing any earlier value; the
                    // null check covers Gson returning null for an empty result.
                    teacherComment = gson.fromJson(result.getResult(), GetTeacherCommentVO.class);

                    if (teacherComment != null) {
                        ratingBar1.setStar(teacherComment.getPronunciation());
                        ratingBar2.setStar(teacherComment.getParticipation());
                        ratingBar3.setStar(teacherComment.getComprehension());
                        ratingBar4.setStar(teacherComment.getFluency());
                        ratingBar5.setStar(teacherComment.getCreativity());

                        // Each English field that is null or empty falls back to 无, so its row
                        // never shows blank.
                        if (teacherComment.getSummary() != null && teacherComment.getSummary().length() > 0) {
                            summaryTextView.setText(teacherComment.getSummary());
                        } else {
                            summaryTextView.setText("无");
                        }
                        if (teacherComment.getSuggestion() != null && teacherComment.getSuggestion().length() > 0) {
                            adviseTextView.setText(teacherComment.getSuggestion());
                        } else {
                            adviseTextView.setText("无");
                        }
                        if (teacherComment.getOther() != null && teacherComment.getOther().length() > 0) {
                            otherTextView.setText(teacherComment.getOther());
                        } else {
                            otherTextView.setText("无");
                        }

                        Html.ImageGetter img = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = Integer.parseInt(source);
                                Drawable d = getResources().getDrawable(id);
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        };
                        // The icon span replaces the first of three leading spaces. For example,
                        // for 好 the text "   好" has length 4 and the span covers index 0 to 1,
                        // leaving two spaces between the icon and the text. One span instance is
                        // shared by all three rows.
                        TranslateIconSpan span = new TranslateIconSpan(TeacherCommentActivity.this, R.mipmap.fanyi);
                        // A Chinese field that is null or empty leaves its text view unset, and
                        // translate keeps the matching row hidden.
                        if (teacherComment.getCnSummary() != null && teacherComment.getCnSummary().length() > 0) {
                            cnSummaryTextView.setText(teacherComment.getCnSummary());
                            SpannableString ss = new SpannableString("   " + teacherComment.getCnSummary());
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            cnSummaryTextView.setText(ss);
                        }
                        if (teacherComment.getCnSuggestion() != null && teacherComment.getCnSuggestion().length() > 0) {
                            SpannableString ss = new SpannableString("   " + teacherComment.getCnSuggestion());
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            cnAdviseTextView.setText(ss);
                        }
                        if (teacherComment.getCnOther() != null && teacherComment.getCnOther().length() > 0) {
                            SpannableString ss = new SpannableString("   " + teacherComment.getCnOther());
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            cnOtherTextView.setText(ss);
                        }

                    }
                }

            }
        });
    }

}
