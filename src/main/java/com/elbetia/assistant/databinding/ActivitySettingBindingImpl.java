/*
 * Finds the settings views by id and passes them to its parent constructor in a fixed order.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elbetia.assistant.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the bindings indexes cast below: back 1, clear 2, privacy 3, service
    // 4.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.clear, 2);
    sViewsWithIds.put(R.id.privacy, 3);
    sViewsWithIds.put(R.id.service, 4);
  }

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
  }
}
