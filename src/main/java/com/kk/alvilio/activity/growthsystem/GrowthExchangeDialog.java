/*
 * Full-screen confirm dialog for one GrowthExchangeBean. It shows the item's picture, name and
 * needed star count, and calls the ExchangeListener's toExchange when the user holds enough stars.
 * The have value is the user's count, compared with getNeedStar both to grey out the button and to
 * gate the click. setOnExchangeListener must be called before an affordable item's button is
 * tapped, since the click handler calls the listener with no null check.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.GrowthExchangeBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 兑换弹框
 */
public class GrowthExchangeDialog extends BaseDialog {

    public interface ExchangeListener{
        void toExchange();
    }

    /**
     * Read at tap time, so it can be set at any point after construction and before the tap.
     */
    private ExchangeListener listener;


    public void setOnExchangeListener(ExchangeListener lis){
        this.listener = lis;
    }
    public GrowthExchangeDialog(@NonNull final Context context, final GrowthExchangeBean bean, final int have) {
        super(context,R.style.Theme_KKDialog);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT
        );
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.growth_exchange_dialog,null);
        setContentView(view,layoutParams);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView textName = (TextView) findViewById(R.id.text_name);
        TextView textNum = (TextView) findViewById(R.id.text_num);
        MultiShapeView imageContent = (MultiShapeView) findViewById(R.id.image_content);
        // Glide loads the picture asynchronously into the MultiShapeView and ties the request to
        // the context.
        Glide.with(context).load(bean.getPicture()).into(imageContent);
        textName.setText(bean.getGoodsName());
        textNum.setText(String.valueOf(bean.getNeedStar()));
        TextView textExchange = (TextView) findViewById(R.id.text_exchange);
        // When the item costs more than have, for example 50 needed with 30 held, the button is
        // drawn grey. It still receives clicks, which the handler below ignores.
        if(bean.getNeedStar()>have){
            textExchange.setBackground(ResourceUtil.getDrawable(R.drawable.bg_white_corner_gray_20));
            textExchange.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        }
        textExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Equal counts are enough, so 50 needed with 50 held triggers the exchange. The
                // dialog is not dismissed here.
                if(bean.getNeedStar()<=have){
                    listener.toExchange();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
