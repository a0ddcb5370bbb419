/*
 * Shows a full-screen, centered dialog that displays a goal's name, description, creation text and
 * picture, all taken from a data bean given to the constructor. Tapping the share area calls the
 * listener's clickShare and then dismisses the dialog, and the close icon only dismisses. The
 * views are filled in onCreate, so the bean must be non-null. The listener must be set before the
 * share area is tapped.
 */
package com.kk.alvilio.activity.main.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.NoDoubleClickListener;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.GetGoalShowBean;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * 学习中心,未获得荣誉展示分享
 */
public class LearningCentreShareDialog extends BaseDialog {
    private Context context;
    private ImageView closeView;
    private TextView titleView;
    private TextView descView;
    private TextView contentView;
    private ImageView logoView;
    private RelativeLayout shareLayout;
    private ShareListener listener;


    public void setOnShareListener(ShareListener listener){
        this.listener = listener;
    }

    /**
     * Read only in initView to fill the views; it is never replaced after construction.
     */
    private GetGoalShowBean.DataBean dataBean;

    public LearningCentreShareDialog(Context context, int style,GetGoalShowBean.DataBean dataBean) {
        super(context, style);
        this.context = context;
        this.dataBean = dataBean;
        init();

    }

    private void init() {
        // Unlike the binding dialog, this one can be closed with the back key or by tapping
        // outside it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_learning_centre_share);
        initValues();
        initView();
    }

    /**
     * Sets the window to the display's full pixel width and height and centers it; on a 1080x1920
     * screen, for example, the window becomes 1080x1920.
     */
    private void initValues() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        windowParams.width = metrics.widthPixels;;
        windowParams.height = metrics.heightPixels;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }


    @SuppressLint("WrongViewCast")
    private void initView() {
        closeView = (ImageView) findViewById(R.id.image_no_honour_close);
        shareLayout = (RelativeLayout) findViewById(R.id.layout_share);
        contentView = (TextView) findViewById(R.id.text_content);
        descView = (TextView) findViewById(R.id.text_desc);
        titleView = (TextView) findViewById(R.id.text_title);
        logoView = (ImageView) findViewById(R.id.image_logo);

        // A null field leaves the layout's default text in place.
        if (dataBean.getGoalDesc()!=null){
            contentView.setText(dataBean.getGoalDesc());
        }

        if (dataBean.getGoalName()!=null){
            titleView.setText(dataBean.getGoalName());
        }

        if (dataBean.getCreated()!=null){
            // The created value is shown with a localized suffix appended directly, with no
            // separator added.
            descView.setText(dataBean.getCreated()+ ResourceUtil.getString(R.string.learning_centre_share_content));
        }

        // DiskCacheStrategy.ALL keeps both the original and the resized image in Glide's disk
        // cache.
        Glide.with(context).load(dataBean.getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoView);


        shareLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is called before dismiss, so share handling starts while the dialog
                // is still showing.
                listener.clickShare();
                dismiss();
            }
        });
        closeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Callback set through setOnShareListener and invoked when the share area is tapped.
     */
    public interface ShareListener{
        void clickShare();
    }
}
