/*
 * Applies one progress value to a view on the Handler's thread, choosing the update by the view's
 * runtime type.
 */
package com.galmeto.pay.kkpaylib.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.utils.LogUtil;

public class PercentRunnable implements Runnable {
	private final String TAG = "PercentRunnable";
	private Context mContext = null;
	private int mPercent = 0;
	private Object mPercentView = null;// TextView or progressBar or ProgressDialog
	
    public PercentRunnable(Context context, int percent, Object percentView) {
        mContext = context;
        mPercent = percent;
        mPercentView = percentView;
    }
    
    
    @Override
    public void run() {
    	LogUtil.i(TAG,"runnable==>" + mPercent + ", percentView=" + mPercentView);
    	if(mPercentView == null)
    		return;
    	
    	// ProgressDialog is not a ProgressBar subclass, so the order of these checks does not
    	// change which branch runs.
    	if(mPercentView instanceof TextView){
    		// Without a Context the text is left unchanged.
    		if(mContext != null){
    			((TextView) mPercentView).setText(mContext.getString(R.string.kk_loading) + mPercent + "%");
    		}
    	}else if(mPercentView instanceof ProgressBar){
    		((ProgressBar) mPercentView).setProgress(mPercent);
    	}else if(mPercentView instanceof ProgressDialog){
    		// 0 and 100 are skipped, so the dialog keeps the last value it got in the range 1 to
    		// 99.
    		if((mPercent > 0) && (mPercent < 100))
    			((ProgressDialog) mPercentView).setProgress(mPercent);
    	}else{
    		// Any other type is only logged.
    		LogUtil.v(TAG,"==>illegal View");
    	}
    	
    	
    }

}
