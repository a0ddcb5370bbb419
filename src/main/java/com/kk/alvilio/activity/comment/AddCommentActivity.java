/*
 * Shows a screen where the user scores a lesson on four rating bars and, when marking it
 * unsatisfactory, ticks entries from a requirement list fetched from the server, then posts the
 * evaluation. initData reads the periodId and teacherId extras, sets up the list, starts the
 * asynchronous fetch and hooks up the rating bars. The fetch callback fills requireList and two
 * per-id flag maps, which the inner adapter and its click listener then read and write. publish
 * collects the ids flagged as selected, builds a signature string from the request fields and
 * sends them; on success it shows a toast and closes the screen.
 */
package com.kk.alvilio.activity.comment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.AppConfig;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.GetRequireListGsonBean;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.vo.GetRequireVO;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.RatingBar;
import com.kk.alvilio.view.ScrollLinearLayoutManager;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommentActivity extends BaseActivity {

    @Bind(R.id.image_add_comment_satisfied)
    ImageView satisfiedImageView;

    @Bind(R.id.image_add_comment_require)
    ImageView requireImageView;

    @Bind(R.id.layout_add_comment_publish)
    RelativeLayout publishLayout;

    @Bind(R.id.layout_add_comment_good)
    RelativeLayout goodLayout;

    @Bind(R.id.layout_add_comment_bad)
    RelativeLayout badLayout;

    @Bind(R.id.text_toolbar_center)
    TextView centerView;

    @Bind(R.id.text_toolbar_back)
    TextView backView;

    @Bind(R.id.recycler_add_comment)
    RecyclerView recyclerView;

    private ScrollLinearLayoutManager layoutManager;

    @Bind(R.id.layout_add_comment_require)
    LinearLayout requireLayout;

    @Bind(R.id.ratingbar_add_comment1)
    RatingBar ratingBar1;

    @Bind(R.id.ratingbar_add_comment2)
    RatingBar ratingBar2;

    @Bind(R.id.ratingbar_add_comment3)
    RatingBar ratingBar3;

    @Bind(R.id.ratingbar_add_comment4)
    RatingBar ratingBar4;

    @Bind(R.id.text_add_comment_desc1)
    TextView descTextView1;

    @Bind(R.id.text_add_comment_desc2)
    TextView descTextView2;

    @Bind(R.id.text_add_comment_desc3)
    TextView descTextView3;

    @Bind(R.id.text_add_comment_desc4)
    TextView descTextView4;

    private RequireAdapter adapter;

    /**
     * Starts true, matching the satisfied icon. publish attaches requirement ids only while this
     * is false.
     */
    private boolean isSatisfied = true;

    /**
     * Filled by the requirement fetch and scanned by the click listener to find other requirements
     * of the same type. Each fetch appends to it rather than replacing it.
     */
    ArrayList<GetRequireVO> requireList = new ArrayList<>();

    private int periodId;

    /**
     * While true, every row binds with the kuang1 icon. The first click on a requirement whose
     * type is 1 or more sets it false, and nothing sets it back.
     */
    private boolean requireChoiceLocked = true;

    /**
     * Keyed by requirement id. The fetch puts false for each id, clicks change the flags, and
     * publish sends every id mapped to true.
     */
    private Map<Integer, Boolean> requireSelectedMap = new HashMap<>();

    // typed requirements: false once another one of the same type has been chosen
    private Map<Integer, Boolean> requireExclusiveMap = new HashMap<>();

    /**
     * Each score starts at 5 and is overwritten by its rating bar's listener, so a bar the user
     * never touches is posted as 5.
     */
    private int videoSharpness = 5;
    private int soundArticulation = 5;
    private int interaction = 5;
    private int atmosphere = 5;

    /**
     * Rebuilt on every publish from the selected map, so its order follows HashMap iteration
     * rather than list order.
     */
    private List<Integer> requireIds = new ArrayList<>();

    private int teacherId;

    public AddCommentActivity() {
        super(R.layout.activity_add_comment);
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setup(this);
        centerView.setText(getResources().getString(R.string.add_comment));
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Both extras default to 0 when absent, and publish then sends that 0 as periodId and
        // teacherId.
        periodId = getIntent().getIntExtra("periodId", 0);
        teacherId = getIntent().getIntExtra("teacherId", 0);

        layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The list request is asynchronous, so the rating listeners are bound before any rows
        // arrive.
        loadRequireList();
        bindRatingListeners();
    }

    private void bindRatingListeners() {
        ratingBar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // A fresh ScoreDescriber is made on each change. The float rating is truncated for
                // both the text and the stored score, so 3.5 becomes 3.
                ScoreDescriber describer = new ScoreDescriber();
                describer.setScore((int) rating);
                descTextView1.setText(describer.getDescription());
                videoSharpness = (int) rating;
            }
        });

        ratingBar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                ScoreDescriber describer = new ScoreDescriber();
                describer.setScore((int) rating);
                descTextView2.setText(describer.getDescription());
                soundArticulation = (int) rating;
            }
        });

        ratingBar3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                ScoreDescriber describer = new ScoreDescriber();
                describer.setScore((int) rating);
                descTextView3.setText(describer.getDescription());
                interaction = (int) rating;
            }
        });

        // Same pattern as the other three bars; this one feeds atmosphere.
        ratingBar4.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                ScoreDescriber describer = new ScoreDescriber();
                describer.setScore((int) rating);
                descTextView4.setText(describer.getDescription());
                atmosphere = (int) rating;
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @OnClick(R.id.layout_add_comment_good)
    void clickSatisfiedLayout() {
        // Choosing satisfied hides the requirement list but leaves earlier ticks in
        // requireSelectedMap. publish ignores them while isSatisfied is true.
        isSatisfied = true;
        updateSatisfiedView();
        requireLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_add_comment_bad)
    void clickBadLayout() {
        isSatisfied = false;
        updateSatisfiedView();
        // Showing this layout is the only way the requirement rows become reachable.
        requireLayout.setVisibility(View.VISIBLE);
    }

    private void updateSatisfiedView() {
        if (isSatisfied) {
            satisfiedImageView.setVisibility(View.VISIBLE);
            requireImageView.setVisibility(View.GONE);
        } else {
            satisfiedImageView.setVisibility(View.GONE);
            requireImageView.setVisibility(View.VISIBLE);
        }
    }

    private void loadRequireList() {
        // The stored login result supplies the token and userId used in both the signature and the
        // request body.
        LoginResultVO info = UserSession.getLoginResult(AddCommentActivity.this);

        // The signed string joins the c, FuncTag, p, token, userId and v pairs in alphabetical key
        // order. The value of the last key, v, is left off the string and passed to EncodeMD5 as
        // the second argument instead.
        String signClient = "c:" + AppConfig.deviceInfo.getOsVersion() + "FuncTag:" + HTTP_REQUEST.GET_REQUIREMENT_LIST.getApiName() + "p:2" + "token:" + info.getToken() + "userId:" + info.getUserId() + "v:";
        String keyClient = "" + AppConfig.deviceInfo.getAppVersion();
        String sign = EncodeString.EncodeMD5(signClient, keyClient);

        JSONObject object = new JSONObject();

        try {
            object.put("userId", info.getUserId());
            object.put("token", info.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // onSuccess casts the response to GetRequireListGsonBean, so this endpoint's response must
        // be of that bean type.
        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.GET_REQUIREMENT_LIST.getApiName(), object, sign, new ModelCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleRequireList((GetRequireListGsonBean) response);
            }

            public void handleRequireList(GetRequireListGsonBean bean) {
                // Any other tag code is dropped silently: no rows are added and no toast is shown.
                if (bean.getTagCode().equals("00000000")) {
                    GetRequireVO requireVO = null;
                    Gson gson = new Gson();
                    // The result text must parse as a JSON array. Each element becomes a
                    // GetRequireVO, is appended, starts unselected, and is also marked available
                    // in requireExclusiveMap if its type is above 0.
                    JsonElement root = new JsonParser().parse(bean.getResult());
                    JsonArray array = root.getAsJsonArray();
                    for (JsonElement element : array) {
                        requireVO = gson.fromJson(element, GetRequireVO.class);
                        requireList.add(requireVO);
                        requireSelectedMap.put(requireVO.getRequireId(), false);
                        if (requireVO.getType() > 0) {
                            requireExclusiveMap.put(requireVO.getRequireId(), true);
                        }
                    }

                    // The adapter is created once. resetItems then clears its rows and
                    // appendRequires copies all of requireList, so the rows mirror requireList.
                    if (requireList != null && requireList.size() > 0) {
                        if (adapter == null) {
                            adapter = new RequireAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        adapter.resetItems(false);
                        adapter.appendRequires(requireList);
                        recyclerView.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void onFailure() {
                // On failure the list stays empty, and nothing here requests it again.
                Toast.makeText(AddCommentActivity.this, AddCommentActivity.this.getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception error) {
                Toast.makeText(AddCommentActivity.this, AddCommentActivity.this.getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Keeps a flat list of RequireItem rows, each tagged with a view type. Only itemType rows get
     * a holder and data, and a footer row is added only when hasMore is true.
     */
    private class RequireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int headerType = 0x1000;
        private final int itemType = 0x2000;
        private final int footerType = 0x3000;
        private final int loadingType = 0x4000;

        private boolean hasMore = false;
        private boolean footerAdded = false;


        public RequireAdapter() {
            items = new ArrayList<>();
        }

        /**
         * The size is read before clear so the removal notice covers exactly the rows that were
         * there. With hasMore false, the next append adds no footer.
         */
        public void resetItems(boolean hasMore) {
            this.hasMore = hasMore;
            footerAdded = false;
            int oldSize = items.size();
            items.clear();
            notifyItemRangeRemoved(0, oldSize);
        }

        /**
         * Example: with five rows ending in a footer and three new requirements, the footer at 4
         * is removed, the new rows take positions 4 to 6, and if hasMore is true a new footer
         * lands at 7.
         */
        public void appendRequires(ArrayList<GetRequireVO> itemList) {
            int oldPos = items.size();

            if (footerAdded) {
                // remove list last footer
                items.remove(oldPos - 1);
                --oldPos;
                notifyItemRemoved(oldPos);
            }

            int size = itemList.size();

            for (int i = 0; i < size; i++) {
                items.add(new RequireItem(itemType, itemList.get(i)));
            }

            // Notified as one range starting where the old rows, minus any footer, ended.
            notifyItemRangeInserted(oldPos, size);

            if (hasMore) {
                items.add(new RequireItem(footerType, null));
                notifyItemInserted(items.size() - 1);
                footerAdded = true;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates a layout only for itemType; for any other type, viewHolder stays null.
            RecyclerView.ViewHolder viewHolder = null;

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case itemType:
                    View requireView = inflater.inflate(R.layout.layout_add_comment_item, parent, false);
                    viewHolder = new RequireViewHolder(requireView);
                    break;
                default:
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case itemType:
                    RequireViewHolder requireViewHolder = (RequireViewHolder) holder;
                    // The holder takes the VO from the row at this position, and rows of other
                    // types bind nothing.
                    requireViewHolder.bindData(items.get(position).requireVO);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Row list owned by the adapter, kept separate from requireList and created in the
         * constructor.
         */
        ArrayList<RequireItem> items;

        public class RequireItem {
            int viewType;
            GetRequireVO requireVO;

            public RequireItem(int viewType, GetRequireVO requireVO) {
                this.viewType = viewType;
                this.requireVO = requireVO;
            }
        }


        private class RequireViewHolder extends RecyclerView.ViewHolder {
            private TextView contentView;
            private ImageView iconView;
            private GetRequireVO requireVO;

            /**
             * One click listener is attached per holder. It reads whichever requireVO bindData set
             * last, so a recycled holder acts on its current row.
             */
            public RequireViewHolder(View itemView) {
                super(itemView);
                contentView = (TextView) itemView.findViewById(R.id.text_add_comment_item);
                iconView = (ImageView) itemView.findViewById(R.id.image_add_comment_item);
                itemView.setOnClickListener(new RequireClickListener());
            }

            public void bindData(GetRequireVO requireVO) {
                this.requireVO = requireVO;
                contentView.setText(requireVO.getRequirement());
                // Icons are chosen in this order: while locked, kuang1; for a typed requirement
                // whose exclusive flag is false, kuang2; otherwise gou2 when selected and kuang1
                // when not.
                if (requireChoiceLocked) {
                    iconView.setImageResource(R.mipmap.kuang1);
                } else {
                    // Example: with A and B both of type 2, after A is clicked B's exclusive flag
                    // is false, so B shows kuang2, while A is selected and shows gou2.
                    if (requireVO.getType() > 0 && requireExclusiveMap.get(requireVO.getRequireId()) == false) {
                        iconView.setImageResource(R.mipmap.kuang2);
                    } else {
                        if (requireSelectedMap.get(requireVO.getRequireId())) {
                            iconView.setImageResource(R.mipmap.gou2);
                        } else {
                            iconView.setImageResource(R.mipmap.kuang1);
                        }
                    }
                }
            }

            /**
             * Untyped (type 0) requirements toggle on each click, and only their own icon is
             * updated. Typed ones act as a single choice within their type.
             */
            private class RequireClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    // Clicking any typed requirement unlocks icon display for all rows before the
                    // selection logic runs.
                    if (requireVO.getType() >= 1) {
                        requireChoiceLocked = false;
                    }
                    boolean selected = requireSelectedMap.get(requireVO.getRequireId());
                    if (requireVO.getType() == 0) {
                        if (selected) {
                            iconView.setImageResource(R.mipmap.kuang1);
                        } else {
                            iconView.setImageResource(R.mipmap.gou2);
                        }
                        requireSelectedMap.put(requireVO.getRequireId(), !selected);
                    } else {
                        // A typed requirement that is already selected ignores the click. It can
                        // only be deselected by choosing another requirement of the same type.
                        if (!selected) {
                            iconView.setImageResource(R.mipmap.gou2);
                            requireSelectedMap.put(requireVO.getRequireId(), true);
                            requireExclusiveMap.put(requireVO.getRequireId(), true);

                            int exclusiveType = requireVO.getType();
                            // Every other requirement with the same type is deselected and marked
                            // unavailable. The id comparison keeps the clicked one selected.
                            for (int i = 0; i < requireList.size(); i++) {
                                if (exclusiveType == requireList.get(i).getType() && requireVO.getRequireId() != requireList.get(i).getRequireId()) {
                                    requireExclusiveMap.put(requireList.get(i).getRequireId(), false);
                                    requireSelectedMap.put(requireList.get(i).getRequireId(), false);
                                }
                            }
                            // A full rebind is needed because the rows whose flags changed can be
                            // anywhere in the list, and bindData rebuilds each icon from the maps.
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.layout_add_comment_publish)
    void publish() {
        // Cleared first so repeated taps do not pile up ids from earlier attempts.
        requireIds.clear();
        for (Map.Entry<Integer, Boolean> requireEntry : requireSelectedMap.entrySet()) {
            if (requireEntry.getValue() == true) {
                requireIds.add(requireEntry.getKey());
            }
        }
        LoginResultVO info = UserSession.getLoginResult(AddCommentActivity.this);

        String signClient = "";
        String keyClient = "";
        String sign = "";
        JSONObject object = new JSONObject();

        // Requirement ids are signed and sent only when the user chose unsatisfied and ticked at
        // least one. Otherwise the shorter request in the else branch is used.
        if (requireIds.size() > 0 && !isSatisfied) {
            // The pairs follow alphabetical key order, with requireIds between periodId and
            // soundArticulation. The last value, videoSharpness, is passed as the key argument
            // instead of being appended. The id text drops the brackets and spaces of
            // List.toString, so [3, 7] becomes 3,7.
            signClient = "atmosphere:" + atmosphere + "c:" + AppConfig.deviceInfo.getOsVersion() + "FuncTag:" + HTTP_REQUEST.CREATE_STUDENT_COMMENT.getApiName() + "interaction:" + interaction + "p:2" + "periodId:" + periodId + "requireIds:" + requireIds.toString().substring(1, requireIds.toString().length() - 1).replace(" ", "") + "soundArticulation:" + soundArticulation + "studentId:" + info.getStudentInfo().getUserId() + "teacherId:" + teacherId + "token:" + info.getToken() + "userId:" + info.getUserId() + "v:" + AppConfig.deviceInfo.getAppVersion() + "videoSharpness:";
            keyClient = "" + videoSharpness;
            sign = EncodeString.EncodeMD5(signClient, keyClient);

            try {
                object.put("userId", info.getUserId());
                object.put("atmosphere", atmosphere);
                object.put("interaction", interaction);
                object.put("periodId", periodId);
                object.put("soundArticulation", soundArticulation);
                object.put("studentId", info.getStudentInfo().getUserId());
                object.put("teacherId", teacherId);
                object.put("token", info.getToken());
                object.put("videoSharpness", videoSharpness);
                // Same bracket-free text as in the signature, so the body and the signed string
                // carry the same value.
                object.put("requireIds", requireIds.toString().substring(1, requireIds.toString().length() - 1).replace(" ", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Same layout as the branch above, without the requireIds pair.
            signClient = "atmosphere:" + atmosphere + "c:" + AppConfig.deviceInfo.getOsVersion() + "FuncTag:" + HTTP_REQUEST.CREATE_STUDENT_COMMENT.getApiName() + "interaction:" + interaction + "p:2" + "periodId:" + periodId + "soundArticulation:" + soundArticulation + "studentId:" + info.getStudentInfo().getUserId() + "teacherId:" + teacherId + "token:" + info.getToken() + "userId:" + info.getUserId() + "v:" + AppConfig.deviceInfo.getAppVersion() + "videoSharpness:";
            keyClient = "" + videoSharpness;
            sign = EncodeString.EncodeMD5(signClient, keyClient);
            try {
                object.put("userId", info.getUserId());
                object.put("atmosphere", atmosphere);
                object.put("interaction", interaction);
                object.put("periodId", periodId);
                object.put("soundArticulation", soundArticulation);
                object.put("studentId", info.getStudentInfo().getUserId());
                object.put("teacherId", teacherId);
                object.put("token", info.getToken());
                object.put("videoSharpness", videoSharpness);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.CREATE_STUDENT_COMMENT.getApiName(), object, sign, new ModelCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleResult((RegisterGsonBean) response);
            }

            public void handleResult(RegisterGsonBean bean) {
                // The toast is shown and the screen closed only for that tag code. Any other code
                // leaves the screen open with no message.
                if (bean.getTagCode().equals("00000000")) {
                    Toast.makeText(AddCommentActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            // Both failure paths show the same network toast and leave the screen open, so the
            // user can publish again.
            @Override
            public void onFailure() {
                Toast.makeText(AddCommentActivity.this, AddCommentActivity.this.getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception error) {
                Toast.makeText(AddCommentActivity.this, AddCommentActivity.this.getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Maps a whole-number score to a fixed description: 1 or less gives the first text, 2, 3 and 4
     * each get their own, and 5 or more gives the last. For example, a rating of 4.9 is cast to 4
     * by the listener and gets the fourth text.
     */
    class ScoreDescriber {
        private int score;

        public void setScore(int score) {
            this.score = score;
        }

        public String getDescription() {
            return score <= 1 ? "有待提高"
                    : (score == 2 ? "一般"
                    : (score == 3 ? "不错"
                    : (score == 4 ? "满意" : "无可挑剔")));
        }
    }
}
