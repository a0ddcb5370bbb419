/*
 * Shows an honour's title (its key), condition, point value and icon in a cancellable dialog, with
 * a close button as its only action. The constructor stores the data, and onCreate sizes the
 * window to the full screen and fills the views. It has no claim or share path.
 */
package com.kk.alvilio.activity.my.honour;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.alvilio.R;
import com.alvilio.baselibs.model.vo.HonourVO;
import com.alvilio.baselibs.views.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoHonourDialog extends BaseDialog
{
    private Context context;
    private ImageView closeView;
    private TextView titleView;
    private TextView descTextView;
    private TextView pointView;
    private CircleImageView logoView;

    private HonourVO honourVO;

    /**
     * honourVO must be non-null, because initView reads it without a check.
     */
    public NoHonourDialog(Context context, int theme, HonourVO honourVO)
    {
        super(context, theme);
        this.context = context;
        this.honourVO = honourVO;
        init();
    }

    private void init()
    {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_no_honour);
        initValues();
        initView();
    }

    private void initValues()
    {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;//宽度为屏幕宽度
        // Height is set to the screen height as well, so the window covers the whole display.
        lp.height = dm.heightPixels;
        lp.gravity = Gravity.CENTER;//中间显示
        window.setAttributes(lp);
    }

    private void initView()
    {
        closeView = (ImageView)findViewById(R.id.image_no_honour_close);
        titleView = (TextView)findViewById(R.id.text_title);
        pointView = (TextView)findViewById(R.id.text_no_honour_point);
        descTextView = (TextView)findViewById(R.id.text_desc);
        logoView = (CircleImageView) findViewById(R.id.image_logo);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleView.setText(honourVO.getKey());
        descTextView.setText(honourVO.getCondition());
        // A point value of 20 displays as "+20".
        pointView.setText("+" + honourVO.getPoint());
        // DiskCacheStrategy.ALL caches both the fetched image and its resized form on disk.
        Glide.with(context).load(honourVO.getTwoIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(logoView);

    }
}
