/*
 * Shows one public lesson and lets the user book it. loadData posts the period id from the intent,
 * and a reply whose tag code matches the success string is kept in details. showDetails turns that
 * reply into picture and text rows for DetailsAdapter, then calls showAppointState for the count
 * and the button label. appoint and onShare both read details, so they do nothing until a load has
 * succeeded. A booking updates details in place instead of reloading, then tells the opening list
 * through EventBus and the activity result.
 */
package com.kk.alvilio.activity.publicclass;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventPublicClass;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.ShareDialog;
import com.alvilio.baselibs.model.bean.AppointLessonBean;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;
import com.alvilio.baselibs.utils.DateUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 公开课详情. Opened from a public-class list with the lesson's period id under "publicclass" and,
 * from the lists that keep rows, the row under "index". It shows the lesson, how many places are
 * taken, and books it: a booking posts EventPublicClass EVENT_APPOINT_PUBLIC_CLASS with that index
 * and sets RESULT_OK, so the list marks the row. The share button shares the lesson's page.
 */
public class PublicClassDetailsActivity extends BaseActivity {

    TextView centerView;
    ImageView backView;
    ImageView toobarShare;
    RelativeLayout layoutToolBarBackground;
    TextView accountTextView;
    RelativeLayout appointLayout;
    TextView appointTextView;
    RecyclerView recyclerView;
    RelativeLayout leftLayout;
    RelativeLayout rightLayout;
    RelativeLayout backLayout;
    View toolbarView;

    /**
     * Period id of the lesson, 0 when the intent carries none; the same value is used for loading,
     * booking and the share link.
     */
    private int periodId;
    /**
     * Row of the opening list, -1 when absent; a negative value skips the EventBus post after
     * booking.
     */
    private int index;
    /**
     * Null until loadData succeeds; appoint and onShare test it, and a successful booking edits
     * its isOrder and orderNum in place.
     */
    private GetPublicLessonDetailsVO details;
    private DetailsAdapter adapter = new DetailsAdapter();
    /**
     * Built on the first share and reused after that, so later shares keep the first title and
     * description.
     */
    private UMWeb web;

    public PublicClassDetailsActivity() {
        super(R.layout.activity_public_class_details);
    }

    @Override
    protected void initExtras() {
        // loadData sends this id to the server, so it has to be read before loading.
        periodId = getIntent().getIntExtra("publicclass", 0);
        index = getIntent().getIntExtra("index", -1);
    }

