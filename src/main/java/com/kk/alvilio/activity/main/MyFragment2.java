/*
 * Shows the learner's profile page: name, birthday, portrait, study counts and time, level, and
 * red dots for new orders, medals and a new version. Its tiles open other screens. Each onResume
 * calls getUserInfo, which posts a request only when the cached user id is nonzero and fills the
 * views from a successful reply. Failures, errors and other tag codes leave the views as they
 * were. The medal dot, level and lesson progress are read from CommCache's cached user info, not
 * from the reply. Views are injected by MyFragment2_ViewBinding, so the fields are null before
 * binding and after unbind.
 */
package com.kk.alvilio.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.kk.alvilio.activity.my.pack.MyPackageActivity;
import com.kk.alvilio.activity.my.setting.AboutTalkeeActivity;
import com.kk.alvilio.activity.my.setting.ModifyUserInfoActivity;
import com.kk.alvilio.activity.order.MyOrderActivity;
import com.kk.alvilio.activity.report.ReportWebActivity;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.app.MyApplication;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MyFragment2 extends BaseFragment {
    // 勋章未点提示点
    @BindView(R.id.view_honour)
    View honourRedView;
    /**
     * 显示名字
     */
    @BindView(R.id.text_my_cnname)
    TextView cnNameTextView;

    /**
     * 显示头像
     */
    @BindView(R.id.image_my_headicon)
    CircleImageView headImageView;

    /**
     * 显示生日
     */
    @BindView(R.id.text_my_birth)
    TextView birthTextView;

    /**
     * Shows classOverPeriods plus overPeriods, and is set only when overPeriods is not negative.
     */
    @BindView(R.id.text_my_study_time)
    TextView studyTimeTextView;

    /**
     * 上课次数(次)
     */
    @BindView(R.id.text_my_attend_class)
    TextView attendClassTextView;

    /**
     * 累计学习时长
     */
    @BindView(R.id.text_my_study_continual)
    TextView studyContinualTextView;

    /**
     * 等级
     */
    @BindView(R.id.text_my_level)
    TextView levelTextView;

    /**
     * 学习时长单位
     */
    @BindView(R.id.text_my_time)
    TextView timeView;

    /**
     * 辅导课上课数量
     */
    @BindView(R.id.text_my_assist_class)
    TextView assistTextView;

    @BindView(R.id.text_my_title_study)
    TextView studyTitleView;

    @BindView(R.id.text_my_title_assist)
    TextView titleView3;

    /**
     * 订单提示
     */
    @BindView(R.id.image_my_order_new)
    View newImageView;

    @BindView(R.id.layout_my_setting)
    RelativeLayout settingLayout;
    /**
     * Red dot driven by AboutTalkeeActivity.needShowNewVersionTip(). It is null until the binding
     * runs and again after unbind.
     */
    @BindView(R.id.version_new_point)
    ImageView versionNewPoint;

    public MyFragment2() {
        super(R.layout.fragment_my2);
    }

    @Override
    protected void initHead() {
    }

    @Override
    protected void initContent() {
        // Sets the version dot once the content is initialised; after that only an outside call to
        // refreshVersionNew updates it.
        refreshVersionNew();
    }

    /**
     * Public so the dot can be refreshed from outside the fragment. The null check turns the call
     * into a no-op while the views are unbound.
     */
    public void refreshVersionNew() {
        if (versionNewPoint != null) {

            versionNewPoint.setVisibility(AboutTalkeeActivity
                    .needShowNewVersionTip() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initLogic() {
    }

    @OnClick(R.id.layout_my_package)
    void enterMyPackageActivity() {
        // No extras are passed; MyPackageActivity starts with only the activity as context.
        Intent intent = new Intent(getActivity(), MyPackageActivity.class);
        startActivity(intent);
    }

    // 进入勋章页面
    @OnClick(R.id.layout_my_honour)
    void enterMyHonourActivity() {
        Intent intent = new Intent(getActivity(), MyHonourActivity.class);
        startActivity(intent);
        // The stat event is logged after the activity is started, with a single space as its
        // label, like the other tiles.
        StatService.trackCustomEvent(getActivity(), "my_achievement", " ");
    }

    // 进入课程详情页面
    @OnClick(R.id.layout_my_detail)
    void enterClassDetailActivity() {
        Intent intent = new Intent(getActivity(), ClassDetailsActivity.class);
        startActivity(intent);
        StatService.trackCustomEvent(getActivity(), "class_detail", " ");
    }

    // 进入设置页面
    @OnClick(R.id.layout_my_setting)
    void enterSettingActivity() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
        StatService.trackCustomEvent(getActivity(), "my_setting", " ");
    }

    // 进入用户信息修改页面
    @OnClick(R.id.layout_my_headicon)
    void enterModifyUserInfoActivity() {
        // 切换了Fragment就不再响应onclick事件
        if (FragmentTabAdapter.tagFragment == 3) {
            // Only this branch starts the activity and logs the event, so a click on any other tab
            // index does nothing at all.
            Intent intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
            startActivity(intent);
            StatService.trackCustomEvent(getActivity(), "my_account", " ");
        }
    }

    // 进入奖励页面
    @OnClick(R.id.layout_award)
    void enterMyAwardActivity() {
        // The config arrives in a callback, so the page opens only once it is delivered. A
        // non-empty awardAddr opens as a web page. A null config, a null or empty value or a
        // missing key falls back to MyAwardActivity. The stat event is sent only
        // for that native page.
        CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject configInfo) {
                if (configInfo != null) {
                    try {
                        // isNull is true both for a missing key and for a JSON null, so get() is
                        // reached only when a value is present.
                        if (!configInfo.isNull("awardAddr") && !TextUtils.isEmpty((String) configInfo.get("awardAddr"))) {

                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            // The award address goes to WebActivity under the INTENT_KEY_HTML_URL
                            // extra. No stat event is logged on this path.
                            intent.putExtra("INTENT_KEY_HTML_URL", (String) configInfo.get("awardAddr"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), MyAwardActivity.class);
                            startActivity(intent);
                            StatService.trackCustomEvent(getActivity(), "my_myReward", " ");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The same fallback as an empty address: if reading the config throws
                        // JSONException, the native award page still opens.
                        Intent intent = new Intent(getActivity(), MyAwardActivity.class);
                        startActivity(intent);
                        StatService.trackCustomEvent(getActivity(), "my_myReward", " ");
                    }
                } else {

                    Intent intent = new Intent(getActivity(), MyAwardActivity.class);
                    startActivity(intent);
                    StatService.trackCustomEvent(getActivity(), "my_myReward", " ");
                }
            }
        });

    }

    // 进入订单页面
    @OnClick(R.id.layout_my_order)
    void enterMyOrderActivity() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        startActivity(intent);
        StatService.trackCustomEvent(getActivity(), "my_order", " ");
    }

    // 进入学习报告
    @OnClick(R.id.layout_my_report)
    void enterReportActivity() {
        Intent intent = new Intent(getActivity(), ReportWebActivity.class);
        startActivity(intent);
        StatService.trackCustomEvent(getActivity(), "my_studyReport", " ");
    }

    @OnClick(R.id.layout_customer)
    void enterCustomerActivity() {
    }

    /**
     * 反馈
     */
    @OnClick(R.id.layout_feedback)
    void feedbackClick() {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    // 邀请
    @OnClick(R.id.layout_invite)
    void enterInviteActivity() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        intent.putExtra("shareType", 2);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Refetching on every resume lets changes made on other screens, such as the user-info
        // page, appear when the user comes back.
        super.onResume();

        // 刷新用户信息
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // A cached user id of 0 skips the request entirely, and the views keep whatever they
        // showed before.
        if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
            String params = HttpRequestFormer.getUserInfo(getActivity());
            // Both onFailure and onError are empty, so a failed request changes nothing on screen.
            OkHttpUtils.getInstance().postRequest(params, new ModelCallBack<UserInfoGsonBean>() {

                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess(UserInfoGsonBean response) {
                    // Only this exact tag code counts as success. Any other code, a null userInfo
                    // or a null studentInfo leaves every view unchanged.
                    if (TextUtils.equals("00000000", response.getTagCode())) {
                        if (response.getUserInfo() != null) {
                            UserInfoBean info = response.getUserInfo();
                            if (info.getStudentInfo() != null) {
                                // Name priority is English nickname first, then Chinese nickname,
                                // then the input_all placeholder string, each accepted only when
                                // RandomUtil.checkStringNull accepts it.
                                if (RandomUtil.checkStringNull(info.getStudentInfo().getEnNickname())) {
                                    cnNameTextView.setText(info.getStudentInfo().getEnNickname());
                                } else if (RandomUtil.checkStringNull(info.getStudentInfo().getCnNickname())) {
                                    cnNameTextView.setText(info.getStudentInfo().getCnNickname());
                                } else {
                                    cnNameTextView.setText(ResourceUtil.getString(R.string.input_all));
                                }

                                // A birthday of 0 is skipped and the old text stays. Otherwise the
                                // value is used as epoch milliseconds for new Date.
                                if (info.getStudentInfo().getBirtheday() != 0) {
                                    String birth = DateUtils.date2StringByDay2(new Date(info.getStudentInfo().getBirtheday()));
                                    birthTextView.setText(birth);
                                }

                                if (!TextUtils.isEmpty(info.getPortrait())) {
                                    // The load is tied to the application context rather than to
                                    // the fragment. DiskCacheStrategy.SOURCE caches the original
                                    // download, and the default head icon is shown if the load
                                    // fails. An empty portrait leaves the current image in place.
                                    Glide.with(MyApplication.getApplicationInstance()).load(info.getPortrait()).diskCacheStrategy
                                            (DiskCacheStrategy
                                                    .SOURCE)
                                            .error
                                            (R.drawable.unite_headicon_default)
                                            .into(headImageView);
                                }

                                if (info.getStudentInfo().getOverPeriods() >= 0) {
                                    // The parentheses make the two counts add as numbers before
                                    // the empty string turns the sum into text, so 3 and 5 show
                                    // "8", not "35".
                                    studyTimeTextView.setText((info.getStudentInfo().getClassOverPeriods() + info.getStudentInfo().getOverPeriods()) + "");
                                }

                                if (info.getStudentInfo().getAllPeriods() >= 0) {
                                    // The formatter keeps at most one decimal, uses no digit
                                    // grouping and rounds down. For example, 1.19 hours shows
                                    // "1.1".
                                    DecimalFormat df = new DecimalFormat();
                                    df.setMaximumFractionDigits(1);
                                    df.setGroupingSize(0);//不分组
                                    df.setRoundingMode(RoundingMode.FLOOR);//不四舍五入 如1.11变1.1

                                    // The combined total is divided by 1000, 60 and 60 to get
                                    // hours. Under one hour it is shown in minutes, otherwise in
                                    // hours. For example, 1,800,000 gives 0.5 hours, so "30"
                                    // minutes is shown, and 4,000,000 gives about 1.11 hours, so
                                    // "1.1" hours is shown.
                                    if ((info.getStudentInfo().getAccumulativeTotal() + info.getStudentInfo()
                                            .getClassAccumulativeTotal()) / 1000 /
                                            60f / 60 < 1) {
                                        studyContinualTextView.setText("" + df.format((info.getStudentInfo()
                                                .getClassAccumulativeTotal() + info
                                                .getStudentInfo().getAccumulativeTotal()) / 1000 / 60f));
                                        timeView.setText(ResourceUtil.getString(R.string.minutes));
                                    } else {
                                        studyContinualTextView.setText("" + df.format((info.getStudentInfo()
                                                .getClassAccumulativeTotal() + info
                                                .getStudentInfo().getAccumulativeTotal()) / 1000 / 60f / 60));
                                        timeView.setText(ResourceUtil.getString(R.string.hours));
                                    }


                                }

                                // Gender -2 leaves the icon unchanged. 0 shows the girl icon and 1
                                // the boy icon; any other value also leaves the current icon.
                                if (info.getStudentInfo().getGender() != -2) {
                                    if (info.getStudentInfo().getGender() == 0) {
                                        Drawable drawable = ResourceUtil.getDrawable(R.drawable.my_gender_girl);
                                        // setCompoundDrawables draws the drawable at its own
                                        // bounds, so the bounds must be set to its size first or
                                        // the icon would not get that size.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        cnNameTextView.setCompoundDrawables(null, null, drawable, null);
                                    } else if (info.getStudentInfo().getGender() == 1) {
                                        Drawable drawable = ResourceUtil.getDrawable(R.drawable.my_gender_boy);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        cnNameTextView.setCompoundDrawables(null, null, drawable, null);
                                    }
                                }

                                // Any nonzero newOrder shows the order dot; only 0 hides it.
                                if (info.getStudentInfo().getNewOrder() == 0) {
                                    newImageView.setVisibility(View.GONE);
                                } else {
                                    newImageView.setVisibility(View.VISIBLE);
                                }

                                // 是否显示勋章红色气泡
                                if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                                    // When the cached count is above 0 the medal dot is shown,
                                    // otherwise it is hidden. If the cache has no studentInfo, the
                                    // dot keeps its previous state.
                                    if (CommCache.getInstance().getUserInfo().getStudentInfo()
                                            .getCanAchievement() > 0) {
                                        honourRedView.setVisibility(View.VISIBLE);
                                    } else {
                                        honourRedView.setVisibility(View.GONE);
                                    }
                                }

                                // 级别显示
                                if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                                    int level = CommCache.getInstance().getUserInfo().getStudentInfo()
                                            .getUserLevel();
                                    levelTextView.setText("Lv." + Util.getLevelString(CommCache.getInstance()
                                            .getUserInfo().getStudentInfo()
                                            .getUserLevel()));

                                    // Levels up to 3 get the first background, 4 to 5 the second,
                                    // 6 to 7 the third, and 8 or more the last. For example, level
                                    // 5 falls in the second band.
                                    if (level <= 3) {
                                        levelTextView.setBackground(ResourceUtil.getDrawable
                                                (R.drawable.bg_ff5d5d_corner_2));
                                    } else if (level <= 5) {
                                        levelTextView.setBackground(ResourceUtil.getDrawable
                                                (R.drawable.bg_ff933f_corner_2));
                                    } else if (level <= 7) {
                                        levelTextView.setBackground(ResourceUtil.getDrawable
                                                (R.drawable.bg_259551_corner_2));
                                    } else {
                                        levelTextView.setBackground(ResourceUtil.getDrawable
                                                (R.drawable.bg_037fad_corner_2));
                                    }
                                }


                                // The list starts out empty, so with no cached studentInfo the
                                // code below takes the "0" branch. The cached list can itself be
                                // null, which the next check covers.
                                List<UserInfoBean.StudentInfo.PeriodInfoList> periodInfoList = new
                                        ArrayList<>();
                                if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                                    periodInfoList = CommCache.getInstance().getUserInfo().getStudentInfo()
                                            .getPeriodInfoList();
                                }

                                // 辅导课进度显示
                                if (periodInfoList != null && periodInfoList.size() > 0) {
                                    // 是否有正式课
                                    boolean isStudy = false;

                                    for (int i = 0; i < periodInfoList.size(); i++) {
                                        // Every PUBLISH entry marks isStudy. If there are several,
                                        // the last one with a non-null periodInfo sets the text. A
                                        // PUBLISH entry whose periodInfo is null sets isStudy but
                                        // leaves the text as it was.
                                        if (periodInfoList.get(i).getPeriodType() == LessonType.PUBLISH.getTag()) {
                                            isStudy = true;
                                            UserInfoBean.StudentInfo.PeriodInfoList.PeriodInfo periodInfo =
                                                    periodInfoList.get(i).getPeriodInfo();

                                            if (periodInfo != null) {
                                                // curPeriods is shown only when vaildPreviwPeriods
                                                // is above 0; otherwise the count shows "0".
                                                if (periodInfo.getVaildPreviwPeriods() > 0) {
                                                    periodInfo.getVaildPreviwPeriods();
                                                    assistTextView.setText("" + periodInfo.getCurPeriods
                                                            ());
                                                } else {
                                                    assistTextView.setText("0");
                                                }
                                            }
                                        }

                                        if (periodInfoList.get(i).getPeriodType() == 7 && periodInfoList.get(i).getPeriodInfo() != null) {
                                            periodInfoList.get(i).getPeriodInfo().getCurPeriods();
                                        }

                                        if (periodInfoList.get(i).getPeriodType() == LessonType.NORMAL
                                                .getTag() && periodInfoList.get(i).getPeriodInfo() != null) {
                                            periodInfoList.get(i).getPeriodInfo().getCurPeriods();
                                        }

                                        if (periodInfoList.get(i).getPeriodType() == LessonType
                                                .GROUP_CLASS_NORMAL
                                                .getTag() && periodInfoList.get(i).getPeriodInfo() != null) {
                                            periodInfoList.get(i).getPeriodInfo().getCurPeriods();
                                        }
                                    }

                                    // With no PUBLISH entry in the list, the count is reset to
                                    // "0".
                                    if (!isStudy) {
                                        assistTextView.setText("0");
                                    }
                                } else {
                                    assistTextView.setText("0");
                                }

                                // A user with a class order and no normal order sees only
                                // classCurPeriods. Everyone else sees curPeriods plus
                                // classCurPeriods, summed before the text is made.
                                if (info.getStudentInfo().getHasClassOrder() == 1 && info
                                        .getStudentInfo().getHasNormalOrder() == 0) {
                                    attendClassTextView.setText(info.getStudentInfo()
                                            .getClassCurPeriods() + "");
                                } else {
                                    // Java evaluates + from left to right, so the two counts are
                                    // added before the empty string is appended: 4 and 2 give "6".
                                    attendClassTextView.setText(info.getStudentInfo()
                                            .getCurPeriods() + info.getStudentInfo()
                                            .getClassCurPeriods() + "");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }

    }
}
