/*
 * A cancelable dialog that shows the message it is given, with two buttons. One only closes it;
 * the other closes it and opens the system notification settings for this app. The Context passed
 * in is kept to read the package name and to start that settings screen. Both click handlers are
 * wrapped in NBSActionInstrumentation enter and exit calls.
 */
package com.kk.alvilio.activity.main.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alvilio.baselibs.views.BaseDialog;
import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Asks the parent to turn on the app's notifications. "Turn on" opens the system page of the
 * app's notification settings; both buttons close the dialog.
 */
public class PushNotifycationDialog extends BaseDialog {

    private Context context;
    private String content;

    public PushNotifycationDialog(Context context, int theme, String content) {
        super(context, theme);
        this.context = context;
        this.content = content;
        setCancelable(true);
        // Back and a touch outside the dialog both dismiss it, the same as the cancel button.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_notifycation);
        ((TextView) findViewById(R.id.text_push_notifycation_content)).setText(content);
        findViewById(R.id.text_push_notifycation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.text_push_notifycation_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog closes before the settings screen starts, and the context given to
                // the constructor is the one that starts it.
                dismiss();
                context.startActivity(notificationSettings());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The app's notification settings (Android 8+), else the app's details page.
     */
    private Intent notificationSettings() {
        Intent intent;
        // From Android 8.0 the notification page takes the package as an extra; before that, the
        // app details page is opened with a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
