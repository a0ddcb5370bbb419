/*
 * Shows a list of classes from one request, each with its poster, name and a lock mark.
 * getChildClassList replaces the shared dataList on each good answer and notifies
 * MyRecyclerAdapter, which binds each row and sends its clicks to openClass. openClass either
 * opens an unlock dialog, whose success loads the list again, or passes the class name and address
 * to WebActivity. initHead, initContent and initLogic set up the title, the list and the first
 * load.
 */
package com.kk.alvilio.activity.main.index;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetParentClassGsonBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 熊部落微课 (interest classes for parents): the child-class list, locked classes included. A
 * locked class asks for its unlock code first (ParentInterestingHandworkDialog); an open one opens
 * its page (codeAddr) in WebActivity.
 */
public class ParentClassActivity extends BaseActivity {

    /**
     * lockType of a class the user has not unlocked yet.
     */
    private static final int LOCK_TYPE_LOCKED = 1;

    RecyclerView recyclerView;
    TextView centerView;
    TextView backView;
    RelativeLayout toolbarLayout;

    /**
     * Owned by the activity and read by the adapter for every row; only getChildClassList changes
     * it.
     */
    private List<GetParentClassGsonBean.ChildClassListBean> dataList = new ArrayList<>();
    private MyRecyclerAdapter adapter;

    public ParentClassActivity() {
        super(R.layout.activity_parent_class);
    }

    @Override
    protected void initHead() {
        centerView.setText(ResourceUtil.getString(R.string.parent_class_title));
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initLogic() {
        getChildClassList();
    }

    void finishActivity() {
        finish();
    }

    private void getChildClassList() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getChildClassList(), new ModelCallBack<GetParentClassGsonBean>() {
            @Override
            public void onSuccess(GetParentClassGsonBean bean) {
                // Only a non-null answer with this tag code refreshes the list; anything else
                // keeps the old rows and shows net_not_work.
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    // Clearing first means a reload after unlocking replaces the rows instead of
                    // adding the same classes a second time.
                    dataList.clear();
                    // A missing class list leaves the screen with no rows.
                    if (bean.getChildClassList() != null) {
                        dataList.addAll(bean.getChildClassList());
                    }
                    adapter.notifyDataSetChanged();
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

    private void openClass(GetParentClassGsonBean.ChildClassListBean bean) {
        // A locked class does not open its page here; its codeAddr goes to the unlock dialog
        // instead.
        if (bean.getLockType() == LOCK_TYPE_LOCKED) {
            ParentInterestingHandworkDialog dialog = new ParentInterestingHandworkDialog(this, bean.getCodeAddr());
            // Unlocked: the list is loaded again so the class shows as open.
            dialog.setUnlockListener(new ParentInterestingHandworkDialog.UnlockListener() {
                @Override
                public void onUnlock() {
                    getChildClassList();
                }
            });
            dialog.show();
        } else if (!TextUtils.isEmpty(bean.getCodeAddr())) {
            Intent intent = new Intent(this, WebActivity.class);
            // WebActivity gets the title and URL under these string keys, plus a type of 2.
            intent.putExtra("INTENT_KEY_HTML_TITLE", bean.getName());
            intent.putExtra("INTENT_KEY_HTML_URL", bean.getCodeAddr());
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }

    private class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ParentClassActivity.this).inflate(R.layout.layout_parent_class_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Final so the click listener below keeps this row's class even after the holder is
            // reused.
            final GetParentClassGsonBean.ChildClassListBean bean = dataList.get(position);
            holder.nameView.setText(bean.getName());
            // The lock mark is set both ways on every bind, so a recycled row never keeps the
            // previous class's mark.
            holder.lockView.setVisibility(bean.getLockType() == LOCK_TYPE_LOCKED ? View.VISIBLE : View.GONE);
            // A null poster loads the default drawable directly; a poster that fails to load falls
            // back to the same drawable through error().
            if (bean.getPoster() != null) {
                Glide.with(ParentClassActivity.this).load(bean.getPoster()).error(R.drawable.unite_item_default).into(holder.imageView);
            } else {
                Glide.with(ParentClassActivity.this).load(R.drawable.unite_item_default).into(holder.imageView);
            }
            // A new listener is set on every bind, replacing the one left from the row's earlier
            // class.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClass(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView nameView;
            final ImageView lockView;

            ViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.image_parent_class_item);
                nameView = view.findViewById(R.id.text_parent_class_item_name);
                lockView = view.findViewById(R.id.image_parent_class_item_lock);
            }
        }
    }
}
