/*
 * Runs the pay library's entry points from a plain host Activity. KKPay.onWeChat, onAlipayClick
 * and onUnionPay each start a pay screen for result, which the test builds from that intent and
 * follows until it ends or waits for the user. setUp logs in and hands the user's id and token to
 * KKPay.init before every test; one test re-inits with no user and reads the pay server's code.
 * The remaining tests build PayInfoActivity and BuyDialog directly and open the app's own WeChat
 * result page.
 */
package com.kk.alvilio.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.GetDistributorAccountInfo;
import com.galmeto.meshow.wxapi.WXPayEntryActivity;
import com.galmeto.pay.alipay.AlipayActivity;
import com.galmeto.pay.kkpaylib.KKPay;
import com.galmeto.pay.unionpay.UnionPayActivity;
import com.google.gson.Gson;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.model.vo.LoginResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The methods BuyDialog offers and the offline transfer page, the pay library's screens
 * as KKPay starts them and the app's WeChat pay result page. No run ever pays.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    /**
     * A blank Activity that starts the pay screens, so their intents can be read off its shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        LoginResultVO user = TestBackend.logIn(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Has to run before any KKPay call; it passes the logged-in user's id and token.
        KKPay.init(RuntimeEnvironment.getApplication(), 20001, 1, 1, user.getUserId(), user.getToken());
    }

    @Test
    public void wechatRunGetsAPrepayOrderButNothingIsPaid() {
        KKPay.onWeChat(host, 300, 0, 1);
        // The pay screen is only recorded as started, not run, so the test builds it itself from
        // the same intent.
        Intent pay = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());

        final WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        // The wait ends when the latest dialog is no longer showing, which is taken as the prepay
        // answer having arrived.
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the order came back (a failed one ends the screen), but there is no WeChat to pay it
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.left_bt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void alipayRunOffersThePluginDownloadAndPaysNothing() {
        KKPay.onAlipayClick(host, 300, 0, 1);
        Intent pay = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AlipayActivity.class.getName(), pay.getComponent().getClassName());

        final AlipayActivity activity = Robolectric.buildActivity(AlipayActivity.class, pay).setup().get();
        // the signed order comes back, but the Alipay plugin is missing: its download is offered
        TestBackend.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.positive_button) != null;
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        TextView title = (TextView) offer.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.alipay_plugin_confirm_download_hint), title.getText().toString());

        // accepted, the plugin is downloaded from the plugin server and handed to the installer
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        offer.findViewById(R.id.positive_button).performClick();
        final AtomicReference<Intent> install = new AtomicReference<>();
        // Every started activity is drained on each check, and only the ACTION_VIEW one, the
        // installer intent, is kept.
        TestBackend.idleUntil(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install.set(next);
                }
            }
            return install.get() != null;
        });
        // The installer intent carries the APK MIME type and points at the downloaded file, which
        // must not be empty.
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        assertTrue(new File(install.get().getData().getPath()).length() > 0);
        // The pay screen stays open behind the installer.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bankCardRunPlacesTheOrderButEndsUnpaid() {
        KKPay.onUnionPay(host, 300, 0, 1);
        Intent pay = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UnionPayActivity.class.getName(), pay.getComponent().getClassName());

        final UnionPayActivity activity = Robolectric.buildActivity(UnionPayActivity.class, pay).setup().get();
        // No user action is needed here: the wait is on the screen finishing by itself.
        TestBackend.idleUntil(() -> activity.isFinishing());
        assertEquals(-100, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.unionpay_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payRunOfAnUnknownUserFails() {
        // Re-initialising with user id 0 and a null token sends the run out with no known user.
        KKPay.init(RuntimeEnvironment.getApplication(), 20001, 1, 1, 0, null);
        KKPay.onUnionPay(host, 300, 0, 1);
        Intent pay = shadowOf(host).getNextStartedActivityForResult().intent;

        final UnionPayActivity activity = Robolectric.buildActivity(UnionPayActivity.class, pay).setup().get();
        TestBackend.idleUntil(() -> activity.isFinishing());
        assertEquals(-100, shadowOf(activity).getResultCode());
        // the pay server's code comes back to the caller
        assertEquals(20020107, shadowOf(activity).getResultIntent().getIntExtra("tagCode", 0));
    }

    @Test
    public void offlineTransferShowsTheAmountAndTheCompanyAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayInfoActivity.class);
        intent.putExtra("money", 1200);
        // With isAccount false the company account is shown; the next test passes true to hide it.
        intent.putExtra("isAccount", false);
        final PayInfoActivity activity = Robolectric.buildActivity(PayInfoActivity.class, intent).setup().get();
        // accountTextView fills in once the account answer arrives, which is what the wait checks.
        TestBackend.idleUntil(() -> activity.accountTextView.length() > 0);

        assertEquals(activity.getString(R.string.pay_info_money, 1200), activity.moneyTextView.getText().toString());
        assertTrue(activity.accountTextView.getText().toString().endsWith("6222 0000 0000 0001"));
        assertTrue(activity.nameTextView2.getText().toString().contains("Example Bank"));
    }

    @Test
    public void offlineTransferOfADistributorOrderHidesTheCompanyAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayInfoActivity.class);
        intent.putExtra("money", 1200);
        intent.putExtra("isAccount", true);
        PayInfoActivity activity = Robolectric.buildActivity(PayInfoActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.accountLayout.getVisibility());
    }

    @Test
    public void buyDialogOffersADistributorOrderOnlyItsAccounts() {
        // a distributor with a WeChat account (3) and an offline one (1), no Alipay
        GetDistributorAccountInfo accounts = new Gson().fromJson(
                "{\"TagCode\":\"00000000\",\"accountInfos\":[{\"accountType\":3},{\"accountType\":1}]}",
                GetDistributorAccountInfo.class);
        // The amount 2400 is passed on to the transfer page, as the final asserts show.
        BuyDialog dialog = new BuyDialog(host, 2400, accounts, false);
        final List<Integer> chosen = new ArrayList<>();
        dialog.setOnChoosePayMethodListener(new BuyDialog.OnChoosePayMethodListener() {
            @Override
            public void choose(int type) {
                chosen.add(type);
            }
        });
        dialog.show();

        // Only the distributor's own accounts are offered: the WeChat and offline rows show, while
        // the Alipay and bank-card rows are hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_wxpay).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_buy_dialog_line).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_alipay).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_alipay_tokio).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_icpc).getVisibility());
        assertFalse(dialog.findViewById(R.id.layout_buy_dialog_alipay).isShown());
        dialog.findViewById(R.id.layout_buy_dialog_wxpay).performClick();
        // The listener receives type 1 for the WeChat choice.
        assertEquals("[1]", chosen.toString());

        // offline transfer opens the transfer page for the distributor's account
        dialog.findViewById(R.id.layout_buy_dialog_line).performClick();
        // Offline transfer starts PayInfoActivity directly from the dialog, with the amount and
        // isAccount true, and closes the dialog.
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(2400, info.getIntExtra("money", 0));
        assertTrue(info.getBooleanExtra("isAccount", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wechatResultPageReadsNotPaidWithoutWechat() {
        // Started with no extras, the app's own WeChat result page shows the not-paid title.
        com.kk.alvilio.wxapi.WXPayEntryActivity activity =
                Robolectric.buildActivity(com.kk.alvilio.wxapi.WXPayEntryActivity.class).setup().get();

        assertEquals(activity.getString(R.string.wx_pay_result_not_paid),
                ((TextView) activity.findViewById(R.id.kk_title_text)).getText().toString());
        assertFalse(activity.isFinishing());
        // The back button closes the page.
        activity.findViewById(R.id.left_bt).performClick();
        assertTrue(activity.isFinishing());
    }
}
