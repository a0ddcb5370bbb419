/*
 * Shows the current user's four star ratings and a list of requirement texts for the period and
 * teacher passed in the launching intent. initData sets up the list and reads both ids, then
 * requestComment posts a signed request. On success handleResult parses the JSON result into
 * MyCommentVO, fills the rating bars and hands the requirements to the inner adapter. The adapter
 * keeps its own list of RequirementItem wrappers tagged with a view type; because reset(false)
 * runs before each append, only TYPE_ITEM rows are shown here.
 */
package com.kk.alvilio.activity.comment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.MyCommentGsonBean;
import com.kk.alvilio.model.bean.RequirementsBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.model.vo.MyCommentVO;
import com.kk.alvilio.view.RatingBar;
import com.kk.alvilio.view.ScrollLinearLayoutManager;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentActivity extends BaseActivity {

    @Bind(R.id.ratingbar_my_comment1) RatingBar ratingBar1;
    @Bind(R.id.ratingbar_my_comment2) RatingBar ratingBar2;
    @Bind(R.id.ratingbar_my_comment3) RatingBar ratingBar3;
    @Bind(R.id.ratingbar_my_comment4) RatingBar ratingBar4;

    @Bind(R.id.text_toolbar_center) TextView centerView;
    @Bind(R.id.text_toolbar_back) TextView backView;

    @Bind(R.id.recycler_my_comment) RecyclerView recyclerView;
    // Set by MyCommentActivity_ViewBinding only.
    RelativeLayout containerLayoutHead;

    private RequirementAdapter adapter;

    private ScrollLinearLayoutManager layoutManager;

    /**
     * Both ids come from intent extras and default to 0 when absent; a 0 is still sent and signed.
     */
    private int periodId;
    private int teacherId;

    /**
     * Filled from the response, or with a single "无" placeholder entry when the response has no
     * requirements; the adapter copies the entries into its own item list.
     */
    ArrayList<RequirementsBean> requirements = new ArrayList<>();

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    public MyCommentActivity() {
        super(R.layout.activity_my_comment);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBar(this);
        centerView.setText("我的评价");
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The four bars are made non-clickable; their stars are set only in handleResult.
        ratingBar1.setClickable(false);
        ratingBar2.setClickable(false);
        ratingBar3.setClickable(false);
        ratingBar4.setClickable(false);

        layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off on the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);

        periodId = getIntent().getIntExtra("periodId", 0);
        teacherId = getIntent().getIntExtra("teacherId", 0);

        requestComment();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The student id, user id and token from the login result feed both the signature and the JSON
     * body.
     */
    private void requestComment() {
        LoginResultVO resultVO = UserSession.getLoginResult(MyCommentActivity.this);
        // request signature over the sorted request parameters
        String sign = EncodeString.EncodeMD5("c:" + DeviceInfo.deviceInfo.getOsVersion() + "FuncTag:"
                + HTTP_REQUEST.GET_STUDENT_COMMENT_INFO.getApiName() + "p:2periodId:" + periodId + "studentId:"
                + resultVO.getStudentInfo().getUserId() + "teacherId:" + teacherId + "token:" + resultVO.getToken() + "userId:"
                + resultVO.getUserId() + "v:", "" + DeviceInfo.deviceInfo.getAppVersion());

        // The same periodId, teacherId, student id, user id and token also go into the signed
        // string above, so a field added or changed here needs the matching change there or the
        // two no longer agree.
        JSONObject params = new JSONObject();
        try {
            params.put("studentId", resultVO.getStudentInfo().getUserId());
            params.put("userId", resultVO.getUserId());
            params.put("periodId", periodId);
            params.put("teacherId", teacherId);
            params.put("token", resultVO.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // onSuccess casts the delivered object to MyCommentGsonBean, so any other type would throw
        // ClassCastException.
        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.GET_STUDENT_COMMENT_INFO.getApiName(),
                params, sign, new ModelCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResult((MyCommentGsonBean) response);
                    }

                    // Both failure paths show the same short net_not_work toast and leave the
                    // views unchanged.
                    @Override
                    public void onFailure() {
                        Toast.makeText(MyCommentActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call request, Exception e) {
                        Toast.makeText(MyCommentActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(MyCommentGsonBean response) {
                        // Only a tag code equal to this exact string proceeds; any other code, or
                        // a null or empty result string, leaves the screen as it is with no
                        // message.
                        if (response.getTagCode().equals("00000000")) {
                            String result = response.getResult();
                            if (result != null && result.length() > 0) {
                                MyCommentVO myComment = new Gson().fromJson(result, MyCommentVO.class);
                                ratingBar1.setStar(myComment.getVideoSharpness());
                                ratingBar2.setStar(myComment.getSoundArticulation());
                                ratingBar3.setStar(myComment.getInteraction());
                                ratingBar4.setStar(myComment.getAtmosphere());
                                // Example: a result with two requirements replaces the field with
                                // that list; a null or empty list instead appends one bean with
                                // the text "无", so this path never leaves the list empty.
                                if (myComment.getRequirements() != null && myComment.getRequirements().size() > 0) {
                                    requirements = myComment.getRequirements();
                                } else {
                                    RequirementsBean requirementsBean = new RequirementsBean();
                                    requirementsBean.setRequirement("无");
                                    requirements.add(requirementsBean);
                                }
                                // On the first success a new adapter is created; on later calls
                                // the existing one is notified and then reset. reset(false) clears
                                // the old items, appendItems adds one TYPE_ITEM row per
                                // requirement, and setAdapter is called each time.
                                if (adapter == null) {
                                    adapter = new RequirementAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                adapter.reset(false);
                                adapter.appendItems(requirements);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    /**
     * Wraps each RequirementsBean in a RequirementItem carrying its view type, and keeps an
     * optional trailing footer item in step with showLoadMore and footerShown.
     */
    private class RequirementAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private final int TYPE_HEADER = 4096;
        private final int TYPE_ITEM = 8192;
        private final int TYPE_FOOTER = 12288;
        private final int TYPE_EMPTY = 16384;

        private boolean showLoadMore = false;
        private boolean footerShown = false;

        public RequirementAdapter() {
            items = new ArrayList<>();
        }


        /**
         * 重置Adapter
         * @param showLoadMore
         */
        public void reset(boolean showLoadMore) {
            // Clearing and then notifying the removed range with the old size keeps the
            // RecyclerView's positions in step with items; for example, 3 old rows give
            // notifyItemRangeRemoved(0, 3).
            this.showLoadMore = showLoadMore;
            footerShown = false;
            int oldSize = items.size();
            items.clear();
            notifyItemRangeRemoved(0, oldSize);
        }


        public void appendItems(ArrayList<RequirementsBean> newItems) {
            int oldSize = items.size();

            // 删除loading_more占位item
            if (footerShown) {
                items.remove(oldSize - 1);
                notifyItemRemoved(oldSize - 1);
                oldSize--;
            }

            int newItemSize = newItems.size();

            for (int i = 0; i < newItemSize; i++) {
                items.add(new RequirementItem(TYPE_ITEM, newItems.get(i)));
            }

            notifyItemRangeInserted(oldSize, newItemSize);

            //显示loading_more占位item
            if (showLoadMore) {
                items.add(new RequirementItem(TYPE_FOOTER, null));
                notifyItemInserted(items.size() - 1);
                footerShown = true;
            }
        }


        private ArrayList<RequirementItem> items;

        public class RequirementItem{
            int viewType;
            RequirementsBean requirement;

            public RequirementItem(int viewType, RequirementsBean requirement) {
                this.viewType = viewType;
                this.requirement = requirement;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Only TYPE_ITEM inflates a holder; any other type leaves it null, a case not reached
            // here because reset(false) means no footer item is added.
            switch (viewType) {
                case TYPE_ITEM:
                    view = inflater.inflate(R.layout.layout_my_comment_item, parent, false);
                    holder = new ItemViewHolder(view);
                    break;
            }
            return holder;
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder{
            private RequirementsBean requirement;
            private TextView contentView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                contentView = (TextView) itemView.findViewById(R.id.text_my_comment_item);
                itemView.setOnClickListener(new ItemClickListener());
            }

            /**
             * Null or empty text clears the view's current text.
             */
            public void bind(RequirementsBean requirementsBean){
                // The bound bean is kept on the holder, and both branches overwrite any text left
                // in a recycled holder.
                requirement = requirementsBean;
                if(requirementsBean.getRequirement() != null && requirementsBean.getRequirement().length() > 0){
                    contentView.setText(requirementsBean.getRequirement());
                } else {
                    contentView.setText("");
                }
            }

            private class ItemClickListener implements View.OnClickListener {

                /**
                 * Empty, so a tap on a row does nothing.
                 */
                @Override
                public void onClick(View v) {

                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Switches on the holder's type; for TYPE_ITEM the bean at this position is bound.
            switch (viewHolder.getItemViewType()) {
                case TYPE_ITEM:
                    ((ItemViewHolder) viewHolder).bind(items.get(position).requirement);
                    break;

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
