/*
 * Lists the user's honours and builds a share poster for the earned ones. loadData fetches the
 * list when the cached user id is not 0, counts the entries whose type is not 0 and refreshes the
 * grid; an EventHonour refresh event repeats the fetch. Sharing fills the card's texts and loads
 * the child's portrait and the honour icon. Only when both loads have ended does it request the
 * share address, draw it as a QR code, render the card to a bitmap and pass it to the share
 * manager for WeChat Moments. A finished share reports a share count to the server and ignores the
 * reply.
 */
package com.kk.alvilio.activity.my.honour;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetAchievementListGsonBean;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.event.EventHonour;
import com.alvilio.baselibs.model.vo.HonourVO;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的荣誉: every honour in a grid, the earned ones in colour. An honour not earned yet opens
 * NoHonourDialog; an earned one opens GetHonourDialog, which claims its points (type 1) or shares
 * it (type 2). The share is a poster (the hidden card layout_content: honour, child, QR code of the
 * share page) posted to WeChat Moments.
 */
public class MyHonourActivity extends BaseActivity {

    TextView backView;
    RecyclerView recyclerView;
    TextView countTextView;
    ImageView logoView;
    TextView titleView;
    TextView contentView;
    CircleImageView headIcon;
    TextView nameView;
    ImageView zxingImageView;
    RelativeLayout contentLayout;
    RelativeLayout containerLayout;

    /**
     * Replaced as a whole on each successful fetch; the adapter reads it by position.
     */
    private final List<HonourVO> honourList = new ArrayList<>();
    private HonourAdapter adapter;
    /**
     * Images still loading into the poster; the share starts when this reaches 0.
     */
    private int posterImages;

