/*
 * Shows a pager of pokedex entries, one LllustrantionsBookFragment per LllustrationsBookVO, for
 * the user whose id comes in the intent. initData sets up the pager over bookList, which starts
 * empty, and then requests the pokedex. A successful answer replaces the list and tells the
 * adapter to rebuild its pages. Any other answer, a failure or an error only shows the network
 * toast, and the pager stays empty or as it was. The close icon finishes the activity.
 */
package com.kk.alvilio.activity.growthsystem.lllustration;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvilio.baselibs.model.bean.GetPokedexListGsonBean;
import com.alvilio.baselibs.model.vo.LllustrationsBookVO;
import com.alvilio.baselibs.views.DecoratorViewPager;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 图鉴
 * The bear's illustrated book: one page (LllustrantionsBookFragment) per profession, showing
 * whether the bear has it, is growing into it or has not reached it yet.
 */
public class LllustrationsBookActivity extends BaseActivity {

    /**
     * Whose book is shown; the signed-in user's when the extra is missing.
     */
    public static final String KEY_OWNER_USER_ID = "ownerUserId";

    @BindView(R.id.image_close)
    ImageView closeImageView;
    @BindView(R.id.viewpager)
    DecoratorViewPager viewPager;
    @BindView(R.id.viewpager_container)
    RelativeLayout container;
    @BindView(R.id.layout_content)
    LinearLayout contentLayout;

    /**
     * The pager adapter reads this list on every call. Because the field is final, it is cleared
     * and refilled in place and never reassigned.
     */
    private final List<LllustrationsBookVO> bookList = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;

    public LllustrationsBookActivity() {
        super(R.layout.activity_lllustrations_book);
    }

    @Override
    protected void initData() {
        // A FragmentStatePagerAdapter builds a new fragment from the VO at each position. It can
        // drop fragments that are off screen and keep only their saved state.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return LllustrantionsBookFragment.newInstance(bookList.get(position));
            }

            @Override
            public int getCount() {
                return bookList.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setNestedpParent(container);

        // When the extra is absent, the signed-in user's id is used. CommCache.getUserInfo() runs
        // in every case, because Java evaluates the default argument before the lookup.
        int ownerUserId = getIntent().getIntExtra(KEY_OWNER_USER_ID, CommCache.getUserInfo().getUserId());
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPokedex(ownerUserId), new ModelCallBack<GetPokedexListGsonBean>() {
            @Override
            public void onSuccess(GetPokedexListGsonBean bean) {
                // Success needs a non-null bean, tag code "00000000" and a non-null list. An empty
                // list also passes and leaves the pager with zero pages.
                if (bean != null && "00000000".equals(bean.getTagCode()) && bean.getPokedexList() != null) {
                    // The list is cleared, refilled and only then reported to the adapter, so the
                    // count and the items agree when the pager asks again.
                    bookList.clear();
                    bookList.addAll(bean.getPokedexList());
                    adapter.notifyDataSetChanged();
                } else {
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }
        });
    }

    @Override
    protected void initListener() {
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
