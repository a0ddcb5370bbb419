/*
 * Bottom dialog with a single save row. The constructor makes it dismissible by the back key and
 * by touching outside it. onCreate inflates the layout, stretches the window to the full screen
 * width at the bottom edge, and then connects the row to the caller's listener. The caller has to
 * call setOnServerListener before the row can be tapped, because the click handler calls the
 * listener directly.
 */
package com.kk.alvilio.activity.web;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SaveDialog extends BaseDialog {
    public interface OnSaveListener {
        void onClick();
    }

    /**
     * Holds the single callback that the save row invokes. Setting it again replaces the earlier
     * one.
     */
    private OnSaveListener yesListener;

    public void setOnServerListener(OnSaveListener yesListener) {
        this.yesListener = yesListener;
    }

    /**
     * Kept so that initValues can read the display metrics of the context that created the dialog.
     */
    private Context context;
    private RelativeLayout saveLayout;

    public SaveDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_save_picture);
        initValues();
        initView();
    }

    private void initValues() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is set to the display width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, so the dialog spans edge to edge. The BOTTOM gravity then pins it to the lower
        // edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        saveLayout = (RelativeLayout) findViewById(R.id.layout_save);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The listener is called with no null check, so it has to be set before the dialog
                // is shown.
                yesListener.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
