/*
 * Bottom-anchored share sheet with five targets and a cancel label. Each target asks UMShareAPI
 * whether the matching app is installed. If it is, the target passes a number from 1 to 5 to the
 * ShareListener (when one is set) and dismisses; if not, it shows a toast and stays open. The
 * dialog's context must be an Activity, because every check casts it to one. A constructor flag
 * selects one of two layouts, and both must hold the same view ids.
 */
package com.kk.alvilio.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BaseDialog {

    private Context context;
    private LinearLayout wxLayout;

    private LinearLayout friendsLayout;

    private LinearLayout qqLayout;

    private LinearLayout weiboLayout;

    private LinearLayout qzoneLayout;

    private TextView cancleTextView;

    /**
     * Optional. When it is null, a tap on an installed target still dismisses the dialog.
     */
    private ShareListener listener;

    /**
     * False unless the three-argument constructor sets it; it is read only in onCreate, to choose
     * the layout.
     */
    private boolean isHorizontal;

    public void setOnShareListener(ShareListener listener){
        this.listener = listener;
    }

    public interface ShareListener{
        void share(int type);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public ShareDialog(Context context, int theme,boolean horizontal) {
        super(context, theme);
        this.context = context;
        this.isHorizontal = horizontal;
        init();
    }

    /**
     * Tapping outside or pressing back closes the dialog without notifying the listener.
     */
    private void init(){
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // initView looks up the same six ids whichever layout is chosen, so each layout must
        // define all of them.
        if(isHorizontal){
            setContentView(R.layout.layout_share);
        }else{
            setContentView(R.layout.layout_share_horizontal);
        }

        initValues();
        initView();
    }

    private void initValues(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Full display width, pinned to the bottom. The height is not set here and keeps the value
        // already in the window attributes.
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initView(){
        cancleTextView = (TextView)findViewById(R.id.text_share_cancle);
        // Cancel only dismisses; the listener is not called.
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                ShareDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        wxLayout = (LinearLayout)findViewById(R.id.layout_share_wx);
        friendsLayout = (LinearLayout)findViewById(R.id.layout_share_friends);
        qqLayout = (LinearLayout)findViewById(R.id.layout_share_qq);
        weiboLayout = (LinearLayout)findViewById(R.id.layout_share_weibo);
        qzoneLayout = (LinearLayout)findViewById(R.id.layout_share_qzone);

        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Type 1 goes with SHARE_MEDIA.WEIXIN. The install check casts the dialog's
                // context to Activity.
                if(UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.WEIXIN)){
                    if (listener != null){
                        listener.share(1);
                    }
                    // Dismiss happens whether or not a listener is set, so without one this tap
                    // only closes the dialog.
                    ShareDialog.this.dismiss();
                }else{
                    Util.showToast(ResourceUtil.getString(R.string.share_no_app));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        friendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Type 2 goes with SHARE_MEDIA.WEIXIN_CIRCLE; same flow as the first target.
                if(UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.WEIXIN_CIRCLE)){
                    if (listener != null){
                        listener.share(2);
                    }
                    ShareDialog.this.dismiss();
                }else{
                    Util.showToast(ResourceUtil.getString(R.string.share_no_app));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Type 3 goes with SHARE_MEDIA.QQ.
                if(UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.QQ)){
                    if (listener != null){
                        listener.share(3);
                    }
                    ShareDialog.this.dismiss();
                }else{
                    Util.showToast(ResourceUtil.getString(R.string.share_no_app));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Type 4 goes with SHARE_MEDIA.SINA.
                if(UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.SINA)){
                    if (listener != null){
                        listener.share(4);
                    }
                    ShareDialog.this.dismiss();
                }else{
                    Util.showToast(ResourceUtil.getString(R.string.share_no_app));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Type 5 accepts QQ or QZONE, so this target works when only the QQ app is
                // installed.
                if(UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.QQ) ||
                        UMShareAPI.get(context).isInstall((Activity)context, SHARE_MEDIA.QZONE)){
                    if (listener != null){
                        listener.share(5);
                    }
                    ShareDialog.this.dismiss();
                }else{
                    // When the app is missing, the share_no_app string is shown and the dialog
                    // stays open for another choice.
                    Util.showToast(ResourceUtil.getString(R.string.share_no_app));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
