/*
 * Shows a leaderboard with one row per rank entry plus an invisible trailing row. setData and
 * clear replace the held entries and redraw the list. Binding picks a medal image or a number for
 * each place, loads the portrait with Glide, and chooses the row background from the row's place
 * in the list.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.GetRankListBean;

import java.util.ArrayList;
import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetRankListBean.RankListBean> mList;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RankingListAdapter(Context context) {
        this.context = context;
        // The list is assigned only here and is afterwards just cleared and refilled, so the later
        // null checks always find it present.
        mList = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder rankHolder = (ViewHolder) holder;

        // The extra row after the last entry is made invisible rather than gone, so it keeps its
        // space at the end; this check also stops mList.get from reading past the end.
        if (position == mList.size()) {
            rankHolder.llRoot.setVisibility(View.INVISIBLE);
        } else {
            rankHolder.llRoot.setVisibility(View.VISIBLE);
            GetRankListBean.RankListBean info = mList.get(position);
            if (info != null) {
                // The first three places get medal images 1 to 3; from the fourth row on, the
                // number text shows position + 1, so row 3 reads 4.
                if (position == 0) {
                    rankHolder.ivNumber.setVisibility(View.VISIBLE);
                    rankHolder.ivNumber.setImageResource(R.drawable.ranking_number_1);
                    rankHolder.tvNumberTxt.setVisibility(View.GONE);
                } else if (position == 1) {
                    rankHolder.ivNumber.setVisibility(View.VISIBLE);
                    rankHolder.ivNumber.setImageResource(R.drawable.ranking_number_2);
                    rankHolder.tvNumberTxt.setVisibility(View.GONE);
                } else if (position == 2) {
                    rankHolder.ivNumber.setVisibility(View.VISIBLE);
                    rankHolder.ivNumber.setImageResource(R.drawable.ranking_number_3);
                    rankHolder.tvNumberTxt.setVisibility(View.GONE);

                } else {
                    rankHolder.ivNumber.setVisibility(View.GONE);
                    rankHolder.tvNumberTxt.setVisibility(View.VISIBLE);
                    rankHolder.tvNumberTxt.setText(String.valueOf(position + 1));
                }

                rankHolder.tvName.setText(info.getNickname());
                // Glide shows the default head icon while loading and whenever the portrait fails
                // to load.
                Glide.with(context)
                        .load(info.getPortrait())
                        .placeholder(R.drawable.unite_headicon_default)
                        .error(R.drawable.unite_headicon_default)
                        .into(rankHolder.msvPortrait);
                rankHolder.tvStar.setText(String.valueOf(info.getPoint()));

                // A single entry uses the "only" background and row 0 the top one. Later rows
                // alternate pale yellow at odd and white at even positions, and the last row uses
                // the bottom drawable that matches its parity. With 4 entries: top, yellow, white,
                // bottom_y.
                if (mList.size() == 1) {
                    rankHolder.llRoot.setBackgroundResource(R.drawable.bg_ranking_item_only);
                } else if (position == 0) {
                    rankHolder.llRoot.setBackgroundResource(R.drawable.bg_ranking_item_top);
                } else {
                    if (position % 2 == 1) {
                        if (position == mList.size() - 1) {
                            rankHolder.llRoot.setBackgroundResource(R.drawable.bg_ranking_item_bottom_y);
                        } else {
                            rankHolder.llRoot.setBackgroundColor(0xFFFFF9E1);
                        }
                    } else {
                        if (position == mList.size() - 1) {
                            rankHolder.llRoot.setBackgroundResource(R.drawable.bg_ranking_item_bottom_w);

                        } else {
                            rankHolder.llRoot.setBackgroundColor(0xFFFFFFFF);
                        }
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // One more than the entry count, for the trailing invisible row, so an empty list
            // still has one row.
            return mList.size() + 1;
        }
        return 1;
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument is ignored and leaves the current rows as they are; otherwise the entries
     * are copied into the held list before the redraw.
     */
    public void setData(List<GetRankListBean.RankListBean> data) {
        if (data != null) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public interface ItemClickListener {
        void onItemClick(GetRankListBean.RankListBean studentBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llRoot;
        private ImageView ivNumber;
        private TextView tvNumberTxt;
        private MultiShapeView msvPortrait;
        private TextView tvName;
        private TextView tvStar;


        public ViewHolder(View itemView) {
            super(itemView);
            llRoot = (LinearLayout) itemView.findViewById(R.id.llRoot);
            ivNumber = (ImageView) itemView.findViewById(R.id.ivNumber);
            tvNumberTxt = (TextView) itemView.findViewById(R.id.tvNumberTxt);
            msvPortrait = (MultiShapeView) itemView.findViewById(R.id.msvPortrait);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvStar = (TextView) itemView.findViewById(R.id.tvStar);
        }
    }

}
