/*
 * Progress dialog that replaces the standard content with a custom layout holding one text view.
 * setMessage stores the text and shows it at once if that view exists. Otherwise init applies the
 * stored text when onCreate builds the view, so a message set before the dialog is shown is kept.
 */
package com.kk.alvilio.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.R;

public class UploadProgressDialog extends ProgressDialog {

    private Context mContext;
    private TextView loadingTxt;

    /**
     * The last text passed to setMessage, held until the text view is inflated.
     */
    private CharSequence msg;

    public UploadProgressDialog(Context context) {
        super(context, R.style.CommonProgressDialog);
        mContext = context;
    }

    public UploadProgressDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.upload_progress_dialog, null);
        loadingTxt = (TextView) v.findViewById(R.id.progress_loading_txt);
        // A null or empty message leaves the layout's own text in place.
        if(!TextUtils.isEmpty(msg)){
            loadingTxt.setText(msg);
        }
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setMessage(CharSequence message){
        msg = message;
        // Before onCreate the text view is null, so only the field is updated.
        if(loadingTxt != null){
            loadingTxt.setText(msg);
        }
    }
}
