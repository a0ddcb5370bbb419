/*
 * Full-screen notice that some stars will expire. The constructor that takes a bean supplies the
 * data. onCreate sizes the window to the display, wires the close button and fills the text. It
 * uses only the two fixed strings when there is no bean, no data or a zero star count, and
 * otherwise builds a message with the star count and expiry time shown in red.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.ExpiredTimeBean;
import com.alvilio.baselibs.views.BaseDialog;

public class ExpiredTimeDialog extends BaseDialog {
    private Context context;
    private TextView tvContent;
    private ExpiredTimeBean expiredTimeBean;

    public ExpiredTimeDialog(@NonNull Context context, ExpiredTimeBean bean) {
        super(context, R.style.transparentDialogTheme);
        this.context = context;
        this.expiredTimeBean = bean;
    }

    /**
     * Leaves the bean unset; context is kept because onCreate reads it for the screen size.
     */
    public ExpiredTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ExpiredTimeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growth_expired_time_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams windowLP = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width and height come from the context's display metrics, so the window covers the whole
        // screen; passing 0 to setWindowAnimations turns animations off.
        windowLP.width = context.getResources().getDisplayMetrics().widthPixels;
        windowLP.height = context.getResources().getDisplayMetrics().heightPixels ;
        windowLP.x = 0; // 新位置X坐标
        windowLP.y = 0; // 新位置Y坐标
        window.setAttributes(windowLP);
        window.setWindowAnimations(0);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvContent = (TextView) findViewById(R.id.tv_content);
        // This check guards getContent, which reads the bean's data and star count without
        // checking for null.
        if (expiredTimeBean == null || expiredTimeBean.getData() == null || expiredTimeBean.getData().getStars() == 0) {
            tvContent.setText(ResourceUtil.getString(R.string.expired_time_content1) + ResourceUtil.getString(R.string.expired_time_content2));
        } else {
            tvContent.setText(getContent());
        }
    }

    /**
     * Builds content1 + content3 + content4 + content2 and colours the middle two parts; with
     * example lengths 10, 5, 8 and 6 the text is 29 long and the span runs from 10 to 29 - 6 = 23,
     * covering exactly the star count and expiry parts.
     */
    private SpannableString getContent() {
        // 过期星星数量和过期时间部分标红
        String content1 = ResourceUtil.getString(R.string.expired_time_content1);
        String content2 = ResourceUtil.getString(R.string.expired_time_content2);
        String content4 = expiredTimeBean.getData().getExpiredTime() + ResourceUtil.getString(R.string.clear);
        // The star count is formatted into the expired_time_content3 resource.
        String content3 = String.format(ResourceUtil.getString(R.string.expired_time_content3), expiredTimeBean.getData().getStars());
        SpannableString spannable = new SpannableString(content1 + content3 + content4 + content2);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2900")), content1.length() + content3.length(), spannable.length() - content2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
