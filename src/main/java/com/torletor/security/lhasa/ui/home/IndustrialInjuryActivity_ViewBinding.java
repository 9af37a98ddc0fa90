package com.torletor.security.lhasa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

/**
 * Binds the twenty views of the work-injury screen and releases them on unbind.
 */
public class IndustrialInjuryActivity_ViewBinding implements Unbinder {
  private IndustrialInjuryActivity target;

  @UiThread
  public IndustrialInjuryActivity_ViewBinding(IndustrialInjuryActivity target) {
    // Looks views up from the whole window, so binding must follow setting the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrialInjuryActivity_ViewBinding(IndustrialInjuryActivity target, View source) {
    this.target = target;

    // Every binding here is required: a missing id or wrong view type throws while binding, naming
    // the field.
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.idCards = Utils.findRequiredViewAsType(source, R.id.idCards, "field 'idCards'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.injuryAppleState = Utils.findRequiredViewAsType(source, R.id.injuryAppleState, "field 'injuryAppleState'", TextView.class);
    target.injuryCognizanceState = Utils.findRequiredViewAsType(source, R.id.injuryCognizanceState, "field 'injuryCognizanceState'", TextView.class);
    target.laborCapacityAppraisal = Utils.findRequiredViewAsType(source, R.id.laborCapacityAppraisal, "field 'laborCapacityAppraisal'", TextView.class);
    target.medicalAmount = Utils.findRequiredViewAsType(source, R.id.medicalAmount, "field 'medicalAmount'", TextView.class);
    target.medicalState = Utils.findRequiredViewAsType(source, R.id.medicalState, "field 'medicalState'", TextView.class);
    target.injuryAmount = Utils.findRequiredViewAsType(source, R.id.injuryAmount, "field 'injuryAmount'", TextView.class);
    target.lifeAmont = Utils.findRequiredViewAsType(source, R.id.lifeAmont, "field 'lifeAmont'", TextView.class);
    target.lifeState = Utils.findRequiredViewAsType(source, R.id.lifeState, "field 'lifeState'", TextView.class);
    target.dieAmount = Utils.findRequiredViewAsType(source, R.id.dieAmount, "field 'dieAmount'", TextView.class);
    target.dieState = Utils.findRequiredViewAsType(source, R.id.dieState, "field 'dieState'", TextView.class);
    target.putState = Utils.findRequiredViewAsType(source, R.id.putState, "field 'putState'", TextView.class);
    target.start_layout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'start_layout'", LinearLayout.class);
    target.end_layout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'end_layout'", LinearLayout.class);
    target.end_view = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'end_view'", TextView.class);
    target.start_view = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'start_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustrialInjuryActivity target = this.target;
    // Only the first unbind clears the fields; the target is dropped first, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so callbacks that run later, such as presenter
    // results or picker confirms, would fail on these fields.
    target.list_layout = null;
    target.search = null;
    target.idCards = null;
    target.name = null;
    target.time = null;
    target.injuryAppleState = null;
    target.injuryCognizanceState = null;
    target.laborCapacityAppraisal = null;
    target.medicalAmount = null;
    target.medicalState = null;
    target.injuryAmount = null;
    target.lifeAmont = null;
    target.lifeState = null;
    target.dieAmount = null;
    target.dieState = null;
    target.putState = null;
    target.start_layout = null;
    target.end_layout = null;
    target.end_view = null;
    target.start_view = null;
  }
}
