/*
 * Shows a just-recorded MP4 looping in a full-screen dialog and lets the user save it to local
 * storage, share it as a web link, or close and discard it. Save and share both begin with an
 * upload of the video whose returned URL is cached in fileUrl, so the file is uploaded at most
 * once per successful run. Sharing then chains a share-save POST, a share-info request and a
 * ShareDialog, with results handed back through the two ShareGetCallback methods. shareType
 * records what the user has done so far and picks the type sent to the server. Background results
 * are posted to the dialog's Handler, and dismissing the dialog destroys the player and drops any
 * pending posts.
 */
package com.kk.alvilio.activity.publicclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.http.UploadManager;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Mp4Player;
import com.kk.alvilio.utils.PathUtil;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.CommonProgressDialog;
import com.kk.alvilio.view.MessageDialog;
import com.kk.alvilio.view.ShareDialog;
import com.kk.alvilio.view.UploadProgressDialog;
import com.alvilio.baselibs.apng.assist.AssistUtil;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.model.bean.VideoShareSaveBean;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.views.BaseDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

/**
 * Registers itself as its own dismiss listener in onCreate and forwards to a caller-supplied
 * listener, so player cleanup runs on every dismissal.
 */
public class RecordShareOptionDialog extends BaseDialog implements DialogInterface.OnDismissListener{
    /**
     * Action types sent to the server in shareSave; SAVE_AND_SHARE is used when a share follows an
     * earlier local save.
     */
    private static final int SHARE_TYPE_SAVE_LOCAL = 0;
    private static final int SHARE_TYPE_SHARE = 1;
    private static final int SHARE_TYPE_SAVE_AND_SHARE = 2;
    private TextView save;
    private TextView share;
    private SurfaceView surfaceView;
    private ImageView close;

    private Mp4Player mp4Player;
    private OnDismissListener onDismissListener;
    private String videoFilePath;
    private MessageDialog closeDialog;

    private Context context;
    private UMWeb web;
    private int periodId;
    /**
     * Starts at -1, meaning no action yet; the save callback sets SAVE_LOCAL and the share
     * callback moves it to SHARE or SAVE_AND_SHARE.
     */
    private int shareType = -1;
    /**
     * Name of the timestamped copy, set only after a successful copy and read by
     * insertVideoAndNotify.
     */
    private String savedVideoName;

    /**
     * The context is later cast to Activity for sharing, so sharing needs an Activity here;
     * periodId is passed through to every shareSave request.
     */
    public RecordShareOptionDialog(@NonNull Context context, String videoFilePath, int periodId) {
        super(context, R.style.transparentDialogTheme);
        this.context = context;
        this.videoFilePath = videoFilePath;
        this.periodId = periodId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setContentView(R.layout.record_option_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_anim_style);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views and listeners must exist before the player, and the surface callback assigned in
        // initView only calls into mp4Player once the surface is created, after initPlayer has
        // run.
        initView();
        // Uses super because the overridden setOnDismissListener below only stores the listener
        // instead of registering it.
        super.setOnDismissListener(this);
        initPlayer();
    }

