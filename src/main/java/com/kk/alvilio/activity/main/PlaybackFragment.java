/*
 * Shows the student's past lessons in a paged, pull-to-refresh list and routes each row's buttons
 * to playback, courseware, the teacher page, comments and a review game. getPlaybackList fetches
 * page pageNum, appends it to dataAllList and refills the adapter from that whole list; refresh
 * and the retry link first clear both lists and reset pageNum to 1. Playback either uses a row's
 * zoomUrl directly or requests record info, with the endpoint chosen by the row's teach type.
 * Review fetches a unit's word data and queues its pronunciation URLs in downLoadUrl. Those files
 * download one at a time through MyFileDownloadListener and loadFile behind a progress HUD, and
 * GameActivity opens when the queue is empty. EventBus messages, registered in initHead and
 * unregistered in onDestroy, update single rows or reload the list with the review popup allowed.
 */
package com.kk.alvilio.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.kk.http.OkHttpUtils;
import com.kk.http.RestfulEntity;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.GetOrderListGsonBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.comment.AddCommentActivity;
import com.kk.alvilio.activity.comment.TeacherComment1v1Activity;
import com.kk.alvilio.activity.comment.TeacherCommentActivity;
import com.kk.alvilio.activity.comment.TeacherCommentEmptyActivity;
import com.kk.alvilio.activity.course.CourseWareActivity;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.activity.main.dialog.ExercisesDialog;
import com.kk.alvilio.activity.main.dialog.PushNotifycationDialog;
import com.kk.alvilio.activity.playback.GroupPlayBackActivity;
import com.kk.alvilio.activity.playback.PlayActivityLan;
import com.kk.alvilio.activity.playback.PlayBackActivity;
import com.kk.alvilio.activity.publicclass.PublicClassPlaybackActivity;
import com.kk.alvilio.activity.web.ComWebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.getui.NotificationUtil;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.NoDoubleClickListener;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.StorageUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.AllImageView;
import com.kk.alvilio.view.UpdateDialog;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.bean.RecordInfoGsonBean;
import com.alvilio.baselibs.model.bean.RecordInfoRestfulGsonBean;
import com.alvilio.baselibs.model.bean.TeacherCommentBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.enums.LessonType;
import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import jameson.io.library.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps two row lists. dataList holds only the page from the latest response. dataAllList holds
 * every row loaded since the last reset, and both the adapter and the EventBus handlers index rows
 * through it.
 */
