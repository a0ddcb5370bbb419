/*
 * Starts OrderDetailsActivity directly with the orderId and type extras, plus agreementUrl for a
 * paid order. It waits until the name view is filled from the details answer, then checks the
 * name, price, status title, trade list and agreement link. One test covers order 2004 with its
 * deposit paid and the other order 2005, still unpaid.
 */
package com.kk.alvilio.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvilio.baselibs.model.enums.OrderStatus;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Order details, started with the extras the order lists pass.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        // Assumes the id belongs to a TextView; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheOrderItsPaymentsAndItsAgreement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", "2004");
        intent.putExtra("agreementUrl", "http://127.0.0.1/agreement-2004.html");
        intent.putExtra("type", "have_compeleted");
        final OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // nameView is filled when the details answer arrives, so a non-empty name means the page
        // has loaded.
        TestBackend.idleUntil(() -> activity.nameView.length() > 0);

        assertEquals("1-on-1 package, 96 lessons", text(root, R.id.text_order_details_name));
        assertEquals("¥ 8800", text(root, R.id.text_order_details_price));
        // The order's status is shown as the title text.
        assertEquals(OrderStatus.PAYING.toString(), text(root, R.id.text_title));
        // of the deposit and the balance only the paid deposit is a trade
        RecyclerView trades = activity.tradeRecyclerView;
        assertEquals(1, trades.getAdapter().getItemCount());

        // The protocol text opens WebActivity, and the agreementUrl extra is passed through
        // unchanged.
        root.findViewById(R.id.text_order_details_protocol).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/agreement-2004.html", web.getStringExtra("INTENT_KEY_HTML_URL"));
    }

    @Test
    public void detailsOfAnUnpaidOrderHaveNoTradesAndNoAgreement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", "2005");
        intent.putExtra("type", "no_pay");
        final OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.nameView.length() > 0);

        assertEquals(OrderStatus.WAIT_PAY.toString(), activity.titleView.getText().toString());
        // With no trades and no agreement URL, both the trade list and textView are hidden.
        assertEquals(View.GONE, activity.tradeRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.textView.getVisibility());
    }
}