    /**
     * Only onPrepared and onCompletion do anything: the first starts playback, the second restarts
     * it, so the clip loops until the dialog is dismissed.
     */
    private void initPlayer() {
        mp4Player = new Mp4Player();
        mp4Player.setSourceUrl(videoFilePath);
        mp4Player.setPlayListener(new Mp4Player.PlayListener() {
            @Override
            public void onStoped() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onPrepared() {
                mp4Player.start();
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onPreparing() {
            }

            @Override
            public void onError(int i, int i1) {
            }

            @Override
            public void onCompletion() {
                mp4Player.start();
            }

            @Override
            public void onBufferingUpdate(int i) {
            }

            @Override
            public void onSeekComplete() {
            }
        });
    }

    /**
     * Keeps the caller's listener in a field rather than replacing the dialog's own registration;
     * onDismiss calls it before releasing the player.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    /**
     * Wires the save, share and close actions and ties the player's display and playback to the
     * lifetime of the SurfaceView.
     */
    private void initView() {
        save = (TextView) findViewById(R.id.save);
        share = (TextView) findViewById(R.id.share);
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        close = (ImageView) findViewById(R.id.record_close);
        // Swallows clicks on the background
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving uploads first; when fileUrl is already cached, upload calls
                // onGetted(String) at once without showing progress.
                upload(SHARE_TYPE_SAVE_LOCAL,new ShareGetCallback() {
                    @Override
                    public void onGetted(String fileUrl) {
                        // Recorded before the copy finishes, so a later share is sent as
                        // SAVE_AND_SHARE and closing sends a SAVE_LOCAL record.
                        shareType = SHARE_TYPE_SAVE_LOCAL;
                        CommonProgressDialog dialog = new CommonProgressDialog(context);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // The file copy runs off the main thread while a non-cancelable progress
                        // dialog blocks further taps.
                        new AsyncTask<Void, Void, String>() {

                            @Override
                            protected String doInBackground(Void... params) {
                                boolean ok = false;
                                // The copy gets a name built from the current time plus ".mp4", so
                                // repeated saves land in separate files unless two fall in the
                                // same formatted time.
                                String name = DateUtils.getLongToString2(System.currentTimeMillis()) + ".mp4";
                                File toFile = new File(PathUtil.APP_VIDEO_SAVE_PATH + name);
                                File orgFile = new File(videoFilePath);
                                try {
                                    AssistUtil.copyFile(orgFile, toFile);
                                    ok = true;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // A null result tells onPostExecute that the copy threw, which
                                // selects the failure toast.
                                return ok ? name : null;
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                super.onPostExecute(result);
                                if (result != null) {
                                    Util.showToast(context.getResources().getString(R.string.video_record_option_dialog_save_path,
                                            "/DCIM/alvilio/video/" + result),
                                            Toast.LENGTH_LONG);
                                    // Stored before insertVideoAndNotify, which rebuilds the file
                                    // path from this name.
                                    savedVideoName = result;
                                    insertVideoAndNotify();
                                } else {
                                    Util.showToast(context.getResources().getString(R.string.video_record_option_dialog_save_failed));
                                }
                                // The progress dialog is dismissed whether or not the copy succeeded.
                                dialog.dismiss();
                            }
                        }.execute();
                    }

                    @Override
                    public void onGetted(int historyId, int joinDays, String shareUrl) {

                    }
                });
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share path: upload, then onGetted(String) posts the share-save record, which
                // leads through getShareInfo back to onGetted(int, int, String).
                upload(SHARE_TYPE_SHARE, new ShareGetCallback() {
                    @Override
                    public void onGetted(String fileUrl) {
                        final CommonProgressDialog dialog = new CommonProgressDialog(context);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // For example, after a save shareType is 0 and becomes 2; with no prior
                        // save it becomes 1.
                        shareType = (shareType == SHARE_TYPE_SAVE_LOCAL) ? SHARE_TYPE_SAVE_AND_SHARE : SHARE_TYPE_SHARE;
                        // Passes this callback so getShareInfo can call the three-argument
                        // onGetted below.
                        shareSave(dialog,shareType,fileUrl,this);
                    }

                    @Override
                    public void onGetted(int histId, int joinDays, String shareUrl) {
                        // The share picker is shown before this dialog is dismissed; dismissal
                        // releases the player but the picker's listener still uses this object's
                        // fields.
                        ShareDialog shareDialog = new ShareDialog(context, R.style.Theme_Dialog_From_Bottom, true);
                        shareDialog.show();
                        dismiss();
                        shareDialog.setOnShareListener(new ShareDialog.ShareListener() {
                            @Override
                            public void share(int code) {
                                // The web object is built on the first pick only and reused for
                                // later picks in the same picker.
                                if (web == null) {
                                    // For example, a share address ending in "?v=1" and histId 42
                                    // gives "...?v=1&histId=42".
                                    web = new UMWeb(shareUrl+"&histId="+histId);
                                    web.setTitle(ResourceUtil.getString(R.string.video_record_option_dialog_share_title,joinDays));
                                    String enName = CommCache.getUserInfo().getStudentInfo().getEnNickname();
                                    // An empty English nickname selects the no-name description;
                                    // otherwise the nickname is formatted into the text.
                                    web.setDescription(ResourceUtil.getString(TextUtils.isEmpty(enName)?R.string.video_record_option_dialog_share_desc_no_name:R.string.video_record_option_dialog_share_desc,enName));
                                    UMImage umImage = new UMImage(context,R.drawable.share_logo);
                                    web.setThumb(umImage);
                                }
                                // Codes 1 to 5 map to WEIXIN, WEIXIN_CIRCLE, QQ, SINA and QZONE;
                                // any other code shares nothing.
                                switch (code) {
                                    // 微信
                                    case 1:
                                        ShareManager.getInstance().share((Activity) context,
                                                "", web, SHARE_MEDIA.WEIXIN, shareListener);
                                        break;
                                    // 微信朋友圈
                                    case 2:
                                        ShareManager.getInstance().share((Activity) context,
                                                "", web, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                                        break;
                                    // QQ
                                    case 3:
                                        ShareManager.getInstance().share((Activity) context,
                                                "", web, SHARE_MEDIA.QQ, shareListener);
                                        break;
                                    // 新浪
                                    case 4:
                                        // Sina alone gets share text: a prefix string resource
                                        // followed by the link from web.toUrl().
                                        ShareManager.getInstance().share((Activity) context,
                                                context.getResources().getString(R.string
                                                        .share_url1)
                                                        + web.toUrl(),
                                                web, SHARE_MEDIA.SINA, shareListener);
                                        break;
                                    // QQ空间
                                    case 5:
                                        // QZONE uses the overload that passes no text argument.
                                        ShareManager.getInstance().share((Activity) context,
                                                web,
                                                SHARE_MEDIA.QZONE, shareListener);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        });
        // Closing needs confirmation; the dialog is rebuilt on each tap and stored so
        // onBackPressed can check whether it is showing.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog = new MessageDialog(context);
                closeDialog.setCanceledOnTouchOutside(true);
                closeDialog.setCancelable(true);
                closeDialog.setMessage(R.string.video_record_close_dialog_msg);
                closeDialog.setLeftTextColor(ResourceUtil.getColor(R.color.base));
                closeDialog.setRightButton(R.string.video_record_close_dialog_think, null);
                closeDialog.setRightTextColor(ResourceUtil.getColor(R.color.font_gray));
                // The left button discards the recording: it deletes the source file, dismisses
                // this dialog and, when the last action was a local save, still sends a SAVE_LOCAL
                // record.
                closeDialog.setLeftButton(R.string.video_record_close_dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new File(videoFilePath).delete();
                        dismiss();
                        if (shareType == SHARE_TYPE_SAVE_LOCAL) {
                            // No progress dialog or callback is passed, so the record is sent with
                            // no follow-up once the server answers.
                            shareSave(null,shareType,fileUrl,null);
                        }
                    }
                });
                closeDialog.show();
            }
        });
        // The player draws only while the surface exists: it is paused when the surface goes away
        // and resumes or prepares when it returns.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Log.d(">> surfaceCreated");
                mp4Player.setDisplay(surfaceHolder);
                // A player in Idle or Stop needs prepare, which ends in onPrepared calling start;
                // any other state is resumed with start directly.
                if (mp4Player.getState() == Mp4Player.State.Idle || mp4Player.getState() == Mp4Player.State.Stop) {
                    mp4Player.prepare();
                } else {
                    mp4Player.start();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                Log.d(">> surfaceChanged ");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Log.d(">> surfaceDestroyed ");
                mp4Player.pause();
            }
        });
    }

    /**
     * Adds the saved copy to the external video MediaStore table so gallery apps can list it.
     */
    private void insertVideoAndNotify() {
        File appFile = new File(PathUtil.APP_VIDEO_SAVE_PATH + savedVideoName);
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = getVideoContentValues(appFile, System.currentTimeMillis());
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * All three date columns get the same time; _data is the absolute path and _size the file
     * length read at call time.
     */
    private ContentValues getVideoContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        // The entry points at the given file, which is the timestamped copy.
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    /**
     * Back closes the confirmation when it is showing; otherwise it acts like tapping the close
     * icon, which opens the confirmation, so back never dismisses this dialog directly.
     */
    @Override
    public void onBackPressed() {
        if (closeDialog == null) {
            if (close != null) {
                close.performClick();
            }
        } else {
            if (closeDialog.isShowing()) {
                closeDialog.dismiss();
            } else {
                if (close != null) {
                    close.performClick();
                }
            }
        }
    }

    /**
     * Set only by a successful upload and never cleared, so later save and share taps reuse this
     * URL.
     */
    private String fileUrl;

    /**
     * Uploads the video once and reports its URL through onGetted(String); type only chooses
     * between save and upload wording in the progress and failure messages.
     */
    private void upload(final int type,final ShareGetCallback callback) {
        if (!TextUtils.isEmpty(fileUrl)) {
            if (callback != null) {
                callback.onGetted(fileUrl);
            }
            return;
        }
        // The message starts with 0 formatted in as the percentage.
        final UploadProgressDialog dialog = new UploadProgressDialog(context);
        dialog.setMessage(context.getResources().getString(type == SHARE_TYPE_SAVE_LOCAL ? R.string.video_record_save_txt : R.string.video_record_upload_txt ,0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        UploadManager.getInstance().upload(context, 7, videoFilePath, new UploadManager.UploadListener() {

            @Override
            public void onProgress(final long currentSize, final long totalSize) {
                Log.d("onProgress " + currentSize + "/" + totalSize);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Percent is currentSize * 100 / totalSize in long arithmetic, so 512000
                        // of 2048000 bytes shows 25.
                        dialog.setMessage(context.getString(type == SHARE_TYPE_SAVE_LOCAL ? R.string.video_record_save_txt : R.string.video_record_upload_txt ,currentSize * 100 / totalSize));
                    }
                });
            }

            @Override
            public void onSuccess(final String fileUrl) {
                Log.d("onSuccess " + fileUrl);
                // Cached before the post so a tap handled after this point skips uploading again.
                RecordShareOptionDialog.this.fileUrl = fileUrl;
                // Dismissal and the callback run through the handler, which onDismiss clears, so a
                // result arriving after dismissal is dropped.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onGetted(fileUrl);
                        }
                    }
                });
            }

