/*
 * Shows a modal wait indicator whose caption can be set before or after the dialog is created:
 * setMessage keeps the text in a field, and onCreate replays it once the layout's text view
 * exists, hiding that view when the text is null or empty.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * Small "please wait" dialog: a spinner with an optional line of text under it.
 */
public class CommonProgressDialog extends BaseDialog {

    private CharSequence message;
    private TextView messageView;

    public CommonProgressDialog(Context context) {
        super(context, R.style.CommonProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_progress);
        messageView = (TextView) findViewById(R.id.text_progress_dialog_message);
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        // Before onCreate, messageView is still null, so only the field is updated.
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