public class PlaybackFragment extends BaseFragment {
    @BindView(R.id.layout_content)
    LinearLayout contentLayout;
    /**
     * errorLayout and contentLayout are toggled as a pair: having no network, or a list request
     * that fails or errors, shows the error layout and hides the content; a request that is sent
     * reverses this.
     */
    @BindView(R.id.layout_404)
    LinearLayout errorLayout;
    @BindView(R.id.text_refresh)
    TextView refreshTextView;
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.xrv_android)
    XRecyclerView recyclerView;
    /**
     * Shown by setEmptyView(true) when a page comes back empty, without data or with an unmatched
     * code; getPlaybackList hides it again just before each request it sends.
     */
    @BindView(R.id.layout_no_subject_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout     toolBarContainer;
    /**
     * HUD for the review audio download. Its maximum is the queue length when the queue was built,
     * and its progress is the number of entries already taken off the queue.
     */
    private KProgressHUD hud;
    /**
     * Created again each time a loaded page asks for the review popup; the field keeps only the
     * latest one.
     */
    private ExercisesDialog exercisesDialog;
    /**
     * Built by the teacher-comment listener on a tap that needs the notification prompt; the field
     * holds the latest dialog.
     */
    private PushNotifycationDialog pushNotifycationDialog;

    private MyRecyclerAdapter adapter;
    private final static String KEY_START    = "start";
    private final static String KEY_OFFSET   = "offset";
    private final static String KEY_ORDER    = "order";
    private final static String KEY_QUERY_STATE = "queryState";
    private final static String KEY_PERIOD_ID = "periodId";
    /**
     * Sort order sent with every list request.
     */
    private final static String ORDER = "desc";
    private final static int QUERY_STATE = 7;
    /**
     * Sent with pageNum in each list request; the end-of-list check compares the accumulated row
     * count against the server total, not against this value.
     */
    private final static int OFF_SET = 10;
    /**
     * Page number, starting at 1. Refresh and retry reset it to 1, and load-more increments it
     * before sending the request.
     */
    private int pageNum = 1;
    /**
     * Replaced by the data list of each successful response, so it only ever holds the latest
     * page.
     */
    private ArrayList<GetOrderListGsonBean.DataBean> dataList = new ArrayList<>();
    /**
     * Every row loaded since the last reset, in load order. Adapter positions equal indexes here,
     * because the adapter is refilled from this full list on every page; onMessage relies on that.
     */
    private ArrayList<GetOrderListGsonBean.DataBean> dataAllList = new ArrayList<>();

    private final static String KEY_LESSON_ID = "lessonId";
    /**
     * Queue of pronunciation URLs still to fetch. The head is the file that the next download
     * targets. Entries are taken off the front once their file is found on disk in the word cache
     * directory.
     */
    private List<String> downLoadUrl = new ArrayList<>();
    /**
     * Queue length when getDownLoadUrlList built the queue. startDownLoad uses it as the HUD
     * maximum, and loadFile uses it as the denominator of the percentage.
     */
    private int                                                maxDownLoadListSize    = 0;
    /**
     * Word data from the last successful review request. loadFile runs later from download
     * callbacks, and it passes this value to GameActivity once the queue is empty.
     */
    private RePreViewBean reciteWordBean = new RePreViewBean();
    private File                                               file;
    /**
     * Lesson or unit id for the current review. It is set before each getWordsList call so that
     * loadFile can pass it on after the downloads finish.
     */
    private int unitId;
    /**
     * Game index passed to GameActivity. getWordsList stores its index argument here: 0 from the
     * popup and from the event path, and the row's adapter position from the row's review button.
     */
    private int intentIndex = 0;
    /**
     * Set to the resolved share URL each time a teacher's page is opened.
     */
    private String url = "";
    private final static int LESSON_STATE_TIAOSHI               = 3;//课程状态   3调试

    /**
     * Gives BaseFragment the fragment_playback layout, which holds the views bound above.
     */
    public PlaybackFragment() {
        super(R.layout.fragment_playback);
    }

    /**
     * Registers this fragment with EventBus, paired with the unregister in onDestroy. EventBus
     * throws if an already registered subscriber registers again, so this must run only once per
     * instance.
     */
    @Override
    protected void initHead() {
        EventBus.getDefault().register(this);
        centerView.setText(ResourceUtil.getString(R.string.has_subjects));


        // Uses the determinate annular style so that the setMaxProgress and setProgress calls in
        // startDownLoad and loadFile take effect; the label also gets a percentage appended in
        // loadFile.
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel(getString(R.string.download_word_running));
    }

    @Override
    protected void initListener() {
    }

    /**
     * Sets up the list, then wires the retry link on the error layout.
     */
    @Override
    protected void initContent() {
        initRecyclerView();
        // Retry follows the same steps as pull-to-refresh: hide the error layout, clear both row
        // lists, return to page 1, and reload only if a user id is cached.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit hooks wrap the whole handler body; every way
                // out of a handler has to reach the exit hook.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                errorLayout.setVisibility(View.GONE);
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                // A cached user id of 0 skips the request; the cleared lists stay empty until a
                // later load.
                if(CommCache.getInstance().getUserInfo().getUserId()!=0) {
                    getPlaybackList(false, -1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Vertical list using the application context for its layout manager; the loading listener
     * drives paging, and a single adapter instance is kept for the fragment's life.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over. Both lists are cleared and pageNum goes back to 1, so the
                // next response rebuilds the adapter from that page alone.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if(CommCache.getInstance().getUserInfo().getUserId()!=0) {
                    getPlaybackList(false, -1);
                }
            }

            @Override
            public void onLoadMore() {
                // Advances the page first, so the request asks for the next page and its rows are
                // appended after the ones already held.
                pageNum++;
                if(CommCache.getInstance().getUserInfo().getUserId()!=0) {
                    getPlaybackList(false, -1);
                }
            }
        });
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * First load. Unlike refresh, it does not check the user id here, but getPlaybackList checks
     * it before sending anything.
     */
    @Override
    protected void initLogic() {
            getPlaybackList(false, -1);
    }


    /**
     * Loads page pageNum and merges it into dataAllList. isNeedShowDialog allows ExercisesDialog
     * to open when the page's common block sets the review-popup flag. reviewUnitId is sent with
     * the request, and the dialog's button reviews that unit. Every caller passes false and -1
     * except the EVENT_SHOW_REVIEW_DIALOG handler.
     */
    private void getPlaybackList(final boolean isNeedShowDialog, final int reviewUnitId) {
        // With no network no request is made. refreshComplete stops the pull or load-more
        // indicator, and the error layout replaces the content.
        if (NetUtils.getNetworkState(getActivity()) == Util.NET_TYPE_NONE) {
            recyclerView.refreshComplete();
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Without a cached user id, the layouts are switched but no request is sent.
            if(CommCache.getInstance().getUserInfo().getUserId()!=0) {
                emptyLayout.setVisibility(View.GONE);
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getOrderLesson(getActivity(), ORDER, 7, pageNum, OFF_SET, reviewUnitId), new ModelCallBack<GetOrderListGsonBean>() {
                    @Override
                    public void onSuccess(GetOrderListGsonBean getOrderListBean) {
                        recyclerView.refreshComplete();
                        if (TextUtils.equals("00000000", getOrderListBean.getCode())) {
                            if (getOrderListBean != null) {
                                // A missing or empty data list shows the empty layout and leaves
                                // dataAllList and the adapter untouched.
                                if (getOrderListBean.getData() != null && getOrderListBean.getData().size() > 0) {
                                    // The popup needs both the server flag and the caller's
                                    // consent, so page loads from initLogic, refresh, load-more
                                    // and retry never show it.
                                    if (getOrderListBean.getCommon().isPopupReviewTag() && isNeedShowDialog) {
                                        exercisesDialog = new ExercisesDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, getString(R.string.review_dialog_content), new ExercisesDialog.OnExerciseClickLinstner() {
                                            @Override
                                            public void onEcerciseClick() {
                                                StatService.trackCustomEvent(MyApplication.getApplicationInstance(), "home_72hourstoreviewthecourse", " ");
                                                // Stores the unit before fetching the words, because
                                                // loadFile later reads unitId to start GameActivity
                                                // after the downloads.
                                                unitId = reviewUnitId;
                                                getWordsList(reviewUnitId, 0);
                                            }
                                        });
                                        exercisesDialog.show();
                                    }
                                    dataList = getOrderListBean.getData();
                                    if (dataList != null) {
                                        if (dataList.size() > 0) {
                                            recyclerView.refreshComplete();
                                            // Appends this page's rows after the ones already
                                            // held. No check is made against rows that are already
                                            // in the list.
                                            dataAllList.addAll(dataList);
                                            // Turns load-more off once the accumulated row count
                                            // reaches the server's total. Example: total 23 with
                                            // pages of 10 gives 10, then 20, then 23 rows, and the
                                            // third page turns it off.
                                            if (dataAllList.size() >= getOrderListBean.getTotal()) {
                                                recyclerView.noMoreLoading();
                                            }
                                            // initData(false) empties the adapter and turns off
                                            // its footer, and appendData then adds the whole
                                            // accumulated list, so item positions line up with
                                            // dataAllList indexes.
                                            adapter.initData(false);
                                            adapter.appendData(dataAllList);
                                            if (adapter != null)
                                                adapter.notifyDataSetChanged();
                                        } else {
                                            setEmptyView(true);
                                        }
                                    } else {
                                        // Reached only if the response data becomes null after the
                                        // earlier size check; with rows already loaded, the empty
                                        // layout is left as it is.
                                        if (dataAllList != null && dataAllList.size() > 0) {
                                            setEmptyView(false);
                                        } else {
                                            setEmptyView(true);
                                        }
                                    }
                                } else {
                                    setEmptyView(true);
                                }
                            } else {
                                setEmptyView(true);
                            }
                        } else {
                            setEmptyView(true);
                        }
                    }

                    // Failure and error get the same handling: stop the indicator, swap to the
                    // error layout and toast net_not_work. dataAllList and pageNum are kept.
                    @Override
                    public void onFailure() {
                        recyclerView.refreshComplete();
                        errorLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        recyclerView.refreshComplete();
                        errorLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }
                });
            }
        }
    }

    /**
     * Only ever shows the empty layout; passing false changes nothing. Hiding it happens in
     * getPlaybackList just before a request is sent.
     */
    private void setEmptyView(boolean show) {
        if(show){
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Chooses the playback route from zoomUrl. A value starting with "http" plays directly in
     * PlayActivityLan under the lesson name, and one starting with "waiting" shows the
     * playback_birth notice. Anything else, including null or empty, falls back to getRecordInfo.
     * Example: "waiting" opens the notice and sends no request.
     */
    private void playZoomUrl(GetOrderListGsonBean.DataBean orderLessonListVO) {
        if (orderLessonListVO.getZoomUrl() != null && orderLessonListVO.getZoomUrl().length() > 0) {
            if (orderLessonListVO.getZoomUrl().startsWith("http")) {
                Intent intent = new Intent(getActivity(), PlayActivityLan.class);
                intent.putExtra("record_name", orderLessonListVO.getLessonInfo().getLessonName());
                intent.putExtra("record_url", orderLessonListVO.getZoomUrl());
                startActivity(intent);
            } else if (orderLessonListVO.getZoomUrl().startsWith("waiting")) {
                showDialog(ResourceUtil.getString(R.string.playback_birth));
            } else {
                getRecordInfo(orderLessonListVO.getPeriodId(), orderLessonListVO.getPublishType(), orderLessonListVO);
            }
        } else {
            getRecordInfo(orderLessonListVO.getPeriodId(), orderLessonListVO.getPublishType(), orderLessonListVO);
        }
    }

    /**
     * Turns a lesson state and two abnormal codes into a label. States below 2 index a two-entry
     * table, so 0 gives already_appointment and 1 gives classing. State 2 with both codes 0 gives
     * normal_complete. Otherwise a non-zero student code takes precedence over the teacher code.
     * The Integer codes are unboxed in the comparisons, so setContent passes 0 in place of null.
     */
    private String getStateDesc(int lessonState, Integer studentAbnormalState, Integer teacherAbnormalState) {
        if (lessonState < 2) {
            String[] lessonStates = {ResourceUtil.getString(R.string.already_appointment),
                    ResourceUtil.getString(R.string.classing)};
            return lessonStates[lessonState];
        }
        if (lessonState == 2 && teacherAbnormalState == 0 && studentAbnormalState == 0) {
            return ResourceUtil.getString(R.string.normal_complete);
        }
        if (studentAbnormalState != 0) {
            String[] statuStrings = {ResourceUtil.getString(R.string.student_leave_normal), ResourceUtil.getString(R.string.student_leave_emergency),
                    ResourceUtil.getString(R.string.student_absenteeism), ResourceUtil.getString(R.string.student_late_normal), ResourceUtil.getString(R.string.student_late_serious),
                    ResourceUtil.getString(R.string.leave_early), ResourceUtil.getString(R.string.class_wrong_student), ResourceUtil.getString(R.string.student_ask_leave_free)};
            // Codes start at 1, so code 1 maps to index 0. The index is clamped to 0..7. Example:
            // code 3 gives index 2, student_absenteeism; code 12 gives index 7,
            // student_ask_leave_free; code -2 gives index 0.
            int justIndex = Math.min(Math.max(0, studentAbnormalState - 1), statuStrings.length - 1);
            return statuStrings[justIndex];
        } else if (teacherAbnormalState != 0) {
            String[] statuStrings = {ResourceUtil.getString(R.string.teacher_ask_leave_normal), ResourceUtil.getString(R.string.teacher_ask_leave_emergency),
                    ResourceUtil.getString(R.string.teacher_absenteeism), ResourceUtil.getString(R.string.teacher_late_normal), ResourceUtil.getString(R.string.teacher_late_serious),
                    ResourceUtil.getString(R.string.leave_early), ResourceUtil.getString(R.string.class_error_teacher), ResourceUtil.getString(R.string.teacher_late_serious1)};
            // Same 1-based clamping over the teacher table. Example: teacher code 4 gives index 3,
            // teacher_late_normal, which setContent colours green.
            int justIndex = Math.min(Math.max(0, teacherAbnormalState - 1), statuStrings.length - 1);
            return statuStrings[justIndex];
        } else {
            // Reached when lessonState is above 2 and both codes are 0. Example: state 3 with
            // codes 0 and 0 gives class_wrong_not_people.
            return ResourceUtil.getString(R.string.class_wrong_not_people);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackCustomEvent(getActivity(), "home_review", " ");
        // Resets the shared playback_tag flag to 0 when it is 1; any other value is left as it is.
        if (ReleaseConfig.playback_tag == 1) {
            ReleaseConfig.playback_tag = 0;
        }
    }

    /**
     * Requests recording details for one period. Teach types 1 and 3 use the post-based recordInfo
     * request here, and every other type goes to getRecordInfoSmallClass. Nothing happens when no
     * user id is cached. On success the matching player opens with the record bean, lesson id and
     * period id.
     */
    private void getRecordInfo(final int periodId, final int publishType, final GetOrderListGsonBean.DataBean orderLessonListVO) {
        if(CommCache.getInstance().getUserInfo().getUserId()!=0) {
            if (orderLessonListVO.getTeachType() == 1 || orderLessonListVO.getTeachType() == 3) {
                String params = HttpRequestFormer.recordInfo(getActivity(), periodId);
                OkHttpUtils.getInstance().postRequest(params, new ModelCallBack<RecordInfoGsonBean>() {
                    @Override
                    public void onSuccess(RecordInfoGsonBean recordInfoBean) {
                        // Only the compared code leads to the player branches. The listed codes
                        // show the class_not_exit, no_playback or playback_birth notices, and any
                        // other code shows play_defeat. Network failure and error only toast.
                        if (TextUtils.equals("00000000", recordInfoBean.getTagCode())) {
                            if (recordInfoBean.getLessonRecord() != null) {
                                if (orderLessonListVO.getTeachType() == 1 || orderLessonListVO.getTeachType() == 3) {
                                    // Opens a player when either the student video or the teacher
                                    // video has a non-empty URL. Example: an empty student URL
                                    // with a filled teacher URL still plays; when both are empty,
                                    // the playback_birth notice is shown.
                                    if ((recordInfoBean.getLessonRecord().getStudentVideo().getVideoUrl() != null && recordInfoBean.getLessonRecord().getStudentVideo().getVideoUrl().length() > 0) || (recordInfoBean.getLessonRecord().getTeacherVideo().getVideoUrl() != null && recordInfoBean.getLessonRecord().getTeacherVideo().getVideoUrl().length() > 0)) {
                                        // Lessons with the PUBLISH publish type open the
                                        // public-class player, and all others open
                                        // PlayBackActivity; both get the same three extras.
                                        if (publishType == LessonType.PUBLISH.getTag()) {
                                            Intent intent = new Intent(getActivity(), PublicClassPlaybackActivity.class);
                                            intent.putExtra("record_info", recordInfoBean);
                                            intent.putExtra(KEY_LESSON_ID, recordInfoBean.getLessonRecord().getLessonId());
                                            intent.putExtra(KEY_PERIOD_ID, periodId);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), PlayBackActivity.class);
                                            intent.putExtra("record_info", recordInfoBean);
                                            intent.putExtra(KEY_LESSON_ID, recordInfoBean.getLessonRecord().getLessonId());
                                            intent.putExtra(KEY_PERIOD_ID, periodId);
                                            startActivity(intent);
                                        }
                                    } else {
                                        showDialog(ResourceUtil.getString(R.string.playback_birth));
                                    }
                                } else if (orderLessonListVO.getTeachType() == 2) {
                                    Intent intent = new Intent(getActivity(), GroupPlayBackActivity.class);
                                    intent.putExtra("record_info", recordInfoBean);
                                    intent.putExtra(KEY_LESSON_ID, recordInfoBean.getLessonRecord().getLessonId());
                                    intent.putExtra(KEY_PERIOD_ID, periodId);
                                    startActivity(intent);
                                }
                            }
                        } else if ("50010105".equals(recordInfoBean.getTagCode())) {
                            showDialog(ResourceUtil.getString(R.string.class_not_exit));
                        } else if ("50010501".equals(recordInfoBean.getTagCode())) {
                            showDialog(ResourceUtil.getString(R.string.no_playback));
                        } else if ("50010502".equals(recordInfoBean.getTagCode())) {
                            showDialog(ResourceUtil.getString(R.string.playback_birth));
                        } else if ("50010503".equals(recordInfoBean.getTagCode())) {
                            showDialog(ResourceUtil.getString(R.string.playback_birth));
                        } else {
                            showDialog(ResourceUtil.getString(R.string.play_defeat));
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
            } else {
                getRecordInfoSmallClass(periodId, publishType, orderLessonListVO);
            }
        }
    }

    /**
     * Restful variant used for teach types other than 1 and 3. A success opens
     * GroupPlayBackActivity only for teach type 2 with a non-null record URL; for any other type
     * it opens nothing. The codes map to the same notices as in getRecordInfo.
     */
    private void getRecordInfoSmallClass(final int periodId, final int publishType, final GetOrderListGsonBean.DataBean orderLessonListVO) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.recordInfoSmallClass(getActivity(), periodId), new ModelCallBack<RecordInfoRestfulGsonBean>() {
            @Override
            public void onSuccess(RecordInfoRestfulGsonBean recordInfoBean) {
                if (TextUtils.equals("00000000", recordInfoBean.getCode())) {
                    if (recordInfoBean.getData().getRecordUrl() != null) {
                        if (orderLessonListVO.getTeachType() == 2) {
                            Intent intent = new Intent(getActivity(), GroupPlayBackActivity.class);
                            intent.putExtra("record_info", recordInfoBean);
                            intent.putExtra(KEY_LESSON_ID, recordInfoBean.getData().getLessonId());
                            intent.putExtra(KEY_PERIOD_ID, periodId);
                            startActivity(intent);
                        }
                    }
                } else if ("50010105".equals(recordInfoBean.getCode())) {
                    showDialog(ResourceUtil.getString(R.string.class_not_exit));
                } else if ("50010501".equals(recordInfoBean.getCode())) {
                    showDialog(ResourceUtil.getString(R.string.no_playback));
                } else if ("50010502".equals(recordInfoBean.getCode())) {
                    showDialog(ResourceUtil.getString(R.string.playback_birth));
                } else if ("50010503".equals(recordInfoBean.getCode())) {
                    showDialog(ResourceUtil.getString(R.string.playback_birth));
                } else {
                    showDialog(ResourceUtil.getString(R.string.play_defeat));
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
     * Shows a one-button notice that cannot be cancelled by back or by tapping outside; only its
     * left button, labelled i_know, dismisses it.
     */
    private void showDialog(String message) {
        final UpdateDialog dialog = new UpdateDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftText(ResourceUtil.getString(R.string.i_know));
        dialog.setLeftTextColor(ResourceUtil.getColor(R.color.base));
        dialog.setContentText(message);
        dialog.setLeftClickListener(new UpdateDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(UpdateDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches a unit's review word data and builds the download queue from it. On a mobile
     * network, downloading starts only after the user confirms; on any other network state it
     * starts at once. A response whose code does not match does nothing, and network problems only
     * toast.
     */
    private void getWordsList(final int unitId, final int index) {
        intentIndex = index;
        // The REVIEW passed here matches the learn_type extra given to GameActivity in
        // startDownLoad and loadFile.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPreList(unitId, GameActivity.REVIEW), new ModelCallBack<RePreViewBean>() {
            @Override
            public void onSuccess(final RePreViewBean reWordBean) {
                if (TextUtils.equals("00000000", reWordBean.getCode())) {
                    // Stored in the field because loadFile, which runs from download callbacks,
                    // has no other way to reach the word data.
                    reciteWordBean = reWordBean;
                    // The queue is built before the network prompt, so maxDownLoadListSize is
                    // already set when startDownLoad uses it for the HUD maximum.
                    getDownLoadUrlList(reciteWordBean);

                    int state = Util.getNetWorkState(getActivity());
                    // mobile network, ask before downloading
                    if (state == Util.NET_TYPE_MOBILE) {
                        // One listener starts the download and the other only dismisses. After a
                        // decline the built queue stays unused until the next request rebuilds it.
                        Util.showDialog(getActivity(), "", getString(R.string.no_wifi_down_notify), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownLoad(reWordBean, unitId);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, getString(R.string.countinue_down_load), false);
                    } else {
                        startDownLoad(reWordBean, unitId);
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

    /**
     * Starts the download of the queue head and shows the HUD; later files are chained from
     * MyFileDownloadListener through loadFile. With an empty queue, GameActivity opens at once
     * with the word data, the unit id, intentIndex, the REVIEW learn type and share type 1.
     */
    private void startDownLoad(RePreViewBean reWordBean, int unitId) {
        if (downLoadUrl.size() > 0) {
            // The head URL is only read here, not removed. completed() removes it after finding
            // its file at this same path in the word cache directory.
            FileDownloader.getImpl().create(StorageUtil.getDownloadFromString(downLoadUrl.get(0)))
                    .setPath(Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0)), false)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .setListener(new MyFileDownloadListener())
                    .start();
            // The HUD maximum is the full queue length; loadFile updates the progress and the
            // label as each later file starts.
            hud.setMaxProgress(maxDownLoadListSize);
            hud.show();
        } else {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("word", reWordBean);
            intent.putExtra("unitId", unitId);
            intent.putExtra("index", intentIndex);
            intent.putExtra("learn_type", GameActivity.REVIEW);
            intent.putExtra("shareType", 1);
            startActivity(intent);
        }
    }

    /**
     * A new instance is attached to each download task. completed and error both trim the front of
     * the queue and call loadFile, which starts the next task or, when the queue is empty, closes
     * the HUD and opens GameActivity. The remaining overrides only call super.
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
         * With no network, the dialog's buttons only dismiss it (one also clears FileDownloader's
         * task data), and no further download is started from here. With a network, the failed
         * entry and any cached entries are skipped and the chain continues.
         */
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            int netWorkState = Util.getNetWorkState(getActivity());
            if (netWorkState == Util.NET_TYPE_NONE) {
                Util.showDialog(getActivity(), "", getString(R.string.download_error), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
                Log.e("jjq", "downLoadUrl的size:   " + downLoadUrl.size());
                if (downLoadUrl.size() > 0) {
                    String absolutePath1 = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                    file = new File(absolutePath1);
                    // Skips over audio files that are already on disk so that loadFile only
                    // fetches one that is missing. Example: with [a, b, c] where a and b exist, a
                    // and b are dropped and c is fetched next. A failed head that is absent is
                    // dropped below.
                    while (file.exists()) {
                        if (downLoadUrl.size() > 1) {
                            downLoadUrl.remove(0);
                            String absolutePath = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                            file = new File(absolutePath);
                        } else if (downLoadUrl.size() < 1) {
                            break;
                        } else {
                            downLoadUrl.remove(0);
                            break;
                        }
                    }
                    // If the failed file is not on disk, it is dropped so the queue moves on.
                    if (!file.exists() && TextUtils.equals(file.getPath(), new File(absolutePath1).getPath())) {
                        downLoadUrl.remove(0);
                    }
                    loadFile();
                }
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
         * Runs after a file is written, so the head's file exists now and is removed by the loop
         * below; a cached file that follows it is removed as well.
         */
        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            if (downLoadUrl.size() > 0) {
                String absolutePath1 = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                file = new File(absolutePath1);
                // Removes the finished file and every following entry that is already on disk, and
                // stops at the first missing file. Example: with [a, b, c], a just downloaded and
                // b cached, the queue becomes [c]; if c is cached too, the queue empties and
                // loadFile opens the game.
                while (file.exists()) {
                    if (downLoadUrl.size() > 1) {
                        downLoadUrl.remove(0);
                        String absolutePath = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
                        file = new File(absolutePath);
                    } else if (downLoadUrl.size() == 1) {
                        downLoadUrl.remove(0);
                        break;
                    } else {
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
     * Starts the queue head, then sets HUD progress to the number of entries removed so far.
     * Example: 8 URLs with 3 left gives progress 5 and a label ending in 62%, the floor of 500
     * divided by 8, which is 62.5. An empty queue dismisses the HUD and opens GameActivity with
     * the stored reciteWordBean and unitId.
     */
    private void loadFile() {
        if (downLoadUrl.size() > 0) {
            String absolutePath = Util.getWordCacheDir(getActivity()) + StorageUtil.getFileNameFromString(downLoadUrl.get(0));
            FileDownloader.getImpl().create(StorageUtil.getDownloadFromString(downLoadUrl.get(0)))
                    .setPath(absolutePath, false)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(800)
                    .setListener(new MyFileDownloadListener())
                    .start();
            hud.setProgress(maxDownLoadListSize - downLoadUrl.size());
            hud.setLabel(getString(R.string.download_word_running) + (int) Math.floor((maxDownLoadListSize - downLoadUrl.size()) * 100.0 / maxDownLoadListSize) + "%");
        } else {
            hud.dismiss();
            Intent intent = new Intent(getActivity(), GameActivity.class);
            intent.putExtra("word", reciteWordBean);
            intent.putExtra("unitId", unitId);
            intent.putExtra("index", intentIndex);
            intent.putExtra("learn_type", GameActivity.REVIEW);
            intent.putExtra("shareType", 1);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds the queue from the word data in a fixed order: word, example, example-answer,
     * regroup and example-word pronunciations, then the nested answers of each example-answer
     * entry. Blank pronunciations are skipped, but nested answers only skip null. A URL that
     * appears twice is queued twice, and the cache-skipping loops drop the second copy once the
     * first file is on disk.
     */
    private void getDownLoadUrlList(RePreViewBean reWordBean) {
        downLoadUrl.clear();
        if (reWordBean.getData() != null && reWordBean.getData().getLessonWordDataList() != null && reWordBean.getData().getLessonWordDataList().size() > 0) {
            for (RePreViewBean.DataBean.LessonWordDataListBean lessonWordDataListBean : reWordBean.getData().getLessonWordDataList()) {
                if (!TextUtils.isEmpty(lessonWordDataListBean.getPronounce())) {
                    downLoadUrl.add(lessonWordDataListBean.getPronounce());
                }
                // Only word and example pictures are prefetched. Integer.MIN_VALUE for both sizes
                // asks Glide to fetch the image at its original size into its disk cache; pictures
                // are never added to the download queue.
                Glide.with(MyApplication.getApplicationInstance()).load(lessonWordDataListBean.getPicture()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
        }
        if (reWordBean.getData() != null && reWordBean.getData().getLessonExampleList() != null && reWordBean.getData().getLessonExampleList().size() > 0) {
            for (RePreViewBean.DataBean.LessonExampleListBean lessonExampleListBean : reWordBean.getData().getLessonExampleList()) {
                if (!TextUtils.isEmpty(lessonExampleListBean.getPronounce())) {
                    downLoadUrl.add(lessonExampleListBean.getPronounce());
                }
                Glide.with(MyApplication.getApplicationInstance()).load(lessonExampleListBean.getPicture()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
        }
        if (reWordBean.getData() != null && reWordBean.getData().getLessonExampleAnswerList() != null && reWordBean.getData().getLessonExampleAnswerList().size() > 0) {
            for (RePreViewBean.DataBean.LessonExampleAnswerListBean lessonExampleAnswerListBean : reWordBean.getData().getLessonExampleAnswerList()) {
                if (!TextUtils.isEmpty(lessonExampleAnswerListBean.getPronounce())) {
                    downLoadUrl.add(lessonExampleAnswerListBean.getPronounce());
                }
            }
        }
        if (reWordBean.getData() != null && reWordBean.getData().getLessonExampleRegroup() != null && reWordBean.getData().getLessonExampleRegroup().size() > 0) {
            for (RePreViewBean.DataBean.LessonExampleRegroupBean lessonExampleRegroupBean : reWordBean.getData().getLessonExampleRegroup()) {
                if (!TextUtils.isEmpty(lessonExampleRegroupBean.getPronounce())) {
                    downLoadUrl.add(lessonExampleRegroupBean.getPronounce());
                }
            }
        }
        if (reWordBean.getData() != null && reWordBean.getData().getLessonExampleWordList() != null && reWordBean.getData().getLessonExampleWordList().size() > 0) {
            for (RePreViewBean.DataBean.LessonExampleWordListBean lessonExampleWordListBean : reWordBean.getData().getLessonExampleWordList()) {
                if (!TextUtils.isEmpty(lessonExampleWordListBean.getPronounce())) {
                    downLoadUrl.add(lessonExampleWordListBean.getPronounce());
                }
            }
        }
        if (reWordBean.getData() != null && reWordBean.getData().getLessonExampleAnswerList() != null && reWordBean.getData().getLessonExampleAnswerList().size() > 0) {
            for (RePreViewBean.DataBean.LessonExampleAnswerListBean lessonExampleAnswerListBean : reWordBean.getData().getLessonExampleAnswerList()) {
                List<RePreViewBean.DataBean.LessonExampleAnswerListBean.AnswerListBean> answerList = lessonExampleAnswerListBean.getAnswerList();
                // Iterates getAnswerList without a null check, so every example-answer entry must
                // carry an answer list.
                for (RePreViewBean.DataBean.LessonExampleAnswerListBean.AnswerListBean answerListBean : answerList) {
                    if (answerListBean.getPronounce() != null)
                        downLoadUrl.add(answerListBean.getPronounce());
                }
            }
        }
        // Recorded after all additions so that the HUD maximum and the percentage base count every
        // queued URL.
        maxDownLoadListSize = downLoadUrl.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initHead; after this, no further events reach
        // onMessage.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Review refresh sets the row's reviewState to 4, so setContent shows
     * already_review. Add-comment sets the student-comment flag to 1, and the comment label then
     * reads my_comment. Both look up the row with the event's index into dataAllList, so that
     * index must be a current adapter position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventPlaybackFragment event) {
        if (event.getCode() == EventBusConfig.EVENT_REVIEW_REFRESH) {
            if (event.isSuccess()) {
                dataAllList.get(event.getIndex()).setReviewState(4);
                adapter.notifyDataSetChanged();
            }
        } else if (event.getCode() == EventBusConfig.EVENT_ADD_COMMENT) {
            if (event.isSuccess()) {
                dataAllList.get(event.getIndex()).setIsStudentComment(1);
                adapter.notifyDataSetChanged();
            }
        } else if (event.getCode() == EventBusConfig.EVENT_SHOW_REVIEW_DIALOG) {
            if (event.isSuccess()) {
                // Passes the event's lesson id as reviewUnitId with the popup allowed, so the
                // popup's button reviews that lesson; pageNum and dataAllList are left as they
                // are.
                getPlaybackList(true, event.getLessonId());
            }
        } else if (event.getCode() == EventBusConfig.EVENT_TEACHER_COMMENT_PREVIEW) {
            if (event.isSuccess()) {
                // 老师评论页的预习: the lesson's words and games, as from the row
                unitId = event.getLessonId();
                getWordsList(unitId, 0);
            }
        }
    }

    /**
     * Wraps each row in MyItemInfo, which pairs a view type with its row. The fragment calls
     * initData(false) and then appendData with the full list on every page, so no footer is ever
     * added on that path.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_HEADER = 0x1000;
        private final int TYPE_NORMAL = 0x2000;
        private final int TYPE_FOOTER = 0x3000;
        private final int TYPE_EMPTY = 0x4000;
        private boolean needFooter = false;
        private boolean hasFooter = false;

        private ArrayList<MyItemInfo> itemInfos = new ArrayList<MyItemInfo>();

        public class MyItemInfo {
            int type;
            GetOrderListGsonBean.DataBean lessonListVO;

            public MyItemInfo(int type, GetOrderListGsonBean.DataBean lessonListVO) {
                this.type = type;
                this.lessonListVO = lessonListVO;
            }
        }

        public MyRecyclerAdapter() {
            super();
        }


        /**
         * Empties the items, resets hasFooter, and records whether appendData should end with a
         * footer item.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int listsize = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, listsize);
        }

        /**
         * Takes off an existing footer, adds one normal item per row in list order, and then adds
         * the footer back at the end if needFooter is set.
         */
        public void appendData(ArrayList<GetOrderListGsonBean.DataBean> lessonListVoList) {
            int startSize = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(startSize - 1);
                notifyItemRemoved(startSize - 1);
                startSize -= 1;
            }
            int count = lessonListVoList.size();
            for (int i = 0; i < count; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, lessonListVoList.get(i)));

            }
            notifyItemRangeInserted(startSize + 1, count);
            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        public void removeFooter() {
            int startSize = itemInfos.size();
            itemInfos.remove(startSize - 1);
            notifyItemRemoved(startSize - 1);
        }

        /**
         * Replaces any footer with a single TYPE_EMPTY item at the end of the list.
         */
        public void appendEmptyView() {
            int startSize = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(startSize - 1);
                notifyItemRemoved(startSize - 1);
                startSize -= 1;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(startSize, 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes straight from the stored item, so onBindViewHolder can rely on
            // it to pick the holder class.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_HEADER:
                    return null;
                case TYPE_FOOTER:
                    return null;
                case TYPE_NORMAL:
                    // Inflated without attaching to the parent; RecyclerView adds the view to the
                    // list itself.
                    View normalView = inflater.inflate(R.layout.layout_playback_item2, parent, false);
                    return new NormalViewHolder(normalView);
                case TYPE_EMPTY:
                    return null;
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case TYPE_HEADER:

                    break;
                case TYPE_FOOTER:

                    break;
                case TYPE_NORMAL:
                    NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                    // Passes the adapter position as the row index; the review button hands it to
                    // getWordsList as the game index.
                    normalViewHolder.setContent(itemInfos.get(position).lessonListVO, position);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        /**
         * Its listeners are created once in the constructor and read orderLessonListVO and index,
         * which setContent replaces on every bind, so a tap acts on whichever row the holder
         * currently shows.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {
            private TextView dateView;
            private TextView subjectView;
            private TextView teacherView;
            private TextView stateView;
            private CircleImageView imageView;
            private RelativeLayout teacherCommentLayout;
            private RelativeLayout studentCommentLayout;
            private TextView studentCommentTextView;
            private RelativeLayout commentLayout;
            private TextView teacherCommentTextView;
            private RelativeLayout reviewLayout;
            private RelativeLayout courseLayout;
            private AllImageView contentImageView;
            private RelativeLayout playbackLayout2;
            private LinearLayout teacherLayout;
            private TextView reviewTextView;
            private CharSequence defaultReviewText;

            public NormalViewHolder(View itemView) {
                super(itemView);
                dateView = itemView.findViewById(R.id.text_playback_item_date);
                subjectView = itemView.findViewById(R.id.text_playback_item_subject);
                teacherView = itemView.findViewById(R.id.text_playback_item_teacher);
                stateView = itemView.findViewById(R.id.text_playback_item_state);
                imageView = itemView.findViewById(R.id.image_playback_item_headicon);
                teacherCommentLayout = itemView.findViewById(R.id.layout_playback_item_teacher_comment);
                studentCommentLayout = itemView.findViewById(R.id.layout_playback_item_my_comment);
                studentCommentTextView = itemView.findViewById(R.id.text_play_item_my_comment);
                commentLayout = itemView.findViewById(R.id.layout_playback_item_comment);
                teacherCommentTextView = itemView.findViewById(R.id.text_playback_item_teacher_comment);
                reviewLayout = itemView.findViewById(R.id.layout_playback_item_my_playback);
                courseLayout = itemView.findViewById(R.id.layout_playback_item2_course);
                contentImageView = itemView.findViewById(R.id.image_playback_item2_content);
                playbackLayout2 = itemView.findViewById(R.id.layout_playback_item2_playback);
                teacherLayout = itemView.findViewById(R.id.layout_playback_item2_teacher);
                reviewTextView = itemView.findViewById(R.id.text_play_item_my_playback);
                // Read before any bind changes the text, so rows without review material can get
                // back the label from the layout.
                defaultReviewText = reviewTextView.getText();

                courseLayout.setOnClickListener(new OnCourseClickListener());
                playbackLayout2.setOnClickListener(new OnPlaybackClickListener());
                teacherCommentLayout.setOnClickListener(new OnTeacherCommentClickListener());
                studentCommentLayout.setOnClickListener(new OnStudentCommentClickListener());
                teacherLayout.setOnClickListener(new OnTeacherClickListener());
                reviewLayout.setOnClickListener(new OnReviewClickListener());
            }

            private GetOrderListGsonBean.DataBean orderLessonListVO;
            private int index;

            /**
             * Fills a row from its lesson data and decides which of the comment, teacher-comment
             * and review controls appear. The text views for date, subject and teacher are only
             * written when their values are present.
             */
            public void setContent(GetOrderListGsonBean.DataBean orderLessonListVO, final int index) {
                this.orderLessonListVO = orderLessonListVO;
                this.index = index;
                //加载老师头像
                if (orderLessonListVO.getTeacherPortrait() != null && orderLessonListVO.getTeacherPortrait().length() > 0) {
                    Glide.with(getActivity()).load(orderLessonListVO.getTeacherPortrait()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.unite_teacher_logo);
                }

                //设置日期
                if (orderLessonListVO.getLessonDate() != 0) {
                    // Builds the date from the lesson date, the weekday of beginTime, and
                    // beginTime as hours and minutes, joined by spaces; a lessonDate of 0 leaves
                    // the view's text as it was.
                    dateView.setText(DateUtils.getDateToString2(orderLessonListVO.getLessonDate()) + " " + DateUtils.getWeekOfDate(new Date(orderLessonListVO.getBeginTime())) + " " + DateUtils.getLongToDateHHMM(orderLessonListVO.getBeginTime()));
                }
                //设置科目
                if (orderLessonListVO.getLessonInfo() != null && orderLessonListVO.getLessonInfo().getLessonName() != null) {
                    subjectView.setText(orderLessonListVO.getLessonInfo().getLessonName());
                }

                //设置老师名字
                if (orderLessonListVO.getTeacherName() != null) {
                    teacherView.setText(orderLessonListVO.getTeacherName());
                }

                //设置状态
                if (orderLessonListVO.getTeachType() == 2) {
                    stateView.setText(orderLessonListVO.getLessonStateStr());
                    stateView.setVisibility(View.VISIBLE);
                    stateView.setTextColor(ResourceUtil.getColor(R.color.font_gray2));
                } else {
                    if (orderLessonListVO.getStudentAbnormalState() != null && orderLessonListVO.getTeacherAbnormalState() != null) {
                        stateView.setText(getStateDesc(orderLessonListVO.getLessonState(), orderLessonListVO.getStudentAbnormalState(), orderLessonListVO.getTeacherAbnormalState()));
                    } else if (orderLessonListVO.getStudentAbnormalState() == null && orderLessonListVO.getTeacherAbnormalState() != null) {
                        stateView.setText(getStateDesc(orderLessonListVO.getLessonState(), 0, orderLessonListVO.getTeacherAbnormalState()));
                    } else if (orderLessonListVO.getTeacherAbnormalState() == null && orderLessonListVO.getStudentAbnormalState() != null) {
                        stateView.setText(getStateDesc(orderLessonListVO.getLessonState(), orderLessonListVO.getStudentAbnormalState(), 0));
                    } else {
                        stateView.setText(getStateDesc(orderLessonListVO.getLessonState(), 0, 0));
                    }
                    // normal_complete and the two normal-lateness labels are shown in green, and
                    // every other label in red. The same text is read again below to decide
                    // whether comments can be shown.
                    String s = stateView.getText().toString();
                    if (s.equals(ResourceUtil.getString(R.string.normal_complete))) {
                        stateView.setTextColor(ResourceUtil.getColor(R.color.green));
                        stateView.setVisibility(View.VISIBLE);
                    } else if (s.equals(ResourceUtil.getString(R.string.student_late_normal))) {
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setTextColor(ResourceUtil.getColor(R.color.green));
                    } else if (s.equals(ResourceUtil.getString(R.string.teacher_late_normal))) {
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setTextColor(ResourceUtil.getColor(R.color.green));
                    } else {
                        if (s.indexOf(ResourceUtil.getString(R.string.leave)) != -1) {
                            stateView.setVisibility(View.VISIBLE);
                            stateView.setTextColor(ResourceUtil.getColor(R.color.red));
                        } else {
                            stateView.setTextColor(ResourceUtil.getColor(R.color.red));
                            stateView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                String state = stateView.getText().toString();
                //如果IsStudentComment=0 ，代表未评价
                if (orderLessonListVO.getIsStudentComment() == 0) {
                    studentCommentTextView.setText(ResourceUtil.getString(R.string.add_comment));
                } else {
                    studentCommentTextView.setText(ResourceUtil.getString(R.string.my_comment));
                }

                // Teach type 2 always shows the comment block and hides the student comment; the
                // teacher-comment button appears only when classType is 2.
                if (orderLessonListVO.getTeachType() == 2) {
                    commentLayout.setVisibility(View.VISIBLE);
                    if (orderLessonListVO.getClassType() == 2) {
                        teacherCommentLayout.setVisibility(View.VISIBLE);
                    } else {
                        teacherCommentLayout.setVisibility(View.GONE);
                    }
                    studentCommentLayout.setVisibility(View.GONE);
                } else {
                    // For other teach types, a label containing the leave string hides the whole
                    // comment block. Example: a student_leave_normal row shows no comment buttons.
                    int leaveIndex = state.indexOf(ResourceUtil.getString(R.string.leave));
                    if (leaveIndex != -1) {
                        commentLayout.setVisibility(View.GONE);
                    } else {
                        // Publish type 3 or teach type 3 shows the block with both buttons hidden.
                        // Otherwise the teacher button shows, and the student button shows when
                        // is30days holds for beginTime or when the student has already commented.
                        if (orderLessonListVO.getPublishType() != 3 && orderLessonListVO.getTeachType() != 3) {
                            commentLayout.setVisibility(View.VISIBLE);
                            teacherCommentLayout.setVisibility(View.VISIBLE);
                            if (DateUtils.is30days(orderLessonListVO.getBeginTime())) {
                                studentCommentLayout.setVisibility(View.VISIBLE);
                            } else {
                                if (orderLessonListVO.getIsStudentComment() == 0) {
                                    studentCommentLayout.setVisibility(View.GONE);
                                } else {
                                    studentCommentLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            commentLayout.setVisibility(View.VISIBLE);
                            teacherCommentLayout.setVisibility(View.GONE);
                            studentCommentLayout.setVisibility(View.GONE);
                        }
                    }
                }
                //加载图片
                if (orderLessonListVO.getLessonInfo() != null && orderLessonListVO.getLessonInfo().getLessonUrl() != null) {
                    Glide.with(getActivity()).load(orderLessonListVO.getLessonInfo().getLessonUrl()).error(R.drawable.unite_item_default).into(contentImageView);
                } else {
                    contentImageView.setImageResource(R.drawable.unite_item_default);
                }
                // The review label follows reviewState only under the same material and non-DEBUG
                // test that OnReviewClickListener uses; other rows get the layout's original text.
                // reviewState 3 shows review_after_class, and any other value shows already_review.
                if (orderLessonListVO.getLessonInfo() != null && orderLessonListVO.getLessonInfo().getHasMaterial() != 0 && orderLessonListVO.getPublishType() != LessonType.DEBUG.getTag()) {
                    if (orderLessonListVO.getReviewState() == 3) {
                        reviewTextView.setText(ResourceUtil.getString(R.string.review_after_class));
                    } else {
                        reviewTextView.setText(ResourceUtil.getString(R.string.already_review));
                    }
                } else {
                    reviewTextView.setText(defaultReviewText);
                }

                // Changes only the look of the button. Taps are still handled, and
                // OnTeacherCommentClickListener shows teacher_not_comment while the flag is 0.
                if (orderLessonListVO.getIsTeacherComment() == 0) {
                    //未评论
                    teacherCommentLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_fontgray_corner_12));
                    teacherCommentTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray));
                } else {
                    //已评论
                    teacherCommentLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_stroke_1_orange_corner_12));
                    teacherCommentTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                }
            }

            /**
             * Used for teach type 2 rows. Asks for the teacher's comment and opens
             * TeacherCommentEmptyActivity when attendance is 2, or TeacherCommentActivity
             * otherwise, each with the period, teacher and lesson ids. An unmatched code or an
             * error toasts, and a failure does nothing. Nothing is sent when no user info is
             * cached.
             */
            private void getTeacherCommentInfo() {
                if (CommCache.getInstance().getUserInfo() != null) {
                    RestfulEntity teacherCommentRestfulEntity = HttpRequestFormer.getTeacherCommentInfo(getActivity(), orderLessonListVO.getTeacherId(), orderLessonListVO.getPeriodId(), orderLessonListVO.getLessonId(), 0);
                    OkHttpUtils.getInstance().restfulRequest(teacherCommentRestfulEntity, new ModelCallBack<TeacherCommentBean>() {
                        @Override
                        public void onSuccess(TeacherCommentBean teacherCommentBean) {
                            if ("00000000".equals(teacherCommentBean.getCode())) {
                                if (teacherCommentBean.getData().getAttendance() == 2) {
                                    //为空时
                                    Intent intent2 = new Intent(getActivity(), TeacherCommentEmptyActivity.class);
                                    intent2.putExtra(KEY_PERIOD_ID, orderLessonListVO.getPeriodId());
                                    intent2.putExtra("teacherId", orderLessonListVO.getTeacherId());
                                    intent2.putExtra(KEY_LESSON_ID, orderLessonListVO.getLessonId());
                                    startActivity(intent2);
                                } else {
                                    Intent intent2 = new Intent(getActivity(), TeacherCommentActivity.class);
                                    intent2.putExtra(KEY_PERIOD_ID, orderLessonListVO.getPeriodId());
                                    intent2.putExtra("teacherId", orderLessonListVO.getTeacherId());
                                    intent2.putExtra(KEY_LESSON_ID, orderLessonListVO.getLessonId());
                                    startActivity(intent2);
                                }
                            } else {
                                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                        }
                    });
                }
            }

            /**
             * 老师头像点击
             */
            @NBSInstrumented
            private class OnTeacherClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (orderLessonListVO.getPublishType() != LessonType.DEBUG.getTag()) {
                        Util.getShareUrl(getActivity(), orderLessonListVO.getTeacherId(), new Util.OnUrlCallBack() {
                            @Override
                            public void onUrlCallBack(String url) {
                                PlaybackFragment.this.url = url;
                                Intent intent = new Intent(getActivity(), ComWebActivity.class);
                                intent.putExtra("INTENT_KEY_HTML_URL", url);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }
                        });
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

            /**
             * 跳转回放方法
             */
            private class OnPlaybackClickListener extends NoDoubleClickListener {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
                        if (userInfoBean.getStudentInfo() != null && userInfoBean.getStudentInfo().getVideoType() != 0) {
                            // The analytics event is sent only for users with a non-zero video
                            // type, before any playback route is chosen.
                            StatService.trackCustomEvent(getActivity(), "home_video_review", " ");
                            if (userInfoBean.getStudentInfo().getVideoType() == 1) {
                                playZoomUrl(orderLessonListVO);
                            } else if (userInfoBean.getStudentInfo().getVideoType() == 2) {
                                if (orderLessonListVO.getZoomUrl() != null && orderLessonListVO.getZoomUrl().length() > 0) {
                                    playZoomUrl(orderLessonListVO);
                                } else {
                                    getRecordInfo(orderLessonListVO.getPeriodId(), orderLessonListVO.getPublishType(), orderLessonListVO);
                                }
                            }
                        }
                    }
                }
            }

            @NBSInstrumented
            private class OnStudentCommentClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent2 = new Intent(getActivity(), AddCommentActivity.class);
                    intent2.putExtra(KEY_PERIOD_ID, orderLessonListVO.getPeriodId());
                    startActivity(intent2);
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

            /**
             * 老师评论点击
             */
            @NBSInstrumented
            private class OnTeacherCommentClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (TextUtils.isEmpty(CommCache.getInstance().getNotifycation2(getActivity(), CommCache.getInstance().getUserInfo().getUserId())) && !NotificationUtil.isNotificationEnabled(getActivity())) {
                        pushNotifycationDialog = new PushNotifycationDialog(getActivity(), R.style.backgroundDimDialogTheme, getString(R.string.open_notifycation_content2));
                        if (!pushNotifycationDialog.isShowing()) {
                            pushNotifycationDialog.show();
                            CommCache.getInstance().saveNotifycation2(getActivity(), CommCache.getInstance().getUserInfo().getUserId());
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    if (orderLessonListVO.getIsTeacherComment() == 0) {
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.teacher_not_comment), Toast.LENGTH_SHORT);
                    } else {
                        // Teach type 2 looks up the comment first and chooses the screen from its
                        // attendance; all other types go straight to TeacherComment1v1Activity.
                        // The analytics event is sent only when the teacher has commented.
                        if (orderLessonListVO.getTeachType() == 2) {
                            getTeacherCommentInfo();
                        } else {
                            Intent intent2 = new Intent(getActivity(), TeacherComment1v1Activity.class);
                            intent2.putExtra(KEY_PERIOD_ID, orderLessonListVO.getPeriodId());
                            intent2.putExtra("teacherId", orderLessonListVO.getTeacherId());
                            intent2.putExtra(KEY_LESSON_ID, orderLessonListVO.getLessonId());
                            startActivity(intent2);
                        }
                        StatService.trackCustomEvent(getActivity(), "home_teacher_comment", " ");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

            /**
             * 课件点击
             */
            @NBSInstrumented
            private class OnCourseClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Opens the courseware with the id and name taken from the row's lessonInfo,
                    // and then sends the material analytics event.
                    Intent intent = new Intent(getActivity(), CourseWareActivity.class);
                    intent.putExtra("lessonId", orderLessonListVO.getLessonInfo().getLessonId());
                    intent.putExtra("lessonName", orderLessonListVO.getLessonInfo().getLessonName());
                    startActivity(intent);
                    StatService.trackCustomEvent(getActivity(), "home_material", " ");
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

            /**
             * 跳转点题方法
             */
            @NBSInstrumented
            private class OnReviewClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A row without lessonInfo does nothing. Otherwise review needs material, a
                    // publish type other than DEBUG, and a teach type other than 3; the row
                    // position becomes the game index. Example: a teach type 3 row with material
                    // shows review_no_class.
                    if (orderLessonListVO.getLessonInfo() != null) {
                        if (orderLessonListVO.getLessonInfo().getHasMaterial() != 0 && orderLessonListVO.getPublishType() != LessonType.DEBUG.getTag() && orderLessonListVO.getTeachType() != 3) {
                            unitId = orderLessonListVO.getLessonInfo().getLessonId();
                            getWordsList(unitId, index);
                        } else {
                            ToastUtils.show(getActivity(), R.string.review_no_class);
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

            }
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {
            public EmptyItemHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
