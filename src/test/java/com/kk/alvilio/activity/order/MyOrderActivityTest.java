/*
 * Drives MyOrderActivity's tabs through their pager fragments: page 0 lists all orders, 1 is pay,
 * 2 completed and 3 refund. Each page is found by its FragmentPagerAdapter tag, and the tests wait
 * with TestBackend.idleUntil for the rows the seeded orders produce. Pay tests tick the agreement,
 * open BuyDialog, pick a method and read the intent the activity starts for result. One of them
 * runs WXPayEntryActivity itself, feeds the cancel back and reads the orders to pay again. Every
 * controller built is recorded so tearDown can close those screens after each test.
 */
package com.kk.alvilio.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.BuyPeriodsListBean;
import com.alvilio.baselibs.model.bean.GetStudentOrderListGsonBean;
import com.alvilio.baselibs.model.enums.OrderStatus;
import com.galmeto.meshow.wxapi.WXPayEntryActivity;
import com.galmeto.pay.alipay.AlipayActivity;
import com.galmeto.pay.kkpaylib.PaymentConst;
import com.galmeto.pay.unionpay.UnionPayActivity;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

/**
 * My orders, paying a pending order and the rules they rest on, against the backend
 * stand-in with the seeded parent (orders 2001-2005; 2004 has its deposit paid, 2005 waits).
 * The pay library's screens themselves are run in PayScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /**
     * Each activity controller a test builds, collected here so tearDown can close them; both open
     * and the WeChat run add to it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestBackend.closeScreens(controllers);
    }

    private MyOrderActivity open() {
        // setup takes the activity through create, start, resume and visible, so the pager and its
        // first pages exist by the time open returns.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static View page(MyOrderActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, so
        // this only finds pages the pager has already instantiated; otherwise fragment is null and
        // getView throws.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_my_order + ":" + position);
        return fragment.getView();
    }

    /** Lays the list out and returns the rows' texts of this id. */
    private static List<String> texts(RecyclerView list, int id) {
        // RecyclerView only creates row views during layout, so the list is measured and laid out
        // at 1000 by 20000 px, tall enough for the seeded rows to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            // Rows without a TextView of this id, such as the refresh header and the load-more
            // footer, are skipped.
            if (text instanceof TextView) {
                out.add(((TextView) text).getText().toString());
            }
        }
        return out;
    }

    private static int rows(View page) {
        // A page whose adapter is not set yet counts as 0 rows, so waits on a row count keep
        // polling instead of throwing.
        RecyclerView list = (RecyclerView) page.findViewById(R.id.xrv_android);
        // the list wraps the orders between its refresh header and load-more footer
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** Opens the pay tab, waits for its order and ticks the agreement. */
    private static View openPayTab(MyOrderActivity activity) {
        activity.findViewById(R.id.layout_my_order_pay).performClick();
        final View pay = page(activity, 1);
        // The order name fills in once the pay tab's order has loaded, and only then is the
        // agreement ticked.
        TestBackend.idleUntil(() -> ((TextView) pay.findViewById(R.id.text_pay_name)).length() > 0);
        pay.findViewById(R.id.layout_pay_xieyi).performClick();
        // the bound clicks are debounced until the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /** Opens BuyDialog for the pay tab's order, chooses the method with this id and returns the pay screen started. */
    private static Intent choose(MyOrderActivity activity, View pay, int methodId) {
        // With the agreement ticked, the buy button opens BuyDialog once the looper has run.
        pay.findViewById(R.id.layout_pay_check_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BuyDialog);
        // Picking a method must close the dialog and start the pay screen for result; that
        // screen's intent is returned for the caller to check.
        dialog.findViewById(methodId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static List<BuyPeriodsListBean> ordersToPay() {
        final AtomicReference<List<BuyPeriodsListBean>> orders = new AtomicReference<>();
        // Both failure callbacks leave the reference null, so the wait below ends only on a
        // successful answer.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getStudentOrderList(4, 1, 10),
                new ModelCallBack<GetStudentOrderListGsonBean>() {
                    @Override
                    public void onSuccess(GetStudentOrderListGsonBean response) {
                        orders.set(response.getBuyPeriodsList());
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
        TestBackend.idleUntil(() -> orders.get() != null);
        return orders.get();
    }

    @Test
    public void allTabListsEveryOrderOfTheUser() {
        MyOrderActivity activity = open();
        final View all = page(activity, 0);
        // The seeded parent has five orders, and the all tab lists them in the order asserted
        // below.
        TestBackend.idleUntil(() -> rows(all) == 5);

        List<String> names = texts((RecyclerView) all.findViewById(R.id.xrv_android), R.id.text_pay_name);
        assertEquals("[1-on-1 package, 48 lessons, Group class, 24 lessons, Open class pass, 10 lessons, "
                + "1-on-1 package, 96 lessons, Summer camp, 12 lessons]", names.toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_my_order_all).getVisibility());
    }

    @Test
    public void completedTabShowsOnlyCompletedOrdersAndRefundTabIsEmpty() {
        MyOrderActivity activity = open();
        activity.findViewById(R.id.layout_my_order_complete).performClick();
        final View complete = page(activity, 2);
        final View refund = page(activity, 3);
        // The refund page loads alongside the completed one; it is waited on until its empty
        // layout shows.
        TestBackend.idleUntil(() -> rows(complete) == 3
                && refund.findViewById(R.id.layout_no_subject_empty).getVisibility() == View.VISIBLE);

        // Clicking the complete header moves the pager to page 2 and moves the underline from all
        // to complete.
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_my_order_complete).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_my_order_all).getVisibility());
        // Every laid-out row on this page must read as paid.
        for (String status : texts((RecyclerView) complete.findViewById(R.id.xrv_android), R.id.text_pay_status)) {
            assertEquals(OrderStatus.HAVE_PAYED.toString(), status);
        }
        assertEquals(0, rows(refund));
    }

    @Test
    public void tappingAnOrderWaitingForPaymentOpensThePayTab() {
        MyOrderActivity activity = open();
        final View all = page(activity, 0);
        TestBackend.idleUntil(() -> rows(all) == 5);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.xrv_android);
        // Called only for its layout pass, so the rows exist to be clicked; its result is unused.
        texts(list, R.id.text_pay_name);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.text_pay_name);
            if (name != null && "Summer camp, 12 lessons".equals(name.getText().toString())) {
                // Summer camp is the seeded order still waiting for payment.
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping it switches to the pay tab in place; no other screen is started.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatPayRunEndsUnpaidAndTheOrderStaysPending() {
        MyOrderActivity activity = open();
        Intent pay = choose(activity, openPayTab(activity), R.id.layout_buy_dialog_wxpay);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // 2004 has its deposit paid: the balance, 8800 less the 2640 deposit, is due
        assertEquals(6160, pay.getIntExtra("money", 0));

        // the pay library gets a prepay order from the pay server, but there is no WeChat to pay it
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        controllers.add(wx);
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(wx.get().isFinishing());
        // Leaving through the back button ends the run with a cancel.
        wx.get().findViewById(R.id.left_bt).performClick();
        assertTrue(wx.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wx.get()).getResultCode());

        // The cancel is handed back to MyOrderActivity as the pay screen's result; it must show
        // the not-paid toast and leave the orders unchanged.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.pay_not_made), ShadowToast.getTextOfLatestToast());
        List<BuyPeriodsListBean> pending = ordersToPay();
        // There are still two orders to pay: first 2004 with its deposit paid, then the one still
        // waiting.
        assertEquals(2, pending.size());
        assertEquals("2004", pending.get(0).getOrderId());
        assertEquals(OrderStatus.PAYING.getTag(), pending.get(0).getStatus());
        assertEquals(OrderStatus.WAIT_PAY.getTag(), pending.get(1).getStatus());
    }

    @Test
    public void buyingNeedsTheAgreementTicked() {
        MyOrderActivity activity = open();
        activity.findViewById(R.id.layout_my_order_pay).performClick();
        final View pay = page(activity, 1);
        TestBackend.idleUntil(() -> ((TextView) pay.findViewById(R.id.text_pay_name)).length() > 0);
        // This is the latest dialog before the click, so the same reference afterwards shows that
        // no BuyDialog opened.
        Dialog before = ShadowDialog.getLatestDialog();

        // The agreement was never ticked in this test, so the buy click should only raise the
        // agree_agreement toast.
        pay.findViewById(R.id.layout_pay_check_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.agree_agreement), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void eachMethodStartsItsPayLibraryScreen() {
        MyOrderActivity activity = open();
        View pay = openPayTab(activity);
        // choose can run several times on one pay tab, because each choice closes its BuyDialog
        // and the next buy click opens a new one.
        Intent alipay = choose(activity, pay, R.id.layout_buy_dialog_alipay);
        assertEquals(AlipayActivity.class.getName(), alipay.getComponent().getClassName());
        // the order to pay (2004's balance) is what the pay library asks the pay server for
        assertEquals(200402L, alipay.getLongExtra(PaymentConst.ROOM_ID, 0));
        // 花呗分期 is paid inside Alipay; 工行 cards through the bank-card channel
        assertEquals(AlipayActivity.class.getName(),
                choose(activity, pay, R.id.layout_alipay_tokio).getComponent().getClassName());
        Intent card = choose(activity, pay, R.id.layout_icpc);
        assertEquals(UnionPayActivity.class.getName(), card.getComponent().getClassName());
        // The bank-card screen gets the same 6160 balance as the WeChat run.
        assertEquals(6160, card.getIntExtra("money", 0));
    }
}