    public MyHonourActivity() {
        super(R.layout.activity_my_honour);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.text_toolbar_center)).setText(ResourceUtil.getString(R.string.my_honour));
        backView.setVisibility(View.VISIBLE);
        // Three honours per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new HonourAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        getAchievementList();
    }

    private void getAchievementList() {
        // With user id 0 nothing is requested, and the grid stays empty.
        if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
            return;
        }
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getAchievementList(), new ModelCallBack<GetAchievementListGsonBean>() {
            @Override
            public void onSuccess(GetAchievementListGsonBean bean) {
                // An unexpected code or missing data leaves the previous list and count in place.
                if (!"00000000".equals(bean.getCode()) || bean.getData() == null) {
                    return;
                }
                honourList.clear();
                honourList.addAll(bean.getData());
                int earned = 0;
                for (HonourVO honourVO : honourList) {
                    // Any nonzero type counts as earned: with types 0, 1, 2 and 2 the count shown
                    // is 3.
                    if (honourVO.getType() != 0) {
                        earned++;
                    }
                }
                countTextView.setText(String.valueOf(earned));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                Util.showToast(MyHonourActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(MyHonourActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    private void showHonour(final HonourVO honourVO) {
        // Type 0 is the not-earned case; every other type goes to the dialog that can share.
        if (honourVO.getType() == 0) {
            new NoHonourDialog(this, R.style.Theme_Dialog_From_Bottom, honourVO).show();
            return;
        }
        GetHonourDialog dialog = new GetHonourDialog(this, R.style.Theme_Dialog_From_Bottom, honourVO);
        dialog.setOnShareListener(new GetHonourDialog.ShareListener() {
            @Override
            public void clickShare() {
                share(honourVO);
            }
        });
        dialog.show();
    }

    /**
     * Fills the poster with the honour and the child, waits for both pictures, then fetches the
     * share page for its QR code.
     */
    void share(final HonourVO honourVO) {
        UserInfoBean userInfo = CommCache.getInstance().getUserInfo();
        // Uses the English nickname when present, otherwise a default name string.
        String enName = userInfo.getStudentInfo() != null ? userInfo.getStudentInfo().getEnNickname() : null;
        nameView.setText(enName != null ? enName : ResourceUtil.getString(R.string.unite_baby));
        titleView.setText(honourVO.getKey());
        contentView.setText(honourVO.getCondition());
        // Set before either load starts, because an empty URL decrements the counter at once
        // inside loadIntoPoster.
        posterImages = 2;
        loadIntoPoster(userInfo.getPortrait(), headIcon);
        loadIntoPoster(honourVO.getTwoIcon(), logoView);
    }

    private void loadIntoPoster(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // Only the portrait gets a fallback image; an empty icon URL leaves the logo as it
            // was.
            if (imageView == headIcon) {
                headIcon.setImageResource(R.drawable.unite_headicon_default);
            }
            // An empty URL still counts as done; otherwise the counter would never reach 0 and the
            // share would not start.
            posterImageReady();
            return;
        }
        Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
                posterImageReady();
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                // A failed load also counts as done, so the poster is shared with whatever the
                // view already showed.
                posterImageReady();
            }
        });
    }

    private void posterImageReady() {
        posterImages--;
        // Reached when the second of the two loads ends; only then is the share info requested.
        if (posterImages == 0) {
            getShareInfo();
        }
    }

    private void getShareInfo() {
        // Share info is requested with the fixed value 13, the same value later passed when the
        // share is recorded.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(13), new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(GetShareInfoGsonBean bean) {
                // A bad code, missing data or an empty address ends the share with no message.
                if (!"00000000".equals(bean.getCode()) || bean.getData() == null || TextUtils.isEmpty(bean.getData().getShareAddr())) {
                    return;
                }
                // The QR code is set before the card is drawn, so the bitmap includes it.
                zxingImageView.setImageBitmap(ZxingUtils.createBitmap(bean.getData().getShareAddr(), MyHonourActivity.this));
                // The card must already have a laid-out size, or the bitmap falls back to 1 by 1
                // pixel.
                UMImage image = new UMImage(MyHonourActivity.this, loadBitmapFromView(contentLayout));
                // Without a network only an error toast shows. Otherwise the poster goes to
                // Moments only if WeChat is installed, and a missing app gets its own toast.
                if (NetUtils.getNetworkState(MyHonourActivity.this) == Util.NET_TYPE_NONE) {
                    Util.showToast(ResourceUtil.getString(R.string.share_error), Toast.LENGTH_SHORT);
                } else if (UMShareAPI.get(MyHonourActivity.this).isInstall(MyHonourActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ShareManager.getInstance().share(MyHonourActivity.this, "", image, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                } else {
                    Util.showToast(ResourceUtil.getString(R.string.share_no_app), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * One listener serves every poster share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // the share is counted; the answer is not needed
            OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getRecordShareTimes(4, 13), new ModelCallBack<GetShareInfoGsonBean>() {
                @Override
                public void onSuccess(GetShareInfoGsonBean bean) {
                }

                @Override
                public void onFailure() {
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The library's message is appended to the error text.
            Util.showToast(ResourceUtil.getString(R.string.share_error) + throwable.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Util.showToast(ResourceUtil.getString(R.string.share_cancle), Toast.LENGTH_LONG);
        }
    };

    /**
     * Draws the card at its laid-out size on white; the card is laid out though not shown.
     */
    private Bitmap loadBitmapFromView(View v) {
        // Each side is at least 1 pixel because Bitmap.createBitmap rejects a zero width or
        // height, as with a card that is not laid out yet.
        Bitmap bmp = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Painting white first makes transparent parts of the card come out white rather than
        // transparent.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }

    /**
     * MAIN thread mode keeps the refresh on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventHonour event) {
        // a claimed honour turns into a shared one
        if (event.getCode() == EventBusConfig.EVENT_REFRESH_HONOUR && event.isSuccess()) {
            // Refetching updates the count and the dots after a change.
            getAchievementList();
        }
    }

    void finishAcitivity() {
        finish();
    }

    private class HonourAdapter extends RecyclerView.Adapter<HonourAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(MyHonourActivity.this).inflate(R.layout.layout_my_honour_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Captured as final so a click opens the honour that was bound to this row.
            final HonourVO honourVO = honourList.get(position);
            Glide.with(MyHonourActivity.this).load(honourVO.getTwoIcon()).into(holder.iconView);
            // Honours not yet earned (type 0) are dimmed to 30% opacity.
            holder.iconView.setAlpha(honourVO.getType() == 0 ? 0.3f : 1f);
            holder.nameView.setText(honourVO.getKey());
            // The dot shows for type 1 only.
            holder.dotView.setVisibility(honourVO.getType() == 1 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHonour(honourVO);
                }
            });
        }

        @Override
        public int getItemCount() {
            return honourList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView iconView;
            final TextView nameView;
            final View dotView;

            Holder(View itemView) {
                super(itemView);
                // The views are looked up once per holder and reused on every bind.
                iconView = (ImageView) itemView.findViewById(R.id.image_honour_item);
                nameView = (TextView) itemView.findViewById(R.id.text_honour_item);
                dotView = itemView.findViewById(R.id.view_honour_item);
            }
        }
    }
}
