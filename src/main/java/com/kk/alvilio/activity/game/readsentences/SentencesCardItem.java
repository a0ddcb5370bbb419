/*
 * Supplies one card for a stacked card view. Each getView call inflates a fresh card layout and
 * fills it with a sentence example, its Chinese text and a picture loaded through Glide. The
 * lesson example bean given to the constructor is the only data source, and the stored context is
 * used both to inflate views and to start the image load.
 */
package com.kk.alvilio.activity.game.readsentences;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.classroom.preview.BaseCardItem;
import com.kk.alvilio.app.MyApplication;
import com.alvilio.baselibs.model.bean.RePreViewBean;

public class SentencesCardItem extends BaseCardItem {

    private static final String TAG = "ImageCardItem";
    private String url;
    private Context context;
    /**
     * Example shown on the card. getView reads its picture, example and Chinese text, so it must
     * be non-null.
     */
    private RePreViewBean.DataBean.LessonExampleListBean lessonWordDataListBean;
    private String label;

    public SentencesCardItem(Context context, RePreViewBean.DataBean.LessonExampleListBean lessonWordDataBean) {
        super(context);
        this.url = url;
        this.context = context;
        this.lessonWordDataListBean = lessonWordDataBean;
        this.label = label;
        this.context = context;
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        view = View.inflate(context, R.layout.item_sentences_card, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = (ImageView) view.findViewById(R.id.image);
        viewHolder.wordTextView = (TextView) view.findViewById(R.id.text_imagecard_word);
        viewHolder.chineseTextView = (TextView) view.findViewById(R.id.text_imagecard_chinese);
        view.setTag(viewHolder);
        // Activity.isDestroyed exists only from API 17. On those devices the context must be an
        // Activity, or the cast throws, and the load is skipped once the activity is destroyed
        // because Glide rejects loads for it. Older devices load through the application context
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!((Activity) context).isDestroyed()) {
                Glide.with(context)
                        .load(lessonWordDataListBean.getPicture())
                        .centerCrop()
                        .crossFade()
                        .into(viewHolder.imageView);
            }
        } else {
            Glide.with(MyApplication.getApplicationInstance())
                    .load(lessonWordDataListBean.getPicture())
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.imageView);
        }
        // The text is set whether or not the image load ran, so a card for a destroyed activity
        // still shows its sentence.
        viewHolder.wordTextView.setText(lessonWordDataListBean.getExample());
        viewHolder.chineseTextView.setText(lessonWordDataListBean.getChinese());
        return view;
    }

    public static class ViewHolder {
        ImageView imageView;
        TextView wordTextView;
        TextView chineseTextView;
    }


}
