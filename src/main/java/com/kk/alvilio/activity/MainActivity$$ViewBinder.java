/*
 * Wires four views of the main layout into a MainActivity: bind looks up the radio group and three
 * radio buttons by id under source through the ButterKnife Finder, then casts each one into the
 * matching target field. unbind nulls the same fields. The quoted field names only label lookup
 * failures. findRequiredView fails instead of returning null when an id is absent.
 */
package com.kk.alvilio.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.kk.alvilio.R;

public class MainActivity$$ViewBinder<T extends com.kk.alvilio.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiogroup_main, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogroup_main, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.class_radiobutton, "field 'indexRadioButton'");
    target.indexRadioButton = finder.castView(view, R.id.class_radiobutton, "field 'indexRadioButton'");
    view = finder.findRequiredView(source, R.id.playback_radiobutton, "field 'playBackRadioButton'");
    target.playBackRadioButton = finder.castView(view, R.id.playback_radiobutton, "field 'playBackRadioButton'");
    view = finder.findRequiredView(source, R.id.my_radiobutton, "field 'myRadioButton'");
    target.myRadioButton = finder.castView(view, R.id.my_radiobutton, "field 'myRadioButton'");
  }

  /**
   * Clears exactly the four fields that bind sets, so the activity no longer holds those views
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.indexRadioButton = null;
    target.playBackRadioButton = null;
    target.myRadioButton = null;
  }
}
