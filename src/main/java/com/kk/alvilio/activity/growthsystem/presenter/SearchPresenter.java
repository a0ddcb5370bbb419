/*
 * Runs a keyword search request through the shared OkHttp wrapper and forwards the parsed result
 * or a failure to the view given at construction.
 */
package com.kk.alvilio.activity.growthsystem.presenter;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.http.HttpRequestFormer;
import com.alvilio.baselibs.model.bean.SearchBean;

import okhttp3.Call;

public class SearchPresenter {

    private ISearchView iSearchView;

    public SearchPresenter(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
    }

    /**
     * A failed response and a thrown error both end in requestSearchFailure, so the view handles a
     * single failure case.
     */
    public void requestSearch(String keyword) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.search(keyword), new ModelCallBack<SearchBean>() {
            @Override
            public void onSuccess(SearchBean searchBean) {
                iSearchView.requestSearchSuccess(searchBean);
            }

            @Override
            public void onFailure() {
                iSearchView.requestSearchFailure();
            }

            @Override
            public void onError(Call call, Exception e) {
                iSearchView.requestSearchFailure();
            }
        });
    }

}
