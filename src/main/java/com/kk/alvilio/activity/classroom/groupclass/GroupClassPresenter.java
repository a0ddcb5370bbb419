/*
 * Drives the network and file work of a group class screen and reports each outcome to the
 * IGropClassView it was built with. createLogFile must run before uploadLogs, because it creates
 * the shared classLogVO that uploadLogs fills and writes. uploadLogs then zips the log folder, and
 * uploadLogFile fetches an upload token and hands the zip path and token to the view.
 * asyncPutObject forwards an OSS upload result to the view, and upLoadCallback posts a name and
 * status to the server. The remaining methods fetch class or lesson data, or report entering and
 * leaving a class, each through OkHttpUtils callbacks.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kk.http.OkHttpUtils;
import com.kk.http.RestfulEntity;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.DeviceUtils;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.SystemUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.utils.WriteFileUtil;
import com.alvilio.baselibs.model.bean.GetClassRestfulGsonBean;
import com.alvilio.baselibs.model.bean.GetSecurityTokenGsonBean;
import com.alvilio.baselibs.model.bean.RegisterGsonBean;
import com.alvilio.baselibs.model.bean.StringGsonBean;
import com.alvilio.baselibs.model.event.EventClassFragment;
import com.alvilio.baselibs.model.vo.ClassLogVO;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class GroupClassPresenter {
    /**
     * Type code sent with both the token request and the upload callback, so the two calls
     * describe the same kind of file.
     */
    private static final int FILE_TYPE = 3;
    /**
     * Built by createLogFile and given its logs by uploadLogs; it stays null until createLogFile
     * runs.
     */
    private ClassLogVO classLogVO;
    private IGropClassView gropClassView;
    /**
     * Used for package, storage and toast calls; most of these go through getApplicationContext.
     */
    private Context context;

    public GroupClassPresenter(Context context, IGropClassView gropClassView) {
        this.gropClassView = gropClassView;
        this.context = context;
    }

    //创建日志文件
    public void createLogFile(int schoolId, int periodId, String scoreDistributionUrl) {
        // Each call replaces the previous record, dropping any logs set on it. The lesson field
        // takes schoolId, and the teacher field joins periodId and the URL with a slash, so 12, 7
        // and "u" give lessonId "12" and teacher "7/u".
        classLogVO = new ClassLogVO();
        ClassLogVO.ContextInfoBean contextInfo = new ClassLogVO.ContextInfoBean();
        contextInfo.setLessonId(schoolId + "");
        contextInfo.setTeacher(periodId + "/" + scoreDistributionUrl);
        contextInfo.setRole("student");
        CommCache.getInstance();
        // The user field is the user id and the English nickname joined by a slash, so CommCache
        // must already hold user info that has student info.
        contextInfo.setUser(CommCache.getUserInfo().getUserId() + "/" + CommCache.getUserInfo().getStudentInfo
                ().getEnNickname());

        ClassLogVO.SystemInfoBean systemInfo = new ClassLogVO.SystemInfoBean();
        systemInfo.setDevice("Android");
        PackageManager manager = context.getApplicationContext()
                .getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getApplicationContext()
                    .getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName of this app's own package, looked up through the package manager.
        systemInfo.setAppVersion(info.versionName);
        systemInfo.setSystemVersion(SystemUtil.getSystemVersion());
        // Overwrites the "Android" set above, so the device field ends up as the phone model.
        systemInfo.setDevice(SystemUtil.getSystemModel());

        classLogVO.setContextInfo(contextInfo);
        classLogVO.setSystemInfo(systemInfo);
    }

    /**
     * 上传日志到OSS服务器
     */
    public void uploadLogs(long scheduleId, int schoolId, List<String> logMessages) {
        try {
            // The refresh event is posted before any file work, so listeners are told even if a
            // later step throws.
            EventBus.getDefault().post(new EventClassFragment(EventBusConfig.EVENT_CLASS_REFRESH, true));
            // Appends an end marker to the caller's own list before that list is stored on the
            // record.
            logMessages.add("class is over -> " +"\n");
            classLogVO.setLogs(logMessages);
            // Writes the record as JSON to <external
            // storage>/<package>/log/<schoolId>_<scheduleId>/<schoolId>.txt, so school 5 and
            // schedule 9 give the folder log/5_9/ and the file 5.txt.
            WriteFileUtil.writeTxtToFile(JSON.toJSONString(classLogVO),
                    Environment.getExternalStorageDirectory() + File.separator + context.getPackageName()
                            + "/log/" + schoolId + "_" + scheduleId + "/",
                    schoolId + ".txt");

            Log.e("jjq", "生成自己的日志 path ============== " + Environment.getExternalStorageDirectory() + File
                    .separator + context.getPackageName() + "/log/" + schoolId + "_" + scheduleId + "/");
            try {
                // Zips that whole folder to a sibling file, log/5_9.zip in the same example. A zip
                // failure is only printed, and the upload is still tried.
                ZipUtil.zip(Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() +
                                "/log/" + schoolId + "_" + scheduleId + "/",
                        Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() +
                                "/log/"
                                + schoolId + "_" + scheduleId + ".zip");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The object name passed on is just the zip file name, such as 5_9.zip, while the
            // local path is the full one.
            uploadLogFile(Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() +
                            "/log/"
                            + schoolId + "_" + scheduleId + ".zip",
                    (schoolId + "_" + scheduleId + ".zip"));

        } catch (Exception e) {
            // Any exception from the steps above ends the method here; it is logged at verbose
            // level and not rethrown.
            Log.v(GroupClassPresenter.class.getSimpleName(), e.toString());
        }
    }

    /**
     * 获取上传的securityToken和服务器地址
     */
    private void uploadLogFile(final String localPath, final String file) {


        // With no network, the user sees a toast and no token is requested.
        if (NetUtils.getNetworkState(context.getApplicationContext()) == Util.NET_TYPE_NONE) {
            Util.showToast(context.getApplicationContext(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            return;
        }

        CommCache.getInstance();
        // A user id of 0 stops the request silently, with no toast.
        if (CommCache.getUserInfo().getUserId() == 0) {
            return;
        }

        // The token request carries FILE_TYPE and the zip file name.
        String url = HttpRequestFormer.getSecurityToken(FILE_TYPE, file);
        OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<GetSecurityTokenGsonBean>() {
            @Override
            public void onSuccess(GetSecurityTokenGsonBean result) {
                // Only a tag code equal to "00000000" counts as success, and in that case the view
                // gets the token together with the local zip path.
                if (TextUtils.equals("00000000", result.getTagCode())) {
                    gropClassView.onSecurityTokenSuccess(localPath, result);
                } else {
                    gropClassView.onSecurityTokenFailure();
                }
            }

            @Override
            public void onFailure() {
                // Transport failures show the same no-network toast and do not reach
                // onSecurityTokenFailure, so the view is not told in these cases.
                Util.showToast(context.getApplicationContext(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception exception) {
                Util.showToast(context.getApplicationContext(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 上传成功回调
     */
    public void upLoadCallback(String name, int status) {
        CommCache.getInstance();
        // Skipped silently for user id 0, the same as the token request.
        if (CommCache.getUserInfo().getUserId() == 0) {
            return;
        }

        // Sends FILE_TYPE together with the caller's name and status.
        String url = HttpRequestFormer.uploadCallbackLog(context.getApplicationContext(), FILE_TYPE, name, status);
        OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<StringGsonBean>() {
            @Override
            public void onSuccess(StringGsonBean result) {
                TextUtils.equals("00000000", result.getTagCode());
            }

            @Override
            public void onFailure() {
                Util.showToast(context.getApplicationContext(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception exception) {
                Util.showToast(context.getApplicationContext(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * check Permission
     */
    public void verifyStoragePermissions(Activity activity) {
        // The view is told only when all four permissions are already held. Otherwise they are all
        // requested with request code 10, and the result comes back through the activity, not
        // through this method.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            gropClassView.onPermissionsSuccess();
        } else {
            EasyPermissions.requestPermissions(activity, ResourceUtil.getString(R.string.rationale_class),
                    10, perms);
        }
    }

    /**
     * Starts the OSS upload with the caller's client and request; both outcomes go to the view on
     * whatever thread the OSS SDK calls back on.
     */
    public void asyncPutObject(OSS oss, PutObjectRequest put) {
        oss.asyncPutObject(put, new
                OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult
                            result) {
                        gropClassView.asyncPutObjectSuccess();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException
                            clientExcepion, ServiceException serviceException) {
                        gropClassView.asyncPutObjectFailure(clientExcepion, serviceException);
                    }
                });
    }

    public void getClassInfo(int lessonId) {
        RestfulEntity url = HttpRequestFormer.getClassInfoRestful(lessonId);
        OkHttpUtils.getInstance().restfulRequest(url, new ModelCallBack<GetClassRestfulGsonBean>() {
            @Override
            public void onSuccess(GetClassRestfulGsonBean result) {
                // Restful responses are checked with getCode, not getTagCode. Every path other
                // than success, including transport errors, ends in getClassInfoFailure.
                if (TextUtils.equals("00000000", result.getCode())) {
                    gropClassView.getClassInfoSuccess(result);
                } else {
                    gropClassView.getClassInfoFailure();
                }
            }

            @Override
            public void onFailure() {
                gropClassView.getClassInfoFailure();
            }

            @Override
            public void onError(Call call, Exception exception) {
                gropClassView.getClassInfoFailure();
            }
        });
    }

    public void enterClass(int lessonId, int sectionId, int teacherId) {
        CommCache.getInstance();
        // Returns without sending a request only when no user info is cached; unlike the upload
        // calls, it does not check the user id.
        if (CommCache.getUserInfo() == null) {
            return;
        }
        // Besides the lesson, section and teacher ids, the request carries the value from
        // DeviceUtils.getMacid and the system version.
        String enterClass = HttpRequestFormer.enterClass(context, lessonId, DeviceUtils.getMacid(context), sectionId,
                teacherId, SystemUtil.getSystemVersion());
        OkHttpUtils.getInstance().postRequest(enterClass, new ModelCallBack<RegisterGsonBean>() {
            @Override
            public void onSuccess(RegisterGsonBean result) {
                TextUtils.equals("00000000", result.getTagCode());
            }

            // Failures are ignored: there is no retry and no message for the user.
            @Override
            public void onFailure() {

            }

            @Override
            public void onError(Call call, Exception exception) {

            }
        });
    }


    /**
     * The caller's class info is passed unchanged to getPublicLessonDetailSuccess, paired with the
     * lesson details.
     */
    public void getPublicLessonDetail(int lessonId, final GetClassRestfulGsonBean getAttendClassInfoGsonBean) {
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getPublicClassDetails(lessonId), new
                ModelCallBack<GetPublicLessonDetailsVO>() {
                    @Override
                    public void onSuccess(GetPublicLessonDetailsVO result) {
                        if (TextUtils.equals("00000000", result.getTagCode())) {
                            gropClassView.getPublicLessonDetailSuccess(result, getAttendClassInfoGsonBean);
                        } else {
                            gropClassView.getPublicLessonDetailFailure();
                        }
                    }

                    @Override
                    public void onFailure() {
                        gropClassView.getPublicLessonDetailFailure();
                    }

                    @Override
                    public void onError(Call call, Exception exception) {
                        gropClassView.getPublicLessonDetailFailure();
                    }
                });
    }

    /**
     * Builds its request with the same getClassInfoRestful as getClassInfo, using pointId, but
     * reports through the point-info callbacks.
     */
    public void getPointInfoList(int pointId) {
        RestfulEntity url = HttpRequestFormer.getClassInfoRestful(pointId);
        OkHttpUtils.getInstance().restfulRequest(url, new ModelCallBack<GetClassRestfulGsonBean>() {
            @Override
            public void onSuccess(GetClassRestfulGsonBean result) {
                if (TextUtils.equals("00000000", result.getCode())) {
                    gropClassView.getPointInfoListSuccess(result);
                } else {
                    gropClassView.getPointInfoListFailure();
                }
            }

            @Override
            public void onFailure() {
                gropClassView.getPointInfoListFailure();
            }

            @Override
            public void onError(Call call, Exception exception) {
                gropClassView.getPointInfoListFailure();
            }
        });
    }

    /**
     * Uses the context parameter, not the field, for both the request and the failure toasts.
     */
    public void leaveClass(final Context context, int lessonId, int sectionId, int teacherId) {
        String enterClass = HttpRequestFormer.leaveClass(context, lessonId, DeviceUtils.getMacid(context), sectionId,
                teacherId, SystemUtil.getSystemVersion());
        OkHttpUtils.getInstance().postRequest(enterClass, new ModelCallBack<RegisterGsonBean>() {
            @Override
            public void onSuccess(RegisterGsonBean result) {
            }

            @Override
            public void onFailure() {
                Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception exception) {
                Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

}
