/*
 * Shows a full-screen reminder that asks the user to rate a lesson. The static checkClassEvaluate
 * first reads the cached mute timestamp under KEY_NOTIFICATION and stops if it is less than a week
 * old. Otherwise it requests the evaluation data and shows a dialog for it on success. The dialog
 * fills its views from that data and offers three controls: close, a mute checkbox and an evaluate
 * button that opens AddCommentActivity with the lesson's periodId. The checkbox writes the current
 * time or 0 back under the same key, and that value gates the next call to checkClassEvaluate.
 */
package com.kk.alvilio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.comment.AddCommentActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.ClassEvaluateBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class ClassEvaluateDialog extends BaseDialog {
    /**
     * Prefix joined to a lesson image path that does not start with "http".
     */
    private static final String IMG_URL = "http://kkworld.oss-cn-hangzhou.aliyuncs.com/";
    /**
     * Cache key holding the time in milliseconds when the mute box was ticked, or 0 after it was
     * unticked.
     */
    private static final String KEY_NOTIFICATION = "week_notif";

    private ImageView mThumb;
    private TextView mClasstitle;
    private TextView mClassdesc;
    private ImageView mCheck;
    private ImageView mClose;

    private Context context;
    private ClassEvaluateBean.DataBean dataBean;

    /**
     * The back key cancels the dialog but a touch outside does not; dataBean may be null, and the
     * header views then keep their layout defaults.
     */
    public ClassEvaluateDialog(@NonNull Context context, ClassEvaluateBean.DataBean dataBean) {
        super(context, R.style.Theme_KKDialog);
        this.context = context;
        this.dataBean = dataBean;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    public static void checkClassEvaluate(final Context context) {
        // A week is 604,800,000 ms; a stored 0 makes now - last far larger than that, so an
        // unmuted user always reaches the request.
        long last = CommCache.getLong(KEY_NOTIFICATION);
        long now = System.currentTimeMillis();
        // Skip while the user muted the reminder within the last week
        if (now - last < 1000L * 60 * 60 * 24 * 7) {
            return;
        }
        // Only a response whose success flag is set and whose data is non-null opens the dialog,
        // using the context captured by this call.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getClassEvaluate(), new ModelCallBack<ClassEvaluateBean>() {
            @Override
            public void onSuccess(ClassEvaluateBean response) {
                if (response.isSuccess() && response.getData() != null) {
                    ClassEvaluateDialog dialog = new ClassEvaluateDialog(context, response.getData());
                    dialog.show();
                }
            }

            // Errors and failures are ignored, so the user simply sees no dialog.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Mirrors the mute checkbox; initView seeds it from the cache and each tap flips it.
     */
    private boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_class_evaluate);
        // setContentView must come first because initView looks its views up in the inflated
        // layout.
        initValues();
        initView();
    }

    /**
     * Stretches the dialog window to the full display width and height, centred.
     */
    private void initValues() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        mThumb = (ImageView) findViewById(R.id.thumb);
        mClasstitle = (TextView) findViewById(R.id.classtitle);
        mClassdesc = (TextView) findViewById(R.id.classdesc);
        mCheck = (ImageView) findViewById(R.id.check);
        mClose = (ImageView) findViewById(R.id.close);

        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getLessonUrl())) {
                String imgUrl;
                // For example, "a/b.jpg" becomes IMG_URL + "a/b.jpg", while a value beginning with
                // "http" or "https" is loaded as is.
                if (dataBean.getLessonUrl().startsWith("http"))
                    imgUrl = dataBean.getLessonUrl();
                else
                    imgUrl = IMG_URL + dataBean.getLessonUrl();
                Glide.with(context)
                        .load(imgUrl)
                        .into(mThumb);
            }
            mClasstitle.setText(dataBean.getLessonName());
            mClassdesc.setText(getStart(dataBean.getBeginTime()));
        }

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClassEvaluateDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        long last = CommCache.getLong(KEY_NOTIFICATION);
        long now = System.currentTimeMillis();
        // The box shows ticked only if the stored time is under a week old, the same test
        // checkClassEvaluate uses.
        checked = now - last < 1000L * 60 * 60 * 24 * 7;
        mCheck.setImageResource(checked ? R.drawable.comment_condition_radiobutton : R.drawable.comment_condition_not);
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                checked = !checked;
                mCheck.setImageResource(checked ? R.drawable.comment_condition_radiobutton : R.drawable.comment_condition_not);
                // Ticking stores now and unticking stores 0, so unticking lets the reminder come
                // back on the next check.
                CommCache.commitLong(KEY_NOTIFICATION, checked ? System.currentTimeMillis() : 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        mCheck.setOnClickListener(checkListener);
        // The label shares the listener, so tapping either the icon or its text toggles the same
        // state.
        findViewById(R.id.check_txt).setOnClickListener(checkListener);
        findViewById(R.id.evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, AddCommentActivity.class);
                // Passes the lesson's periodId to the comment screen, then dismisses the dialog.
                intent.putExtra("periodId", dataBean.getPeriodId());
                context.startActivity(intent);
                ClassEvaluateDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds "yyyy-MM-dd <weekday> HH:mm" in the default time zone; DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday and selects the string resource "class_week1" to "class_week7".
     */
    private String getStart(long startTime) {
        Date date = new Date(startTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        return new SimpleDateFormat("yyyy-MM-dd").format(date) + " "
                + ResourceUtil.getString("class_week" + weekday) + " "
                + new SimpleDateFormat("HH:mm").format(date);
    }
}
