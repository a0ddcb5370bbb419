/*
 * Shows two invitation posters in a pager and lets the user share the poster on screen, save it to
 * the gallery or copy the invite text. The share type from the intent selects which share info to
 * load, and InviteShare.bind records finished shares under it. When getShareInfo returns an
 * address, it goes into the copy text and into both posters. Until then createPoster returns null,
 * so a share shows the share-error toast and a save shows the save-failed toast. The pager adapter
 * keeps the two poster fields pointing at the fragments that the FragmentManager actually shows.
 */
package com.kk.alvilio.activity.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.posters.PosterDynamic;
import com.kk.alvilio.activity.invite.posters.PosterFragment1;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.utils.CopyBoard;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import okhttp3.Call;

/**
 * 邀请好友: two posters carrying the QR code of the invitation page (PosterDynamic, and PosterFragment1
 * with the child's own photo), shared to WeChat, Moments, Weibo, QQ or Qzone, or saved to the
 * gallery; the invitation text can be copied. Extra "shareType" (2 my page, 4 growth friends,
 * 6 stars) picks the invitation page and is recorded with every share.
 */
public class InviteFriendActivity extends BaseActivity {

    ViewFlipper viewFlipper;
    TextView centerView;
    TextView backView;
    ViewPager viewPager;
    LinearLayout wxLayout;
    LinearLayout friendLayout;
    LinearLayout sinaLayout;
    LinearLayout qqLayout;
    LinearLayout qzoneLayout;
    RelativeLayout ruleLayout;
    TextView rightView;
    RelativeLayout toolbarLayout;
    TextView shareTxt;

    private int shareType;
    private String shareAddr;
    private PosterDynamic posterDynamic;
    private PosterFragment1 posterFragment1;

    public InviteFriendActivity() {
        super(R.layout.activity_invite_friend);
    }

    @Override
    protected void initExtras() {
        // The default of 2 applies when the intent carries no "shareType" extra.
        shareType = getIntent().getIntExtra("shareType", 2);
    }

    @Override
    protected void initViews() {
        centerView.setText(ResourceUtil.getString(R.string.invite_share));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightView.setText(ResourceUtil.getString(R.string.my_award));
        rightView.setVisibility(View.VISIBLE);
        // Created up front so loadData can pass them the address before the pager attaches them;
        // instantiateItem may later replace them with restored instances.
        posterDynamic = new PosterDynamic();
        posterFragment1 = new PosterFragment1();
        viewPager.setAdapter(new PosterPagerAdapter(getSupportFragmentManager()));
        // There are only two pages and the offscreen limit is 1, so both poster fragments stay
        // attached and either one can render whichever page is showing.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initListeners() {
        InviteShare.bind(this, shareType, new InviteShare.Content() {
            @Override
            public boolean share(SHARE_MEDIA platform, UMShareListener listener) {
                // The poster on the current page is rendered at tap time, so the shared image
                // matches what the user sees.
                Bitmap poster = createPoster();
                if (poster == null) {
                    return false;
                }
                // Only the image is shared; the text argument is an empty string.
                ShareManager.getInstance().share(InviteFriendActivity.this, "", new UMImage(InviteFriendActivity.this, poster),
                        platform, listener);
                return true;
            }
        }, wxLayout, friendLayout, sinaLayout, qqLayout, qzoneLayout);
    }

    @Override
    protected void loadData() {
        InviteShare.loadRewards(this, viewFlipper);
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(shareType), new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(GetShareInfoGsonBean bean) {
                // A code other than "00000000", missing data or an empty address returns quietly
                // with no toast, leaving shareAddr null and the posters unfilled.
                if (!"00000000".equals(bean.getCode()) || bean.getData() == null || TextUtils.isEmpty(bean.getData().getShareAddr())) {
                    return;
                }
                shareAddr = bean.getData().getShareAddr();
                shareTxt.setText(ResourceUtil.getString(R.string.invite_text) + shareAddr);
                // Both posters get the same address to draw as their QR code.
                posterDynamic.setBitmapContent(shareAddr, null);
                posterFragment1.setBitmapContent(shareAddr);
            }

            @Override
            public void onFailure() {
                Util.showToast(ResourceUtil.getString(R.string.net_not_work));
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(ResourceUtil.getString(R.string.net_not_work));
            }
        });
    }

    /**
     * The poster on show, as a picture; null until the invitation page is known.
     */
    private Bitmap createPoster() {
        // This null check also covers posters that never received an address, since both are
        // filled in the same step that sets shareAddr.
        if (shareAddr == null) {
            return null;
        }
        // Page 0 is PosterDynamic and page 1 is PosterFragment1, matching the adapter's getItem.
        return viewPager.getCurrentItem() == 0 ? posterDynamic.createPoster() : posterFragment1.createPoster();
    }

    void copyTxt() {
        // Copies whatever the text view holds; before the address loads, that is the layout's
        // initial text.
        CopyBoard.copy(shareTxt.getText().toString(), this);
        Util.showToast(ResourceUtil.getString(R.string.copy_success));
    }

    void savePicture() {
        Bitmap poster = createPoster();
        if (poster == null) {
            Util.showToast(ResourceUtil.getString(R.string.invite_save_failed));
            return;
        }
        // insertImage returns the new image's content URI as a string, or null when the insert
        // fails, and that result picks the toast. The address is stored as the image's
        // description.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), poster, "invite", shareAddr);
        Util.showToast(ResourceUtil.getString(uri != null ? R.string.invite_saved : R.string.invite_save_failed));
    }

    void showRuleDialog() {
        InviteShare.showRules(this);
    }

    void toMyAwardActivity() {
        startActivity(new Intent(this, MyAwardActivity.class));
    }

    private class PosterPagerAdapter extends FragmentPagerAdapter {
        PosterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the activity's own instances. FragmentPagerAdapter calls getItem only when
            // no fragment is already attached for that page.
            return position == 0 ? posterDynamic : posterFragment1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager can return restored fragments
            // instead of the ones built in initViews. Reassigning the fields keeps createPoster
            // and loadData working with the fragments on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                posterDynamic = (PosterDynamic) fragment;
            } else {
                posterFragment1 = (PosterFragment1) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The pager always has two pages; createPoster's test for page 0 relies on this.
            return 2;
        }
    }
}
