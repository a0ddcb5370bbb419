/*
 * Bottom-anchored dialog for picking one of four server environments: test, release, beta and QA.
 * When it is created, it colours the label of the row whose constant matches the tag CommCache
 * returns. Tapping a different row passes that row's ApiConfig constant to the OnServerListener
 * and then dismisses the dialog; tapping the row already in use does nothing. Set a listener
 * before the dialog can be tapped, because the handlers call it directly.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ServerDialog extends BaseDialog{

    private Context context;
    private RelativeLayout developLayout;
    private RelativeLayout releaseLayout;
    private RelativeLayout betaLayout;
    private RelativeLayout qaLayout;
    /**
     * Receives the chosen ApiConfig server constant; set through setOnServerListener.
     */
    private OnServerListener yesListener;


    public void setOnServerListener(OnServerListener listener){
        yesListener = listener;
    }

    /**
     * Called with one of SERVER_TEST, SERVER_RELEASE, SERVER_BETA or SERVER_QA.
     */
    public interface OnServerListener{
        void onClick(int type);
    }

    /**
     * Only window behaviour is set here; the views are looked up later, in onCreate.
     */
    public ServerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    /**
     * Tapping outside or pressing back closes the dialog without calling the listener.
     */
    private void init(){
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The layout must be in place before initView looks up the rows. initView must also run
        // before initListener, which attaches handlers to the rows it found.
        setContentView(R.layout.layout_server);

        initValues();
        initView();
        initListener();
    }

    private void initValues(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Full display width with content height, pinned to the bottom of the screen.
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initView(){
        developLayout = (RelativeLayout) findViewById(R.id.layout_develop);
        releaseLayout = (RelativeLayout) findViewById(R.id.layout_release);
        betaLayout = (RelativeLayout) findViewById(R.id.layout_logout_beta);
        qaLayout = (RelativeLayout) findViewById(R.id.layout_qa);

        // Only the active server's label takes the base colour. A stored tag that matches none of
        // the four constants leaves every label as the layout defines it.
        switch (CommCache.getServerTag(context)){
            case ApiConfig.SERVER_TEST:
                TextView devTextView = (TextView) findViewById(R.id.tv_dev);
                devTextView.setTextColor(context.getResources().getColor(R.color.base));
                break;
            case ApiConfig.SERVER_RELEASE:
                TextView releaseTextView = (TextView) findViewById(R.id.tv_release);
                releaseTextView.setTextColor(context.getResources().getColor(R.color.base));
                break;
            case ApiConfig.SERVER_BETA:
                TextView betaTextView = (TextView) findViewById(R.id.tv_beta);
                betaTextView.setTextColor(context.getResources().getColor(R.color.base));
                break;
            case ApiConfig.SERVER_QA:
                TextView qaTextView = (TextView) findViewById(R.id.tv_qa);
                qaTextView.setTextColor(context.getResources().getColor(R.color.base));
                break;
        }
    }

    private void initListener(){
        developLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every path out of this handler calls onClickEventExit to pair with this enter
                // call, including the early return.
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Picking the server already in use returns early and leaves the dialog open.
                if (CommCache.getServerTag(context) == ApiConfig.SERVER_TEST) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The listener runs before dismiss, so it executes while the dialog is still
                // showing.
                yesListener.onClick(ApiConfig.SERVER_TEST);
                ServerDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        releaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Same flow as the test row, using the release constant.
                if (CommCache.getServerTag(context) == ApiConfig.SERVER_RELEASE){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                yesListener.onClick(ApiConfig.SERVER_RELEASE);
                ServerDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        betaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Same flow, using the beta constant.
                if (CommCache.getServerTag(context) == ApiConfig.SERVER_BETA){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                yesListener.onClick(ApiConfig.SERVER_BETA);
                ServerDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        qaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                // Same flow, using the QA constant; the tag is read again on every click, so a
                // change made elsewhere is seen here.
                if (CommCache.getServerTag(context) == ApiConfig.SERVER_QA){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                yesListener.onClick(ApiConfig.SERVER_QA);
                ServerDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
