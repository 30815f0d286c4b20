/*
 * Binds the search screen to a SearchViewModel in both directions. Each pass pushes oSearchTxt
 * into the edit box, shows or hides the autocomplete list and the result pane from the two
 * booleans, and sets three click listeners. A text watcher writes typed text back into oSearchTxt.
 * Every change, whether from setViewModel or from any of the three observed fields, sets the
 * single dirty bit 0x1, so each pass rebinds everything.
 */
package com.elbetia.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbetia.assistant.BR;
import com.elbetia.assistant.R;
import com.elbetia.assistant.module.search.SearchViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Slots: 0 root; tagged: 1 back (onClick: viewModel.mNavigator.launcherFinish()), 2 edit
 * (android:text="@={viewModel.oSearchTxt}"), 3 searchBtn (onClick: viewModel.search(oSearchTxt)),
 * 4 clearHistory (onClick: viewModel.mNavigator.clearSearchHistory()), 5 the result pane
 * (visible while oResultIsShow), 6 autoComplete (visible while oAutoCompleteIsShow); by id: 7
 * adContainer, 8 tabLayout, 9 viewPager. Local fields 0 to 2 observe oSearchTxt,
 * oAutoCompleteIsShow and oResultIsShow; every change rebinds all.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.adContainer, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.viewPager, 9);
  }

  @NonNull
  private final View mboundView1;
  @NonNull
  private final EditText mboundView2;
  @NonNull
  private final View mboundView3;
  @NonNull
  private final View mboundView4;
  @NonNull
  private final View mboundView5;
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, which is still
   * nonzero, so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (FrameLayout) bindings[7], (RecyclerView) bindings[6],
        (TabLayout) bindings[8], (ViewPager) bindings[9]);
    root.setTag(null);
    this.mboundView1 = (View) bindings[1];
    final EditText edit = (EditText) bindings[2];
    this.mboundView2 = edit;
    this.mboundView3 = (View) bindings[3];
    this.mboundView4 = (View) bindings[4];
    this.mboundView5 = (View) bindings[5];
    // Slots 1 to 6, autoComplete included, were found through binding tags; clearing them leaves
    // those tags null for other code.
    for (int i = 1; i <= 6; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // android:textAttrChanged: the typed text goes back into viewModel.oSearchTxt
    TextViewBindingAdapter.setTextWatcher(edit, null, null, null, () -> {
      // Runs after each text change, and with no view model the typed text is dropped. Setting
      // oSearchTxt fires onFieldChange and a rebind, whose setText finds the same text and leaves
      // the edit box alone, so typing does not loop.
      SearchViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getOSearchTxt().set(TextViewBindingAdapter.getTextString(edit));
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((SearchViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The three observed fields report changes as BR._all. Any of them sets the same bit, because
    // every pass rebinds everything; other field ids return false and trigger nothing.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The bits are cleared before the fields are read, so a change arriving during the pass sets
      // the bit again and schedules another pass.
      mDirtyFlags = 0;
    }
    final SearchViewModel viewModel = mViewModel;
    ObservableField<String> searchTxt = viewModel != null ? viewModel.getOSearchTxt() : null;
    ObservableBoolean autoCompleteIsShow = viewModel != null ? viewModel.getOAutoCompleteIsShow() : null;
    ObservableBoolean resultIsShow = viewModel != null ? viewModel.getOResultIsShow() : null;
    // Moves each observation slot to the current view model's field, or drops it when the view
    // model is null, so a replaced view model stops driving these views.
    updateRegistration(0, searchTxt);
    updateRegistration(1, autoCompleteIsShow);
    updateRegistration(2, resultIsShow);
    TextViewBindingAdapter.setText(this.mboundView2, searchTxt != null ? searchTxt.get() : null);
    // Visible only when the flag exists and is true; for example, no view model or a false
    // oAutoCompleteIsShow gives GONE.
    this.autoComplete.setVisibility(
        autoCompleteIsShow != null && autoCompleteIsShow.get() ? View.VISIBLE : View.GONE);
    this.mboundView5.setVisibility(resultIsShow != null && resultIsShow.get() ? View.VISIBLE : View.GONE);
    // With no view model the edit box is cleared, both panes are gone, and all three clicks are
    // removed before returning.
    if (viewModel == null) {
      this.mboundView1.setOnClickListener(null);
      this.mboundView3.setOnClickListener(null);
      this.mboundView4.setOnClickListener(null);
      return;
    }
    // The navigator is read at click time; a null navigator makes the click do nothing.
    this.mboundView1.setOnClickListener(v -> {
      SearchViewModel.Navigator navigator = viewModel.getMNavigator();
      if (navigator != null) {
        navigator.launcherFinish();
      }
    });
    // Reads oSearchTxt when clicked, so it searches the text the watcher last wrote, not the text
    // at bind time.
    this.mboundView3.setOnClickListener(v -> viewModel.search(viewModel.getOSearchTxt().get()));
    this.mboundView4.setOnClickListener(v -> {
      SearchViewModel.Navigator navigator = viewModel.getMNavigator();
      if (navigator != null) {
        navigator.clearSearchHistory();
      }
    });
  }
}
