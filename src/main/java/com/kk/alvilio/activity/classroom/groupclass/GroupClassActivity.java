/*
 * Runs the small-class lesson for a student, or for a watching parent when isAudit returns true.
 * The steps run in this order: initData starts the presenter's permission check,
 * onPermissionsSuccess loads the class, and getClassInfoSuccess builds the board URL, loads the
 * WebView, joins the video channel, reports entry, fetches lesson details and schedules the
 * automatic end. Tags from the page arrive on the UI thread in onBoardTag. A star tag triggers a
 * point refresh that redraws the student list, and a class-over tag leads through classOver to
 * leaveClassroom. The flags isClassOver and isLeft make both of those run at most once.
 * logMessages collects timestamped lines that leaveClassroom hands to the presenter, and the
 * upload callbacks below send the file to OSS and then report its name.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.classroom.ClassOverStarDialog;
import com.kk.alvilio.activity.classroom.PointerDialog;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetClassRestfulGsonBean;
import com.alvilio.baselibs.model.bean.GetCourseZipBean;
import com.alvilio.baselibs.model.bean.GetSecurityTokenGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;
import com.alvilio.baselibs.web.WebViewJavaScriptFunction;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 小班课教室. Started from the timetable with the lesson's periodId, teacherId, teacherName,
 * awardStar, classType and, when the courseware package was downloaded, getCourseZipBean. After the
 * permissions are granted it loads the class, shows the whiteboard page, joins the video channel
 * and reports the entry. The whiteboard page talks back through onJsFunctionCalled: "sendStar:id"
 * when the teacher gives a student a star, "classOver" when the teacher ends the class (the class
 * also ends by itself at its end time). Leaving reports the exit and uploads the class log.
 */
public class GroupClassActivity extends BaseActivity implements IGropClassView, EasyPermissions.PermissionCallbacks {

    private static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";
    /**
     * onBoardTag matches the class-over tag exactly; the star tag is matched as a prefix followed
     * by a colon and a user id.
     */
    private static final String TAG_SEND_STAR = "sendStar";
    private static final String TAG_CLASS_OVER = "classOver";
    /**
     * Sent as enterType / exitType and roleType of the attendance calls.
     */
    private static final int ENTER_TYPE = 1;
    private static final int ROLE_STUDENT = 1;
    /**
     * PointerDialog draws at most five stars.
     */
    private static final int MAX_SHOW_STARS = 5;

    /**
     * Read from the intent in initExtras; the audit subclass inherits the same values.
     */
    protected int periodId;
    protected int teacherId;
    protected String teacherName;
    protected int awardStar;
    protected int classType;
    /**
     * Null when the intent carries no package; getBoardUrl then leaves out coursePath.
     */
    private GetCourseZipBean.DataBean courseZip;

    private TextView titleView;
    private TextView teacherNameView;
    private TextView stateView;
    private WebView webView;
    private LinearLayout studentLayout;
    private View chatDotView;
    private SendStarView sendStarView;

    private GroupClassPresenter presenter;
    private GetClassRestfulGsonBean classInfo;
    /**
     * Starts empty so that showChat can hand it over before the details arrive. A later response
     * replaces the list; it does not merge into it.
     */
    private List<GetPublicLessonDetailsVO.StudentInfoListBean> studentInfoList = new ArrayList<>();
    private ClassChatDialog chatDialog;
    private RtcEngine rtcEngine;
    /**
     * Holds only the end-of-class runnable. leaveClassroom and onDestroy both clear it, so the
     * timer cannot fire after the screen has gone.
     */
    private Handler handler = new Handler();
    /**
     * Each line is the time in milliseconds, a space, the message and a newline. leaveClassroom
     * hands this list to uploadLogs.
     */
    private List<String> logMessages = new ArrayList<>();
    /**
     * Stars the teacher gave this student during the class.
     */
    private int classStars;
    /**
     * The user id from the last star tag, read when the point info returns. A second star that
     * arrives before that response overwrites it, so only the later student is shown.
     */
    private int starUserId;
    private boolean isClassOver;
    private boolean isLeft;
    /**
     * Name of the uploaded class log, reported once the upload is done.
     */
    private String logFileName;

