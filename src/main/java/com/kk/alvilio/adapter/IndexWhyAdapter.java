/*
 * Adapts a list of drawable resource ids to a RecyclerView, with one picture per id in list order.
 * onCreateViewHolder inflates the item layout, the holder caches its ImageView once, and
 * onBindViewHolder sets the image for each position.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kk.alvilio.R;

import java.util.List;

/**
 * 首页底部"为什么选择我们": one picture per drawable id, in the order given.
 */
public class IndexWhyAdapter extends RecyclerView.Adapter<IndexWhyAdapter.ViewHolder> {

    private Context context;
    private List<Integer> drawables;

    public IndexWhyAdapter(Context context, List<Integer> drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public IndexWhyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, because
        // the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_index_why_item, parent, false);
        return new IndexWhyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexWhyAdapter.ViewHolder holder, int position) {
        holder.imageView.setImageResource(drawables.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called on it.
        return drawables == null ? 0 : drawables.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_index_why);
        }
    }
}
