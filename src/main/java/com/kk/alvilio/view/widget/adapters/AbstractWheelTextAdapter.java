/*
 * Base for wheel adapters whose items are text; subclasses supply getItemText and the item count.
 * getItem inflates or reuses an item view, fills in its text and sizes it by whether its index
 * equals currentIndex. getEmptyItem returns the same layout with blank text for the padding slots
 * the wheel shows beyond either end. Registered observers are kept in a list.
 */
package com.kk.alvilio.view.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮Adapter: each item is the layout itemResource, whose TextView itemTextResource (or the
 * layout itself when it is a TextView) shows getItemText. The item at currentIndex is drawn at
 * maxTextSize, the others at minTextSize (sp).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Nothing in this class changes currentIndex after construction; getItem compares against it,
     * not against the wheel's current item.
     */
    protected int currentIndex;
    protected int maxTextSize;
    protected int minTextSize;

    /**
     * Every text view this adapter has filled, so a caller can restyle the visible items.
     */
    private ArrayList<View> textViews = new ArrayList<View>();
    private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
                                       int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxsize;
        this.minTextSize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 获取指定条目的文字
     */
    protected abstract CharSequence getItemText(int index);

    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null, which WheelView replaces with an empty item.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // The parent is passed only for layout parameters and the view is not attached
            // (false); the wheel adds it itself.
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText(getItemText(index));
            // With maxsize 18 and minsize 14, the item at currentIndex gets 18 sp and every other
            // item gets 14 sp.
            textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
            // The contains check lists each reused view once, so the list grows only with newly
            // inflated item views.
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    private TextView getTextView(View view) {
        // A text resource id of 0 means the item layout itself is the TextView. Otherwise the view
        // with that id is looked up, and null is returned when it is missing or is not a TextView.
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View textView = view.findViewById(itemTextResourceId);
        return textView instanceof TextView ? (TextView) textView : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