    /**
     * The layout goes to BaseActivity, which inflates it.
     */
    public GroupClassActivity() {
        super(R.layout.activity_group_class);
    }

    /**
     * The parent's audit (GroupClassAuditActivity) watches without taking part.
     */
    protected boolean isAudit() {
        // Every branch that differs between student and parent reads this: entry and exit reports,
        // the board role, the chat mode, the star dialog and the end of class.
        return false;
    }

    @Override
    protected void initExtras() {
        // A missing extra leaves 0, or null for the strings and courseZip.
        periodId = getIntent().getIntExtra("periodId", 0);
        teacherId = getIntent().getIntExtra("teacherId", 0);
        teacherName = getIntent().getStringExtra("teacherName");
        awardStar = getIntent().getIntExtra("awardStar", 0);
        classType = getIntent().getIntExtra("classType", 0);
        courseZip = (GetCourseZipBean.DataBean) getIntent().getSerializableExtra("getCourseZipBean");
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.text_group_class_title);
        teacherNameView = (TextView) findViewById(R.id.text_group_class_teacher);
        stateView = (TextView) findViewById(R.id.text_group_class_state);
        webView = (WebView) findViewById(R.id.web_group_class);
        studentLayout = (LinearLayout) findViewById(R.id.layout_group_class_students);
        chatDotView = findViewById(R.id.view_group_class_chat_dot);
        sendStarView = (SendStarView) findViewById(R.id.view_group_class_send_star);
        ImageView backView = (ImageView) findViewById(R.id.image_group_class_back);
        ImageView chatView = (ImageView) findViewById(R.id.image_group_class_chat);

