/*
 * Full-screen dialog that takes an unlock code, sends it to the server and tells a listener when
 * the unlock succeeds. The next button is enabled only while the trimmed text is not empty;
 * pressing it closes the keyboard and calls requestUnlock, which shows a blocking progress dialog
 * until the request answers. A hint view sits over the field: touching it hides it, a root tap
 * while keyboardShown brings it back, and a content-area tap does so when the field is empty.
 * keyboardShown decides whether a root tap only closes the keyboard or dismisses the dialog. The
 * get_lock view closes the dialog and opens h5Url in WebActivity.
 */
package com.kk.alvilio.activity.main.index;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.CommonProgressDialog;
import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import okhttp3.Call;

public class ParentInterestingHandworkDialog extends BaseDialog {

    /**
     * The listener is optional. Without one, a successful unlock only shows the toast and
     * dismisses the dialog.
     */
    public void setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public interface UnlockListener {
        void onUnlock();
    }

    private UnlockListener unlockListener;
    private Context context;
    /**
     * Set only by clicking the edit text, so a keyboard opened some other way leaves it false.
     */
    private boolean keyboardShown;
    private String h5Url;
    private Button nextBtn;
    private EditText editText;
    private TextView hintTxt;

    public ParentInterestingHandworkDialog(@NonNull final Context context, final String h5Url) {
        super(context, R.style.Theme_fullScreenDialog);
        this.context = context;
        this.h5Url = h5Url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_interestinghandwork);

        nextBtn = (Button) findViewById(R.id.next_btn);
        editText = (EditText) findViewById(R.id.edit);
        hintTxt = (TextView) findViewById(R.id.hint_txt);

        // After hiding the hint and giving the field its active background, it returns false so
        // the touch goes on to the views below.
        hintTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hintTxt.setVisibility(View.GONE);
                editText.setBackgroundResource(R.drawable.bg_corner_53_stroke_1_ffb9a0);
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a field holding only spaces keeps the button disabled, so
                // this button never sends a blank code.
                boolean show = s != null && s.toString().trim().length() > 0;
                Log.d("afterTextChanged:" + show);
                nextBtn.setEnabled(show);
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                keyboardShown = true;
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // While keyboardShown is set, a root tap only closes the keyboard and brings back
                // the hint. Any other root tap dismisses the dialog.
                if (keyboardShown) {
                    Util.closeSoftKeyboard(context, editText);
                    keyboardShown = false;
                    hintTxt.setVisibility(View.VISIBLE);
                    editText.setBackgroundResource(R.drawable.dialog_interestinghandwork_edit_bg);
                } else {
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Unlike the root, this area never dismisses the dialog. It closes the keyboard if
                // it is marked open and, when the hint is hidden and the field is empty, restores
                // the hint and the idle background.
                if (keyboardShown) {
                    Util.closeSoftKeyboard(context, editText);
                    keyboardShown = false;
                }
                if (!hintTxt.isShown() && editText.getText().length() <= 0) {
                    hintTxt.setVisibility(View.VISIBLE);
                    editText.setText("");
                    editText.setBackgroundResource(R.drawable.dialog_interestinghandwork_edit_bg);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.get_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses first, then starts WebActivity from the dialog's context with h5Url
                // passed through as given.
                ParentInterestingHandworkDialog.this.dismiss();
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("INTENT_KEY_HTML_URL", h5Url);
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Resetting keyboardShown here means the next root tap dismisses the dialog
                // instead of only closing the keyboard.
                Util.closeSoftKeyboard(context, editText);
                keyboardShown = false;
                requestUnlock();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void requestUnlock() {
        // The progress dialog cannot be cancelled or closed by an outside tap, so the user waits
        // for the response. Every callback below dismisses it.
        final CommonProgressDialog dialog = new CommonProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // The same trimmed text whose length enabled nextBtn.
        final String code = editText.getText().toString().trim();
        OkHttpUtils.getInstance().restfulRequest(
                HttpRequestFormer.lockClass(code),
                new ModelCallBack<BaseBean>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(R.string.net_not_work);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        dialog.dismiss();
                        // Either of these two codes counts as unlocked: the dialog closes and the
                        // listener runs. Two other codes each get their own message, and a null
                        // bean or any other code shows the network message.
                        if (bean != null && ("00000000".equals(bean.getTagCode()) || "40301021".equals
                                (bean.getTagCode()))) {
                            Util.showToast(R.string.parent_class_lock_success);
                            ParentInterestingHandworkDialog.this.dismiss();
                            if (unlockListener != null) {
                                unlockListener.onUnlock();
                            }
                        } else if (bean != null && "40301022".equals(bean.getTagCode())) {
                            Util.showToast(R.string.parent_class_lock_invalid);
                        } else if (bean != null && "40301023".equals(bean.getTagCode())) {
                            Util.showToast(R.string.parent_class_lock_used);
                        } else {
                            Util.showToast(R.string.net_not_work);
                        }
                    }

                    @Override
                    public void onFailure() {
                        dialog.dismiss();
                        Util.showToast(R.string.net_not_work);
                    }
                }
        );
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
