/*
 * Shows up to six picked photos in a RecyclerView grid with a trailing add tile, and uploads each
 * photo the first time it is bound. Upload status lives in UploadState objects keyed by file path
 * in uploadMap. That map outlives view rebinding and is shared by the list, the view holders and
 * the upload callbacks. Each state arms a 15-second timeout on the adapter's Handler, and its
 * callbacks repaint whichever ViewHolder is bound to it by posting to that Handler. The host reads
 * results through checkHasUploading and getUploadedImages, and calls destroy when done.
 */
package com.kk.alvilio.activity.my.feedback;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.http.UploadManager;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.litao.android.lib.entity.PhotoEntry;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class FeedbackPhotoAdapter extends RecyclerView.Adapter<FeedbackPhotoAdapter.ViewHolder> {
    /**
     * Photo limit. At this count getItemCount drops the add tile.
     */
    public static final int ITEM_MAX_COUNT = 6;
    private Context context ;
    private LayoutInflater inflater ;
    /**
     * Static, so the tile size is computed once from the first holder and reused by every adapter
     * instance.
     */
    private static int itemWidth ;
    private List<PhotoEntry> list = new ArrayList<PhotoEntry>();
    /**
     * Keyed by path, so entries with the same path share one state. apply starts an upload only
     * for a path with no entry yet.
     */
    private HashMap<String , UploadState> uploadMap = new HashMap<String, UploadState>();
    /**
     * Bound to the constructing thread's Looper. All timeouts and callback UI updates run there.
     */
    private Handler handler = new Handler();
    public FeedbackPhotoAdapter(Context context){
        this.context = context ;
        // The context must implement OnItmeClickListener, or this cast throws ClassCastException.
        this.listener = (OnItmeClickListener) context ;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Drops pending timeouts and posts, the data and the listener without notifying the
     * RecyclerView. clear is the variant that refreshes the view.
     */
    public void destroy(){
        handler.removeCallbacksAndMessages(null);
        list.clear();
        uploadMap.clear();
        listener = null ;
    }

    public void clear() {
        handler.removeCallbacksAndMessages(null);
        list.clear();
        uploadMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Progress 0 to 99 means in flight, -1 means failed, and 100 means done. A new UploadState
     * starts at 0, so a photo counts as uploading from the moment it is bound.
     */
    public boolean checkHasUploading(){
        for (UploadState uploadState : uploadMap.values()) {
            if(uploadState.getProgress() >= 0 && uploadState.getProgress() <100){
               return true ;
            }
        }
        return false ;
    }

    /**
     * Comma-joins the url of every state whose progress is not -1. The order follows HashMap
     * iteration, not the order of photos in the list.
     */
    public String getUploadedImages(){
        Collection<UploadState> uploadStates = uploadMap.values();
        StringBuilder sb = new StringBuilder();
        for (UploadState uploadState : uploadStates) {
            if(uploadState.getProgress() == -1){
                continue;
            }
            if(sb.length() != 0){
                sb.append(",");
            }
            sb.append(uploadState.getUrl());
        }
        return sb.toString() ;
    }

    public interface OnItmeClickListener {
        public void onItemClicked(int position);
    }

    private OnItmeClickListener listener ;

    public void reloadList(List<PhotoEntry> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike a non-null argument, null clears the whole list instead of appending.
     */
    public void appendList(List<PhotoEntry> list) {
        if (list != null) {
            this.list.addAll(list);
        } else {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Removing the state and unbinding its holder makes later callbacks for that path skip UI
     * work. An out-of-range pos still triggers a refresh.
     */
    public void deleteItem(int pos){
        if (pos >= 0 && pos < list.size()) {
            PhotoEntry entry = list.remove(pos);
            if(entry != null){
                UploadState removed = uploadMap.remove(entry.getPath());
                if(removed != null){
                    removed.bindView(null);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void appendPhoto(PhotoEntry entry){
        if(entry != null){
            list.add(list.size() , entry);
        }
        notifyDataSetChanged();
    }

    public List<PhotoEntry> getData() {
        // Returns a view backed by the internal list, not a copy.
        return list.subList(0, list.size());
    }

    public PhotoEntry getEntry(int i){
        return list.get(i);
    }

    @Override
    public FeedbackPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.activity_feedback_upload_img,
                viewGroup , false) , i) ;
    }

    @Override
    public void onBindViewHolder(FeedbackPhotoAdapter.ViewHolder viewHolder, int i) {
        // Only the last position is the add tile, and only below the limit. For example, with 3
        // photos, position 3 shows the add icon and positions 0 to 2 show photos.
        if(list.size() < ITEM_MAX_COUNT && i == list.size()){
            viewHolder.imageView.setImageResource(R.drawable.feedback_upload_img_add);
            viewHolder.close.setVisibility(View.GONE);
            viewHolder.txt.setVisibility(View.GONE);
        }else{
            viewHolder.close.setVisibility(View.VISIBLE);
            viewHolder.apply(list.get(i)) ;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile: 3 photos give 4 items, while 6 photos give 6.
        return list.size() < ITEM_MAX_COUNT ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder at another
        // position. This lets ViewHolder keep the position it was created for.
        return position ;
    }

    @NBSInstrumented
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PhotoEntry photoEntry ;
        private int position;
        private ImageView imageView;
        private ImageView close;
        private ViewGroup itemRoot ;
        private TextView txt ;

        public ViewHolder(View itemView, int position) {
            super(itemView);
            // The view type from onCreateViewHolder, which equals the adapter position.
            this.position = position;
            itemRoot = (ViewGroup)itemView.findViewById(R.id.item_root);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            close = (ImageView) itemView.findViewById(R.id.close);
            txt = (TextView)itemView.findViewById(R.id.txt);
            imageView.setOnClickListener(this);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    deleteItem(position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if(photoEntry != null){
                        UploadState uploadState = uploadMap.get(photoEntry.getPath());
                        // Retry is offered only after a failure (progress -1). It resets progress
                        // to 0, re-arms the timeout and restarts the upload with the same state as
                        // listener.
                        if(uploadState != null && uploadState.progress == -1){
                            uploadState.setProgress(0);
                            uploadState.bindView(ViewHolder.this);
                            handler.postDelayed(uploadState.timeoutRun, 15*1000);
                            UploadManager.getInstance().upload(context, 8,
                                    photoEntry.getPath(), uploadState);
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Computed once as (screen width − 70dp) / 4 + 10dp. For example, 1080 px wide with
            // 70dp = 210 px and 10dp = 30 px gives 870 / 4 = 217, then 247 px.
            if(itemWidth == 0){
                itemWidth = (context.getResources().getDisplayMetrics().widthPixels - Util.dip2px(70.0F))/4;
                itemWidth += Util.dip2px(10.0F) ;
            }
            Log.d("itemWidth:"+itemWidth);
            // The cast requires item_root's parent to be a RelativeLayout. The tile is made
            // square.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemRoot.getLayoutParams();
            params.width = itemWidth ;
            params.height = itemWidth ;
            itemRoot.setLayoutParams(params);

        }

        public void apply(PhotoEntry item) {
            Log.d(">>apply"+item+" , "+item.getPath());
            this.photoEntry = item ;
            Glide.with(context)
                    .load(new File(item.getPath()))
                    .centerCrop()
                    .placeholder(R.mipmap.default_image)
                    .into(imageView);
            // An existing state is reused, so rebinding shows the current progress instead of
            // starting a second upload.
            UploadState uploadState = uploadMap.get(item.getPath());
            Log.d("uploadState="+uploadState);
            if(uploadState == null){
                uploadState = new UploadState(item.getPath()) ;
                uploadMap.put(item.getPath() , uploadState) ;
                // The stored state is also the listener, so callbacks update the entry that
                // checkHasUploading and getUploadedImages read.
                UploadManager.getInstance().upload(context , 8 ,
                        item.getPath(), uploadState) ;
            }
            uploadState.bindView(this);
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Reports the creation position; for the add tile this equals the photo count.
            listener.onItemClicked(position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

     /**
      * Upload status for one path, and the listener UploadManager calls. viewHolder is the holder
      * currently showing it, or null.
      */
     class UploadState implements UploadManager.UploadListener{
        private ViewHolder viewHolder ;
        private int progress ;
        private String url;
        /**
         * Runs unless a callback removes it within 15 s, marking the upload failed and showing the
         * retry text.
         */
        private Runnable timeoutRun = new Runnable() {
            @Override
            public void run() {
                url = null ;
                progress = -1 ;
                if(viewHolder != null){
                    viewHolder.close.setVisibility(View.VISIBLE);
                    viewHolder.txt.setVisibility(View.VISIBLE);
                    viewHolder.txt.setText(context.getResources().getString(R.string.feedback_upload_reupload));
                }
            }
        } ;
        private String uploadKey ;
        public UploadState(String key){
            this.uploadKey = key ;
            // If no progress, success or failure arrives within 15 s, the timeout marks the upload
            // as failed.
            handler.postDelayed(timeoutRun , 15*1000) ;
        }

        /**
         * Repaints immediately from the stored progress: retry text for -1, a percentage with
         * close hidden for 0 to 99, and no text otherwise.
         */
        public void bindView(ViewHolder viewHolder){
             this.viewHolder = viewHolder ;
             if(this.viewHolder == null){
                 return ;
             }
             if(progress == -1){
                 viewHolder.txt.setVisibility(View.VISIBLE);
                 viewHolder.txt.setText(context.getResources().getString(R.string.feedback_upload_reupload));
                 viewHolder.close.setVisibility(View.VISIBLE);
             }else  if(progress >= 0 && progress < 100){
                 viewHolder.close.setVisibility(View.GONE);
                 viewHolder.txt.setVisibility(View.VISIBLE);
                 viewHolder.txt.setText(context.getResources().getString(
                         R.string.feedback_upload_uploading, progress));
             }else{
                 viewHolder.txt.setVisibility(View.GONE);
                 viewHolder.close.setVisibility(View.VISIBLE);
             }
        }

        public  int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onProgress(long curSize, long totalSize) {
            // Any callback cancels the pending timeout.
            if(timeoutRun != null){
                handler. removeCallbacks(timeoutRun);
            }
            if(viewHolder == null){
                return ;
            }
            // Computed in long before the cast: 512 of 2048 gives 100 × 512 / 2048 = 25. Progress
            // is left unchanged when no holder is bound, since the method returns first.
            progress = (int)(100 * curSize / totalSize);
            // The holder is checked again on the Handler's thread because it may be unbound before
            // the post runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(viewHolder != null){
                        viewHolder.close.setVisibility(View.GONE);
                        viewHolder.txt.setVisibility(View.VISIBLE);
                        viewHolder.txt.setText(context.getResources().getString(
                                R.string.feedback_upload_uploading, progress));
                    }
                }
            });
        }

        @Override
         public void onSuccess(String url) {
            // url and progress are stored before the holder check, so a success with no visible
            // tile still counts in getUploadedImages.
            this.url = url ;
            progress = 100 ;
            if(timeoutRun != null){
                handler. removeCallbacks(timeoutRun);
            }
            if(viewHolder == null){
                return ;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(viewHolder != null){
                        viewHolder.close.setVisibility(View.VISIBLE);
                        viewHolder.txt.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
         public void onFailure(Exception e) {
            // -1 excludes the photo from getUploadedImages and enables the retry tap.
            this.url = null ;
            progress = -1 ;
            if(timeoutRun != null){
                handler. removeCallbacks(timeoutRun);
            }
            if(viewHolder == null){
                return ;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(viewHolder != null){
                        viewHolder.close.setVisibility(View.VISIBLE);
                        viewHolder.txt.setVisibility(View.VISIBLE);
                        viewHolder.txt.setText(context.getResources().getString(R.string.feedback_upload_reupload));
                    }
                }
            });
        }
    }
}