        titleView.setText(teacherName);
        teacherNameView.setText(teacherName);
        stateView.setText(R.string.group_class_loading);
        // The page reports back through the "android" interface, and that needs JavaScript to be
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link loads inside this WebView instead of passing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new BoardFunction(), "android");

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveClassroom();
            }
        });
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChat();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new GroupClassPresenter(this, this);
        // First line of the class log, written before any network call.
        log("open classroom periodId=" + periodId + " audit=" + isAudit());
        // Starts the chain that ends in onPermissionsSuccess; the permission results come back
        // through onRequestPermissionsResult.
        presenter.verifyStoragePermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied. A refusal finishes
        // the screen, which is why the check below asks isFinishing.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Unless a refusal closed the screen, everything was granted: the presenter finds all four
        // permissions and goes on.
        if (!isFinishing()) {
            presenter.verifyStoragePermissions(this);
        }
    }

    /**
     * Left empty because onRequestPermissionsResult already runs the check again once permissions
     * are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The class cannot run without camera, microphone and storage.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Util.showToast(this, R.string.rationale_class);
        finish();
    }

    @Override
    public void onPermissionsSuccess() {
        presenter.getClassInfo(periodId);
    }

    @Override
    public void getClassInfoSuccess(GetClassRestfulGsonBean info) {
        // Stored so that leaveClassroom can report the exit. Leaving before this point reports
        // nothing and uploads no log.
        classInfo = info;
        GetClassRestfulGsonBean.DataBean data = info.getData();
        // The lesson name replaces the teacher name set in initView only when the response has
        // one.
        if (data.getLessonInfo() != null && !TextUtils.isEmpty(data.getLessonInfo().getLessonName())) {
            titleView.setText(data.getLessonInfo().getLessonName());
        }
        if (data.getTeacherInfo() != null) {
            teacherNameView.setText(data.getTeacherInfo().getTeacherName());
        }
        showStudents(data.getStudentInfo());

        String boardUrl = getBoardUrl();
        // The log file is created before the page loads, with the same URL the page gets.
        presenter.createLogFile(data.getLessonId(), periodId, boardUrl);
        log("class info lessonId=" + data.getLessonId());
        webView.loadUrl(boardUrl);
        joinChannel(data);
        // A watching parent joins the video and the board but never reports entry.
        if (!isAudit()) {
            presenter.enterClass(periodId, ENTER_TYPE, ROLE_STUDENT);
        }
        // The details give the students' names and pictures for the chat.
        presenter.getPublicLessonDetail(periodId, info);
        // The class ends by itself at its end time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                classOver();
            }
        }, Math.max(0, data.getEndTime() - System.currentTimeMillis()));
    }

    @Override
    public void getClassInfoFailure() {
        Util.showToast(this, R.string.group_class_load_failed);
        finish();
    }

    @Override
    public void getPublicLessonDetailSuccess(GetPublicLessonDetailsVO publicLessonDetailsVO, GetClassRestfulGsonBean getAttendClassInfoGsonBean) {
        // A null list keeps the students already known.
        if (publicLessonDetailsVO.getStudentInfoList() != null) {
            studentInfoList = publicLessonDetailsVO.getStudentInfoList();
        }
        // With no dialog open yet, showChat hands the list over when it creates one.
        if (chatDialog != null) {
            chatDialog.setStudentInfoListBeanList(studentInfoList);
        }
    }

    @Override
    public void getPublicLessonDetailFailure() {
        log("lesson details failed");
    }

    /**
     * Fresh star counts after the teacher gave a star: the list is redrawn and the star is shown
     * for the student who got it.
     */
    @Override
    public void getPointInfoListSuccess(GetClassRestfulGsonBean pointInfoVO) {
        // Called before the null check, so a response without students clears the list on screen.
        showStudents(pointInfoVO.getData().getStudentInfo());
        if (pointInfoVO.getData().getStudentInfo() == null) {
            return;
        }
        for (GetClassRestfulGsonBean.DataBean.StudentInfoBean student : pointInfoVO.getData().getStudentInfo()) {
            // Every viewer sees the star animation for the starred student. Only that student, and
            // never a parent, also gets the PointerDialog with their own count.
            if (student.getUserId() == starUserId) {
                sendStarView.show(student.getPortrait() == null ? "" : student.getPortrait(), nameOf(student));
                if (student.getUserId() == CommCache.getUserInfo().getUserId() && !isAudit()) {
                    // The count is capped, e.g. 7 stars given in class draw 5.
                    new PointerDialog(this, R.style.Theme_KKDialog, Math.min(classStars, MAX_SHOW_STARS), nameOf(student),
                            student.getPortrait()).show();
                }
            }
        }
    }

    @Override
    public void getPointInfoListFailure() {
        log("point info failed");
    }

    @Override
    public void onSecurityTokenSuccess(String localPath, GetSecurityTokenGsonBean result) {
        ClientConfiguration conf = new ClientConfiguration();
        // A new OSS client is built for each upload from the temporary STS credentials in the
        // token response.
        OSSClient oss = new OSSClient(getApplicationContext(), result.getEndpoint(),
                new OSSStsTokenCredentialProvider(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken()), conf);
        presenter.asyncPutObject(oss, new PutObjectRequest(result.getBucketName(), result.getSavePath(), localPath));
        // The name is the part after the last '/', e.g. "logs/88/class.txt" gives "class.txt". A
        // path with no '/' is used whole, since lastIndexOf returns -1 and substring starts at 0.
        logFileName = result.getSavePath().substring(result.getSavePath().lastIndexOf('/') + 1);
    }

    @Override
    public void onSecurityTokenFailure() {
        Log.e("class log: no upload token");
    }

    /**
     * The upload is reported with the lesson's periodId, which the callback call sends with the file
     * name.
     */
    @Override
    public void asyncPutObjectSuccess() {
        // Sends the name set in onSecurityTokenSuccess.
        presenter.upLoadCallback(logFileName, periodId);
    }

    @Override
    public void asyncPutObjectFailure(ClientException clientExcepion, ServiceException serviceException) {
        // Whichever of the two exceptions is non-null goes into the log.
        Log.e("class log upload failed " + (clientExcepion != null ? clientExcepion : serviceException));
    }

    private String getBoardUrl() {
        UserInfoBean user = CommCache.getUserInfo();
        // Both roles use the audit board address; only the role parameter below tells them apart.
        StringBuilder url = new StringBuilder(ApiConfig.getWhiteBoardAuditUrl(this));
        // A base address with no query gets "?", and one that already has a query gets "&", so the
        // parameters always join it correctly.
        url.append(url.indexOf("?") < 0 ? "?" : "&");
        url.append("periodId=").append(periodId)
                .append("&userId=").append(user.getUserId())
                .append("&token=").append(encode(user.getToken()))
                .append("&role=").append(isAudit() ? "audit" : "student");
        // The unpacked courseware lets the page show the slides from the device.
        if (courseZip != null) {
            // The package is expected at the word cache dir, then lessonId, then update.
            File course = new File(Util.getWordCacheDir(this) + "/" + courseZip.getLessonId() + "/" + courseZip.getUpdate() + "/");
            // Only a folder that exists on the device is passed on; otherwise the page gets no
            // coursePath.
            if (course.isDirectory()) {
                url.append("&coursePath=").append(encode(course.getAbsolutePath()));
            }
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty parameter. UTF-8 is a charset every Java platform
            // must support, so the catch is only there to satisfy the checked exception.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private void joinChannel(GetClassRestfulGsonBean.DataBean data) {
        // The event handler overrides nothing, so engine events are ignored here.
        rtcEngine = RtcEngine.create(getApplicationContext(), AGORA_APP_ID, new IRtcEngineEventHandler() {
        });
        // The channel name is the periodId as text, and the user's id is the uid, so every student
        // of one period joins the same channel.
        int result = rtcEngine.joinChannel(data.getChannelKey(), String.valueOf(periodId), null,
                CommCache.getUserInfo().getUserId());
        log("join channel result=" + result);
        // Agora returns a negative code when joining fails. On failure the state text is replaced
        // with the video error; on success the loading text is hidden.
        if (result < 0) {
            stateView.setText(R.string.group_class_video_failed);
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.GONE);
        }
    }

    private void showStudents(List<GetClassRestfulGsonBean.DataBean.StudentInfoBean> students) {
        // The list is rebuilt from scratch on each call, so calling it again never duplicates
        // rows.
        studentLayout.removeAllViews();
        if (students == null) {
            return;
        }
        for (GetClassRestfulGsonBean.DataBean.StudentInfoBean student : students) {
            TextView view = new TextView(this);
            view.setTextColor(ResourceUtil.getColor(R.color.white));
            // One white line per student, with the name and star points.
            view.setText(ResourceUtil.getString(R.string.group_class_student, nameOf(student), student.getStarPoint()));
            studentLayout.addView(view);
        }
    }

    private static String nameOf(GetClassRestfulGsonBean.DataBean.StudentInfoBean student) {
        return TextUtils.isEmpty(student.getEnNickname()) ? student.getCnNickname() : student.getEnNickname();
    }

    private void showChat() {
        // Opening the chat clears the unread dot.
        chatDotView.setVisibility(View.GONE);
        // The dialog is created once and then reused, so its chat room and history survive when it
        // is closed and reopened.
        if (chatDialog == null) {
            chatDialog = new ClassChatDialog(this, periodId, teacherId, teacherName, isAudit());
            chatDialog.setStudentInfoListBeanList(studentInfoList);
            chatDialog.setMessageArriveListener(new ClassChatDialog.MessageArriveListener() {
                @Override
                public void onNewMessage() {
                    // The dot only appears for messages that arrive while the dialog is hidden.
                    if (chatDialog != null && !chatDialog.isShowing()) {
                        chatDotView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        chatDialog.show();
    }

    /**
     * A tag from the whiteboard page; see the class comment.
     */
    void onBoardTag(String tag) {
        log("board " + tag);
        // After classOver, board tags are ignored, so late stars change nothing.
        if (tag == null || isClassOver) {
            return;
        }
        if (tag.startsWith(TAG_SEND_STAR + ":")) {
            try {
                // E.g. "sendStar: 42" leaves " 42" after the prefix and colon, which trims to 42.
                // A tag that is not a number is dropped before any state changes.
                starUserId = Integer.parseInt(tag.substring(TAG_SEND_STAR.length() + 1).trim());
            } catch (NumberFormatException e) {
                return;
            }
            // Only stars for the current user count toward classStars; stars for other students
            // still refresh the list.
            if (starUserId == CommCache.getUserInfo().getUserId()) {
                classStars++;
            }
            presenter.getPointInfoList(periodId);
        } else if (TAG_CLASS_OVER.equals(tag)) {
            classOver();
        }
    }

    /**
     * The student sees the stars of this lesson (the lesson's award plus those the teacher gave)
     * and leaves when the dialog closes; the parent's audit just leaves.
     */
    private void classOver() {
        // The timer and the teacher's tag can both arrive; only the first one goes on.
        if (isClassOver || isFinishing()) {
            return;
        }
        isClassOver = true;
        log("class over");
        if (isAudit()) {
            Util.showToast(this, R.string.group_class_over);
            leaveClassroom();
            return;
        }
        // The dialog shows the lesson's award and the stars given during class.
        ClassOverStarDialog dialog = new ClassOverStarDialog(this, awardStar, classStars);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal, whether a button or the back key, leaves the classroom.
                leaveClassroom();
            }
        });
        dialog.show();
    }

    /**
     * Reports the exit and uploads the log (the student only), leaves the video channel and the
     * chat room, and closes the screen. Runs once.
     */
    private void leaveClassroom() {
        if (isLeft) {
            return;
        }
        isLeft = true;
        // Removes the end-of-class timer, so it cannot call classOver after leaving.
        handler.removeCallbacksAndMessages(null);
        // A parent, or a class that never loaded, skips the exit report and the log upload.
        if (!isAudit() && classInfo != null) {
            presenter.leaveClass(getApplicationContext(), periodId, ENTER_TYPE, ROLE_STUDENT);
            // Lines logged after this point, such as those from lifecycle callbacks, do not go
            // into the upload.
            presenter.uploadLogs(periodId, classInfo.getData().getLessonId(), logMessages);
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // RtcEngine.destroy is static and releases the engine that create made. The field is
            // cleared so that onDestroy does not leave the channel a second time.
            RtcEngine.destroy();
            rtcEngine = null;
        }
        if (chatDialog != null) {
            chatDialog.dismiss();
            chatDialog.destroy();
            chatDialog = null;
        }
        // Ends in onDestroy, which finds rtcEngine and chatDialog already null.
        finish();
    }

    @Override
    public void handleBackPressed() {
        // The back key takes the same single path as the back button.
        leaveClassroom();
    }

    private void log(String message) {
        // Each line has the form "<millis> class over\n".
        logMessages.add(System.currentTimeMillis() + " " + message + "\n");
    }

    @Override
    protected void onDestroy() {
        // This cleanup also covers screens that finish without leaveClassroom, such as after a
        // permission refusal or a load failure.
        handler.removeCallbacksAndMessages(null);
        if (chatDialog != null) {
            chatDialog.destroy();
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * What the whiteboard page calls as window.android; its calls arrive on a background thread.
     */
    private class BoardFunction implements WebViewJavaScriptFunction {
        @JavascriptInterface
        @Override
        public void onJsFunctionCalled(final String tag) {
            // The page's calls come in on a background thread, so they are posted to the UI thread
            // before onBoardTag touches any views or fields.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBoardTag(tag);
                }
            });
        }
    }
}
