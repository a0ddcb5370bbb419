/*
 * Connects a ReadSentencesFragment to the views of its inflated layout with ButterKnife, and later
 * detaches it again. The constructor looks up each view by resource id under the root view, casts
 * it to the field's type and stores it on the fragment, so the fragment's view fields are usable
 * only after construction. One view, the finish layout, also gets a click listener that calls the
 * fragment's finishActivity. unbind may succeed only once; it nulls each bound field and removes
 * that listener.
 */
package com.kk.alvilio.activity.game.readsentences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.cardview.StackCardsView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReadSentencesFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private ReadSentencesFragment target;
    /**
     * Raw finish layout view, kept only so unbind can remove the click listener attached to it.
     */
    private View finishLayoutView;

    /**
     * Each lookup searches the source view tree for the id and casts to the given class.
     * ButterKnife throws IllegalStateException naming the quoted field if the id is absent or the
     * view has another type, so the layout must contain every id used here.
     */
    @UiThread
    public ReadSentencesFragment_ViewBinding(ReadSentencesFragment target, View source) {
        this.target = target;
        target.cardsView = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cardsView'", StackCardsView.class);
        target.teacherSayLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_sound, "field 'teacherSayLayout'", LinearLayout.class);
        target.studentSayLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_student, "field 'studentSayLayout'", RelativeLayout.class);
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_point, "field 'pointLayout'", LinearLayout.class);
        target.tSayView = Utils.findRequiredViewAsType(source, R.id.image_preview_t_say, "field 'tSayView'", ImageView.class);
        target.sSayView = Utils.findRequiredViewAsType(source, R.id.image_preview_s_say, "field 'sSayView'", ImageView.class);
        target.scoreView = Utils.findRequiredViewAsType(source, R.id.text_preview_score, "field 'scoreView'", TextView.class);
        target.readView = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'readView'", ImageView.class);
        target.closeView = Utils.findRequiredViewAsType(source, R.id.image_preview_close, "field 'closeView'", ImageView.class);
        target.soundView = Utils.findRequiredViewAsType(source, R.id.image_preview_sound, "field 'soundView'", ImageView.class);
        target.readLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_read, "field 'readLayout'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_preview, "field 'progressBar'", ProgressBar.class);
        target.tSayLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_t_say, "field 'tSayLayout'", RelativeLayout.class);
        target.stateImageView = Utils.findRequiredViewAsType(source, R.id.image_preview_state, "field 'stateImageView'", ImageView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.student_logo, "field 'circleImageView'", CircleImageView.class);
        target.read1sLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_1, "field 'read1sLayout'", RelativeLayout.class);
        // The finish layout is fetched untyped first because the plain View is needed both for the
        // typed field and for the listener. The description names the field and the method, so a
        // missing-view error points at both.
        View view = Utils.findRequiredView(source, R.id.layout_finish, "field 'finishLayout' and method 'finishActivity'");
        target.finishLayout = Utils.castView(view, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
        this.finishLayoutView = view;
        // DebouncingOnClickListener ignores clicks that arrive again before the main thread's next
        // pass, so a fast double tap does not call finishActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the fragment here, so the finish view keeps the
                // fragment reachable until unbind clears the listener.
                target.finishActivity();
            }
        });
        target.circleView1 = Utils.findRequiredViewAsType(source, R.id.image_circle_1, "field 'circleView1'", ImageView.class);
        target.circleView2 = Utils.findRequiredViewAsType(source, R.id.image_circle_2, "field 'circleView2'", ImageView.class);
        target.studentSayBgLayout = Utils.findRequiredViewAsType(source, R.id.layout_s_say_bg, "field 'studentSayBgLayout'", RelativeLayout.class);
        target.animLayout = Utils.findRequiredViewAsType(source, R.id.layout_s_say_bg_anim, "field 'animLayout'", RelativeLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_preview_time_task, "field 'timeTextView'", TextView.class);
        target.maikefengLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_maikefeng, "field 'maikefengLayout'", LinearLayout.class);
        target.defeatLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_defeat, "field 'defeatLayout'", RelativeLayout.class);
    }

    /**
     * Copying target into a local and nulling the field before anything else makes every later
     * call see null and throw, so unbinding twice fails loudly.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReadSentencesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling the view fields lets the fragment outlive its view hierarchy without holding
            // those views. After this, fragment code that reads these fields gets null.
            target.cardsView = null;
            target.teacherSayLayout = null;
            target.studentSayLayout = null;
            target.pointLayout = null;
            target.tSayView = null;
            target.sSayView = null;
            target.scoreView = null;
            target.readView = null;
            target.closeView = null;
            target.soundView = null;
            target.readLayout = null;
            target.progressBar = null;
            target.tSayLayout = null;
            target.stateImageView = null;
            target.circleImageView = null;
            target.read1sLayout = null;
            target.finishLayout = null;
            target.circleView1 = null;
            target.circleView2 = null;
            target.studentSayBgLayout = null;
            target.animLayout = null;
            target.timeTextView = null;
            target.maikefengLayout = null;
            target.defeatLayout = null;

            // Removing the listener breaks the path from the finish view back to the fragment.
            // finishLayoutView is non-null here because the constructor always assigns it.
            finishLayoutView.setOnClickListener(null);
            finishLayoutView = null;
        }
    }
}