            // Nothing is cached on failure, so the next tap uploads again.
            @Override
            public void onFailure(Exception e) {
                Log.e("onFailure " + e);
                dialog.dismiss();
                Util.showToast(type == SHARE_TYPE_SAVE_LOCAL ? R.string.video_record_option_dialog_save_failed : R.string.video_record_upload_failed);
            }
        });
    }

    /**
     * Used only for post; handleMessage handles no message codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    /**
     * Posts the action type and uploaded URL; if the tag code matches, getShareInfo gets the new
     * histId, and on any other outcome the dialog, when given, is dismissed and a network toast
     * shown.
     */
    private void shareSave(final Dialog dialog, int type, String url, final ShareGetCallback callback) {
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.shareSave(periodId, type, url), new ModelCallBack<VideoShareSaveBean>() {
            @Override
            public void onSuccess(VideoShareSaveBean response) {
                // Only this exact tag code moves on to getShareInfo; any other code ends the flow
                // like a failure.
                if (TextUtils.equals("00000000", response.getTagCode())) {
                    getShareInfo(dialog,response.getData().getHistId(),callback);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Util.showToast(R.string.net_not_work);
            }
        });
    }

    /**
     * Fetches share info and hands histId with the returned join days and share address to the
     * callback, on the handler.
     */
    private void getShareInfo(final Dialog dialog, final int histId, final ShareGetCallback callback) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(15), new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(final GetShareInfoGsonBean info) {
                if (TextUtils.equals("00000000", info.getCode())) {
                    // The dialog dismissal and callback go through the handler; the error branches
                    // below run directly in the response callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (callback != null) {
                                callback.onGetted(histId,info.getData().getJoinDays(),info.getData().getShareAddr());
                            }
                        }
                    });
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Util.showToast(R.string.net_not_work);
            }
        });
    }

    /**
     * The caller's listener runs first, then the player is destroyed and all pending handler posts
     * are removed so no queued upload or share result runs afterwards.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        if (mp4Player != null) {
            mp4Player.destroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * onGetted(String) receives the uploaded file URL; onGetted(int, int, String) receives the
     * share-save histId with the join days and share address from getShareInfo.
     */
    public interface ShareGetCallback {
        void onGetted(String fileUrl);
        void onGetted(int histId,int joinDays,String shareUrl);
    }

    /** umeng分享相关   **/
  private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        // Only errors and cancellations are reported, each as a toast; start and result are
        // ignored.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Util.showToast(R.string.share_error);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
           Util.showToast(R.string.share_cancle);
        }
    };
}
