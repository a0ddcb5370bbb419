/*
 * Lets the user type a keyword and hands it to SearchPresenter, which answers through the
 * ISearchView methods implemented here. A search starts from the search button or from the
 * keyboard's search action, and both go through search(). search() ignores blank input and closes
 * the keyboard before it sends the request. A result with rows replaces the adapter's data and
 * shows the list, while an empty or missing result hides the list and shows the empty text. A
 * failed request only shows a toast and leaves the current list as it is.
 */
package com.kk.alvilio.activity.growthsystem;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.SearchBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.presenter.ISearchView;
import com.kk.alvilio.activity.growthsystem.presenter.SearchPresenter;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.utils.Util;
import com.kk.utils.StatusBarUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 查找好友
 * Searches children by name, id or phone number; each result row can be asked to be a friend
 * (SearchAdapter).
 */
public class SearchActivity extends BaseActivity implements ISearchView {

    @BindView(R.id.edit_search)
    EditText searchEdit;
    @BindView(R.id.list_search)
    ListView searchList;
    @BindView(R.id.text_search_empty)
    TextView emptyView;

    /**
     * Built with this activity as its ISearchView, so the presenter's answers arrive in
     * requestSearchSuccess or requestSearchFailure below.
     */
    private SearchPresenter searchPresenter = new SearchPresenter(this);
    private SearchAdapter searchAdapter;

    public SearchActivity() {
        super(R.layout.activity_search);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initData() {
        searchAdapter = new SearchAdapter(this);
        searchList.setAdapter(searchAdapter);
        // Returning true consumes the keyboard's search action; any other action returns false and
        // gets the default handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.ivBack)
    void finishActivity() {
        finish();
    }

    @OnClick(R.id.text_search)
    void search() {
        // Trimmed first, so input of only spaces such as "  " counts as empty and sends no
        // request.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Util.closeSoftKeyboard(this, searchEdit);
        searchPresenter.requestSearch(keyword);
    }

    @Override
    public void requestSearchSuccess(SearchBean searchBean) {
        // A null bean, a null list and a list of size 0 all take the empty branch.
        if (searchBean != null && searchBean.getSearchList() != null && searchBean.getSearchList().size() > 0) {
            searchAdapter.refreshData(searchBean);
            searchList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            searchList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestSearchFailure() {
        // The list and the empty view keep their current state; only a toast reports the failure.
        Util.showToast(R.string.net_not_work);
    }
}