    @Override
    protected void initView() {
        centerView.setText(R.string.public_class_details_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Hidden until a load succeeds, so the booking bar cannot be tapped while there are no
        // details; showAppointState makes it visible.
        appointLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appoint();
            }
        });
    }

    @Override
    protected void loadData() {
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getPublicLessonDetail(periodId), new ModelCallBack<GetPublicLessonDetailsVO>() {
            @Override
            public void onSuccess(GetPublicLessonDetailsVO result) {
                // Only this exact tag code counts as success; any other code leaves details
                // unchanged, shows the failure toast and, on a first load, keeps the booking bar
                // hidden.
                if (TextUtils.equals("00000000", result.getTagCode())) {
                    details = result;
                    showDetails();
                } else {
                    Util.showToast(PublicClassDetailsActivity.this, R.string.public_class_details_failed);
                }
            }

            @Override
            public void onFailure() {
                // On failure there are no details, so the screen keeps its title and an empty
                // list.
                Util.showToast(PublicClassDetailsActivity.this, ResourceUtil.getString(R.string.net_not_work));
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(PublicClassDetailsActivity.this, ResourceUtil.getString(R.string.net_not_work));
            }
        });
    }

    private void showDetails() {
        // Each row is a pair: index 0 holds a picture URL and index 1 a text, and the adapter
        // chooses by whether index 0 is null.
        GetPublicLessonDetailsVO.LessonInfoBean lesson = details.getLessonInfo();
        List<String[]> rows = new ArrayList<>();
        // Without lesson info the list stays empty, but the booking bar still appears because it
        // depends only on the counts.
        if (lesson != null) {
            centerView.setText(lesson.getLessonName());
            rows.add(new String[]{lesson.getLessonUrl(), null});
            // Rows come out as the picture, then a summary of name, start time and teacher, then
            // the content only when it is non-empty; empty content gives two rows.
            rows.add(new String[]{null, ResourceUtil.getString(R.string.public_class_details_info, lesson.getLessonName(),
                    DateUtils.getLongToString(details.getBeginTime()), details.getTeacherName())});
            if (!TextUtils.isEmpty(lesson.getContent())) {
                rows.add(new String[]{null, lesson.getContent()});
            }
        }
        adapter.setRows(rows);
        // Called last so the bar reflects the same details object the rows came from.
        showAppointState();
    }

    /**
     * Places taken out of all, and whether the lesson can still be booked: not when it is booked
     * already or full (every place taken, or state 2).
     */
    private void showAppointState() {
        appointLayout.setVisibility(View.VISIBLE);
        accountTextView.setText(ResourceUtil.getString(R.string.public_class_details_account, details.getOrderNum(), details.getMaxNum()));
        // Being booked is checked first, so a booked lesson that is also full shows booked, not
        // full.
        if (details.getIsOrder() == 1) {
            appointTextView.setText(R.string.public_class_details_booked);
        } else if (details.getOrderNum() >= details.getMaxNum() || details.getState() == 2) {
            appointTextView.setText(R.string.appoint_full);
        } else {
            appointTextView.setText(R.string.public_class_details_appoint);
        }
    }

    private void appoint() {
        // The label alone does not stop taps, so the same rules are checked again here: with no
        // details, or with the lesson already booked, the method returns silently.
        if (details == null || details.getIsOrder() == 1) {
            return;
        }
        // A full lesson gets a toast instead of a request.
        if (details.getOrderNum() >= details.getMaxNum() || details.getState() == 2) {
            Util.showToast(this, ResourceUtil.getString(R.string.appoint_full));
            return;
        }
        // appointLesson takes an array of periods; this screen books only its own period.
        int[] periodIds = {periodId};
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.appointLesson(periodIds, 1), new ModelCallBack<AppointLessonBean>() {
            @Override
            public void onSuccess(AppointLessonBean bean) {
                if (TextUtils.equals("00000000", bean.getCode())) {
                    Util.showToast(PublicClassDetailsActivity.this, ResourceUtil.getString(R.string.appoint_success_to));
                    // Updates the local copy instead of reloading: 9 of 10 taken becomes 10 of 10,
                    // and the label turns to booked because isOrder is checked before fullness.
                    details.setIsOrder(1);
                    details.setOrderNum(details.getOrderNum() + 1);
                    showAppointState();
                    // Posts only when the list passed a row index; without one, the result code is
                    // the only signal.
                    if (index >= 0) {
                        EventBus.getDefault().post(new EventPublicClass(EventBusConfig.EVENT_APPOINT_PUBLIC_CLASS, true, index));
                    }
                    // Set on each successful booking, so the caller learns of it when this screen
                    // finishes.
                    setResult(Activity.RESULT_OK);
                } else {
                    Util.showToast(PublicClassDetailsActivity.this, R.string.appoint_public_lesson_error);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(PublicClassDetailsActivity.this, ResourceUtil.getString(R.string.net_not_work));
            }

            @Override
            public void onError(Call call, Exception e) {
                // Booking errors use the booking-failed text, not the network text that onFailure
                // shows.
                Util.showToast(PublicClassDetailsActivity.this, R.string.appoint_public_lesson_error);
            }
        });
    }

    /**
     * Shares the lesson's page; nothing to share before the lesson is loaded.
     */
    void onShare() {
        // Without details there is no title yet, and the dialog is not shown.
        if (details == null) {
            return;
        }
        if (web == null) {
            // The link is built from periodId and the current user's id.
            web = new UMWeb(ApiConfig.getPublicClassShareUrl(periodId, CommCache.getUserInfo().getUserId()));
            if (details.getLessonInfo() != null) {
                web.setTitle(details.getLessonInfo().getLessonName());
                web.setDescription(details.getLessonInfo().getLessonTitle());
            }
            // The thumbnail is always the bundled default picture, not the lesson's picture.
            web.setThumb(new UMImage(this, R.drawable.public_class_detail_share_def));
        }
        ShareDialog shareDialog = new ShareDialog(this, R.style.Theme_Dialog_From_Bottom);
        shareDialog.setOnShareListener(new ShareDialog.ShareListener() {
            @Override
            public void share(int type) {
                SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE};
                // The dialog numbers its targets from 1: WeChat, Moments, QQ, Weibo, QZone.
                if (type >= 1 && type <= platforms.length) {
                    // type - 1 turns the dialog's number into an array index, so 3 gives
                    // platforms[2]; any type outside 1 to 5 shares nothing.
                    ShareManager.getInstance().share(PublicClassDetailsActivity.this, web, platforms[type - 1], shareListener);
                }
            }
        });
        shareDialog.show();
    }

    /**
     * Only failure and cancel give feedback; start and success stay silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Util.showToast(R.string.share_error);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Util.showToast(R.string.share_cancle);
        }
    };

    /**
     * Rows of the details: a picture (first of the pair) or a text (second).
     */
    private class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.RowHolder> {
        /**
         * Starts empty, so getItemCount is 0 before the first setRows.
         */
        private List<String[]> rows = new ArrayList<>();

        void setRows(List<String[]> rows) {
            // The list passed in is kept rather than copied, and notifyDataSetChanged rebinds
            // every row.
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(PublicClassDetailsActivity.this).inflate(R.layout.item_public_class_details, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            String[] row = rows.get(position);
            // Both views are set on every bind because holders are reused; a holder that showed a
            // picture may be bound to a text row next.
            if (row[0] != null) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.textView.setVisibility(View.GONE);
                // The placeholder shows while the picture loads.
                Glide.with(PublicClassDetailsActivity.this).load(row[0]).placeholder(R.drawable.unite_item_default).into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(row[1]);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textView;

            RowHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image_public_class_details);
                textView = (TextView) itemView.findViewById(R.id.text_public_class_details);
            }
        }
    }
}
