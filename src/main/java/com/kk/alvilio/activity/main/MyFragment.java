/*
 * Shows the student's profile page. Each time the fragment resumes, it posts a user-info request
 * and fills the bound views. Name, birthday, avatar, gender, lesson counts, study time and the
 * new-order badge come from the reply. Level, the honour badge and the assisted-lesson count are
 * read from the user cached in CommCache. Clicking a bound layout row opens a related activity,
 * and most of these handlers also log a custom StatService event. No request is made while the
 * cached user id is 0, and a failed request leaves the views unchanged.
 */
package com.kk.alvilio.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.classdetails.ClassDetailsActivity;
import com.kk.alvilio.activity.invite.InviteFriendActivity;
import com.kk.alvilio.activity.invite.MyAwardActivity;
import com.kk.alvilio.activity.my.SettingActivity;
import com.kk.alvilio.activity.my.feedback.FeedBackActivity;
import com.kk.alvilio.activity.my.honour.MyHonourActivity;
import com.kk.alvilio.activity.my.setting.ModifyUserInfoActivity;
import com.kk.alvilio.activity.order.MyOrderActivity;
import com.kk.alvilio.activity.report.ReportWebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.RandomUtil;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.alvilio.baselibs.model.enums.LessonType;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.FragmentTabAdapter;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MyFragment extends BaseFragment {

    @BindView(R.id.text_my_cnname)
    TextView cnNameTextView;

    @BindView(R.id.text_my_birth)
    TextView birthTextView;

    @BindView(R.id.image_my_gender)
    ImageView genderImageView;

    @BindView(R.id.image_my_headicon)
    CircleImageView headImageView;

    @BindView(R.id.text_my_level)
    TextView levelTextView;

    @BindView(R.id.layout_my_detail)
    RelativeLayout detailLayout;

    @BindView(R.id.layout_my_order)
    RelativeLayout myOrderLayout;

    @BindView(R.id.layout_my_report)
    RelativeLayout reportLayout;

    @BindView(R.id.layout_my_setting)
    RelativeLayout settingLayout;

    /**
     * Badge on the order row, shown only when the reply's newOrder value is nonzero.
     */
    @BindView(R.id.image_my_order_new)
    View newImageView;

    @BindView(R.id.text_my_attend_class)
    TextView attendClassTextView;

    @BindView(R.id.text_my_assist_class)
    TextView assistTextView;

    @BindView(R.id.text_my_study_time)
    TextView studyTimeTextView;

    @BindView(R.id.text_my_study_continual)
    TextView studyContinualTextView;

    @BindView(R.id.layout_my_honour)
    RelativeLayout myHonourLayout;

    /**
     * Unit label next to studyContinualTextView, switched between the minutes and hours strings to
     * match the number shown.
     */
    @BindView(R.id.text_my_time)
    TextView timeView;

    /**
     * Badge on the honour row, shown when the cached student's canAchievement is greater than 0.
     */
    @BindView(R.id.view_honour)
    View honourRedView;

    public MyFragment() {
        super(R.layout.fragment_my);
    }

    /**
     * All four init hooks are empty, so every view is filled later in onResume through
     * getUserInfo.
     */
    @Override
    protected void initHead() {
    }

    @Override
    protected void initContent() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initLogic() {
    }

    @OnClick(R.id.layout_my_honour)
    void enterMyHonourActivity() {
        startActivity(new Intent(getActivity(), MyHonourActivity.class));
        StatService.trackCustomEvent(getActivity(), "my_achievement", " ");
    }

    @OnClick(R.id.layout_my_detail)
    void enterClassDetailActivity() {
        startActivity(new Intent(getActivity(), ClassDetailsActivity.class));
        StatService.trackCustomEvent(getActivity(), "class_detail", " ");
    }

    @OnClick(R.id.layout_my_setting)
    void enterSettingActivity() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
        StatService.trackCustomEvent(getActivity(), "my_setting", " ");
    }

    /**
     * Opens only while the shared static FragmentTabAdapter.tagFragment equals 3. For any other
     * value the click does nothing and logs no event.
     */
    @OnClick(R.id.layout_my_head_personal)
    void enterModifyUserInfoActivity() {
        if (FragmentTabAdapter.tagFragment == 3) {
            startActivity(new Intent(getActivity(), ModifyUserInfoActivity.class));
            StatService.trackCustomEvent(getActivity(), "my_account", " ");
        }
    }

    @OnClick(R.id.layout_my_award)
    void enterMyAwardActivity() {
        startActivity(new Intent(getActivity(), MyAwardActivity.class));
        StatService.trackCustomEvent(getActivity(), "my_myReward", " ");
    }

    @OnClick(R.id.layout_my_order)
    void enterMyOrderActivity() {
        startActivity(new Intent(getActivity(), MyOrderActivity.class));
        StatService.trackCustomEvent(getActivity(), "my_order", " ");
    }

    /**
     * Passes shareType 2 to the invite screen. Unlike most handlers here, this one logs no
     * StatService event.
     */
    @OnClick(R.id.layout_my_invite)
    void enterInviteActivity() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        intent.putExtra("shareType", 2);
        startActivity(intent);
    }

    @OnClick(R.id.layout_my_report)
    void enterReportActivity() {
        startActivity(new Intent(getActivity(), ReportWebActivity.class));
        StatService.trackCustomEvent(getActivity(), "my_studyReport", " ");
    }

    /**
     * Logs no StatService event, unlike most of the other row handlers.
     */
    @OnClick(R.id.layout_my_feedback)
    void feedbackClick() {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    /**
     * Refetches on every resume, including the return from any screen these click handlers open,
     * so the profile reflects changes made there.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * 获取用户个人信息
     */
    private void getUserInfo() {
        // Returns before building the URL when the cached user id is 0, so no request is sent and
        // the views keep whatever they last showed.
        if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
            return;
        }
        String url = HttpRequestFormer.getUserInfo(getActivity());
        OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<UserInfoGsonBean>() {
            @Override
            public void onSuccess(UserInfoGsonBean bean) {
                // Nothing below runs unless the reply's tag code equals this fixed string and both
                // the user info and student info are non-null. Otherwise the views are left
                // untouched.
                if (TextUtils.equals("00000000", bean.getTagCode())) {
                    if (bean.getUserInfo() != null) {
                        UserInfoBean userInfo = bean.getUserInfo();
                        if (userInfo.getStudentInfo() != null) {
                            // Falls back in order: the English nickname if
                            // RandomUtil.checkStringNull accepts it, then the Chinese nickname,
                            // then the input_all placeholder string.
                            if (RandomUtil.checkStringNull(userInfo.getStudentInfo().getEnNickname())) {
                                cnNameTextView.setText(userInfo.getStudentInfo().getEnNickname());
                            } else if (RandomUtil.checkStringNull(userInfo.getStudentInfo().getCnNickname())) {
                                cnNameTextView.setText(userInfo.getStudentInfo().getCnNickname());
                            } else {
                                cnNameTextView.setText(ResourceUtil.getString(R.string.input_all));
                            }
                            // A birthday of 0 skips the update and leaves the previous text. Any
                            // other value is treated as epoch milliseconds by new Date.
                            if (userInfo.getStudentInfo().getBirtheday() != 0) {
                                birthTextView.setText(DateUtils.date2StringByDay2(new Date(userInfo.getStudentInfo().getBirtheday())));
                            }
                            // The avatar is skipped when the URL is null or empty, or when the
                            // fragment has no activity. Loading through the application context
                            // ties the Glide request to the application rather than the activity,
                            // and a failed load shows the default head icon.
                            if (userInfo.getPortrait() != null && userInfo.getPortrait().length() > 0 && getActivity() != null) {
                                Glide.with(getActivity().getApplicationContext())
                                    .load(userInfo.getPortrait())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .error(R.drawable.unite_headicon_default)
                                    .into(headImageView);
                            }
                            // Negative counts are not written, so the label keeps its earlier
                            // text.
                            if (userInfo.getStudentInfo().getOverPeriods() >= 0) {
                                studyTimeTextView.setText(userInfo.getStudentInfo().getOverPeriods() + "");
                            }
                            if (userInfo.getStudentInfo().getCurPeriods() >= 0) {
                                attendClassTextView.setText(userInfo.getStudentInfo().getCurPeriods() + "");
                            }
                            // The study-time block is gated on allPeriods, not on the accumulated
                            // total it formats. It runs only when allPeriods is zero or more.
                            if (userInfo.getStudentInfo().getAllPeriods() >= 0) {
                                // Keeps at most one decimal and rounds down, so 1.59 prints as
                                // "1.5". A grouping size of zero leaves the grouping separators
                                // out.
                                DecimalFormat df = new DecimalFormat();
                                df.setMaximumFractionDigits(1);
                                df.setGroupingSize(0);
                                df.setRoundingMode(RoundingMode.FLOOR);
                                // The total is in milliseconds, and the first /1000 may drop
                                // sub-second parts before the float divisions. For example,
                                // 1,800,000 ms gives 30 minutes, which is 0.5 hours, below 1, so
                                // the view shows "30" with the minutes label. A total of 5,400,000
                                // ms gives 1.5 hours and shows "1.5" with the hours label.
                                if (userInfo.getStudentInfo().getAccumulativeTotal() / 1000 / 60f / 60f < 1) {
                                    studyContinualTextView
                                        .setText(df.format(userInfo.getStudentInfo().getAccumulativeTotal() / 1000 / 60f) + "");
                                    timeView.setText(ResourceUtil.getString(R.string.minutes));
                                } else {
                                    studyContinualTextView.setText(
                                        df.format(userInfo.getStudentInfo().getAccumulativeTotal() / 1000 / 60f / 60f) + "");
                                    timeView.setText(ResourceUtil.getString(R.string.hours));
                                }
                            }
                            // 性别 0代表女

                            if (userInfo.getStudentInfo().getGender() != -2) {
                                if (userInfo.getStudentInfo().getGender() == 0) {
                                    genderImageView.setImageResource(R.drawable.my_gender_girl);
                                    genderImageView.setVisibility(View.VISIBLE);
                                } else if (userInfo.getStudentInfo().getGender() == 1) {
                                    genderImageView.setImageResource(R.drawable.my_gender_boy);
                                    genderImageView.setVisibility(View.VISIBLE);
                                } else {
                                    genderImageView.setVisibility(View.GONE);
                                }
                            } else {
                                genderImageView.setVisibility(View.GONE);
                            }
                            if (userInfo.getStudentInfo().getNewOrder() == 0) {
                                newImageView.setVisibility(View.GONE);
                            } else {
                                newImageView.setVisibility(View.VISIBLE);
                            }

                            // This and the next two blocks read the user cached in CommCache, not
                            // the reply just received. If the cached student info is null, they
                            // leave the badge, level and assisted count unchanged.
                            if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                                if (CommCache.getInstance().getUserInfo().getStudentInfo().getCanAchievement() > 0) {
                                    honourRedView.setVisibility(View.VISIBLE);
                                } else {
                                    honourRedView.setVisibility(View.GONE);
                                }
                            }

                            if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                                int userlevel = CommCache.getInstance().getUserInfo().getStudentInfo().getUserLevel();
                                // Util.getLevelString formats the level text. The raw level picks
                                // the background: 3 or below, then 4–5, then 6–7, then anything
                                // higher. For example, level 6 gets the third background.
                                levelTextView.setText("Lv." + Util.getLevelString(CommCache.getInstance().getUserInfo().getStudentInfo().getUserLevel()));
                                if (userlevel <= 3) {
                                    levelTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ff5d5d_corner_2));
                                } else if (userlevel <= 5) {
                                    levelTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ff933f_corner_2));
                                } else if (userlevel <= 7) {
                                    levelTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_259551_corner_2));
                                } else {
                                    levelTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_037fad_corner_2));
                                }
                            }
                            // Records whether any cached period entry has the LessonType.PUBLISH
                            // tag, so that "0" can be shown when none does.
                            boolean isFind = false;
                            List<UserInfoBean.StudentInfo.PeriodInfoList> infoLists = new ArrayList<>();
                            if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                                infoLists = CommCache.getInstance().getUserInfo().getStudentInfo().getPeriodInfoList();
                            }
                            if (infoLists != null && infoLists.size() > 0) {
                                // Does not stop at the first match. When several entries match,
                                // the last one with a non-null periodInfo sets the text. A
                                // matching entry with null periodInfo still sets isFind but leaves
                                // the text as it was.
                                for (int i = 0; i < infoLists.size(); i ++) {
                                    if (infoLists.get(i).getPeriodType() == LessonType.PUBLISH.getTag()) {
                                        if (infoLists.get(i).getPeriodInfo() != null) {
                                            // A preview count of zero or below shows "0" rather
                                            // than the raw value.
                                            if (infoLists.get(i).getPeriodInfo().getVaildPreviwPeriods() > 0) {
                                                assistTextView.setText(infoLists.get(i).getPeriodInfo().getVaildPreviwPeriods() + "");
                                            } else {
                                                assistTextView.setText("0");
                                            }
                                        }
                                        isFind = true;
                                    }
                                }
                                if (!isFind) {
                                    assistTextView.setText("0");
                                }
                            } else {
                                assistTextView.setText("0");
                            }
                        }
                    }
                }
            }

            // Both failure callbacks are empty, so after a failed or errored request the page
            // keeps the values from the last successful load.
            @Override
            public void onFailure() {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

}
