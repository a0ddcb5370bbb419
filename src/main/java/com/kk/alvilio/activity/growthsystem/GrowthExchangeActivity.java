/*
 * Lets the child spend stars on goods. initData fetches the goods list once, while each onResume
 * reloads the star count from the growth home data and the user info that holds the delivery
 * address. showGoods draws the goods at goodsIndex and, once myPoint is known, the progress
 * towards its price; it runs after either request answers and copes with the other one still
 * missing. exchange checks stars, phone number and address in that order before opening
 * GrowthExchangeDialog, whose confirmation calls requestExchange, and a successful exchange
 * reloads the stars.
 */
package com.kk.alvilio.activity.growthsystem;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.model.bean.GetExchangeBean;
import com.alvilio.baselibs.model.bean.GrowthExchangeBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.HorizontalProgressBar;
import com.kk.alvilio.view.MultiShapeView;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 星星兑换
 * Shows one of the goods with the stars the child has against the stars it costs; the switch
 * moves on to the next goods. Exchanging needs enough stars and a delivery address with a phone
 * number, and is confirmed in GrowthExchangeDialog.
 */
public class GrowthExchangeActivity extends BaseActivity {

    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.text_write_area)
    TextView areaTextView;
    @BindView(R.id.layout_area)
    LinearLayout areaLayout;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.day_txt)
    TextView dayTxt;
    @BindView(R.id.growth_exp_progress)
    HorizontalProgressBar growthExpProgress;
    @BindView(R.id.exchange_g)
    TextView exchangeG;
    @BindView(R.id.ivPicture)
    MultiShapeView ivPicture;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.exchange_all)
    TextView exchangeAll;

    /**
     * Filled only by initData; replaced whole on each accepted list answer.
     */
    private List<GrowthExchangeBean> goodsList = new ArrayList<>();
    /**
     * Position in goodsList of the goods on screen; currentGoods guards it against an empty or
     * shorter list.
     */
    private int goodsIndex;
    /**
     * The stars the child has, -1 until the home data has arrived.
     */
    private int myPoint = -1;
    /**
     * Kept so that requestExchange can close the confirm dialog once the server has answered.
     */
    private GrowthExchangeDialog exchangeDialog;

    public GrowthExchangeActivity() {
        super(R.layout.activity_growth_exchange);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initData() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getExchangeList(), new ModelCallBack<GetExchangeBean>() {
            @Override
            public void onSuccess(GetExchangeBean bean) {
                // A null bean, a missing list or any tag code other than the accepted one keeps
                // the previous list and only shows the network toast.
                if (bean != null && "00000000".equals(bean.getTagCode()) && bean.getExchangeList() != null) {
                    goodsList.clear();
                    goodsList.addAll(bean.getExchangeList());
                    // A new list always starts again at its first goods, so an index from an older
                    // list never points past the end.
                    goodsIndex = 0;
                    showGoods();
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
    protected void onResume() {
        super.onResume();
        // The address may have been filled in on the address screens, and the stars spent.
        loadStars();
        loadAddress();
    }

    private void loadStars() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getHome(String.valueOf(CommCache.getUserInfo().getUserId())),
                new ModelCallBack<GrowthHomeBean>() {
                    @Override
                    public void onSuccess(GrowthHomeBean bean) {
                        // Failure is silent: myPoint keeps its last value, or -1, and showGoods
                        // keeps skipping the star part.
                        if (bean != null && "00000000".equals(bean.getCode())) {
                            myPoint = bean.getData().getMyPoint();
                            showGoods();
                        }
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    private void loadAddress() {
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getUserInfo(this), new ModelCallBack<UserInfoGsonBean>() {
            @Override
            public void onSuccess(UserInfoGsonBean bean) {
                if (bean != null && "00000000".equals(bean.getTagCode()) && bean.getUserInfo() != null) {
                    // The fresh user info goes into CommCache because showAddress and exchange
                    // both read the address and phone number from the cache, not from this answer.
                    CommCache.saveUserInfo(GrowthExchangeActivity.this, bean.getUserInfo());
                }
                // Runs on every outcome, so a failed request still shows whatever address the
                // cache already holds.
                showAddress();
            }

            @Override
            public void onFailure() {
                showAddress();
            }

            @Override
            public void onError(Call call, Exception e) {
                showAddress();
            }
        });
    }

    private void showAddress() {
        UserInfoBean.StudentInfo studentInfo = CommCache.getUserInfo().getStudentInfo();
        // An empty address shows the prompt to enter one instead.
        if (TextUtils.isEmpty(studentInfo.getDetailedAddress())) {
            areaTextView.setText(R.string.get_lottery_input_address);
        } else {
            areaTextView.setText(studentInfo.getDetailedAddress());
        }
    }

    private GrowthExchangeBean currentGoods() {
        // Null while the list has not arrived or is empty; every caller treats null as nothing to
        // show or exchange.
        return goodsIndex < goodsList.size() ? goodsList.get(goodsIndex) : null;
    }

    private void showGoods() {
        GrowthExchangeBean goods = currentGoods();
        if (goods == null) {
            return;
        }
        tvName.setText(goods.getGoodsName());
        Glide.with(this).load(goods.getPicture()).into(ivPicture);
        exchangeAll.setText(getString(R.string.growth_exchange_need_star, goods.getNeedStar()));
        // Until loadStars has answered, only name, picture and price are drawn; the count, bar and
        // hint wait for a real myPoint.
        if (myPoint < 0) {
            return;
        }
        exchangeG.setText(String.valueOf(myPoint));
        // The max is at least 1 so goods costing 0 stars still give a valid bar, and progress is
        // capped at the price. Example: 7 stars against goods of 10 give 7 of 10 and the hint that
        // 3 are missing; 12 stars give 10 of 10 and the can-exchange text.
        growthExpProgress.setMax(Math.max(goods.getNeedStar(), 1));
        growthExpProgress.setProgress(Math.min(myPoint, goods.getNeedStar()));
        if (myPoint >= goods.getNeedStar()) {
            dayTxt.setText(R.string.growth_exchange_can);
        } else {
            dayTxt.setText(getString(R.string.growth_exchange_short, goods.getNeedStar() - myPoint));
        }
    }

    @OnClick(R.id.ivBack)
    void finishActivity() {
        finish();
    }

    /**
     * Moves on to the next goods, after the last one back to the first.
     */
    @OnClick(R.id.goods_switch)
    void goShop() {
        if (goodsList.isEmpty()) {
            return;
        }
        // Wraps around: with 3 goods the index goes 0, 1, 2, 0.
        goodsIndex = (goodsIndex + 1) % goodsList.size();
        showGoods();
    }

    @OnClick(R.id.tvExchange)
    void exchange() {
        final GrowthExchangeBean goods = currentGoods();
        // Does nothing until both the goods and the stars have loaded.
        if (goods == null || myPoint < 0) {
            return;
        }
        // The local check uses the count shown on screen; the server can still refuse, which
        // requestExchange handles with the same dialog.
        if (myPoint < goods.getNeedStar()) {
            new GrowthStarNotEnoughDialog(this).show();
            return;
        }
        UserInfoBean.StudentInfo studentInfo = CommCache.getUserInfo().getStudentInfo();
        // The goods are sent to the parent: without a phone number the parent's data has to be
        // completed first, without an address the address has to be filled in.
        if (TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum())) {
            new GrowthExchangeFixAddressDialog(this).show();
            return;
        }
        if (TextUtils.isEmpty(studentInfo.getDetailedAddress())) {
            new GrowthExchangeAddressDialog(this).show();
            return;
        }
        // The dialog gets the goods and the current stars; only its confirm callback sends the
        // request.
        exchangeDialog = new GrowthExchangeDialog(this, goods, myPoint);
        exchangeDialog.setOnExchangeListener(new GrowthExchangeDialog.ExchangeListener() {
            @Override
            public void toExchange() {
                requestExchange(goods);
            }
        });
        exchangeDialog.show();
    }

    private void requestExchange(GrowthExchangeBean goods) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.exchange(goods.getGoodsId()), new ModelCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The confirm dialog is closed on every answer that reaches onSuccess, before the
                // result is shown.
                if (exchangeDialog != null) {
                    exchangeDialog.dismiss();
                }
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    new GrowthExchangeSuccessDialog(GrowthExchangeActivity.this).show();
                    // Reloads the stars so the count, bar and hint reflect what was spent.
                    loadStars();
                } else if (bean != null && "40301003".equals(bean.getTagCode())) {
                    new GrowthStarNotEnoughDialog(GrowthExchangeActivity.this).show();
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
}
