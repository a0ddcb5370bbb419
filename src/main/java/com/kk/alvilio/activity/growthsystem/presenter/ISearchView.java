/*
 * Receives the result of a keyword search from SearchPresenter, or a failure.
 */
package com.kk.alvilio.activity.growthsystem.presenter;

import com.alvilio.baselibs.model.bean.SearchBean;

public interface ISearchView {

    void requestSearchSuccess(SearchBean searchBean);

    void requestSearchFailure();

}
