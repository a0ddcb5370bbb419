/*
 * Shows a full-screen dialog where the user types a name for the gift with the given id and sends
 * it to the server. The user cannot cancel it. The constructor builds everything: it wires the
 * next button to requestSet, enables that button only while the field has text, focuses the field
 * and raises the keyboard, and starts an ImmersionBar bound to this dialog. requestSet sends the
 * name. On the success tag code it dismisses the dialog and passes the id and name to the
 * RequestSetListener; any other result shows a toast and leaves the dialog open. Dismissal calls
 * onDismiss, which destroys the ImmersionBar.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.utils.ChineseLengthFilter;

import okhttp3.Call;

/**
 * 给小熊取名字
 */
public class GrowthGuideDialog3 extends Dialog implements DialogInterface.OnDismissListener {


    private EditText editText;
    private Button nextBtn;
    /**
     * Callback told about a saved name; it may be null, which requestSet checks before calling it.
     */
    private GrowthGuideDialog1.RequestSetListener requestSetListener;

    /**
     *
     * @param giftId 礼物id
     */
    public GrowthGuideDialog3(@NonNull final Context context, final int giftId, GrowthGuideDialog1.RequestSetListener requestSetListener) {
        super(context, R.style.Theme_fullScreenDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestSetListener = requestSetListener;
        setContentView(R.layout.growth_guide_dialog3);
        nextBtn = (Button) findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editText is assigned just below, but a click can only arrive after the
                // constructor returns, so the field is set by then.
                requestSet(giftId, editText.getText().toString());
            }
        });
        editText = (EditText) findViewById(R.id.edit);
        // A ChineseLengthFilter with a limit of 10 caps what can be typed.
        editText.setFilters(new InputFilter[]{new ChineseLengthFilter(10)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field disables the button and typing one
                // character enables it again.
                nextBtn.setEnabled(s != null && s.length() > 0);
            }
        });
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the backdrop only hides the keyboard; it cannot close the dialog because
                // cancelling is turned off below.
                Util.closeSoftKeyboard(context, editText);
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        editText.requestFocus();
        // Focus is requested first so the keyboard opens for the name field; 150L is passed as the
        // delay.
        com.galmeto.pay.kkpaylib.utils.Util.showSoftkeyBoardDelay(context, 150L);
        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException here.
        immersionBar = ImmersionBar.with((Activity) context, this, "GrowthGuideDialog3");
        immersionBar.navigationBarEnable(false).keyboardEnable(false).init();
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        // On top of the full-screen theme, stretches the window over the whole screen in both
        // directions.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void requestSet(final int giftId, final String bearName) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.setBearName(giftId, bearName), new ModelCallBack<BaseBean>() {
            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // Only tag code "00000000" counts as success; dismiss runs before the listener, so
                // the dialog is already closed when the caller reacts.
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    dismiss();
                    if (requestSetListener != null) {
                        requestSetListener.onSetSuccess(giftId, bearName);
                    }
                } else if (bean != null && "40301016".equals(bean.getTagCode())) {
                    Util.showToast(R.string.growth_guide_dialog3_sen_tip);
                } else {
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work);
            }
        });
    }

    private ImmersionBar immersionBar;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Nulling the field after destroy makes a second dismiss callback skip the destroy.
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }
}
