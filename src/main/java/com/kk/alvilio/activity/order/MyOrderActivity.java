package com.kk.alvilio.activity.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galmeto.pay.kkpaylib.KKPay;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventPayBean;
import com.kk.http.event.EventPayFragmentBean;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.enums.OrderStatus;
import com.alvilio.baselibs.model.event.EventOrder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单: four tabs (all, to pay, completed, refunded) over a pager. The "to pay" tab is
 * PayFragment; the method chosen there arrives here as an EventPayBean and starts the pay
 * library's screen for it.
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.layout_my_order_all)
    RelativeLayout allLayout;
    @BindView(R.id.view_my_order_all)
    View allView;
    @BindView(R.id.text_my_order_all)
    TextView allTextView;
    @BindView(R.id.layout_my_order_pay)
    RelativeLayout payLayout;
    @BindView(R.id.text_my_order_pay)
    TextView payTextView;
    @BindView(R.id.view_my_order_pay)
    View payView;
    @BindView(R.id.layout_my_order_complete)
    RelativeLayout completeLayout;
    @BindView(R.id.view_my_order_complete)
    View completeView;
    @BindView(R.id.text_my_order_complete)
    TextView completeTextView;
    @BindView(R.id.layout_my_order_refund)
    RelativeLayout refundLayout;
    @BindView(R.id.text_my_order_refund)
    TextView refundTextView;
    @BindView(R.id.view_my_order_refund)
    View refundView;
    @BindView(R.id.viewpager_my_order)
    ViewPager viewPager;
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.text_toolbar_back)
    TextView backView;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout containerLayout;

    /**
     * Pager positions of the tabs.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_PAY = 1;
    private static final int TAB_COMPLETE = 2;
    private static final int TAB_REFUND = 3;

    /**
     * Request code of every pay screen started from here.
     */
    private static final int REQUEST_PAY = 100;

    /**
     * The app and source codes the pay library's own order requests send ("a" and "c").
     */
    private static final int PAY_APP_ID = 20001;
    private static final int PAY_SOURCE_CODE = 1;

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public MyOrderActivity() {
        super(R.layout.activity_my_order);
    }

    @Override
    protected void initHead() {
        centerView.setText(ResourceUtil.getString(R.string.my_order_title));
    }

    @Override
    protected void initFragments() {
        // status 0 asks the server for every order
        fragments.add(OrderFragment.newInstance(0));
        fragments.add(new PayFragment());
        fragments.add(OrderFragment.newInstance(OrderStatus.HAVE_PAYED.getTag()));
        fragments.add(OrderFragment.newInstance(OrderStatus.TUIKUAN.getTag()));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(TAB_ALL);
    }

    /**
     * Marks the tab of this pager position: its text in the base colour with the line under it.
     */
    private void selectTab(int position) {
        TextView[] texts = {allTextView, payTextView, completeTextView, refundTextView};
        View[] lines = {allView, payView, completeView, refundView};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(ResourceUtil.getColor(i == position ? R.color.base : R.color.font_black));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.layout_my_order_all)
    void clickAllLayout() {
        viewPager.setCurrentItem(TAB_ALL);
    }

    @OnClick(R.id.layout_my_order_pay)
    void clickPayLayout() {
        viewPager.setCurrentItem(TAB_PAY);
    }

    @OnClick(R.id.layout_my_order_complete)
    void clickCompleteLayout() {
        viewPager.setCurrentItem(TAB_COMPLETE);
    }

    @OnClick(R.id.layout_my_order_refund)
    void clickRefundLayout() {
        viewPager.setCurrentItem(TAB_REFUND);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventPayBean event) {
        if (!event.isSuccess()) {
            return;
        }
        switch (event.getCode()) {
            case EventBusConfig.EVENT_ORDER:
                // an order still waiting for its deposit was tapped in a list: pay it on the pay tab
                viewPager.setCurrentItem(TAB_PAY);
                break;
            case EventBusConfig.EVENT_ALIPAY:
            case EventBusConfig.EVENT_PAY_TOKIO:
                // 花呗分期 is paid inside Alipay as well
                initPay();
                KKPay.onAlipayClick(this, event.getMoney(), Long.parseLong(event.getOrderId()), REQUEST_PAY);
                break;
            case EventBusConfig.EVENT_WXPAY:
                initPay();
                KKPay.onWeChat(this, event.getMoney(), Long.parseLong(event.getOrderId()), REQUEST_PAY);
                break;
            case EventBusConfig.EVENT_ICPC:
                // 工行 cards pay through the bank-card (UnionPay) channel
                initPay();
                KKPay.onUnionPay(this, event.getMoney(), Long.parseLong(event.getOrderId()), REQUEST_PAY);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the signed-in user to the pay library, whose order requests carry its id and token.
     */
    private void initPay() {
        UserInfoBean userInfo = CommCache.getInstance().getUserInfo();
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        KKPay.init(getApplicationContext(), PAY_APP_ID, PAY_SOURCE_CODE, versionCode, userInfo.getUserId(), userInfo.getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAY) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Util.showToast(this, ResourceUtil.getString(R.string.pay_made), Toast.LENGTH_SHORT);
            // the paid order leaves the pay tab and shows its new status in the lists
            EventBus.getDefault().post(new EventPayFragmentBean(EventBusConfig.EVENT_REFRESH_PAY_FRAGMENT, true));
            EventBus.getDefault().post(new EventOrder(EventBusConfig.EVENT_REFRESH_ORDER, true));
        } else {
            Util.showToast(this, ResourceUtil.getString(R.string.pay_not_made), Toast.LENGTH_SHORT);
        }
    }
}
