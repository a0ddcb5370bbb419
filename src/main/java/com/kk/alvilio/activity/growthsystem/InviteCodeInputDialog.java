/*
 * Lets the user type an invite code and send it as a friend request. The constructor sets the
 * layout and keeps the confirm button enabled only while the field holds text. It also wires
 * cancel and confirm and asks for the soft keyboard after a short delay. Confirm closes the dialog
 * and passes the typed code to addFriend. addFriend reports every result as a toast, except
 * success, which shows nothing.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.galmeto.pay.kkpaylib.utils.Util;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import okhttp3.Call;

public class InviteCodeInputDialog extends BaseDialog {

    public InviteCodeInputDialog(@NonNull final Context context) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Content is set in the constructor rather than in onCreate, so the findViewById calls
        // below already find their views. The root view is sized to wrap its content.
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_invitecode_input_dialog, null), params);

        final EditText editText = findViewById(R.id.edit);
        final TextView confirm = findViewById(R.id.confirm);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field disables confirm and turns it grey. A code of only spaces
                // still enables confirm and is sent exactly as typed. The button's state before
                // the first edit comes from the layout.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    confirm.setEnabled(false);
                    confirm.setTextColor(Color.parseColor("#b0b0b0"));
                } else {
                    confirm.setEnabled(true);
                    confirm.setTextColor(context.getResources().getColor(R.color.base));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                // The text is read after dismiss, but the EditText still holds it, so this order
                // does not lose the code.
                String inviteCode = editText.getText().toString();
                addFriend(inviteCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This call uses the payment library's Util imported above to show the soft keyboard after
        // 200 ms. The toasts below spell out the app's own Util in full, because the simple name
        // Util is already taken by that import.
        Util.showSoftkeyBoardDelay(context, 200L);

    }

    private void addFriend(String inviteCode) {
        // The dialog is already dismissed when the request goes out, and the reply is reported
        // only through toasts.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.addFriend(inviteCode), new ModelCallBack<BaseBean>() {
            @Override
            public void onError(Call call, Exception e) {
                com.kk.alvilio.utils.Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null body, an unknown tag code, onError and onFailure all end in the same
                // net_not_work toast. Each of the three known error codes has its own message.
                if (baseBean == null) {
                    com.kk.alvilio.utils.Util.showToast(R.string.net_not_work);
                } else if ("00000000".equals(baseBean.getTagCode())) {
                    // success, nothing to show
                } else if ("40301006".equals(baseBean.getTagCode())) {
                    com.kk.alvilio.utils.Util.showToast(R.string.growth_add_friend_already);
                } else if ("40301005".equals(baseBean.getTagCode())) {
                    com.kk.alvilio.utils.Util.showToast(R.string.growth_add_friend_full);
                } else if ("40501012".equals(baseBean.getTagCode())) {
                    com.kk.alvilio.utils.Util.showToast(R.string.growth_add_friend_code_error);
                } else {
                    com.kk.alvilio.utils.Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                com.kk.alvilio.utils.Util.showToast(R.string.net_not_work);
            }
        });
    }

}
