/*
 * Keeps a three-page pager and its three tabs in step. Swiping calls selectTab through the page
 * listener, and the click methods move the pager, which then fires that same listener. The
 * fragments are built once in initData and handed out by index, so the tab order, the page index
 * and the list order must stay the same. TypesDialog is built on first use and reused; while it is
 * open a shadow covers the page and the arrow points up. The title is replaced only through
 * onMessage, on the main thread.
 */
package com.kk.alvilio.activity.classdetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.http.event.EventBusConfig;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.event.EventClassDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课时明细: three pages of class-hour records (all, gained, used up), one ClassDetailsFragment each.
 * The title opens TypesDialog; the type picked there reloads the pages (EVENT_CLASS_DETAILS,
 * handled by the fragments) and becomes the title (EVENT_CLASS_DETAILS_DESC, handled here).
 */
public class ClassDetailsActivity extends BaseActivity {

    RelativeLayout allLayout;
    RelativeLayout getLayout;
    RelativeLayout loseLayout;
    TextView allTextView;
    TextView getTextView;
    TextView loseTextView;
    View allView;
    View getView;
    View loseView;
    ImageView tagImageView;
    LinearLayout containerLayout;
    View devideView;
    View shadowView;
    TextView centerView;
    TextView backView;
    ViewPager viewPager;
    RelativeLayout containerLayoutHead;

    /**
     * Index here is the page index and the tab index: 0 all, 1 gained, 2 used up.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private TypesDialog typesDialog;

    public ClassDetailsActivity() {
        super(R.layout.activity_class_details);
    }

    @Override
    protected void initViews() {
        backView.setVisibility(View.VISIBLE);
        // Starting title; onMessage replaces it once a type is picked in TypesDialog.
        centerView.setText(ResourceUtil.getString(R.string.normal_class2));
    }

    @Override
    protected void initData() {
        // A student who has only small-group (1v2) orders starts on that type, the one TypesDialog
        // shows as chosen for him; everyone else starts on the regular classes.
        int lessonType = 1;
        // Needs a cached user; studentInfo itself may be null, which keeps type 1.
        UserInfoBean.StudentInfo studentInfo = CommCache.getInstance().getUserInfo().getStudentInfo();
        // E.g. hasClassOrder 1 and hasNormalOrder 0 gives 69, while hasNormalOrder 1 keeps 1
        // whatever hasClassOrder is.
        if (studentInfo != null && studentInfo.getHasClassOrder() == 1 && studentInfo.getHasNormalOrder() == 0) {
            lessonType = 69;
        }
        // queryType 0 all records, 1 class hours gained, 2 class hours used up
        fragmentList.add(ClassDetailsFragment.newInstance("0", lessonType));
        fragmentList.add(ClassDetailsFragment.newInstance("1", lessonType));
        fragmentList.add(ClassDetailsFragment.newInstance("2", lessonType));
        viewPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive, so no fragment is destroyed when
        // the user swipes between tabs.
        viewPager.setOffscreenPageLimit(2);
        // ViewPager does not call onPageSelected for its first page, so the first tab is marked by
        // hand.
        selectTab(0);
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypesDialog();
            }
        });
    }

    private void showTypesDialog() {
        // The dismiss listener is attached only once, when the dialog is first built.
        if (typesDialog == null) {
            typesDialog = new TypesDialog(this);
            typesDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the shadow and the arrow turn, however the dialog was closed.
                    shadowView.setVisibility(View.GONE);
                    tagImageView.setRotation(0);
                }
            });
        }
        shadowView.setVisibility(View.VISIBLE);
        tagImageView.setRotation(180);
        // Drops down under the header bar.
        typesDialog.showAsDropDown(containerLayoutHead);
    }

    /**
     * The chosen tab gets the base colour and its underline; the others are grey without one.
     */
    private void selectTab(int position) {
        // Both arrays follow page order; a position outside 0 to 2 leaves every tab grey.
        TextView[] texts = {allTextView, getTextView, loseTextView};
        View[] lines = {allView, getView, loseView};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(ResourceUtil.getColor(i == position ? R.color.base : R.color.font_gray));
            // INVISIBLE rather than GONE keeps the underline's space, so the tab text does not
            // move.
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void clickAllLayout() {
        // When the page changes, the page listener calls selectTab; tapping the current tab
        // changes nothing.
        viewPager.setCurrentItem(0);
    }

    void clickGetLayout() {
        viewPager.setCurrentItem(1);
    }

    void clickLoseLayout() {
        viewPager.setCurrentItem(2);
    }

    void finishActivity() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventClassDetailsActivity event) {
        // Any other code, such as the fragments' EVENT_CLASS_DETAILS, and unsuccessful events
        // leave the title alone.
        if (event.getCode() == EventBusConfig.EVENT_CLASS_DETAILS_DESC && event.isSuccess()) {
            centerView.setText(event.getTitle());
        }
    }

    private class DetailsPagerAdapter extends FragmentPagerAdapter {
        DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the instance built in initData; FragmentPagerAdapter asks only when that
            // page is not yet in the fragment manager.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
