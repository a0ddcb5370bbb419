/*
 * Describes one download: source URL, target path, an optional progress view with its Context, a
 * stop flag and the callback DownloadManager invokes. The flag is volatile because stop may run on
 * another thread while the worker reads it between chunks. equals matches by URL and makes a
 * stopped task equal to nothing, and the manager's queue relies on this for duplicate checks and
 * removals.
 */
package com.galmeto.pay.kkpaylib.download;

import android.content.Context;

public class DownloadTask{
    private String mDownloadUrl = "";
    private String mDownloadPath = "";
    private Object mPercentView;//TextView or progressBar or ProgressDialog
    private Context mContext;
    private volatile boolean mbShouldStop;
    /**
     * Package-private, so DownloadManager calls it directly without a null check.
     */
    Callback callback;
	public interface Callback {
		void onStart();

		void onSuccess(String path);

		void onFailed(int code);
	}
	
    public DownloadTask(String url,String path){
        mDownloadUrl = url;
        mDownloadPath = path;
        mbShouldStop = false;
        // A no-op callback lets the worker call it unconditionally.
        callback = new Callback() {
			
			@Override
			public void onSuccess(String path) {
				
			}
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onFailed(int errCode) {
				
			}
		};
    }
    
    public DownloadTask(String url,String path,Callback callback){
        mDownloadUrl = url;
        mDownloadPath = path;
        mbShouldStop = false;
        this.callback = callback;
    }
    
    public boolean isStop(){
        return mbShouldStop; 
    }
    
    public void stop(){
        mbShouldStop = true;
    }

    public String getDownloadUrl(){
        return mDownloadUrl;
    }

    public String getDownloadPath(){
        return mDownloadPath;
    }
    
    /**
     * @param percentView TextView or progressBar or ProgressDialog
     */
    public void setPercentView(Object percentView,Context context){
        mPercentView = percentView;
        mContext = context;
    }
    
    public Object getPercentView(){
        return mPercentView;
    }
    
    public Context getContext(){
        return mContext;
    }
    
    /*
     * override equals() for distinguishing mTaskQueue objects
     */
    @Override
    public boolean equals(Object o) {
        // Only this task's flag is checked, so an unstopped task can equal a stopped one with the
        // same URL, but not the reverse.
        if(o instanceof DownloadTask){
            if(mDownloadUrl != null && mDownloadUrl.equals(((DownloadTask) o).getDownloadUrl()) && !mbShouldStop)
                return true;
        }
        return false;
    }
 
    
}
