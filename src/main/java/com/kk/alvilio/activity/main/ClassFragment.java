/*
 * Shows the student's lesson schedule as a paged list and, when no lessons are booked, a single
 * purchase or adviser card instead. initLogic and the pull-to-refresh listener call getClassList,
 * which fetches OFF_SET rows per page in ascending order and appends them to dataAllList.
 * loopDataAllList then picks the rows that carry the today, this-week and later headers, and the
 * adapter is rebuilt from the whole list. Each row's click handlers lead to the meeting app, an
 * enter-class dialog, a group-class zip download followed by the classroom, courseware, or a
 * preview download that ends in GameActivity. Leave and refresh results arrive as EventBus
 * messages in onMessage. A runnable posted in onResume re-fetches server time every 60 seconds and
 * rebinds the rows, so countdowns and enter buttons follow systemTime.
 */
package com.kk.alvilio.activity.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.callback.OrderLessonListVO;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.http.event.GetOrderListGsonBean;
import com.kk.http.event.GetOrderListGsonBean.DataBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.classroom.general.EnterClassDialog;
import com.kk.alvilio.activity.classroom.groupclass.GroupClassActivity;
import com.kk.alvilio.activity.classroom.groupclass.GroupClassAuditActivity;
import com.kk.alvilio.activity.classroom.groupclass.GroupEnterClassDialog;
import com.kk.alvilio.activity.course.CourseWareActivity;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.activity.main.dialog.ExercisesDialog;
import com.kk.alvilio.activity.publicclass.PublicClassAuditActivity;
import com.kk.alvilio.activity.web.ComWebActivity;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.DeviceUtils;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.StorageUtil;
import com.kk.alvilio.utils.TimestampTypeAdapter;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.ScaleImageView;
import com.kk.alvilio.view.UpdateDialog;
import com.alvilio.baselibs.banner.CardBanner;
import com.alvilio.baselibs.model.bean.AskLeaveGsonBean;
import com.alvilio.baselibs.model.bean.CancledLessonsGsonBean;
import com.alvilio.baselibs.model.bean.GetAdviserInfoGsonBean;
import com.alvilio.baselibs.model.bean.GetBannerInfoGsonBean;
import com.alvilio.baselibs.model.bean.GetConfigLessonStarBean;
import com.alvilio.baselibs.model.bean.GetCourseZipBean;
import com.alvilio.baselibs.model.bean.GetSystemTimeGsonBean;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.bean.StringGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.alvilio.baselibs.model.enums.LessonType;
import com.alvilio.baselibs.model.event.EventClassFragment;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.DensityUtil;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.ZipUtil;
import com.alvilio.baselibs.views.ProgressbarView;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import jameson.io.library.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The fragment registers itself on the default EventBus in initHead and unregisters in onDestroy,
 * so onMessage only receives events between those two calls. It implements PermissionCallbacks so
 * that EasyPermissions can report grant and denial results for the microphone and camera request
 * back to it.
 */
