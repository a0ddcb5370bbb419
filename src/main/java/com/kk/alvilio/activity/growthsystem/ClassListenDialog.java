/*
 * Dialog offering to reach an adviser by phone. Cancel only closes it. Confirm closes it, fetches
 * the app config through CommCache and, when the config holds an adviser entry with a non-empty
 * Tel value, opens the phone dialer with that number. Nothing is shown to the user when the config
 * is empty or lacks these entries.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.alvilio.baselibs.views.BaseDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassListenDialog extends BaseDialog {

    public ClassListenDialog(@NonNull final Context context) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.growth_class_listen_dialog, null);
        setContentView(view, params);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The lookup reports through a callback that may run after the dialog is gone, so
                // the captured context, not the dialog, starts the dialer.
                CommCache.getInstance().getConfigInfo(context, new CommCache.OnConfigMsgCallBack() {
                    @Override
                    public void onConfigMsgCallBack(JSONObject configMessage) {
                        // org.json's get throws JSONException for an absent key, so a config
                        // without an adviser entry lands in the catch and the dialer is not
                        // opened.
                        try {
                            if(configMessage != null && configMessage.length()>0)
                            {
                                // 解析客服电话
                                if(configMessage.get("adviser") != null)
                                {
                                    Map adviser = (Map) configMessage.get("adviser");
                                    if(adviser.get("Tel") != null && ((String)adviser.get("Tel")).length() > 0)
                                    {
                                        Intent intent = new Intent();
                                        // ACTION_DIAL only fills the number into the dialer; the
                                        // user still has to place the call.
                                        intent.setAction(Intent.ACTION_DIAL);//android.intent.action.DIAL
                                        intent.setData(Uri.parse("tel:" + (String)adviser.get("Tel")));
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
