/*
 * Builds the word card shown in the classroom preview from one lesson word entry. Each getView
 * call inflates item_imagecard and gathers its image and three text views into a ViewHolder. It
 * then starts a Glide load of the entry's picture and copies the word, phonetic and Chinese
 * strings into the text views. getView reads only the context and entry given to the constructor,
 * and it returns a new view on every call.
 */
package com.kk.alvilio.activity.classroom.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.app.MyApplication;
import com.alvilio.baselibs.model.bean.RePreViewBean;

/**
 * 单词卡
 */
public class ImageCardItem extends BaseCardItem {
    private static final String TAG = "ImageCardItem";
    private String url;
    private String label;
    /**
     * Context used for inflating and for the Glide load. The base constructor does not store its
     * argument, so getView relies on this field.
     */
    private Context context;
    private RePreViewBean.DataBean.LessonWordDataListBean lessonWordDataListBean;


    public ImageCardItem(Context context, RePreViewBean.DataBean.LessonWordDataListBean dataListBean) {
        super(context);
        this.url = url;
        this.context = context;
        this.lessonWordDataListBean=dataListBean;
        this.label = label;
        this.context = context;


    }

    @Override
    public View getView(final View orientationView, final ViewGroup dismissView) {
        View v = View.inflate(context, R.layout.item_imagecard, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = (ImageView) v.findViewById(R.id.image);
        viewHolder.wordTextView = (TextView) v.findViewById(R.id.text_imagecard_word);
        viewHolder.phonogramTextView = (TextView) v.findViewById(R.id.text_imagecard_phonogram);
        viewHolder.chineseTextView = (TextView) v.findViewById(R.id.text_imagecard_chinese);

        // The holder is set as the view's tag so code holding the returned view can reach its
        // child views without looking them up again.
        v.setTag(viewHolder);

        //填充数据
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17 and above the context must be an Activity, or this cast throws. If the
            // activity is already destroyed, the picture load is skipped and the image stays
            // empty.
            if (!((Activity)context).isDestroyed()){
                Glide.with(context)
                        .load(lessonWordDataListBean.getPicture())
                        .centerCrop()
                        .crossFade()
                        .into(viewHolder.imageView);
            }
        }else {
            // Below API 17 isDestroyed is not available, so the load is tied to the application
            // context instead of the activity.
            Glide.with(MyApplication.getApplicationInstance())
                    .load(lessonWordDataListBean.getPicture())
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.imageView);
        }

        viewHolder.wordTextView.setText(lessonWordDataListBean.getWord());
        viewHolder.phonogramTextView.setText(lessonWordDataListBean.getEnPhonogram());
        viewHolder.chineseTextView.setText(lessonWordDataListBean.getChinese());


        //Apply the changes to the view
        return v;
    }


    public static class ViewHolder {
        ImageView imageView;
        TextView wordTextView,phonogramTextView,chineseTextView;
    }

}
