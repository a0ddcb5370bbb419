/*
 * Lets the logged-in user edit Chinese and English names, gender, birthday and head picture, then
 * saves them to the server. initListeners fills the views from the stored login result, then adds
 * pickers and text watchers that set per-field changed flags; the back button reads those flags to
 * either finish or ask whether to save. Picking a picture goes through a storage-permission check
 * (on API 23 and up), the image selector and onActivityResult. That path scales, rotates and saves
 * the image, then uploadPhoto fetches temporary storage credentials, uploads the file and reports
 * it with notifyUploadCallback. modifyUserInfo posts the text fields with an MD5 signature, stores
 * the returned user info and closes the screen.
 */
package com.kk.alvilio.activity.my.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.image.view.ImageSelectorActivity;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.util.BitmapUtils;
import com.kk.alvilio.util.StringUtils;
import com.kk.alvilio.util.ValueCallback;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.GetSecurityTokenGsonBean;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.model.bean.UserInfoGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.BirthdayPickerDialog;
import com.kk.alvilio.view.ConfirmDialog;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.SexPickerDialog;
import com.kk.utils.DateUtils;
import com.kk.utils.IdGenerator;
import com.kk.utils.NetworkUtils;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ModifyUserInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks
{
    @Bind(R.id.edittext_modify_userinfo_cnname)
    ForkEditText cnNameEditText;
    @Bind(R.id.edittext_modify_userinfo_enname)
    ForkEditText enNameEditText;
    @Bind(R.id.text_modify_userinfo_sex)
    TextView sexView;
    @Bind(R.id.text_modify_userinfo_birthday)
    TextView birthdayView;
    @Bind(R.id.image_modify_userinfo_headicon)
    CircleImageView circleImageView;
    @Bind(R.id.layout_modify_userinfo_headicon)
    RelativeLayout headiconLayout;
    @Bind(R.id.layout_modify_userinfo_enname)
    RelativeLayout enNameLayout;
    @Bind(R.id.layout_modify_userinfo_cnname)
    RelativeLayout cnNameLayout;
    @Bind(R.id.layout_modify_userinfo_sex)
    RelativeLayout sexLayout;
    @Bind(R.id.layout_modify_userinfo_birth)
    RelativeLayout birthLayout;
    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;
    @Bind(R.id.text_toolbar_right)
    TextView rightView;
    // Set by ModifyUserInfoActivity_ViewBinding only.
    RelativeLayout toolbarLayout;


    /**
     * Both pickers are created in initListeners. showDateDialog, showSexDialog and modifyUserInfo
     * call show on them, so they depend on initListeners having run first.
     */
    private BirthdayPickerDialog birthDialog;
    private SexPickerDialog sexDialog;
    /**
     * Stays null until it is loaded from the session or picked; modifyUserInfo will not submit
     * while it is null.
     */
    private Date birthday;
    /**
     * Folder under the external storage root where the scaled and rotated copy of a picked picture
     * is written.
     */
    private File photoDir = new File(Environment.getExternalStorageDirectory() + "/kktalk");
    private String portraitUrl;
    private File photoFile;
    /**
     * Prefix that is joined with savePath after a successful upload to form the new portrait
     * address.
     */
    private String ossBaseUrl = "http://avatar-bucket.example/";
    private String fileName;

    /**
     * Gender code sent in both the request body and the signature. It stays 0 unless the session
     * holds a gender or the user picks one.
     */
    private int gender = 0;
    private ConfirmDialog confirmDialog;

    /**
     * Each flag is set on any edit and never cleared. So after one edit, the back button always
     * prompts, even if the text was typed back to its first value.
     */
    private boolean cnNameChanged = false;
    private boolean enNameChanged = false;
    private boolean sexChanged = false;
    private boolean birthChanged = false;

    /**
     * Hands the layout id to BaseActivity.
     */
    public ModifyUserInfoActivity()
    {
        super(R.layout.activity_modify_userinfo);
    }

    @Override
    protected void initViews()
    {
        centerView.setText(getResources().getText(R.string.modify_child_info));
        backView.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBar(this);
        rightView.setText(getResources().getString(R.string.completion));
        rightView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity()
    {
        // Finishes at once only when none of the four flags is set. Changing the head picture sets
        // no flag, so a picture change alone never triggers the prompt.
        if (!enNameChanged && !cnNameChanged && !birthChanged && !sexChanged)
        {
            finish();
        } else
        {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setCancelable(true);
            // The dialog asks whether to save the changes; the negative button means do not save,
            // and the positive button means save.
            confirmDialog.setContent("是否保存修改的用户信息？");
            confirmDialog.setNegativeText("不保存");
            confirmDialog.setNegativeTextColor(getResources().getColor(R.color.base));
            confirmDialog.setPositiveText("保存");
            confirmDialog.setPositiveTextColor(getResources().getColor(R.color.base));
            confirmDialog.setPositiveListener(new ConfirmDialog.OnConfirmListener()
            {
                @Override
                public void onClick(ConfirmDialog confirmDialog)
                {
                    // The screen closes only if the server accepts the change, since finish is
                    // called in the modify response handler. If birthday is still null, this opens
                    // the birthday picker instead.
                    modifyUserInfo();
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setNegativeListener(new ConfirmDialog.OnConfirmListener()
            {
                @Override
                public void onClick(ConfirmDialog confirmDialog)
                {
                    // Dismissing before finish closes the dialog window before the activity goes
                    // away.
                    confirmDialog.dismiss();
                    finish();
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    protected void initListeners()
    {
        // The stored values are loaded before the text watchers are added, so filling the edit
        // texts here does not set cnNameChanged or enNameChanged.
        loadUserInfo();
        birthDialog = new BirthdayPickerDialog(this, new ValueCallback()
        {
            @Override
            public void onResult(Object... params)
            {
                birthChanged = true;
                // The picker returns year, month and day as boxed Integers in that order; they go
                // to DateUtils.createDate unchanged.
                int year = (Integer) params[0];
                int month = (Integer) params[1];
                int day = (Integer) params[2];

                birthday = DateUtils.createDate(year, month, day);
                birthdayView.setText(DateUtils.formatPickedDate(birthday));
            }
        });

        birthDialog.setTitleText("生日");

        sexDialog = new SexPickerDialog(this, new ValueCallback()
        {
            @Override
            public void onResult(Object... params)
            {
                sexChanged = true;
                // The first parameter is the label to show and the second is the gender code,
                // which is unboxed when it is stored.
                String sex = (String) params[0];
                sexView.setText(sex);
                gender = (int) params[1];
            }
        });

        cnNameEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // This runs for every change, including deleting characters.
                cnNameChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        enNameEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                enNameChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
    }

    /**
     * Fills each view only when the session has a non-empty or non-null value for it. Otherwise
     * the view keeps its layout default, gender stays 0 and birthday stays null. With no login
     * result or no student info, nothing is filled at all.
     */
    private void loadUserInfo()
    {
        LoginResultVO vo = UserSession.getLoginResult(this);
        if (vo != null && vo.getStudentInfo() != null)
        {
            if (StringUtils.isNotEmpty(vo.getStudentInfo().getCnNickname()))
            {
                cnNameEditText.setText(vo.getStudentInfo().getCnNickname());
                // Moves the cursor to the end of the loaded text.
                cnNameEditText.setSelection(cnNameEditText.getText().length());
            }

            if (StringUtils.isNotEmpty(vo.getStudentInfo().getEnNickname()))
            {
                enNameEditText.setText(vo.getStudentInfo().getEnNickname());
                enNameEditText.setSelection(enNameEditText.getText().length());
            }

            if (vo.getStudentInfo().getGender() != null)
            {
                sexView.setText(StringUtils.getGenderText(vo.getStudentInfo().getGender().intValue()));
                // The stored gender is unboxed, so later submissions resend it unless the user
                // picks another.
                gender = vo.getStudentInfo().getGender();
            }
            if (vo.getStudentInfo().getBirthday() != null)
            {
                birthdayView.setText(DateUtils.formatDate(vo.getStudentInfo().getBirthday()));
                birthday = vo.getStudentInfo().getBirthday();
            }

            if (vo.getPortrait() != null && vo.getPortrait().length() > 0)
            {

                // Glide loads the stored portrait into the round image view asynchronously.
                Glide.with(this).load(vo.getPortrait()).into(circleImageView);
                portraitUrl = vo.getPortrait();
            }
        }
    }

    @Override
    protected void initData()
    {

    }

    @OnClick(R.id.text_modify_userinfo_birthday)
    void showDateDialog()
    {
        birthDialog.show();
    }

    @OnClick(R.id.text_modify_userinfo_sex)
    void showSexDialog()
    {
        sexDialog.show();
    }

    @OnClick(R.id.layout_modify_userinfo_headicon)
    void selectPicture()
    {
        // Runtime permissions start at API 23; below that, storage access is granted at install,
        // so the selector opens straight away.
        if (android.os.Build.VERSION.SDK_INT >= 23)
        {
            checkStoragePermission(this);
        } else
        {
            ImageSelectorActivity.start(this, 1, 2, true, true, true,
                    false, 1, 1);
        }
    }

    /**
     * Asks for both the read and the write storage permission. If both are already held, the
     * selector opens. Otherwise they are requested with request code 10, and the answer comes back
     * through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
     */
    public void checkStoragePermission(Activity context)
    {
        String[] perms = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(mContext, perms))
        {
            ImageSelectorActivity.start(this, 1, 2, true, true, true,
                    false, 1, 1);
        }
        else
            {
            EasyPermissions.requestPermissions(context,
                    getResources().getString(R.string.rationale_storage),
                    10, perms);

        }

    }

    /**
     * These static fields are shared by all instances and overwritten by every successful token
     * response in uploadPhoto. initOssClient reads them, so they must be set before it runs.
     */
    public static String accessKeyId;
    public static String accessKeySecret;
    public static String securityToken;
    public static OSS ossClient;
    public static String bucketName;
    public static String endpoint = "";

    /**
     * Object key from the latest token response. It serves as the upload key, the tail of
     * portraitUrl and the fileName reported by notifyUploadCallback.
     */
    private String savePath;

    /**
     * Builds a new client on each call from the static credentials and endpoint. Connect and
     * socket timeouts are 15 seconds, with at most 5 concurrent requests and 2 retries on error.
     */
    private void initOssClient()
    {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        ossClient = new OSSClient(this, endpoint, credentialProvider, conf);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, before data is read, so data is not used when
        // the user backs out.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {

            // result of the image selector
            case com.alvilio.baselibs.image.view.ImageSelectorActivity.REQUEST_IMAGE:
                // Takes the first selected path. An empty list leaves path null, which leads to
                // the error toast below.
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                String path = null;
                if (list.size()>0)
                {
                     path = list.get(0);
                }
                if (TextUtils.isEmpty(path))
                {
                    Toast.makeText(this, getResources().getString(R.string.read_photo_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The orientation is read from the original file, because the decoded and
                // compressed bitmap produced next does not carry that orientation tag.
                int rotateDegrees = BitmapUtils.readPictureDegree(path);
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 600, 600);
                if (bitmap != null)
                {
                    Bitmap compressBitmap = BitmapUtils.compressBitmap(bitmap, 150);
                    // The copy's name is the current time in milliseconds, for example photoDir +
                    // "/<millis>.jpg".
                    final String picPath = (photoDir.toString()) + "/" + (System.currentTimeMillis()) + ".jpg";
                    File dirfile = new File(photoDir.toString());
                    if (!dirfile.exists())
                    {
                        // mkdir creates only this last folder and relies on the external storage
                        // root already existing.
                        dirfile.mkdir();
                    }
                    if (compressBitmap != null)
                    {
                        // Rotates only for a positive angle: for 90, the matrix turns the bitmap a
                        // quarter turn and createBitmap returns a filtered, rotated copy.
                        if (rotateDegrees > 0)
                        {
                            Matrix m = new Matrix();
                            m.postRotate(rotateDegrees);
                            compressBitmap = Bitmap.createBitmap(compressBitmap, 0, 0, compressBitmap.getWidth(), compressBitmap.getHeight(), m, true);
                        }
                        // The processed copy is saved first and only then is the selector's
                        // original file deleted; the upload reads the new copy.
                        BitmapUtils.saveBitmap(compressBitmap, picPath);
                        deleteFile(new File(path));
                        photoFile = new File(picPath);
                        uploadPhoto(picPath);
                    }

                }


                break;

        }
    }

    /**
     * Deletes only an existing regular file. Null, missing paths and folders are ignored, and the
     * result of delete is not checked.
     */
    private void deleteFile(File path)
    {
        if (null != path && path.exists())
        {
            if (path.isFile())
            {
                path.delete();
            }
        }
    }


    private void uploadPhoto(final String filePath)
    {
        // With no network, a toast is shown and no request is sent.
        if (NetworkUtils.getNetworkType(this) == Util.NET_TYPE_NONE)
        {
            Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
        } else
        {
            // The name must be generated first, because both the signature and the request body
            // read fileName.
            generateFileName();
            // Joins labelled fields (OS version, file name, file type, API name, token, user id)
            // into one string and takes its MD5, with the app version as the second argument. The
            // body below carries the same file name, token and user id, so both must change
            // together.
            String signature = EncodeString.EncodeMD5("c:" + DeviceInfo.current.getOsVersion() + "fileName:" + fileName + "fileType:" + "1"
                    + "F" + "uncTag:" + HTTP_REQUEST.GET_SECURITY_TOKEN.getApiName()
                    + "p:" + "" + "2" + "to" + "ke" + "n:" + UserSession.getLoginResult(this).getToken() + "us" + "erId:" + UserSession.getLoginResult(this).getUserId()
                    + "v:" + "", DeviceInfo.current.getAppVersion() + "");
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("fileType", 1);
                jsonObject.put("fileName", fileName);
                jsonObject.put("userId", UserSession.getLoginResult(this).getUserId());
                jsonObject.put("token", UserSession.getLoginResult(this).getToken());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }


            OkHttpUtils.getInstance();
            OkHttpUtils.postAsync(HTTP_REQUEST.GET_SECURITY_TOKEN.getApiName(), jsonObject, signature, new ModelCallBack()
            {
                @Override
                public void onSuccess(Object response)
                {
                    handleTokenResponse((GetSecurityTokenGsonBean) response);
                }

                public void handleTokenResponse(GetSecurityTokenGsonBean response)
                {
                    // Only a tag code ending in eight zeros counts as success. Any other code does
                    // nothing, with no toast.
                    if (response.getTagCode().endsWith("00000000"))
                    {
                        // The credentials are stored in the static fields before initOssClient,
                        // which builds its client from them.
                        accessKeyId = response.getAccessKeyId();
                        accessKeySecret = response.getAccessKeySecret();
                        securityToken = response.getSecurityToken();
                        bucketName = response.getBucketName();
                        savePath = response.getSavePath();
                        endpoint = response.getEndpoint();
                        initOssClient();

                        // Uploads the saved local file into the returned bucket under savePath as
                        // its key.
                        PutObjectRequest put = new PutObjectRequest(bucketName, savePath, filePath);

                        // 异步上传时可以设置进度回调
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>()
                        {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize)
                            {
                                logProgress(request, currentSize, totalSize);
                            }

                            public void logProgress(PutObjectRequest request, long currentSize, long totalSize)
                            {

                                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

                            }
                        });

                        // Both completion handlers switch to the UI thread through runOnUiThread
                        // before they touch views or show toasts.
                        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
                        {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result)
                            {
                                handleUploadSuccess(request, result);
                            }

                            public void handleUploadSuccess(PutObjectRequest request, PutObjectResult result)
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        Log.d("PutObject", "UploadSuccess");

                                        // For example, the base prefix plus a savePath of
                                        // "a/b.png" gives the prefix followed by "a/b.png".
                                        portraitUrl = ossBaseUrl + savePath;
                                        Glide.with(ModifyUserInfoActivity.this).load(portraitUrl).into(circleImageView);
                                        // The server is told about the upload only after it has
                                        // succeeded, and savePath is still set from this token
                                        // response.
                                        notifyUploadCallback();
                                    }
                                });

                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException)
                            {
                                handleUploadFailure(request, clientExcepion, serviceException);
                            }

                            // Logs whichever exception is present, the local one or the service
                            // one with its codes. Either way it then shows the network toast on
                            // the UI thread.
                            public void handleUploadFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException)
                            {
                                // 请求异常
                                if (clientExcepion != null)
                                {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                }
                                if (serviceException != null)
                                {
                                    // 服务异常
                                    Log.e("ErrorCode", serviceException.getErrorCode());
                                    Log.e("RequestId", serviceException.getRequestId());
                                    Log.e("HostId", serviceException.getHostId());
                                    Log.e("RawMessage", serviceException.getRawMessage());
                                }
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onFailure()
                {
                    // A failed token request ends the flow with a toast; no upload is tried.
                    Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Call call, Exception e)
                {
                    Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Reports the uploaded object key (savePath) to the upload-callback API. It uses the same
     * signature layout as uploadPhoto, with savePath in place of the generated file name.
     */
    private void notifyUploadCallback()
    {
        String signature = EncodeString.EncodeMD5("c:" + DeviceInfo.current.getOsVersion() + "fileName:" + savePath + "fileType:" + "1"
                + "F" + "uncTag:" + HTTP_REQUEST.UPLOAD_CALLBACK.getApiName()
                + "p:" + "" + "2" + "to" + "ke" + "n:" + UserSession.getLoginResult(this).getToken() + "us" + "erId:" + UserSession.getLoginResult(this).getUserId()
                + "v:" + "", DeviceInfo.current.getAppVersion() + "");
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", UserSession.getLoginResult(this).getUserId());
            jsonObject.put("token", UserSession.getLoginResult(this).getToken());
            jsonObject.put("fileName", savePath);
            jsonObject.put("fileType", 1);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.UPLOAD_CALLBACK.getApiName(), jsonObject, signature, new ModelCallBack()
        {
            @Override
            public void onSuccess(Object response)
            {
                handleCallbackResponse((StringGsonBean) response);
            }

            public void handleCallbackResponse(StringGsonBean response)
            {
                // The success branch is empty, so a success and an unrecognised code look the same
                // on screen; only transport failures show a toast.
                if (response.getTagCode().endsWith("00000000"))
                {

                }
            }

            @Override
            public void onFailure()
            {
                Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e)
            {
                Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void generateFileName()
    {
        // The name is a generated id plus ".png" and is used only in the token request; the stored
        // object key comes back as savePath.
        fileName = IdGenerator.generateId() + ".png";
    }


    @OnClick(R.id.text_toolbar_right)
    void modifyUserInfo()
    {
        // Needs a birthday, loaded or picked, else the picker opens instead, and a login result.
        // The birthday is sent as epoch milliseconds, and the body carries the same values.
        if (birthday == null)
        {
            // The user has to tap submit again after picking a date.
            birthDialog.show();
            return;
        }
        // The labels run in case-insensitive alphabetical order, from birthday through v. Every
        // value in the body below also appears here, so a body field changed without its signature
        // part no longer matches.
        String signature = EncodeString.EncodeMD5("birthday:" + birthday.getTime() + "c:" + DeviceInfo.current.getOsVersion() + "cnUserName:" + cnNameEditText.getText().toString()
                + "enUserName:" + enNameEditText.getText().toString() + "FuncTag:" + HTTP_REQUEST.CHANGE_USERINFO.getApiName()
                + "gender:" + gender + "p:" + "" + "2to" + "ken:" + UserSession.getLoginResult(this).getToken()
                + "userId:" + UserSession.getLoginResult(this).getUserId() + "v:", DeviceInfo.current.getAppVersion() + "");
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("userId", UserSession.getLoginResult(this).getUserId());
            jsonObject.put("token", UserSession.getLoginResult(this).getToken());
            jsonObject.put("birthday", birthday.getTime());
            jsonObject.put("cnUserName", cnNameEditText.getText().toString());
            jsonObject.put("enUserName", enNameEditText.getText().toString());
            jsonObject.put("gender", gender);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }


        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.CHANGE_USERINFO.getApiName(), jsonObject, signature, new ModelCallBack()
        {
            @Override
            public void onSuccess(Object response)
            {
                handleModifyResponse((UserInfoGsonBean) response);
            }

            public void handleModifyResponse(UserInfoGsonBean response)
            {
                // On a success code, any returned user info replaces the stored login result, and
                // the screen finishes even when none is returned. Any other code leaves the screen
                // open with no message.
                if (response.getTagCode().endsWith("00000000"))
                {
                    if (response.getUserInfo() != null)
                        UserSession.saveLoginResult(ModifyUserInfoActivity.this, response.getUserInfo());
                    finish();
                }
            }

            @Override
            public void onFailure()
            {
                Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e)
            {
                Toast.makeText(ModifyUserInfoActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        // The request code is not checked; 10, from checkStoragePermission, is the only code
        // requested in this class.
        ImageSelectorActivity.start(this, 1, 2, true, true, true, false, 1, 1);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial leaves the
        // screen as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // The soft keyboard is hidden using the decor view's window token. Every exit path reaches
        // this: back, the do-not-save choice and a successful save.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }
}
