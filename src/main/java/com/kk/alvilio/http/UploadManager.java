/*
 * Uploads a local file to Alibaba Cloud OSS in two stages. First, upload asks the app server for
 * temporary STS credentials plus a bucket and save path. Then it builds an OSS client from them
 * and puts the file. Progress, success and failure reach the caller only through UploadListener.
 * Each upload builds its own OSS client from its own token.
 */
package com.kk.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetAliOssTokenBean;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.UUIDUtils;

import okhttp3.Call;

/**
 * Ali云上传工具
 *
 */
public class UploadManager {

  public interface UploadListener {
    void onSuccess(String filePath);

    void onFailure(Exception e);

    void onProgress(long currentSize, long totalSize);
  }

  /**
   * The upload type is passed unchanged into the token request, together with the generated file
   * name.
   */
  public static final int UPLOAD_TYPE_PORTRAIT = 1;  //用户个人资料上传
  public static final int UPLOAD_TYPE_CLAS_FILE = 2;
  public static final int UPLOAD_TYPE_LOG = 3;
  public static final int UPLOAD_TYPE_WHITEBOARD = 4;
  public static final int UPLOAD_TYPE_FEEDBACK_PIC = 8; //反馈图片上传

  private static final String IMG_URL = "http://files.example/";

  private static UploadManager mInstance;

  // 单例
  public static UploadManager getInstance() {

    if (mInstance == null) {
      // Double-checked creation: the lock is taken only while mInstance is still null. The lock is
      // the OkHttpUtils class object, so it is shared with any code that synchronizes on that
      // class.
      synchronized (OkHttpUtils.class) {
        if (mInstance == null) {
          mInstance = new UploadManager();
        }
      }
    }
    return mInstance;
  }


  /**
   * Sets 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries. The
   * credentials and the endpoint all come from response.getData().
   */
  private OSSClient initOSSConfig(Context context, GetAliOssTokenBean response) {
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
    conf.setSocketTimeout(15 * 1000); // socket超时15秒
    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(response.getData().getAccessKeyId(),
            response.getData().getAccessKeySecret(),
            response.getData().getSecurityToken());
    return new OSSClient(context,
            response.getData().getEndpoint(),
            credentialProvider,
            conf);
  }

  private String getFileSuffix(String filePath) {
    // Takes everything from the last dot, dot included: "photo.jpg" gives ".jpg", "a.tar.gz" gives
    // ".gz", and a path with no dot gives an empty suffix.
    int start = filePath.lastIndexOf(".");
    if (start < 0) {
      return "";
    }
    return filePath.substring(start);
  }

  public void upload(final Context context, final int uploadType, final String filePath, final UploadListener uploadListener) {

    // 网络不可用
    if (NetUtils.getNetworkState(context) == Util.NET_TYPE_NONE) {
      // With no network only a toast is shown, and the listener gets no callback.
      Util.showToast(ResourceUtil.getString(R.string.net_not_work));
      return;
    }

    // Returns without calling the listener when the cached user id is 0.
    if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
      return;
    }

    Log.d("upload:" + uploadType + "," + filePath);
    String fileSuffix = getFileSuffix(filePath);
    // A random UUID keeps the original extension, so "/sdcard/a.png" is sent in the token request
    // as "<uuid>.png".
    String fileName = UUIDUtils.getUUID() + fileSuffix;

    // 获取阿里云上传token
    OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getUploadSecurityToken(uploadType, fileName), new ModelCallBack<GetAliOssTokenBean>() {

      @Override
      public void onSuccess(final GetAliOssTokenBean aliOssTokenBean) {
        // Only a reply with OK_CODE starts the OSS upload; any other code ends here with no
        // listener callback.
        if (TextUtils.equals(HttpCode.OK_CODE, aliOssTokenBean.getCode())) {
          String BucketName = aliOssTokenBean.getData().getBucketName();
          final String saveFilePath = aliOssTokenBean.getData().getSavePath();
          OSSClient mOSSClient = initOSSConfig(context, aliOssTokenBean);
          PutObjectRequest put = new PutObjectRequest(BucketName, saveFilePath,
                  filePath);
          put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
              Log.d("PutObject", "currentSize: " + currentSize
                      + " totalSize: " + totalSize);
              // Progress is capped at 99%. With totalSize 1000 and currentSize 1000 the listener
              // sees 990, so full completion is signalled only by onSuccess.
              if (uploadListener != null) {
                // 只给 99%的进度
                uploadListener.onProgress(Math.min(currentSize, 99 * totalSize / 100), totalSize);
              }
            }
          });

          mOSSClient.asyncPutObject(put,
                  new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                      Log.d("PutObject", "UploadSuccess");
                      if (uploadListener != null) {
                        // The reported address is IMG_URL followed by the save path the server
                        // chose, not the local file path.
                        uploadListener.onSuccess(IMG_URL + saveFilePath);
                      }
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest,
                                          ClientException clientExcepion, ServiceException serviceException) {
                      if (uploadListener != null) {
                        // Only serviceException is forwarded, while clientExcepion is just
                        // printed, so a listener may receive null when the failure was local.
                        uploadListener.onFailure(serviceException);
                      }
                      // 请求异常
                      if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                      }
                      if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                      }
                    }
                  });
        }
      }

      @Override
      public void onError(Call principalCall, Exception exception) {
        if (uploadListener != null) {
          uploadListener.onFailure(exception);
        }
      }

      @Override
      public void onFailure() {
        if (uploadListener != null) {
          // No exception exists on this path, so the listener's onFailure receives null and must
          // not assume a non-null argument.
          uploadListener.onFailure(null);
        }
      }


    });
  }
}
