/*
 * Shows a full-screen dialog that cannot be cancelled, with a local HTML page in a WebView and
 * agree and disagree buttons. Agreeing dismisses the dialog, stores is_agree as true through
 * StorageUtil, then calls onAgree. Disagreeing dismisses it and calls onDisagree without storing
 * anything. onCreate builds the window and wires the buttons, and onStart hides the system bars
 * again each time the dialog is shown.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.StorageUtil;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ConcealRuleDialog extends BaseDialog implements View.OnClickListener {

    private WebView webview;
    private Context context;
    private TextView tvNoAgree;
    private TextView tvAgree;
    private AggreeListener aggreeListener;

    /**
     * Returns the dialog for chaining. With no listener, the buttons only dismiss, and agree still
     * stores the flag.
     */
    public ConcealRuleDialog setAggreeListener(AggreeListener aggreeListener) {
        this.aggreeListener = aggreeListener;
        return this;
    }

    public interface AggreeListener {
        void onAgree();

        void onDisagree();
    }

    public ConcealRuleDialog(@NonNull Context context) {
        super(context, R.style.translucentDialogTheme);
        this.context = context;
    }

    public ConcealRuleDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.translucentDialogTheme);
        this.context = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start so the bars are hidden again whenever the dialog shows; the
        // immersive flag keeps navigation hidden until the user swipes from an edge.
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
//隐藏虚拟按键
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal is requested before setContentView, because requestWindowFeature must come
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_conceal_rule);

        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The window fills the screen in both directions.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(p);

        webview = (WebView) findViewById(R.id.webview);
        tvNoAgree = (TextView) findViewById(R.id.tv_no_agree);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        // Removes two named JavaScript interfaces from the WebView before the local page loads.
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.loadUrl("file:///android_asset/concealRule.html");
        // Back presses and outside touches cannot dismiss the dialog, so the two buttons are the
        // only ways out that this class offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvNoAgree.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_agree:
                // Dismisses first, then persists the flag before notifying the listener.
                this.dismiss();
                StorageUtil.getInstance().commitBoolean("is_agree", true);
                if (aggreeListener != null) {
                    aggreeListener.onAgree();
                }
                break;
            case R.id.tv_no_agree:
                this.dismiss();
                if (aggreeListener != null) {
                    aggreeListener.onDisagree();
                }
                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