public class ClassFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * XRecyclerView supplies the pull-to-refresh and load-more callbacks wired up in
     * initRecyclerView, as well as refreshComplete and noMoreLoading, which getClassList uses to
     * end a load.
     */
    @BindView(R.id.xrv_android)
    XRecyclerView recyclerView;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolBarContainer;
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.layout_class_content)
    LinearLayout contentLayout;
    /**
     * Shown in place of contentLayout when there is no network or a list or banner request fails.
     * Each place in this class that shows one of the two hides the other.
     */
    @BindView(R.id.layout_404)
    LinearLayout layout404;
    /**
     * Lives inside the 404 layout. Its click handler resets paging and reloads server time, the
     * lesson list and the user info.
     */
    @BindView(R.id.text_refresh)
    TextView refreshTextView;
    /**
     * Becomes visible only when getCancledLessons reports a non-zero total and hasNormalClassTime
     * is true. Tapping it opens the booking web page through enterAskLeaveDetails.
     */
    @BindView(R.id.layout_ask_leave)
    LinearLayout askLeaveLayout;
    /**
     * The initial loading spinner. Every path that ends a list, banner or adviser load hides it,
     * whether the load succeeded or failed.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * An overlay that downLoadCourseZip shows while a course zip downloads. It is hidden again
     * when the download completes or fails, and by every row rebind in
     * NormalViewHolder.setContent.
     */
    @BindView(R.id.view_click)
    View clickView;
    @BindView(R.id.text_ask_leave_num)
    TextView numView;
    /**
     * Created once in initRecyclerView. Each later reload clears its rows with initData and
     * re-adds them with appendData, rather than creating a new adapter.
     */
    private MyRecyclerAdapter adapter;
    /**
     * Page size sent with every getOrderLesson request, together with pageNum.
     */
    private static final int OFF_SET = 10;
    /**
     * Page numbers start at 1. Every full reload resets this to 1 before calling getClassList, and
     * onLoadMore increments it first.
     */
    private int pageNum = 1;
    private static final String CANCLE_REASON = ResourceUtil.getString(R.string.ask_leave);
    private LinearLayoutManager layoutManager;
    /**
     * The dialog most recently created by showEnterClassDialog. enterClass,
     * verifyEnterClassPermissions and the PERMISSION_ENTER_CLASS grant callback all call
     * enterClass on it, and do nothing while it is null.
     */
    private EnterClassDialog enterClassTypeDialog;
    /**
     * Holds only the latest page returned by getOrderLesson. Each successful response replaces the
     * reference, so clearing it never affects rows already copied into dataAllList.
     */
    private ArrayList<DataBean> dataList = new ArrayList<>();
    /**
     * Every row loaded since the last reset, in server order. The adapter adds one NORMAL row per
     * element in the same order, so an adapter position, the index carried by events and a
     * dataAllList index all refer to the same lesson.
     */
    private ArrayList<DataBean> dataAllList = new ArrayList<>();

    private GroupEnterClassDialog groupEnterClassDialog;

    private static final String KEY_UNIT_ID = "unitId";
    /**
     * Id of the unit whose preview is being downloaded. Callers set it before getWordsList, and it
     * is read when the download queue finishes in loadFile and when the error dialog retries.
     */
    private int unitId;
    private static final String PACKAGE_ZOOM = "us.zoom.videomeetings";
    /**
     * Adviser phone number. getCcCRInformation fills it, the consultant card may fill it from
     * config when it is empty, and BuyBeforeItemHolder clears it. onPermissionsGranted dials this
     * number for any request code other than PERMISSION_ENTER_CLASS.
     */
    private String ccPhoneNum = "";
    private String ccName = "";
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. It carries the 60-second refresh runnable and the one-second
     * delayed classroom launch, and onDestroy removes everything still queued on it.
     */
    private Handler handler = new Handler();
    private static final String KEY_LESSON_ID = "lessonId";
    private List<Integer> pictureList = new ArrayList<>();
    private static final int QUERY_STATE = 8;
    private static final int TYPE_ENTER_CLASS_GENERAL = 1;//一对一进教室前置界面type
    private static final int TYPE_ENTER_CLASS_ASSIST = 2;//助教课进教室前置界面type
    /**
     * Request code that onPermissionsGranted checks to tell the enter-class permission request
     * apart from every other request.
     */
    private static final int PERMISSION_ENTER_CLASS = 3000;
    /**
     * A determinate progress HUD for preview audio downloads. startDownLoad sets its maximum to
     * the queue length, and loadFile advances it as files finish.
     */
    private KProgressHUD hud;
    /**
     * Period ids of the rows that draw the today, this-week and later headers (these three
     * fields). A value of -1 means no row carries that header, and resetGroupHeaders sets all
     * three back to -1.
     */
    private int todayPeriod = -1;
    private int weekPeriod = -1;
    private int futurePeriod = -1;
    /**
     * Built in initLogic, posted in onResume and removed in onPause. Because it reposts itself,
     * there is exactly one tick every 60 seconds while the fragment is resumed.
     */
    private Runnable runnable;
    /**
     * Queue of pronunciation URLs for the current preview. Index 0 is the file being downloaded,
     * and the download listener removes entries from the front as each file finishes or fails.
     */
    private List<String> downLoadUrl = new ArrayList<>();
    private File file;
    /**
     * Queue length recorded when getDownLoadUrlList builds the queue. loadFile computes progress
     * as this value minus the entries still left.
     */
    private int maxDownLoadListSize = 0;
    private String url = "";
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 20;
    /**
     * The last successful preview response. loadFile passes it to GameActivity once every file in
     * the queue is done.
     */
    private RePreViewBean reciteWordBean = new RePreViewBean();
    /**
     * Row index of the preview being downloaded. It travels to GameActivity as the "index" extra
     * and to the retry in the download error dialog.
     */
    private int intentIndex = 0;
    private CardBanner banner;
    private CardBanner bannerIndex;
    //banner顶部数据
    private GetBannerInfoGsonBean getBannerInfoGsonBean;
    /**
     * Cover URLs taken from the banner list. getBannerList clears and refills it on every
     * successful response.
     */
    private List<String> bannerIndexImageList = new ArrayList<>();
    private GetConfigLessonStarBean getConfigLessonStarBean; // 获取课程配置星星数

    private static final int RESOURCE_TYPE_JPG = 1;
    private static final int RESOURCE_TYPE_ACTIVITY = 2;
    private static final int RESOURCE_TYPE_VIDEO = 3;
    /**
     * Milliseconds from the server clock when getSystemTime succeeds, and from the device clock
     * otherwise. The grouping in loopDataAllList, the row state logic and the click routing all
     * compare lesson times against this value rather than the device time.
     */
    private long systemTime = System.currentTimeMillis();
    /**
     * Starts as true. initAskLeaveNumData sets it false when the first normal-type period entry
     * has zero valid periods, and true when that entry has some.
     */
    private boolean hasNormalClassTime = true;
    /**
     * Learn type sent to getPreList and passed to GameActivity as the "learn_type" extra.
     */
    private static final int PREVIEW = 100;

    public ClassFragment() {
        super(R.layout.fragment_class);
    }

    /**
     * The registration here pairs with the unregister call in onDestroy. Registering a second time
     * without unregistering would make EventBus throw.
     */
    @Override
    protected void initHead() {
        toolBarContainer.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The star configuration is requested before the list is built, so that getConfigStar can
     * return real counts once the config arrives. Until then it returns 0.
     */
    @Override
    protected void initContent() {
        pictureList.add(R.drawable.index_class_empty_banner1);
        pictureList.add(R.drawable.index_class_empty_banner2);
        pictureList.add(R.drawable.index_class_empty_banner3);
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel(getString(R.string.download_word_running));
        getConfigLessonStar();
        initRecyclerView();
        // The 404 refresh button also re-fetches systemTime, which the pull-to-refresh listener
        // does not. It does not refresh the ask-leave count.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                getSystemTime();
                getClassList();
                getUserInfo();
            }
        });
    }

    /**
     * Opens the orderLessonWebUrl page with userId and token appended as query parameters.
     * JSONObject.get throws JSONException for a missing key, so a config without that key ends in
     * the catch block and opens nothing.
     */
    @OnClick(R.id.layout_ask_leave)
    void enterAskLeaveDetails() {
        CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject configMsg) {
                try {
                    if (configMsg != null && configMsg.get("orderLessonWebUrl") != null) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("INTENT_KEY_HTML_URL", configMsg.get("orderLessonWebUrl") + "?userId=" + CommCache.getInstance().getUserInfo().getUserId() + "&token=" + CommCache.getInstance().getUserInfo().getToken());
                        ClassFragment.this.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Cancelled-lesson total from the last getCancledLessons reply. askLeave opens the booking
     * page after a successful leave only when this value is above 0.
     */
    private int restAskTime = 0;

    /**
     * Works in two steps. First the cached user's period list is scanned for the first normal-type
     * entry that has period info; a zero valid-period count hides the leave banner and sets
     * hasNormalClassTime to false. If no entry matches, the flag keeps its previous value. Then
     * the cancelled-lesson count is requested. For example, a total of 3 with hasNormalClassTime
     * true shows the banner with class_ask_leave_num formatted with 3.
     */
    private void initAskLeaveNumData() {
        //是否购买正式班
        List<UserInfoBean.StudentInfo.PeriodInfoList> periodInfoList = new ArrayList<>();
        // With no student info the list stays empty, so the scan is skipped and only the network
        // request runs.
        if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
            periodInfoList = CommCache.getInstance().getUserInfo().getStudentInfo().getPeriodInfoList();
        }
        if (periodInfoList != null && periodInfoList.size() > 0) {
            for (int i = 0; i < periodInfoList.size(); i++) {
                if (periodInfoList.get(i).getPeriodType() == LessonType.NORMAL.getTag() && periodInfoList.get(i).getPeriodInfo() != null) {
                    if (periodInfoList.get(i).getPeriodInfo().getVaildPreviwPeriods() == 0) {
                        hasNormalClassTime = false;
                        askLeaveLayout.setVisibility(View.GONE);
                        break;
                    } else {
                        hasNormalClassTime = true;
                        break;
                    }
                }
            }
        }
        // The reply arrives asynchronously, so code that reads restAskTime right after calling
        // this method still sees the previous total.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getCancledLessons(getActivity()), new ModelCallBack<CancledLessonsGsonBean>() {
            @Override
            public void onSuccess(CancledLessonsGsonBean response) {
                restAskTime = response.getTotal();
                // Both conditions must hold to show the banner. A user with no valid normal
                // periods never sees it, whatever the server total is.
                if (response.getTotal() != 0 && hasNormalClassTime) {
                    askLeaveLayout.setVisibility(View.VISIBLE);
                    numView.setText(ResourceUtil.getString(R.string.class_ask_leave_num, response.getTotal()));
                } else {
                    askLeaveLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Sets up a vertical list. Pull-to-refresh clears both lists, resets pageNum to 1 and reloads
     * the list, the user info and the leave count, but not systemTime. Load-more only advances the
     * page.
     */
    private void initRecyclerView() {
        clickView.setVisibility(View.GONE);
        clickView.setOnClickListener(null);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                getClassList();
                getUserInfo();
                initAskLeaveNumData();

            }

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request, and getClassList appends that
                // page's rows to dataAllList.
                pageNum++;
                getClassList();
            }
        });
        // The adapter starts with dataAllList, which is still empty at this point, so the list
        // begins with no rows and the toolbar title set to the schedule text.
        adapter = new MyRecyclerAdapter();
        adapter.initData(false);
        adapter.appendData(dataAllList, true, null);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Runs only for a logged-in user, meaning a non-zero userId and a non-null token. A successful
     * reply replaces the cached user through saveUserInfo, so later reads of getUserInfo see the
     * new student info, period list and userType. Failures are ignored, and the old cached user
     * stays.
     */
    private void getUserInfo() {
        if (CommCache.getInstance().getUserInfo().getUserId() != 0 && CommCache.getInstance().getUserInfo().getToken() != null) {
            String url = HttpRequestFormer.getUserInfo(getActivity());
            OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<UserInfoGsonBean>() {
                @Override
                public void onSuccess(UserInfoGsonBean response) {
                    if (TextUtils.equals("00000000", response.getTagCode())) {
                        if (response.getUserInfo() != null) {
                            UserInfoBean userInfoBean = response.getUserInfo();
                            CommCache.getInstance().saveUserInfo(getActivity(), userInfoBean);
                        }
                    }

                }

                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * The first page is requested only when a network is present; otherwise the 404 layout is
     * shown. The refresh runnable is only built here, and onResume is what starts it.
     */
    @Override
    protected void initLogic() {
        getSystemTime();
        if (NetUtils.getNetworkState(MyApplication.getApplicationInstance()) == Util.NET_TYPE_NONE) {
            layout404.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            layout404.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            getClassList();
        }

        // The runnable schedules its next run before it rebinds, so the 60-second cycle continues
        // even while the adapter is null. getSystemTime answers asynchronously, so the rows
        // rebound on a tick may still use the previous systemTime value.
        runnable = new Runnable() {
            @Override
            public void run() {
                getSystemTime();
                handler.postDelayed(this, 60000L);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Removing the runnable stops the minute ticks and the server-time requests while the fragment
     * is paused. onResume posts the runnable again, and it runs immediately.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Flow: when offline it stops the refresh spinner and shows the 404 layout. Otherwise, for a
     * logged-in user, it fetches page pageNum and merges it into dataAllList. Then it either
     * rebuilds the rows, keeps the existing rows at the end of the list, or falls through to
     * setEmptyView when nothing has been loaded at all.
     */
    private void getClassList() {
        if (NetUtils.getNetworkState(MyApplication.getApplicationInstance()) == Util.NET_TYPE_NONE) {
            recyclerView.refreshComplete();
            layout404.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            layout404.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (dataList != null) {
                dataList.clear();
            }
            if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                // The request asks for ascending order, so within each page the lessons come
                // earliest first. loopDataAllList relies on this order to pick the earliest row of
                // each group.
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getOrderLesson(getActivity(), "asc", QUERY_STATE, pageNum, OFF_SET, -1), new ModelCallBack<GetOrderListGsonBean>() {
                    @Override
                    public void onSuccess(GetOrderListGsonBean response) {
                        if (TextUtils.equals("00000000", response.getCode())) {
                            if (response.getCommon() != null) {
                                // When the server asks for a popup, an ExercisesDialog is offered.
                                // Accepting it stores popUnitId in unitId and starts the preview
                                // download with row index 0.
                                if (response.getCommon().isNeedPopup() == true) {
                                    exercisesDialog = new ExercisesDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, getString(R.string.preview_dialog_content), new ExercisesDialog.OnExerciseClickLinstner() {
                                        @Override
                                        public void onEcerciseClick() {
                                            StatService.trackCustomEvent(MyApplication.getApplicationInstance(), "home_72hoursofpreparation", " ");
                                            unitId = response.getCommon().getPopUnitId();
                                            getWordsList(response.getCommon().getPopUnitId(), 0);
                                        }
                                    });
                                    exercisesDialog.show();
                                }
                            }
                            // Header ids are cleared here and recomputed later over the whole of
                            // dataAllList, not just this page. A page can therefore move a header
                            // only when it changes the first row of a group.
                            dataList = response.getData();
                            resetGroupHeaders();
                            if (dataList != null) {
                                progressBar.setVisibility(View.GONE);
                                // A non-empty page is appended, and load-more is switched off once
                                // the loaded count reaches the server total. For example, with a
                                // total of 23 and pages of 10, the count is 10 and 20 after the
                                // first two pages, and after page 3 it is 23, so noMoreLoading is
                                // called.
                                if (dataList.size() > 0) {
                                    recyclerView.refreshComplete();
                                    dataAllList.addAll(dataList);
                                    if (dataAllList.size() >= response.getTotal()) {
                                        recyclerView.noMoreLoading();
                                    }

                                    loopDataAllList();

                                    // All rows are rebuilt from dataAllList rather than only the
                                    // new page being appended. This keeps adapter positions equal
                                    // to dataAllList indexes.
                                    adapter.initData(false);
                                    adapter.appendData(dataAllList, true, null);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (dataList.size() <= 0 && dataAllList.size() > 0) {

                                    loopDataAllList();

                                    recyclerView.refreshComplete();
                                } else {
                                    // No lessons have ever been loaded, so setEmptyView fetches
                                    // the adviser info that decides which single card replaces the
                                    // list.
                                    setEmptyView(true);
                                }
                            } else {
                                if (dataAllList != null && dataAllList.size() > 0) {
                                    loopDataAllList();
                                } else {
                                    setEmptyView(true);
                                }
                            }
                        } else if ("10010104".equals(response.getCode())) {
                            progressBar.setVisibility(View.GONE);
                            layout404.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.account_not_exit), Toast.LENGTH_SHORT);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            layout404.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                        }

                    }

                    // onError and onFailure make the same change: they hide the spinner, show the
                    // 404 layout and post a toast.
                    @Override
                    public void onError(Call call, Exception e) {
                        progressBar.setVisibility(View.GONE);
                        layout404.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure() {
                        progressBar.setVisibility(View.GONE);
                        layout404.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }
                });

            }
        }
    }

    /**
     * These flags record which groups already have a header row during the current loopDataAllList
     * pass.
     */
    private boolean isTodayVisible = false;
    private boolean isWeekVisible = false;
    private boolean isFutureVisible = false;

    /** Clears the group flags and header ids, as loopDataAllList needs before a new pass. */
    private void resetGroupHeaders() {
        isTodayVisible = false;
        isWeekVisible = false;
        isFutureVisible = false;
        todayPeriod = -1;
        weekPeriod = -1;
        futurePeriod = -1;
    }

    /**
     * Scans the loaded rows in order and records the period id of the first row that is today, the
     * first that is this week but not today, and the first that is later. These become the group
     * headers drawn by NormalViewHolder. isToday is checked before isWeek, so a lesson today never
     * heads the week group. The list is requested in ascending order, so each first match is the
     * earliest lesson in its group. Callers must reset the three flags first (resetGroupHeaders
     * does), or ids from a previous pass are kept. A row whose date fails to parse is skipped.
     */
    private void loopDataAllList() {
        // Every caller reaches this method only after data has arrived, so the spinner is hidden
        // here once and for all.
        progressBar.setVisibility(View.GONE);
        for (int i = 0; i < dataAllList.size(); i++) {
            try {
                // Example: rows A and B pass isToday, C fails isToday but passes isWeek, and D
                // fails both. The result is todayPeriod = A, weekPeriod = C and futurePeriod = D,
                // so B draws no header.
                if (DateUtils.isToday(new java.util.Date(dataAllList.get(i).getBeginTime()), systemTime)) {
                    if (isTodayVisible == false) {
                        todayPeriod = dataAllList.get(i).getPeriodId();
                        isTodayVisible = true;
                    }
                } else if (DateUtils.isWeek(new java.util.Date(dataAllList.get(i).getBeginTime()), systemTime)) {
                    if (isWeekVisible == false) {
                        weekPeriod = dataAllList.get(i).getPeriodId();
                        isWeekVisible = true;
                    }
                } else {
                    if (isFutureVisible == false) {
                        futurePeriod = dataAllList.get(i).getPeriodId();
                        isFutureVisible = true;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes the empty-list case to getCcCRInformation. That method's reply chooses between the
     * purchase card and the consultant card.
     */
    private void setEmptyView(boolean isSetView) {
        getCcCRInformation();
    }


    private static final int PUBLISH_TYPE_DEBUG = 3;//调试课
    private static final int PUBLISH_TYPE_AUDITION = 4;//试听课

    /**
     * When microphone and camera are both already granted, the current enter-class dialog proceeds
     * at once. Otherwise a request is made with the rationale text. If onPermissionsGranted later
     * receives PERMISSION_ENTER_CLASS, it calls enterClass on the same dialog.
     */
    public void verifyEnterClassPermissions(Activity activity) {
        String[] perms = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            if (enterClassTypeDialog != null) {
                enterClassTypeDialog.enterClass();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(activity, ResourceUtil.getString(R.string.rationale_record),
                    PERMISSION_ENTER_CLASS, perms);
        }
    }

    private void startPublicClassAuditActivity(OrderLessonListVO data) {
        Intent intent = new Intent(getActivity(), PublicClassAuditActivity.class);
        intent.putExtra("periodId", data.getPeriodId());
        startActivity(intent);
    }

    /**
     * Requires getLessonInfo to be non-null. It passes the lesson id and name, and records the
     * courseware event after the activity has been started.
     */
    private void startCourseWareActivity(DataBean data) {
        Intent intent = new Intent(getActivity(), CourseWareActivity.class);
        intent.putExtra(KEY_LESSON_ID, data.getLessonInfo().getLessonId());
        intent.putExtra("lessonName", data.getLessonInfo().getLessonName());
        startActivity(intent);
        StatService.trackCustomEvent(getActivity(), "home_check_courseware", " ");
    }

    private ExercisesDialog exercisesDialog;

    /**
     * Fetches the preview data for one unit and builds the download queue, then either starts
     * downloading or, on mobile data, asks first. On failure it shows a toast and offers a retry
     * with the same id and index, or a cancel that clears all FileDownloader task data. index is
     * stored in intentIndex for the launch in loadFile; the caller must already have set unitId.
     */
    private void getWordsList(int id, int index) {
        intentIndex = index;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPreList(id, PREVIEW), new ModelCallBack<RePreViewBean>() {
            @Override
            public void onSuccess(RePreViewBean response) {
                if (TextUtils.equals("00000000", response.getCode())) {
                    reciteWordBean = response;
                    // The queue and maxDownLoadListSize are built before the mobile-data prompt,
                    // so both paths start from the same queue. The Glide image prefetch inside
                    // getDownLoadUrlList also starts here, even if the user declines the prompt.
                    getDownLoadUrlList(response);
                    // Only mobile data triggers the confirmation prompt. Any other network state
                    // downloads straight away.
                    if (Util.getNetWorkState(getActivity()) == Util.NET_TYPE_MOBILE) {
                        Util.showDialog(getActivity(), "", getString(R.string.no_wifi_down_notify),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startDownLoad(response, id, index);
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, getString(R.string.countinue_down_load), false);
                    } else {
                        startDownLoad(response, id, index);
                    }
                } else {
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.request_error2), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                Util.showDialog(getActivity(), "", ResourceUtil.getString(R.string.download_error),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getWordsList(id, index);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileDownloader.getImpl().clearAllTaskData();
                                dialog.dismiss();
                            }
                        }, ResourceUtil.getString(R.string.reload), false);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                Util.showDialog(getActivity(), "", ResourceUtil.getString(R.string.download_error),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getWordsList(id, index);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileDownloader.getImpl().clearAllTaskData();
                                dialog.dismiss();
                            }
                        }, ResourceUtil.getString(R.string.reload), false);
            }
        });
    }

    /**
     * With a non-empty queue, only the head file is started here. Each listener callback then
     * calls loadFile, which starts the next head, until the queue is empty. With nothing to
     * download, GameActivity opens directly with the id argument rather than the unitId field.
     * setPath with false means the path names the file itself, not a directory.
     */
    private void startDownLoad(RePreViewBean response, int id, int index) {
        if (downLoadUrl.size() > 0) {
            String path = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
            FileDownloader.getImpl().create(StorageUtil.getDownloadFromString(downLoadUrl.get(0))).
                    setPath(path, false).setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(800)
                    .setListener(new MyFileDownloadListener()).start();
            // The HUD maximum is the number of files, so each finished or skipped file moves the
            // progress by one step.
            hud.setMaxProgress(maxDownLoadListSize);
            hud.show();
        } else {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("word", response);
            intent.putExtra(KEY_UNIT_ID, id);
            intent.putExtra("index", index);
            intent.putExtra("learn_type", PREVIEW);
            intent.putExtra("shareType", 1);
            StatService.trackCustomEvent(getActivity(), "home_preview", " ");
            startActivity(intent);
        }
    }

    /**
     * Called after each file finishes or is skipped. Example: with 8 files and 5 left, progress is
     * 3 and the label shows floor(3 × 100 / 8) = 37 percent. The queue only shrinks after
     * maxDownLoadListSize is set, so the divisor is at least 1 whenever this branch runs. An empty
     * queue dismisses the HUD and opens GameActivity with the stored response, unitId and
     * intentIndex.
     */
    private void loadFile() {
        if (downLoadUrl.size() > 0) {
            String path = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
            FileDownloader.getImpl().create(StorageUtil.getDownloadFromString(downLoadUrl.get(0))).
                    setPath(path, false).setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(800)
                    .setListener(new MyFileDownloadListener()).start();
            hud.setProgress(maxDownLoadListSize - downLoadUrl.size());
            hud.setLabel(getString(R.string.download_word_running) + (int) Math.floor((maxDownLoadListSize - downLoadUrl.size()) * 100.0 / maxDownLoadListSize) + "%");
        } else {
            hud.dismiss();
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("word", reciteWordBean);
            intent.putExtra(KEY_UNIT_ID, unitId);
            intent.putExtra("index", intentIndex);
            intent.putExtra("learn_type", PREVIEW);
            intent.putExtra("shareType", 1);
            StatService.trackCustomEvent(getActivity(), "home_preview", " ");
            startActivity(intent);

        }
    }

    /**
     * A new listener is created for each file. Only error and completed change the queue; the
     * other overrides just call the base class.
     */
    private class MyFileDownloadListener extends FileDownloadSampleListener {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
        }


        /**
         * Offline, the whole preview is abandoned, and the dialog can restart it from
         * getWordsList. When a network exists, the failed file is skipped so the rest of the
         * preview can still load.
         */
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (Util.getNetWorkState(getActivity()) == Util.NET_TYPE_NONE) {
                if (hud.isShowing()) {
                    hud.dismiss();
                }

                Util.showDialog(getActivity(), "", getString(R.string.download_error),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getWordsList(unitId, intentIndex);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileDownloader.getImpl().clearAllTaskData();
                                dialog.dismiss();
                            }
                        }, getString(R.string.reload), false);
            } else {
                // Example for the online case: with queue [a, b, c] where a failed, b is already
                // cached and c is not, a is removed, then b is removed because its file exists,
                // and the loop stops at c. loadFile then downloads c. If c were cached too, it is
                // the last entry, so it is removed and loadFile finishes the preview.
                if (downLoadUrl.size() > 0) {
                    downLoadUrl.remove(0);
                    if (downLoadUrl.size() > 0) {
                        if (downLoadUrl.get(0) != null) {
                            String url = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                            file = new File(url);
                            // The existence check uses the same cache path that the download was
                            // written to, so a file fetched earlier, including a duplicate URL
                            // within this preview, is never downloaded twice.
                            while (file.exists()) {
                                if (downLoadUrl.size() > 1) {
                                    downLoadUrl.remove(0);
                                    String onlyUrl = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                                    file = new File(onlyUrl);
                                } else {
                                    if (downLoadUrl.size() >= 1) {
                                        downLoadUrl.remove(0);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                loadFile();
            }
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
        }

        /**
         * The head file has just been written, so the loop first removes it and then any following
         * entries whose files are already cached. Example: after a completes in queue [a, b] with
         * b missing, the queue becomes [b] and loadFile downloads b. After the last file completes
         * in queue [a], the queue becomes empty and loadFile opens the game.
         */
        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            if (downLoadUrl.size() > 0) {
                String url = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                file = new File(url);
                while (file.exists()) {
                    if (downLoadUrl.size() > 1) {
                        downLoadUrl.remove(0);
                        String onlyUrl = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                        file = new File(onlyUrl);
                    } else {
                        if (downLoadUrl.size() == 1) {
                            downLoadUrl.remove(0); // 避免全部都是存在的.
                        }
                        break;
                    }
                }

                loadFile();
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
        }
    }

    /**
     * The queue order is the download order: word pronunciations, example, answer-list, regroup
     * and example-word pronunciations, and finally the nested answer pronunciations. A URL that
     * appears twice is queued twice, but the second entry is skipped because its file already
     * exists. Word and example pictures are only prefetched into Glide's cache and are never
     * queued.
     */
    private void getDownLoadUrlList(RePreViewBean response) {
        downLoadUrl.clear();
        if (response.getData() != null) {
            if (response.getData().getLessonWordDataList() != null) {
                if (response.getData().getLessonWordDataList().size() > 0) {
                    for (RePreViewBean.DataBean.LessonWordDataListBean bean : response.getData().getLessonWordDataList()) {
                        if (!TextUtils.isEmpty(bean.getPronounce())) {
                            downLoadUrl.add(bean.getPronounce());
                        }
                        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the
                        // picture is cached as the server provides it.
                        Glide.with(MyApplication.getApplicationInstance())
                                .load(bean.getPicture())
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                }
            }

            if (response.getData().getLessonExampleList() != null) {
                if (response.getData().getLessonExampleList().size() > 0) {
                    for (RePreViewBean.DataBean.LessonExampleListBean bean : response.getData().getLessonExampleList()) {
                        if (!TextUtils.isEmpty(bean.getPronounce())) {
                            downLoadUrl.add(bean.getPronounce());
                        }
                        Glide.with(MyApplication.getApplicationInstance())
                                .load(bean.getPicture())
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                }
            }

            if (response.getData().getLessonExampleAnswerList() != null) {
                if (response.getData().getLessonExampleAnswerList().size() > 0) {
                    for (RePreViewBean.DataBean.LessonExampleAnswerListBean bean : response.getData().getLessonExampleAnswerList()) {
                        if (!TextUtils.isEmpty(bean.getPronounce())) {
                            downLoadUrl.add(bean.getPronounce());
                        }
                    }
                }
            }

            if (response.getData().getLessonExampleRegroup() != null) {
                if (response.getData().getLessonExampleRegroup().size() > 0) {
                    for (RePreViewBean.DataBean.LessonExampleRegroupBean bean : response.getData().getLessonExampleRegroup()) {
                        if (!TextUtils.isEmpty(bean.getPronounce())) {
                            downLoadUrl.add(bean.getPronounce());
                        }
                    }
                }
            }

            if (response.getData().getLessonExampleWordList() != null) {
                if (response.getData().getLessonExampleWordList().size() > 0) {
                    for (RePreViewBean.DataBean.LessonExampleWordListBean bean : response.getData().getLessonExampleWordList()) {
                        if (!TextUtils.isEmpty(bean.getPronounce())) {
                            downLoadUrl.add(bean.getPronounce());
                        }
                    }
                }
            }

            // The answer list is walked a second time to reach the answers nested inside each
            // entry. Their URLs are added after all the top-level ones.
            if (response.getData().getLessonExampleAnswerList() != null) {
                if (response.getData().getLessonExampleAnswerList().size() > 0) {
                    for (RePreViewBean.DataBean.LessonExampleAnswerListBean lessonExampleAnswerlistBean : response.getData().getLessonExampleAnswerList()) {
                        for (RePreViewBean.DataBean.LessonExampleAnswerListBean.AnswerListBean answerListBean : lessonExampleAnswerlistBean.getAnswerList()) {
                            if (answerListBean.getPronounce() != null) {
                                downLoadUrl.add(answerListBean.getPronounce());
                            }
                        }
                    }
                }
            }
        }
        // The maximum is recorded only after every list has been read, so HUD progress is measured
        // against the full count.
        maxDownLoadListSize = downLoadUrl.size();
    }

    /**
     * Builds a join URI that carries the meeting number and, when the student has an English
     * nickname, that nickname as the display name. A null meeting number is replaced with an empty
     * string on the row object itself. The method requires the student info to be non-null.
     */
    private void openZoomApp(UserInfoBean mUserInfoBean, DataBean data) {
        if (data.getMeetingNumber() == null) {
            data.setMeetingNumber("");
        }
        String APP_URL;
        if (mUserInfoBean.getStudentInfo().getEnNickname() != null && mUserInfoBean.getStudentInfo().getEnNickname().length() > 0) {
            APP_URL = "zoomus://zoom.us/join?action=join&confno=" + data.getMeetingNumber() + "&uname=" + mUserInfoBean.getStudentInfo().getEnNickname()+"&zc=1";
        } else {
            APP_URL = "zoomus://zoom.us/join?action=join&zc=1&confno=" + data.getMeetingNumber()+"&zc=1";
        }
        Intent zoom = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_URL));
        startActivity(zoom);
    }

    /**
     * Offers the store page for PACKAGE_ZOOM through the market scheme. The dialog can be
     * dismissed with Back but not by touching outside it.
     */
    private void downloadZoomApp() {
        UpdateDialog updateDialog = new UpdateDialog(getActivity());
        updateDialog.setCancelable(true);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setLeftText(ResourceUtil.getString(R.string.no1));
        updateDialog.setRightText(ResourceUtil.getString(R.string.go_download));
        updateDialog.setLeftTextColor(ResourceUtil.getColor(R.color.font_gray));
        updateDialog.setRightTextColor(ResourceUtil.getColor(R.color.base));
        updateDialog.setContentText(ResourceUtil.getString(R.string.zoom_tips));
        updateDialog.setRightClickListener(new UpdateDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(UpdateDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + PACKAGE_ZOOM));
                startActivity(intent);
            }
        });

        updateDialog.setLeftClickListener(new UpdateDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(UpdateDialog dialog) {
                dialog.dismiss();
            }
        });
        updateDialog.show();
    }

    /**
     * Runs only for a logged-in user. A successful reply stores the adviser name and number and
     * stops the refresh spinner. Then a userType of 0 or less loads the banner before showing the
     * purchase card, and any higher userType shows the consultant card at once. With no student
     * info, no card is shown.
     */
    private void getCcCRInformation() {
        if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
            String url = HttpRequestFormer.getAdviserInfo(getActivity());
            OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<GetAdviserInfoGsonBean>() {
                @Override
                public void onSuccess(GetAdviserInfoGsonBean response) {
                    if ("00000000".equals(response.getTagCode())) {
                        ccName = response.getAdviserName();
                        ccPhoneNum = response.getPhoneNum();
                        recyclerView.refreshComplete();

                        if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                            int userType = CommCache.getInstance().getUserInfo().getStudentInfo().getUserType();
                            if (CommCache.getInstance().getUserInfo().getStudentInfo().getUserType() <= 0) {
                                getBannerList();
                            } else {
                                progressBar.setVisibility(View.GONE);
                                if (adapter == null) {
                                    adapter = new MyRecyclerAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.initData(false);
                                // isClass is false here, and this path is reached only when
                                // dataAllList is empty, so the card becomes the only row.
                                adapter.appendData(dataAllList, false, null);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                }

                @Override
                public void onFailure() {
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }
            });
        }
    }

    //请假
    private void askLeave(int periodId, int position) {

        // On success: a toast, a refreshed leave count, removal of the row at position, recomputed
        // headers and rebuilt rows. If that leaves the list empty, page 1 is reloaded, which can
        // lead to the empty card. After that the user info is refreshed and, when allowed, the
        // booking page opens. The restAskTime read here is the total from before this leave,
        // because the count refresh answers asynchronously.
        if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
            String url = HttpRequestFormer.cancelOrder(getActivity(), periodId, CANCLE_REASON, null);
            OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<StringGsonBean>() {
                @Override
                public void onSuccess(StringGsonBean response) {
                    if ("00000000".equals(response.getTagCode())) {
                        StatService.trackCustomEvent(getActivity(), "home_ask_for_leave", " ");
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.ask_leave_success), Toast.LENGTH_SHORT);
                        initAskLeaveNumData();
                        // Only the list size is checked before removing, so position must still be
                        // the index the event carried from the row.
                        if (dataAllList != null && dataAllList.size() > position) {
                            dataAllList.remove(position);
                            resetGroupHeaders();
                            loopDataAllList();
                            adapter.initData(false);
                            // An empty list resets paging and reloads from the server. Otherwise
                            // the remaining rows are re-added so that their positions again match
                            // dataAllList.
                            if (dataAllList.size() == 0) {
                                dataAllList.clear();
                                if (dataList != null) {
                                    dataList.clear();
                                }
                                pageNum = 1;
                                getClassList();
                                getUserInfo();
                            } else {
                                adapter.appendData(dataAllList, true, null);
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        getUserInfo();

                        if (hasNormalClassTime && restAskTime > 0) {
                            CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
                                @Override
                                public void onConfigMsgCallBack(JSONObject configMsg) {
                                    try {
                                        if (configMsg != null && configMsg.get("orderLessonWebUrl") != null) {
                                            Intent intent = new Intent(getActivity(), WebActivity.class);
                                            intent.putExtra("INTENT_KEY_HTML_URL", configMsg.get("orderLessonWebUrl") + "?userId=" + CommCache.getInstance().getUserInfo().getUserId() + "&token=" + CommCache.getInstance().getUserInfo().getToken());
                                            ClassFragment.this.startActivity(intent);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else {
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.ask_leave_defeat), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure() {
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * After success the row is changed only when the same period is still at position. If the
     * server reports that every participant has taken leave, the row is removed; otherwise the row
     * is kept and marked with studentAbnormalState 1. Example: onMessage has already removed index
     * 2 before this request, so index 2 now holds a different period, and neither branch changes
     * it.
     */
    private void askLeaveGroupClass(int classId, int periodId, int position) {
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.askLeaveGroupClass(getActivity(), classId, periodId, null), new ModelCallBack<AskLeaveGsonBean>() {
            @Override
            public void onSuccess(AskLeaveGsonBean response) {
                if ("00000000".equals(response.getCode())) {
                    StatService.trackCustomEvent(getActivity(), "home_ask_for_leave", " ");
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.ask_leave_success), Toast.LENGTH_SHORT);
                    if (dataAllList != null && dataAllList.size() > position && dataAllList.get(position).getPeriodId() == periodId && response.getData().isIsAllLeave()) {
                        dataAllList.remove(position);
                        resetGroupHeaders();
                        loopDataAllList();
                        adapter.initData(false);
                        if (dataAllList.size() == 0) {
                            dataAllList.clear();
                            if (dataList != null) {
                                dataList.clear();
                            }
                            pageNum = 1;
                            getClassList();
                            getUserInfo();
                        } else {
                            adapter.appendData(dataAllList, true, null);
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (dataAllList != null && dataAllList.size() > position && dataAllList.get(position).getPeriodId() == periodId) {
                        // Marking the row keeps it visible. getConfigStar then returns 0 for this
                        // group lesson, because its abnormal state is non-zero.
                        dataAllList.get(position).setStudentAbnormalState(1);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    getUserInfo();
                } else {
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.ask_leave_defeat), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
     * fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The work is run on the UI thread because it may open a dialog flow or a dialler.
     * PERMISSION_ENTER_CLASS continues into the classroom; any other request code dials
     * ccPhoneNum.
     */
    @Override
    public void onPermissionsGranted(final int requestCode, List<String> perms) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode == PERMISSION_ENTER_CLASS) {
                    if (enterClassTypeDialog != null) {
                        enterClassTypeDialog.enterClass();
                    }
                } else {
                    DeviceUtils.callPhone(ClassFragment.this.ccPhoneNum, getActivity());
                }
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The runnable is posted immediately, so server time refreshes and rows rebind as soon as the
     * fragment resumes, and then every minute. The ask-leave count reloads on every resume. A full
     * list reload happens only once per setting of ReleaseConfig.isEnterClassRefresh, because the
     * flag is cleared before the reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.post(runnable);

        initAskLeaveNumData();
        if (ReleaseConfig.isEnterClassRefresh) {
            ReleaseConfig.isEnterClassRefresh = false;
            dataAllList.clear();
            if (dataList != null) {
                dataList.clear();
            }
            pageNum = 1;
            getClassList();
            getUserInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only between onStart and onStop, for whichever banners are
        // non-null.
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (bannerIndex != null) {
            bannerIndex.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (bannerIndex != null) {
            bannerIndex.stopAutoPlay();
        }
    }

    /**
     * Removing every queued callback also cancels a pending one-second classroom launch.
     * Unregistering pairs with the register call in initHead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles results posted from elsewhere in the app. EVENT_LEAVE carries a leave request. For
     * group lessons the list is updated from the event's own flags before askLeaveGroupClass is
     * sent. EVENT_PREVIEW_REFRESH marks a row as previewed. EVENT_CLASS_REFRESH reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventClassFragment event) {
        if (event.getCode() == EventBusConfig.EVENT_LEAVE) {
            if (event.isSuccess()) {
                if (event.isGroupClass()) {
                    // For a group lesson in which everyone took leave, the row is removed here,
                    // before askLeaveGroupClass is sent. When the reply arrives,
                    // askLeaveGroupClass finds a different period at that index and leaves that
                    // row alone.
                    if (dataAllList != null && dataAllList.size() > event.getIndex() && event.isAllLeave()) {
                        dataAllList.remove(event.getIndex());
                        isTodayVisible = false;
                        isWeekVisible = false;
                        isFutureVisible = false;
                        loopDataAllList();
                        adapter.initData(false);
                        if (dataAllList.size() == 0) {
                            dataAllList.clear();
                            if (dataList != null) {
                                dataList.clear();
                            }
                            pageNum = 1;
                            getClassList();
                            getUserInfo();
                        } else {
                            adapter.appendData(dataAllList, true, null);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Otherwise the row stays and is marked with studentAbnormalState 1, the
                        // same mark askLeaveGroupClass applies.
                        dataAllList.get(event.getIndex()).setStudentAbnormalState(1);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    getUserInfo();
                    askLeaveGroupClass(event.getClassId(), event.getPeriodId(), event.getIndex());
                } else {
                    // For a one-to-one lesson, the row is removed only after the server accepts
                    // the cancellation in askLeave.
                    askLeave(event.getPeriodId(), event.getIndex());
                }
            }
        } else if (event.getCode() == EventBusConfig.EVENT_PREVIEW_REFRESH) {
            if (event.isSuccess()) {
                // For EVENT_PREVIEW_REFRESH the event's periodId is used as an index into
                // dataAllList, not as a period id; it is checked against the list size.
                if (dataAllList != null && dataAllList.size() >= 0 && event.getPeriodId() < dataAllList.size()) {
                    dataAllList.get(event.getPeriodId()).setReviewState(2);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (event.getCode() == EventBusConfig.EVENT_CLASS_REFRESH) {
            if (event.isSuccess()) {
                // A full reload from page 1. Unlike pull-to-refresh, it does not refresh the
                // ask-leave count.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                getClassList();
                getUserInfo();
            }
        }
    }

    /**
     * The first successful load stores the banner data and passes it to appendData; later loads
     * pass null. The TYPE_BUY_BEFORE holder reads the fragment field either way. Failures show the
     * 404 layout.
     */
    private void getBannerList() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getBannerInfo(), new ModelCallBack<GetBannerInfoGsonBean>() {
            @Override
            public void onSuccess(GetBannerInfoGsonBean response) {
                if (TextUtils.equals("00000000", response.getTagCode())) {
                    if (getBannerInfoGsonBean != null) {
                        getBannerInfoGsonBean = response;
                        // The cover URL list is rebuilt from scratch on every successful reply, so
                        // banners removed on the server disappear.
                        bannerIndexImageList.clear();
                        if (getBannerInfoGsonBean.getBannerList() != null) {
                            for (int i = 0; i < getBannerInfoGsonBean.getBannerList().size(); i++) {
                                bannerIndexImageList.add(getBannerInfoGsonBean.getBannerList().get(i).getCoverUrl());
                            }
                        }
                        adapter.initData(false);
                        adapter.appendData(dataAllList, false, null);
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    } else {
                        getBannerInfoGsonBean = response;
                        bannerIndexImageList.clear();
                        if (getBannerInfoGsonBean.getBannerList() != null) {
                            for (int i = 0; i < getBannerInfoGsonBean.getBannerList().size(); i++) {
                                bannerIndexImageList.add(getBannerInfoGsonBean.getBannerList().get(i).getCoverUrl());
                            }
                        }

                        adapter.initData(false);
                        adapter.appendData(dataAllList, false, getBannerInfoGsonBean);
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure() {
                progressBar.setVisibility(View.GONE);
                layout404.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                progressBar.setVisibility(View.GONE);
                layout404.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * A public entry point that continues the most recent enter-class dialog. It does nothing when
     * no dialog has been shown yet.
     */
    public void enterClass() {
        if (enterClassTypeDialog != null) {
            enterClassTypeDialog.enterClass();
        }
    }

    /**
     * View type values are 1 to 6 times 4096 (4096, 8192, 12288, 16384, 20480, 24576). They must
     * stay distinct because getItemViewType returns them directly. Only NORMAL, TYPE_CONSULTANT and
     * TYPE_BUY_BEFORE inflate a layout.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 1 << 12;
        private static final int TYPE_NORMAL = 1 << 13;
        private static final int TYPE_FOOTER = 3 << 12;
        private static final int TYPE_EMPTY = 4 << 12;
        private static final int TYPE_CONSULTANT = 5 << 12;
        private static final int TYPE_BUY_BEFORE = 6 << 12;

        private boolean needFooter = false;
        private boolean hasFooter = false;
        /**
         * One entry per adapter row. For NORMAL rows, the entry at index i holds
         * dataAllList.get(i).
         */
        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        /**
         * Removes all current rows and reports the removal with the old count before any new rows
         * are added. For example, 12 rows are reported as removed from position 0 with a count of
         * 12.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int endIndex = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, endIndex);
        }

        /**
         * With isClass, one NORMAL row is added per lesson and the title reads as the schedule.
         * Otherwise a single TYPE_BUY_BEFORE card is added (userType 0 or less) or a
         * TYPE_CONSULTANT card, only for a logged-in user, and loading more is switched off. An
         * existing footer is removed first so new rows go before it.
         */
        public void appendData(ArrayList<DataBean> list, boolean isClass, GetBannerInfoGsonBean getBannerInfoGsonBean) {
            int startIndex = this.itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(startIndex - 1);
                notifyItemRemoved(startIndex - 1);
                startIndex -= 1;
            }

           int insertCount = list.size();
            if (isClass) {
                centerView.setText(ResourceUtil.getString(R.string.kebiao));
                for (int i = 0; i < insertCount; i++) {
                    this.itemInfos.add(new MyItemInfo(TYPE_NORMAL, list.get(i), getBannerInfoGsonBean));
                }
            } else {
                centerView.setText(ResourceUtil.getString(R.string.app_name));
                if (CommCache.getInstance().getUserInfo().getUserId() != 0){
                    if (CommCache.getInstance().getUserInfo().getStudentInfo().getUserType() <= 0) {
                        this.itemInfos.add(new MyItemInfo(TYPE_BUY_BEFORE, null, getBannerInfoGsonBean));
                        recyclerView.noMoreLoading(1);
                    }else {
                        this.itemInfos.add(new MyItemInfo(TYPE_CONSULTANT, null, getBannerInfoGsonBean));
                        recyclerView.noMoreLoading(1);
                    }
                }
            }

            notifyItemRangeInserted(startIndex + 1, insertCount);
            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null, getBannerInfoGsonBean));
                notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        public void removeFooter() {
            int endPos = itemInfos.size() - 1;
            itemInfos.remove(endPos);
            notifyItemRemoved(endPos);
        }

        public void appendEmptyView() {
            int startIndex = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(startIndex - 1);
                notifyItemRemoved(startIndex - 1);
                startIndex -= 1;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null, null));
            notifyItemRangeInserted(startIndex, 1);
        }

        /**
         * Returns the stored constant directly. This is why the type values must be unique and
         * must be the same values that onCreateViewHolder switches on.
         */
        @Override
        public int getItemViewType(int position) {
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root;
            switch (viewType) {
                case TYPE_HEADER:
                    break;
                case TYPE_NORMAL:
                    root = inflater.inflate(R.layout.layout_class_item1, parent, false);
                    return new NormalViewHolder(root);
                case TYPE_FOOTER:
                    break;
                case TYPE_EMPTY:
                    break;
                case TYPE_CONSULTANT:
                    root = inflater.inflate(R.layout.layout_class_consultant, parent, false);
                    return new EmptyItemHolder(root);
                case TYPE_BUY_BEFORE:
                    root = inflater.inflate(R.layout.layout_class_default1, parent, false);
                    return new BuyBeforeItemHolder(root);
            }
            return null;
        }

        /**
         * A NORMAL row receives its own position, which the row later places in leave events and
         * preview downloads as the dataAllList index. The purchase card reads the fragment's
         * banner field rather than anything stored on its row entry.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case TYPE_HEADER:
                    break;
                case TYPE_NORMAL:
                    ((NormalViewHolder) holder).setContent(itemInfos.get(position).orderLessonListVO, position);
                    break;
                case TYPE_FOOTER:
                    break;
                case TYPE_EMPTY:
                    break;
                case TYPE_CONSULTANT:
                    ((EmptyItemHolder) holder).setContent(itemInfos.get(position).orderLessonListVO);
                    break;
                case TYPE_BUY_BEFORE:
                    ((BuyBeforeItemHolder) holder).setContent(ClassFragment.this.getBannerInfoGsonBean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        public class MyItemInfo {
            int type;
            DataBean orderLessonListVO;
            GetBannerInfoGsonBean getBannerInfoGsonBean;

            public MyItemInfo(int type, DataBean dataBean, GetBannerInfoGsonBean getBannerInfoGsonBean) {
                this.type = type;
                this.orderLessonListVO = dataBean;
            }


        }

        /**
         * The card shown to users with userType 0 or less. Its call button takes the adviser
         * number from the config instead of ccPhoneNum.
         */
        private class BuyBeforeItemHolder extends RecyclerView.ViewHolder {
            private RelativeLayout callLayout;

            public BuyBeforeItemHolder(View itemView) {
                super(itemView);
                callLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_default1_call);
                ccPhoneNum = "";
                callLayout.setOnClickListener(new OnCallPhoneListener());
            }

            public void setContent(GetBannerInfoGsonBean getBannerInfoGsonBean) {
            }

            private class OnCallPhoneListener implements View.OnClickListener {

                @Override
                public void onClick(View view) {
                        // The number is read fresh from the config on every tap, so a change to
                        // the config takes effect without reloading the list.
                        CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
                            @Override
                            public void onConfigMsgCallBack(JSONObject configMsg) {
                                try {
                                    if (configMsg != null && configMsg.get("adviser") != null) {

                                        // The "adviser" value is itself a JSON string, so it is
                                        // parsed into a second object, which holds "Tel" and
                                        // "workingSchedule". A missing key throws JSONException,
                                        // which is caught, and nothing is dialled.
                                        JSONObject adviser = new JSONObject((String) configMsg.get("adviser"));
                                        if (!TextUtils.isEmpty((String) adviser.get("Tel"))) {

                                            DeviceUtils.callPhone((String) adviser.get("Tel"), getActivity());
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                }
            }
        }

        /**
         * The consultant card shown to users with a userType above 0. Its name and phone come from
         * getCcCRInformation, and the config supplies the working hours plus a fallback phone
         * number.
         */
        private class EmptyItemHolder extends RecyclerView.ViewHolder {
            private TextView timeClassTextView;
            private TextView nameClassTextView;
            private TextView phoneClassTextView;
            private RelativeLayout callLayout;

            public EmptyItemHolder(View itemView) {
                super(itemView);
                timeClassTextView = (TextView) itemView.findViewById(R.id.text_class_consultant_default_time);
                nameClassTextView = (TextView) itemView.findViewById(R.id.text_class_consultant_default_name);
                phoneClassTextView = (TextView) itemView.findViewById(R.id.text_class_consultant_default_phone);
                callLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_call);
                callLayout.setOnClickListener(new OnCallListener());
            }

            /**
             * Empty values leave the layout's default text in place. The config is requested on
             * every bind to fill in the working hours.
             */
            public void setContent(DataBean orderLesson) {
                if (ccName != null && ccName.length() > 0) {
                    nameClassTextView.setText(ccName);
                }
                if (ccPhoneNum != null && ccPhoneNum.length() > 0) {
                    phoneClassTextView.setText(ccPhoneNum);
                }
                getConfig();
            }

            private void getConfig() {
                    CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
                        @Override
                        public void onConfigMsgCallBack(JSONObject configMsg) {
                            try {
                                if (configMsg != null && configMsg.get("adviser") != null) {

                                    JSONObject adviser = new JSONObject((String) configMsg.get("adviser"));
                                    if (!TextUtils.isEmpty((String) adviser.get("Tel"))) {
                                        // The config number is used only when getCcCRInformation
                                        // left ccPhoneNum empty. It is also stored there, so later
                                        // taps dial it directly.
                                        if (ccPhoneNum == null || ccPhoneNum.length() <= 0) {
                                            phoneClassTextView.setText((String) adviser.get("Tel"));
                                            ccPhoneNum = (String) adviser.get("Tel");
                                        }
                                    }

                                    if (!TextUtils.isEmpty((String) adviser.get("workingSchedule"))) {
                                        timeClassTextView.setText((String) adviser.get("workingSchedule"));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            }

            /**
             * Dials ccPhoneNum when it is set. Otherwise it reads the adviser number from the
             * config at tap time.
             */
            private class OnCallListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                        if (ccPhoneNum != null && ccPhoneNum.length() > 0) {
                            DeviceUtils.callPhone(ccPhoneNum, getActivity());
                        } else {
                            CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
                                @Override
                                public void onConfigMsgCallBack(JSONObject configMsg) {
                                    try {
                                        if (configMsg != null && configMsg.get("adviser") != null) {

                                            JSONObject adviser = new JSONObject((String) configMsg.get("adviser"));
                                            if (!TextUtils.isEmpty((String) adviser.get("Tel"))) {

                                                DeviceUtils.callPhone((String) adviser.get("Tel"), getActivity());
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                }
            }
        }

        /**
         * One lesson row. setContent stores the bound lesson and its index on every bind. The
         * click listeners created once in the constructor read those fields, so after recycling
         * they always act on the lesson currently shown.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {
            private TextView loadingView;
            private TextView titleView;
            private TextView nameView;
            private TextView timeView;
            private TextView previewTextView;
            private TextView tipsTextView;
            private TextView typeTextView;
            private TextView todayTextView;
            private TextView dateTextView;
            private TextView enterTextView;
            private ProgressbarView progressbarView;
            private View widthCenter;
            private LinearLayout teacherContentLayout;
            private ScaleImageView imageView;
            private RelativeLayout menuLayout;
            private RelativeLayout afterLayout;
            private RelativeLayout enterLayout;
            private RelativeLayout studyLayout;
            private RelativeLayout tipsLayout;
            private RelativeLayout dateLayout;
            private CircleImageView teacherImageView;
            private FrameLayout contentLayout;
            private DataBean orderLessonListVO;
            private LinearLayout enterContentLayout;
            private boolean isEnter = false;
            private int index;

            public NormalViewHolder(View itemView) {
                super(itemView);
                loadingView = (TextView) itemView.findViewById(R.id.text_enter_below);
                titleView = (TextView) itemView.findViewById(R.id.text_class_item_title);
                nameView = (TextView) itemView.findViewById(R.id.text_class_item_name);
                timeView = (TextView) itemView.findViewById(R.id.text_class_item_time);
                imageView = (ScaleImageView) itemView.findViewById(R.id.image_class_item);
                afterLayout = (RelativeLayout) itemView.findViewById(R.id.layout_after);
                menuLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_item_menu);
                enterLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_item1_enter);
                studyLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_item_study);
                contentLayout = (FrameLayout) itemView.findViewById(R.id.layout_classs_item_content);
                tipsLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_item_tips);
                tipsTextView = (TextView) itemView.findViewById(R.id.text_class_item_tips);
                dateLayout = (RelativeLayout) itemView.findViewById(R.id.layout_class_item1_date);
                todayTextView = (TextView) itemView.findViewById(R.id.text_class_item1_today);
                dateTextView = (TextView) itemView.findViewById(R.id.text_class_item1_date);
                teacherImageView = (CircleImageView) itemView.findViewById(R.id.image_class_item1_teacher);
                teacherContentLayout = (LinearLayout) itemView.findViewById(R.id.layout_class_item1_teacher_content);
                previewTextView = (TextView) itemView.findViewById(R.id.text_class_item1_preview);
                typeTextView = (TextView) itemView.findViewById(R.id.text_type);
                progressbarView = (ProgressbarView) itemView.findViewById(R.id.progress);
                enterContentLayout = (LinearLayout) itemView.findViewById(R.id.layout_enter_content);
                widthCenter = itemView.findViewById(R.id.view_center);
                enterTextView = (TextView) itemView.findViewById(R.id.text_enter);

                menuLayout.setOnClickListener(new OnMenuLayoutClickListener());
                contentLayout.setOnClickListener(new OnItemClickListener());
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void setContent(DataBean orderLessonListVO, int index) {
                this.orderLessonListVO = orderLessonListVO;
                this.index = index;

                // 今天 / 本周 / 以后 分组标题
                if (orderLessonListVO.getPeriodId() == todayPeriod) {
                    // The today header shows the month and day from DateUtils.getMonth and getDay,
                    // not from systemTime.
                    dateLayout.setVisibility(View.VISIBLE);
                    todayTextView.setVisibility(View.VISIBLE);
                    dateTextView.setText(ResourceUtil.getString(R.string.time_indicator1));
                    todayTextView.setText(DateUtils.getMonth() + "/" + DateUtils.getDay());
                } else if (orderLessonListVO.getPeriodId() == weekPeriod) {
                    dateLayout.setVisibility(View.VISIBLE);
                    todayTextView.setVisibility(View.GONE);
                    dateTextView.setText(ResourceUtil.getString(R.string.time_indicator2));
                } else if (orderLessonListVO.getPeriodId() == futurePeriod) {
                    // When neither a today nor a this-week header exists, a list made only of
                    // later lessons shows no header at all.
                    if (todayPeriod == -1 && weekPeriod == -1) {
                        dateLayout.setVisibility(View.GONE);
                        todayTextView.setVisibility(View.GONE);
                    } else {
                        dateLayout.setVisibility(View.VISIBLE);
                        todayTextView.setVisibility(View.GONE);
                        dateTextView.setText(ResourceUtil.getString(R.string.time_indicator3));
                    }
                } else {
                    dateLayout.setVisibility(View.GONE);
                    todayTextView.setVisibility(View.GONE);
                }

                if (orderLessonListVO.getTeacherName() != null && orderLessonListVO.getTeacherName().length() > 0) {
                    nameView.setText(orderLessonListVO.getTeacherName());
                }
                // A lesson today shows the weekday and HH:mm. Any other day adds the month and day
                // in front. A begin time of 0 shows an empty time.
                if (orderLessonListVO.getBeginTime() != 0) {

                    try {
                        if (DateUtils.isToday(new java.util.Date(orderLessonListVO.getBeginTime()), systemTime)) {
                            timeView.setText(DateUtils.getWeekOfDate(new java.util.Date(orderLessonListVO.getBeginTime())) + " " + DateUtils.getLongToDateHHMM(orderLessonListVO.getBeginTime()));
                        } else {
                            timeView.setText(DateUtils.getLongToDateMMdd(orderLessonListVO.getBeginTime()) + DateUtils.getWeekOfDate(new java.util.Date(orderLessonListVO.getBeginTime())) + " " + DateUtils.getLongToDateHHMM(orderLessonListVO.getBeginTime()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    timeView.setText("");
                }

                // A group lesson in state 10 hides the enter button, the study view and the tips
                // view. The afterLayout further down is shown for state 10 instead.
                if (orderLessonListVO.getTeachType() == 2 && orderLessonListVO.getLessonState() == 10) {
                    studyLayout.setVisibility(View.GONE);
                    enterLayout.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.GONE);
                } else {
                    // 研习中
                    if (orderLessonListVO.getLessonState() == 1) {
                        // A lesson in state 1 shows the having_class text and the enter button
                        // regardless of the time checks below.
                        tipsLayout.setVisibility(View.VISIBLE);
                        enterLayout.setVisibility(View.VISIBLE);
                        tipsTextView.setText(ResourceUtil.getString(R.string.having_class));
                        studyLayout.setVisibility(View.VISIBLE);
                        tipsLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_trans));
                    } else {
                        // If getBooleanLongToDateClass is false, the row has no tips or enter
                        // button. If it is true but getAdd1515MinsBoolean is false, a countdown
                        // built by fromStudyTime is shown on the dark background. If both are
                        // true, the enter button shows, except for rows that join through the
                        // meeting app.
                        if (DateUtils.getBooleanLongToDateClass(orderLessonListVO.getBeginTime(), systemTime)) {
                            if (DateUtils.getAdd1515MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                // 公开课用zoom上课 或者 非公开课且学生使用zoom
                                if ((orderLessonListVO.getPublishType() == LessonType.PUBLISH.getTag() && orderLessonListVO.getLessonInfo().getPlayTool() == 1) || (orderLessonListVO.getPublishType() != LessonType.PUBLISH.getTag() && orderLessonListVO.getStudentInfo().getVideoType() == 1)) {
                                    // Meeting-app rows also need getAdd15MinsBoolean to be true.
                                    // Until it is, they keep showing the countdown.
                                    if (DateUtils.getAdd15MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                        studyLayout.setVisibility(View.VISIBLE);
                                        enterLayout.setVisibility(View.VISIBLE);
                                        tipsTextView.setText(ResourceUtil.getString(R.string.go_to_class));
                                        tipsLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_trans));
                                        tipsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        studyLayout.setVisibility(View.GONE);
                                        enterLayout.setVisibility(View.GONE);
                                        tipsLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_black70_corner_22));
                                        tipsTextView.setText(ResourceUtil.getString(R.string.distance_from_class) + DateUtils.fromStudyTime(orderLessonListVO.getBeginTime()));
                                        tipsLayout.setVisibility(View.VISIBLE);
                                    }


                                } else {
                                    studyLayout.setVisibility(View.VISIBLE);
                                    enterLayout.setVisibility(View.VISIBLE);
                                    tipsTextView.setText(ResourceUtil.getString(R.string.go_to_class));
                                    tipsLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_trans));
                                    tipsLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                studyLayout.setVisibility(View.GONE);
                                enterLayout.setVisibility(View.GONE);
                                tipsLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_black70_corner_22));
                                tipsTextView.setText(ResourceUtil.getString(R.string.distance_from_class) + DateUtils.fromStudyTime(orderLessonListVO.getBeginTime()));
                                tipsLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            studyLayout.setVisibility(View.GONE);
                            enterLayout.setVisibility(View.GONE);
                            tipsLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // The leave menu is hidden while a lesson is in progress. For group lessons it is
                // hidden in state 10, once the enter window has opened, and for crammingType 2. It
                // is also hidden for test, audition and public publish types.
                if (orderLessonListVO.getLessonState() == 1) {
                    menuLayout.setVisibility(View.GONE);
                } else {
                    if (orderLessonListVO.getTeachType() == 2) {
                        if (orderLessonListVO.getLessonState() == 10 || DateUtils.getAdd1515MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                            menuLayout.setVisibility(View.GONE);
                        } else {
                            if (orderLessonListVO.getCrammingType() == 2) {
                                //休息后的第一节课不能请假了
                                menuLayout.setVisibility(View.GONE);
                            } else {
                                menuLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (orderLessonListVO.getPublishType() == PUBLISH_TYPE_DEBUG) {
                        menuLayout.setVisibility(View.GONE);
                    } else if (orderLessonListVO.getPublishType() == PUBLISH_TYPE_AUDITION) {
                        menuLayout.setVisibility(View.GONE);
                    } else if (orderLessonListVO.getPublishType() == LessonType.PUBLISH.getTag()) {
                        menuLayout.setVisibility(View.GONE);
                    } else {
                        menuLayout.setVisibility(View.VISIBLE);
                    }
                }

                // A debug publish type shows the fixed test title and image, and its remote cover
                // is never loaded. Other rows load the lesson cover with the original image cached
                // on disk.
                if (orderLessonListVO.getLessonInfo() != null) {
                    if (orderLessonListVO.getLessonInfo().getLessonName() != null && orderLessonListVO.getLessonInfo().getLessonName().length() > 0) {
                        if (orderLessonListVO.getPublishType() == PUBLISH_TYPE_DEBUG) {
                            titleView.setText(ResourceUtil.getString(R.string.tiaoshi));
                            imageView.setImageResource(R.drawable.index_test_class_default);
                        } else {
                            titleView.setText(orderLessonListVO.getLessonInfo().getLessonName());
                        }
                    }
                    if (orderLessonListVO.getLessonInfo().getLessonUrl() != null && orderLessonListVO.getLessonInfo().getLessonUrl().length() > 0 && orderLessonListVO.getPublishType() != PUBLISH_TYPE_DEBUG) {
                        Glide.with(getActivity()).load(orderLessonListVO.getLessonInfo().getLessonUrl()).placeholder(R.drawable.unite_item_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                    }
                }

                // An empty portrait URL shows the default teacher logo. A failed load shows the
                // same logo through Glide's error image.
                if (orderLessonListVO.getTeacherPortrait() != null && orderLessonListVO.getTeacherPortrait().length() > 0) {
                    Glide.with(getActivity()).load(orderLessonListVO.getTeacherPortrait()).error(R.drawable.unite_teacher_logo).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(teacherImageView);
                } else {
                    teacherImageView.setImageResource(R.drawable.unite_teacher_logo);
                }

                teacherContentLayout.setOnClickListener(new OnTeacherClickListener());

                // Only reviewState 1 offers the preview prompt. The EVENT_PREVIEW_REFRESH event sets
                // the state to 2, which switches the text.
                if (orderLessonListVO.getReviewState() == 1) {
                    previewTextView.setText(ResourceUtil.getString(R.string.pre_class_preview));
                } else {
                    previewTextView.setText(ResourceUtil.getString(R.string.previewed));
                }

                // Teach types 1 and 3 choose the badge by publish type, and a public lesson
                // further splits on its internalType. Teach type 2 chooses by crammingType first
                // and then by classType, and classType 2 uses the label text sent by the server.
                if (orderLessonListVO.getTeachType() == 1 || orderLessonListVO.getTeachType() == 3) {
                    if (orderLessonListVO.getPublishType() == LessonType.DEBUG.getTag()) {
                        typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ceebff_corner_28));
                        typeTextView.setTextColor(ResourceUtil.getColor(R.color.color_018af2));
                        typeTextView.setText(ResourceUtil.getString(R.string.test_class));
                    } else if (orderLessonListVO.getPublishType() == LessonType.NORMAL.getTag()) {
                        typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffdbdb_corner_28));
                        typeTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        typeTextView.setText(ResourceUtil.getString(R.string.class_type_1v1));
                    } else if (orderLessonListVO.getPublishType() == LessonType.PUBLISH.getTag()) {
                        if (orderLessonListVO.getLessonInfo().getInternalType() == 2) {
                            typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_e6ebff_corner_28));
                            typeTextView.setTextColor(ResourceUtil.getColor(R.color.color_7c94ff));
                            typeTextView.setText(getString(R.string.open_class));
                        } else {
                            typeTextView.setBackground(getResources().getDrawable(R.drawable.bg_f1e2ff_corner_28));
                            typeTextView.setTextColor(getResources().getColor(R.color.color_ac64ec));
                            typeTextView.setText(ResourceUtil.getString(R.string.hign_auxiliary_lesson));
                        }
                    } else if (orderLessonListVO.getPublishType() == LessonType.AUDITION.getTag()) {
                        typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffd7ad_corner_28));
                        typeTextView.setTextColor(ResourceUtil.getColor(R.color.color_ff7545));
                        typeTextView.setText(ResourceUtil.getString(R.string.auditions));
                    }
                } else if (orderLessonListVO.getTeachType() == 2) {
                    if (orderLessonListVO.getCrammingType() == 2) {
                        typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_281));
                        typeTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        typeTextView.setText(ResourceUtil.getString(R.string.small_class_rest));
                    } else {
                        if (orderLessonListVO.getClassType() == 2) {
                            if (!TextUtils.isEmpty(orderLessonListVO.getClassPeriodTypeStr())) {
                                typeTextView.setText(orderLessonListVO.getClassPeriodTypeStr());
                                typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffebef_corner_28));
                                typeTextView.setTextColor(ResourceUtil.getColor(R.color.color_eb3b3b));
                            }
                        } else if (orderLessonListVO.getClassType() == 4) {
                            typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_d5f6f4_corner_28));
                            typeTextView.setTextColor(ResourceUtil.getColor(R.color.color_00908f));
                            typeTextView.setText(ResourceUtil.getString(R.string.small_class_4));
                        } else if (orderLessonListVO.getClassType() == 6) {
                            typeTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffebef_corner_28));
                            typeTextView.setTextColor(ResourceUtil.getColor(R.color.color_eb3b3b));
                            typeTextView.setText(ResourceUtil.getString(R.string.small_class_6));
                        }
                    }
                }

                 // Applies to every teach type, so any lesson in state 10 shows afterLayout.
                 if (orderLessonListVO.getLessonState() == 10) {
                    afterLayout.setVisibility(View.VISIBLE);
                } else {
                    afterLayout.setVisibility(View.GONE);
                }

                // Undoes the button changes made by downLoadCourseZip: the spacer goes back to
                // 100dp, the loading text is hidden and the content is made opaque again. A
                // recycled holder therefore never shows a half-finished animation. It also hides
                // the shared overlay, so any rebind during a zip download, such as the minute
                // tick, hides it.
                enterTextView.setVisibility(View.VISIBLE);
                widthCenter.getLayoutParams().width = DensityUtil.dip2px(getActivity(), 100);
                widthCenter.requestLayout();
                loadingView.setVisibility(View.GONE);
                enterContentLayout.setAlpha(1);
                clickView.setVisibility(View.GONE);
                previewTextView.setOnClickListener(new OnPreviewClickListener());
            }

            /**
             * For non-debug rows, a share URL is fetched for the teacher and opened in
             * ComWebActivity with type 1. The URL is also kept in the fragment's url field.
             */
            private class OnTeacherClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    if (orderLessonListVO.getPublishType() != LessonType.DEBUG.getTag()) {

                        Util.getShareUrl(getActivity(), orderLessonListVO.getTeacherId(), new Util.OnUrlCallBack() {
                            @Override
                            public void onUrlCallBack(String url) {
                                ClassFragment.this.url = url;
                                Intent intent = new Intent(getActivity(), ComWebActivity.class);
                                intent.putExtra("INTENT_KEY_HTML_URL", url);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                StatService.trackCustomEvent(getActivity(), "home_see_the_teacher", " ");
                            }
                        });
                    }
                }
            }

            /**
             * A preview starts only when the lesson has material, is not a debug lesson and has a
             * teach type other than 3. unitId is set before getWordsList because loadFile reads
             * the field, not the argument, when it opens the game.
             */
            private class OnPreviewClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    if (orderLessonListVO.getLessonInfo().getHasMaterial() != 0 && orderLessonListVO.getPublishType() != LessonType.DEBUG.getTag() && orderLessonListVO.getTeachType() != 3) {
                        unitId = orderLessonListVO.getLessonInfo().getLessonId();
                        getWordsList(orderLessonListVO.getLessonInfo().getLessonId(), index);
                    } else {
                        ToastUtils.show(getActivity(), R.string.preview_no_class);
                    }
                }
            }

            /**
             * The enter button changes to a loading state and the course zip info is requested.
             * With a zip URL, the file is downloaded while the button shrinks; on completion it is
             * unzipped under cacheDir/lessonId/update/ and the classroom opens one second later. A
             * failed unzip, a download error, a reply without a zip URL and a request failure all
             * open the classroom at once without the getCourseZipBean extra. isAudit chooses the
             * audit activity.
             */
            private void downLoadCourseZip(int lessonId, boolean isAudit) {
                enterTextView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getCourseZip(1, lessonId), new ModelCallBack<GetCourseZipBean>() {
                    @Override
                    public void onSuccess(GetCourseZipBean response) {
                        if (TextUtils.equals(response.getCode(), "00000000") && response.getData() != null && response.getData().getZipUrl() != null) {
                            CourseZipDownloadListener courseZipDownloadListener = new CourseZipDownloadListener();
                            String path = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(response.getData().getZipUrl());
                            File file = new File(Util.getWordCacheDir(getActivity()) + "/" + response.getData().getLessonId() + "_" + response.getData().getUpdate() + "/");
                            if (!file.exists()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The overlay stays visible until complete, error or a row rebind
                            // hides it.
                            clickView.setVisibility(View.VISIBLE);
                            courseZipDownloadListener.setOnCourseZipDownLoadListener(new CourseZipDownloadListener.CourseZipListener() {
                                @Override
                                public void complete() {
                                    progressbarView.setProgress(100);
                                    try {
                                        clickView.setVisibility(View.GONE);
                                        ZipUtil.unzip(path, Util.getWordCacheDir(getActivity()) + "/" + response.getData().getLessonId() + "/" + response.getData().getUpdate() + "/");
                                        // The launch is posted on the fragment handler, so
                                        // onDestroy cancels it if the fragment is destroyed within
                                        // that second.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent;
                                                if (isAudit) {
                                                    intent = new Intent(getActivity(), GroupClassAuditActivity.class);
                                                } else {
                                                    intent = new Intent(getActivity(), GroupClassActivity.class);
                                                }
                                                intent.putExtra("periodId", orderLessonListVO.getPeriodId());
                                                intent.putExtra("teacherId", orderLessonListVO.getTeacherId());
                                                intent.putExtra("teacherName", orderLessonListVO.getTeacherName());
                                                intent.putExtra("getCourseZipBean", response.getData());
                                                intent.putExtra("awardStar",getConfigStar(orderLessonListVO));
                                                intent.putExtra("classType",orderLessonListVO.getClassType());
                                                ClassFragment.this.startActivity(intent);
                                                // Restores the button and rebinds all rows after the
                                                // classroom has been started.
                                                cleanEnterClassButton();
                                            }
                                        }, 1000);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Intent intent;
                                        if (isAudit) {
                                            intent = new Intent(getActivity(), GroupClassAuditActivity.class);
                                        } else {
                                            intent = new Intent(getActivity(), GroupClassActivity.class);
                                        }
                                        intent.putExtra("periodId", orderLessonListVO.getPeriodId());
                                        intent.putExtra("teacherId", orderLessonListVO.getTeacherId());
                                        intent.putExtra("teacherName", orderLessonListVO.getTeacherName());
                                        intent.putExtra("awardStar",getConfigStar(orderLessonListVO));
                                        intent.putExtra("classType",orderLessonListVO.getClassType());
                                        ClassFragment.this.startActivity(intent);
                                        cleanEnterClassButton();
                                    }
                                }

                                @Override
                                public void progress(int progress) {
                                    progressbarView.setProgress(progress);
                                }

                                @Override
                                public void error() {
                                    Intent intent;
                                    if (isAudit) {
                                        intent = new Intent(getActivity(), GroupClassAuditActivity.class);
                                    } else {
                                        intent = new Intent(getActivity(), GroupClassActivity.class);
                                    }
                                    intent.putExtra("periodId", orderLessonListVO.getPeriodId());
                                    intent.putExtra("teacherId", orderLessonListVO.getTeacherId());
                                    intent.putExtra("teacherName", orderLessonListVO.getTeacherName());
                                    intent.putExtra("awardStar",getConfigStar(orderLessonListVO));
                                    intent.putExtra("classType",orderLessonListVO.getClassType());
                                    ClassFragment.this.startActivity(intent);
                                    cleanEnterClassButton();
                                }
                            });

                            FileDownloader.getImpl().create(StorageUtil.getDownloadFromString(response.getData().getZipUrl())).
                                    setPath(Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(response.getData().getZipUrl()), false).setCallbackProgressTimes(300)
                                    .setMinIntervalUpdateSpeed(800)
                                    .setListener(courseZipDownloadListener).start();

                            //开启动画
                            ValueAnimator valueAnimator = ValueAnimator.ofInt(DensityUtil.dip2px(getActivity(), 100), 0);
                            // The spacer width shrinks linearly from 100dp to 0 over 500 ms; for
                            // example, it is 50dp at 250 ms. A ValueAnimator always delivers its
                            // end value last, so the zero-width branch runs once at the end and
                            // fades the content out over 100 ms.
                            valueAnimator.setInterpolator(new LinearInterpolator());
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int result = (int) valueAnimator.getAnimatedValue();
                                    widthCenter.getLayoutParams().width = result;
                                    widthCenter.requestLayout();
                                    if (result == 0) {
                                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(enterContentLayout, "alpha", 1, 0);
                                        objectAnimator.setDuration(100);
                                        objectAnimator.start();
                                    }
                                }
                            });
                            valueAnimator.setDuration(500);
                            valueAnimator.start();
                        } else {
                            // Without a usable zip URL the classroom opens directly, and the
                            // getCourseZipBean extra is not passed.
                            clickView.setVisibility(View.GONE);
                            Intent intent;
                            if (isAudit) {
                                intent = new Intent(getActivity(), GroupClassAuditActivity.class);
                            } else {
                                intent = new Intent(getActivity(), GroupClassActivity.class);
                            }
                            intent.putExtra("periodId", orderLessonListVO.getPeriodId());
                            intent.putExtra("teacherId", orderLessonListVO.getTeacherId());
                            intent.putExtra("teacherName", orderLessonListVO.getTeacherName());
                            intent.putExtra("awardStar",getConfigStar(orderLessonListVO));
                            intent.putExtra("classType",orderLessonListVO.getClassType());
                            startActivity(intent);
                        }
                    }

                    // ModelCallBack's onError hands on to onFailure, so both open the class.
                    @Override
                    public void onFailure() {
                        clickView.setVisibility(View.GONE);
                        Intent intent;
                        if (isAudit) {
                            intent = new Intent(getActivity(), GroupClassAuditActivity.class);
                        } else {
                            intent = new Intent(getActivity(), GroupClassActivity.class);
                        }
                        intent.putExtra("periodId", orderLessonListVO.getPeriodId());
                        intent.putExtra("teacherId", orderLessonListVO.getTeacherId());
                        intent.putExtra("teacherName", orderLessonListVO.getTeacherName());
                        intent.putExtra("awardStar",getConfigStar(orderLessonListVO));
                        intent.putExtra("classType",orderLessonListVO.getClassType());
                        startActivity(intent);
                    }
                });
            }

            /**
             * Mirrors the reset at the end of setContent. The closing notifyDataSetChanged rebinds
             * every row, which applies that reset to every holder.
             */
            private void cleanEnterClassButton() {
                clickView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                enterTextView.setVisibility(View.VISIBLE);
                widthCenter.getLayoutParams().width = DensityUtil.dip2px(getActivity(), 100);
                widthCenter.requestLayout();
                enterContentLayout.setAlpha(1);
                adapter.notifyDataSetChanged();
            }

            /**
             * The dialog is kept in the fragment field so that enterClass and the permission
             * callbacks can reach it later. Choosing to enter posts EVENT_ENTER_CLASS on the
             * default EventBus.
             */
            private void showEnterClassDialog(int periodId, int type, int teacherId, String teacherName) {
                enterClassTypeDialog = new EnterClassDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, periodId, type,teacherId,teacherName,getConfigStar(orderLessonListVO));
                enterClassTypeDialog.setOnEnterClassDialogListener(new EnterClassDialog.OnEnterClassDialogListener() {
                    @Override
                    public void onEnterClass() {
                        EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_ENTER_CLASS, true));
                    }
                });
                enterClassTypeDialog.show();
            }

            /**
             * A tap on a row opens something only when the lesson is in state 1 or
             * getAdd1515MinsBoolean is true; before that, every branch opens the courseware
             * instead. Inside that window, teach types 1 and 3 route by publish type and video
             * type to the meeting app, an enter-class dialog or a waiting toast. Teach type 2
             * offers the group dialog, except that state 10 opens the courseware.
             */
            private class OnItemClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    if (orderLessonListVO.getTeachType() == 1 || orderLessonListVO.getTeachType() == 3) {
                        if (orderLessonListVO.getPublishType() == LessonType.PUBLISH.getTag()) {
                            if (orderLessonListVO.getLessonState() == 1 || DateUtils.getAdd1515MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                if (orderLessonListVO.getLessonInfo() != null) {
                                    if (orderLessonListVO.getLessonInfo().getPlayTool() == 1) {
                                        // The meeting app opens only once getAdd15MinsBoolean is
                                        // also true. Before that, a tap does nothing. The install
                                        // prompt appears when the package is missing.
                                        if (DateUtils.getAdd15MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                            if (DeviceUtils.isAvilible(getActivity(), PACKAGE_ZOOM)) {
                                                openZoomApp(CommCache.getInstance().getUserInfo(), orderLessonListVO);
                                            } else {
                                                downloadZoomApp();
                                            }
                                        }
                                    } else {
                                        if (orderLessonListVO.getPublishType() == 2) {
                                            showEnterClassDialog(orderLessonListVO.getPeriodId(), TYPE_ENTER_CLASS_ASSIST, orderLessonListVO.getTeacherId(), orderLessonListVO.getTeacherName());
                                        }
                                    }
                                }
                            } else {
                                startCourseWareActivity(orderLessonListVO);
                            }
                        } else if (orderLessonListVO.getPublishType() == LessonType.DEBUG.getTag()) {
                            if (orderLessonListVO.getLessonState() == 1 || DateUtils.getAdd1515MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                // A debug lesson on the meeting app only shows the test_class_no
                                // toast. Any other video type goes through the general enter
                                // dialog.
                                if (orderLessonListVO.getStudentInfo().getVideoType() == 1) {
                                    if (DateUtils.getAdd15MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.test_class_no), Toast.LENGTH_SHORT);
                                    }
                                } else {
                                    showEnterClassDialog(orderLessonListVO.getPeriodId(), TYPE_ENTER_CLASS_GENERAL, orderLessonListVO.getTeacherId(), orderLessonListVO.getTeacherName());
                                }
                            } else {
                                startCourseWareActivity(orderLessonListVO);
                            }
                        } else {

                            if (orderLessonListVO.getLessonState() == 1 || DateUtils.getAdd1515MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                                    UserInfoBean mUserInfoBean = CommCache.getInstance().getUserInfo();
                                    if (mUserInfoBean != null && mUserInfoBean.getStudentInfo() != null) {
                                        // Video type 1 joins through the meeting app, 2 opens the
                                        // general enter dialog, and 0 or any other value shows the
                                        // pangting_wait toast.
                                        if (orderLessonListVO.getStudentInfo().getVideoType() != 0) {
                                            if (orderLessonListVO.getStudentInfo().getVideoType() == 1) {
                                                if (DateUtils.getAdd15MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                                                    if (DeviceUtils.isAvilible(getActivity(), PACKAGE_ZOOM)) {
                                                        openZoomApp(mUserInfoBean, orderLessonListVO);
                                                    } else {
                                                        downloadZoomApp();
                                                    }
                                                }
                                            } else if (orderLessonListVO.getStudentInfo().getVideoType() == 2) {
                                                showEnterClassDialog(orderLessonListVO.getPeriodId(), TYPE_ENTER_CLASS_GENERAL, orderLessonListVO.getTeacherId(), orderLessonListVO.getTeacherName());
                                            } else {
                                                Util.showToast(getActivity(), ResourceUtil.getString(R.string.pangting_wait), Toast.LENGTH_SHORT);
                                            }
                                        } else {
                                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.pangting_wait), Toast.LENGTH_SHORT);
                                        }
                                    }
                                }
                            } else {
                                startCourseWareActivity(orderLessonListVO);
                            }

                        }
                    } else if (orderLessonListVO.getTeachType() == 2) {
                        // Both choices in the group dialog go through downLoadCourseZip with the
                        // same lesson id; only the audit flag differs.
                        if (orderLessonListVO.getLessonState() == 1 || DateUtils.getAdd1515MinsBoolean(orderLessonListVO.getBeginTime(), systemTime)) {
                            if (orderLessonListVO.getLessonState() == 10) {
                                startCourseWareActivity(orderLessonListVO);
                            } else {
                                groupEnterClassDialog = new GroupEnterClassDialog(getActivity(), R.style.Theme_Dialog_From_Bottom);
                                groupEnterClassDialog.setOnEnterClassDialogListener(new GroupEnterClassDialog.OnEnterClassDialogListener() {
                                    @Override
                                    public void onEnterClass() {
                                        downLoadCourseZip(orderLessonListVO.getLessonInfo().getLessonId(), false);
                                    }

                                    @Override
                                    public void onEnterAudit() {
                                        downLoadCourseZip(orderLessonListVO.getLessonInfo().getLessonId(), true);
                                    }
                                });
                                groupEnterClassDialog.show();
                            }
                        } else {
                            startCourseWareActivity(orderLessonListVO);
                        }
                    }
                }
            }

            /**
             * Posts EVENT_MAIN_ASK_LEAVE with the menu's position on screen, the lesson, its row
             * index, the class id and a flag that is true only for teach type 2. onMessage's
             * EVENT_LEAVE handling later uses the index as a dataAllList index and chooses
             * askLeave or askLeaveGroupClass by the group flag.
             */
            private class OnMenuLayoutClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    int[] viewLocation = new int[2];
                    menuLayout.getLocationOnScreen(viewLocation);
                    if (orderLessonListVO.getTeachType() == 2) {
                        EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_ASK_LEAVE, true, viewLocation[0], viewLocation[1], orderLessonListVO, index, orderLessonListVO.getClassId(), true));
                    } else {
                        EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_ASK_LEAVE, true, viewLocation[0], viewLocation[1], orderLessonListVO, index, orderLessonListVO.getClassId(), false));
                    }


                }
            }
        }
    }

    /**
     * A reply with a different tag code, a failure and an error all reset systemTime to the device
     * clock. This keeps the value current instead of leaving an old server reading in place.
     * Callers carry on at once, before the reply arrives.
     */
    private void getSystemTime() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getSystemTime(), new ModelCallBack<GetSystemTimeGsonBean>() {
            @Override
            public void onSuccess(GetSystemTimeGsonBean response) {
                if (response != null && "00000000".equals(response.getTagCode())) {
                    systemTime = response.getSystemTime();
                } else {
                    systemTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onFailure() {
                systemTime = System.currentTimeMillis();
            }

            @Override
            public void onError(Call call, Exception e) {
                systemTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * 奖励的星星数
     */
    private int getConfigStar(DataBean dataBean){
        // Checks run in order, and the first match wins. A missing config gives 0, as do teach
        // type 3 with internalType 1, a debug publish type, and a group lesson with a non-zero
        // abnormal state. Teach type 3 with internalType 2 earns public_class, and everything else
        // earns common. For example, a group lesson marked after a partial leave earns 0.
        if (getConfigLessonStarBean == null)
            return 0;
        // For teach type 3 the lesson info must be non-null, because internalType is read from it
        // here.
        if (dataBean.getTeachType() == 3 && dataBean.getLessonInfo().getInternalType() == 1){
            return 0;
        }else if (dataBean.getPublishType() == PUBLISH_TYPE_DEBUG){
            return 0;
        }else if (dataBean.getTeachType() == 2
                && dataBean.getStudentAbnormalState() != null && dataBean.getStudentAbnormalState().intValue() != 0){
            return 0;
        }
        if (dataBean.getTeachType() == 3 && dataBean.getLessonInfo().getInternalType() == 2){
            return getConfigLessonStarBean.getPublic_class();
        }else {
            return getConfigLessonStarBean.getCommon();
        }
    }

    //获取课程配置星星数
    private void getConfigLessonStar() {
        // The "lessonStar" value is itself a JSON string, decoded with Gson using the Timestamp
        // adapter and the given date format. A missing key throws JSONException, which is caught,
        // so the bean stays null and getConfigStar keeps returning 0.
        CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject configMsg) {
                try {
                    if (configMsg != null && configMsg.get("lessonStar") != null) {
                        String lessonStar = (String) configMsg.get("lessonStar");
                        Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                        getConfigLessonStarBean = gson.fromJson(lessonStar, GetConfigLessonStarBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
