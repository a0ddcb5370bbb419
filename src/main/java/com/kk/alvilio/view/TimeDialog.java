/*
 * Bottom-anchored dialog with a single wheel listing half-hour times from 17:00 to 22:00. onCreate
 * fills timeList from timeStrings, builds a CalendarTextAdapter over that list and sets the wheel
 * to currentTime's index. Each wheel change copies the shown text into currentTime and resizes the
 * item views, and the confirm button hands currentTime to the Callback and dismisses. The close
 * button always dismisses without reporting.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.Callback;
import com.kk.alvilio.view.widget.OnWheelChangedListener;
import com.kk.alvilio.view.widget.OnWheelScrollListener;
import com.kk.alvilio.view.widget.WheelView;
import com.kk.alvilio.view.widget.adapters.AbstractWheelTextAdapter;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Calendar;

@NBSInstrumented
public class TimeDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Null when the one-argument constructor is used; the confirm button then neither reports nor
     * dismisses.
     */
    private Callback callback;

    private Button closeView;
    private Button yesButton;
    private TextView titleView;

    /**
     * Source of the wheel items and of indexOfTime. Both constructors set the same eleven strings,
     * giving indices 0 to 10.
     */
    private String[] timeStrings;
    /**
     * Filled by initTimes; the adapter keeps a reference to this same list.
     */
    private ArrayList<String> timeList = new ArrayList<String>();

    private WheelView wvTime;

    private CalendarTextAdapter timeAdapter;
    private String selectedTime, selectMonth, selectDay;

    private Context context;

    /**
     * "17:00" puts the wheel on index 0.
     */
    private String currentTime = "17:00";
    /**
     * Both sizes are 20, so setTextviewSize gives the selected item and the others the same size.
     */
    private int maxTextSize = 20;
    private int minTextSize = 20;

    private boolean issetdata = false;


    public TimeDialog(Context context) {
            super(context, R.style.Theme_Dialog2);
            this.context = context;
            timeStrings = new String[]{"17:00","17:30",
                    "18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30",
                    "22:00"};
    }

    public TimeDialog(Context context,Callback callback) {
        super(context, R.style.Theme_Dialog2);
        this.context = context;
        timeStrings = new String[]{"17:00","17:30",
                "18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30",
                "22:00"};
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_time_dialog);
        initValues();
        initView();
        initListener();

        // initTimes must fill timeList before the adapter is built from it. It appends, so a
        // second call would duplicate every slot.
        initTimes();
        // The adapter and the wheel are given the same start index. Five rows are visible at a
        // time.
        timeAdapter = new CalendarTextAdapter(context, timeList, indexOfTime(currentTime), maxTextSize, minTextSize);
        wvTime.setVisibleItems(5);
        wvTime.setViewAdapter(timeAdapter);
        wvTime.setCurrentItem(indexOfTime(currentTime));
    }

    private void initView(){
        wvTime      = (WheelView) findViewById(R.id.wv_time_year);
        yesButton   = (Button) findViewById(R.id.btn_date_yes);
        closeView   = (Button) findViewById(R.id.btn_time_dialog_close);
        titleView   = (TextView) findViewById(R.id.text_time_dialog_title);
    }

    private void initListener(){
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismiss sits inside the null check, so without a callback the dialog stays open.
                if(callback != null){
                    callback.callback(currentTime);
                    TimeDialog.this.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                TimeDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 添加change事件
        wvTime.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // currentTime is kept in step with the wheel so OK returns the item shown, not the
                // initial value.
                String currentText = (String) timeAdapter.getItemText(wheel.getCurrentItem());
                selectedTime = currentText;
                // Enlarges only the item view whose text equals the new selection.
                setTextviewSize(currentText, timeAdapter);
                currentTime = currentText;
                indexOfTime(currentTime);
            }
        });

        // 添加滚动事件
        wvTime.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling stops, the sizes are applied again for the item the wheel settled
                // on.
                String currentText = (String) timeAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, timeAdapter);
            }
        });
    }

    private void initValues(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Full display width, pinned to the bottom; the height keeps the value already in the
        // window attributes.
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
    /**
     * Appends every entry in order, so list positions match the indices indexOfTime returns.
     */
    public void initTimes() {
        for (int i = 0; i < timeStrings.length; i++) {
            timeList.add("" + timeStrings[i]);
        }
    }

    /**
     * 滚轮
     *
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * The same list object as timeList, so the adapter sees whatever initTimes added.
         */
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Each item is inflated from item_birth_year, and its text goes into the view with id
            // tempValue, set just below.
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // index must lie in 0 to size - 1; ArrayList.get throws for anything outside that
            // range.
            return list.get(index) + "";
        }
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置字体大小
     *
     * @param curriteItemText
     * @param adapter
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Every view in this list is cast to TextView, so the adapter must hold only text views.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            // Views are matched by text, so two rows with the same string would both be enlarged.
            // timeStrings holds no duplicates.
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }

    /**
     * The current year from the device calendar.
     */
    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Returns the index of time in timeStrings. If no entry matches it returns
     * timeStrings.length, e.g. 11, which is one past the last item.
     */
    public int indexOfTime(String time) {
        // index always equals i inside the loop, so "18:30" returns 3.
        int index = 0;
        for(int i = 0;i < timeStrings.length;i++){
            String text = timeStrings[i];
            if(TextUtils.equals(text,time)){
                return index;
            }
            index++;
        }
        return index;
    }
}
