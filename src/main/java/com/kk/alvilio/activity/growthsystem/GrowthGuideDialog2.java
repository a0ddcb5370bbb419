/*
 * Second step of the growth guide: a non-cancelable dialog that fetches the exchange list over
 * HTTP, shows it in a two-column grid and lets the user pick one gift. Tapping an item stores it
 * as the adapter's selectedBean, rebinds every row so only that item shows the selected border,
 * and enables the next button. Next dismisses this dialog and opens GrowthGuideDialog3 with the
 * chosen goods id and the listener received from the first step.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.GetExchangeBean;
import com.alvilio.baselibs.model.bean.GrowthExchangeBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

public class GrowthGuideDialog2 extends Dialog {

    private RecyclerView recyclerView;
    private Button nextBtn;
    /**
     * Received from GrowthGuideDialog1 and only passed on to GrowthGuideDialog3; this dialog does
     * not call it itself.
     */
    private GrowthGuideDialog1.RequestSetListener requestSetListener;
    private GiftAdapter adapter ;

    public GrowthGuideDialog2(@NonNull final Context context, GrowthGuideDialog1.RequestSetListener requestSetListener) {
        super(context, R.style.Theme_KKDialog);
        this.requestSetListener = requestSetListener;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_guide_dialog2, null), lp);
        recyclerView = findViewById(R.id.recycle_view);
        nextBtn = findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                // The selection is read at click time; selectedBean is set by an item tap, and
                // that same tap is what enables this button. The listener is read through the
                // outer instance.
                GrowthGuideDialog3 dialog3 = new GrowthGuideDialog3(context, adapter.selectedBean.getGoodsId(), GrowthGuideDialog2.this.requestSetListener);
                dialog3.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The adapter is created before the request starts, so it already exists when the response
        // or an item tap reaches it.
        adapter = new GiftAdapter(context);
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The request starts at construction, so the grid stays empty until the response arrives.
        getPropList();
    }

    /**
     * A transport error, the failure callback, a null body or any tag code other than the literal
     * success code all show the same network toast and leave the list unchanged.
     */
    public void getPropList() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getExchangeList(), new ModelCallBack<GetExchangeBean>() {

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(GetExchangeBean getExchangeBean) {
                // Only an exact match of the tag code counts as success; the literal is on the
                // left, so a null tag code simply fails the check.
                if (getExchangeBean != null && "00000000".equals(getExchangeBean.getTagCode())) {
                    adapter.addData(getExchangeBean);
                } else {
                    Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Grid adapter whose selectedBean is shared by all rows and compared by reference in apply, so
     * a selection survives a rebind but not a reload that creates new bean objects.
     */
    class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<GrowthExchangeBean> giftList = new ArrayList<>();
        private GrowthExchangeBean selectedBean;

        public GiftAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.growth_guide_dialog2_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.apply(getBean(position));
        }

        public GrowthExchangeBean getBean(int pos) {
            if (pos >= 0 && pos < giftList.size()) {
                return giftList.get(pos);
            } else {
                return null;
            }
        }

        @Override
        public int getItemCount() {
            return giftList != null ? giftList.size() : 0;
        }

        public void clear() {
            if (giftList != null) {
                giftList.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces the rows with the response's list; a null list empties the grid, and
         * selectedBean is left unchanged.
         */
        public void addData(GetExchangeBean bean) {
            giftList.clear();
            if (bean.getExchangeList() != null) {
                giftList.addAll(bean.getExchangeList());
            }
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private MultiShapeView ivPicture;
            private TextView tvName;
            private View selectedBorder;

            /**
             * The bean last bound to this row; a recycled row reports the bean it shows now when
             * tapped.
             */
            private GrowthExchangeBean growthExchangeBean;
            public ViewHolder(View itemView) {
                super(itemView);
                ivPicture = itemView.findViewById(R.id.ivPicture);
                tvName = itemView.findViewById(R.id.tvName);
                selectedBorder = itemView.findViewById(R.id.selected_border);
                // This random starting visibility is overwritten by apply whenever a non-null bean
                // is bound.
                selectedBorder.setVisibility(new Random().nextBoolean()?View.VISIBLE : View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        selectedBean = growthExchangeBean;
                        // A full refresh is used because the previously selected row, wherever it
                        // is, must also lose its border.
                        notifyDataSetChanged();
                        nextBtn.setEnabled(true);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            public void apply(GrowthExchangeBean bean) {
                if (bean != null) {
                    growthExchangeBean = bean;
                    tvName.setText(bean.getGoodsName());
                    Glide.with(context).load(Util.getImageUrl(bean.getPicture(), Util.dip2px(120f))).into(ivPicture);
                    // The border shows only on the row whose bean is the same instance as
                    // selectedBean.
                    selectedBorder.setVisibility(selectedBean == growthExchangeBean ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
