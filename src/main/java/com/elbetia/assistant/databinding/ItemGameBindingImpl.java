/*
 * Concrete binding for the game row that turns a MarketInfo into the row's texts, images,
 * visibility and download button state. Changes are tracked in mDirtyFlags: 0x4 for the listener,
 * 0x8 for the view model, 0x10 for full invalidation, and 0x1 and 0x2 for the observed extendInfo
 * field and its current value. Those two are registered as observable slots 0 and 1, so their
 * changes reach onFieldChange. executeBindings snapshots and clears the mask, reads each needed
 * property once, then refreshes only the views whose bits are set. The download button is the only
 * view that also reacts to extendInfo changes.
 */
package com.elbetia.assistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.data.adapter.MainBindingAdapterKt;
import com.elbetia.assistant.data.bean.AndroidInfo;
import com.elbetia.assistant.data.bean.CategoryInfo;
import com.elbetia.assistant.data.bean.MarketInfo;
import com.elbetia.assistant.data.bean.MarketTag;
import com.elbetia.assistant.data.bean.WebInfo;
import com.elbetia.assistant.utils.AppHelper;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

public class ItemGameBindingImpl extends ItemGameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the barrier's id to slot 12, so mapBindings can locate that view by its id.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.second_line_barrier, 12);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Shown only when the entry type is "sdk"; the same flag drives mboundView5.
   */
  @NonNull
  public final android.widget.ImageView mboundView3;

  @NonNull
  public final android.widget.ImageView mboundView5;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
   * constructor then narrows it to 0x10.
   */
  public long mDirtyFlags = -1L;

  public ItemGameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: slot 0 is the root ConstraintLayout, slots 1 to 11 are the bound views, and slot
    // 12 is the barrier found through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots used by updateRegistration: slot 0 for the extendInfo
    // field and slot 1 for its value.
    super(bindingComponent, root, 2
        , (com.elbetia.assistant.widget.DownloadProgressView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Barrier) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        );
    this.btAndroid.setTag(null);
    this.category.setTag(null);
    this.icon.setTag(null);
    this.index.setTag(null);
    this.line.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.memo.setTag(null);
    this.name.setTag(null);
    this.size.setTag(null);
    this.tagLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask executeBindings checks (0x14, 0x18 and 0x1b), so the next
        // pass refreshes every view and the listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (17 == variableId) {
      setViewModel((com.elbetia.assistant.data.bean.MarketInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x4 is only in the 0x14 check, so a new listener reapplies just the download button's
      // click handler.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.elbetia.assistant.data.bean.MarketInfo ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in both 0x18 and 0x1b but not in 0x14, so a new view model refreshes every view
      // except the click handler.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateRegistration calls in executeBindings. Returning true tells the
    // base class a rebind is needed; false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
      case 1 :
        return onChangeViewModelAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
    // fieldId 0 is the data binding id for all properties, so only a whole change of the field
    // sets bit 0x1; any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
    // The same rule applies to the ApkExtendInfo value itself: a whole change sets 0x2, which
    // falls inside 0x1b and refreshes the download button.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask in one locked step means a setter that runs during this pass
    // sets bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    MarketInfo viewModel = mViewModel;
    List<MarketTag> viewModelTag = null;
    List<CategoryInfo> viewModelCategory = null;
    java.lang.String viewModelTitle = null;
    java.lang.Integer viewModelRank = null;
    java.lang.String viewModelMemo = null;
    java.lang.String viewModelIcon = null;
    java.lang.String viewModelType = null;
    int viewModelTagSize = 0;
    boolean viewModelTagIsNull = false;
    int viewModelRankSafeUnbox = 0;
    int viewModelCategorySize = 0;
    boolean isSdkType = false;
    boolean viewModelTagSizeGreaterThanZero = false;
    boolean viewModelRankGreaterThanZero = false;
    java.lang.String rankText = null;
    boolean viewModelCategoryNotEmpty = false;
    int nameMaxLength = 0;
    WebInfo viewModelWeb = null;
    AndroidInfo viewModelAndroid = null;
    ObservableField<ApkExtendInfo> androidExtendInfo = null;
    ApkExtendInfo androidExtendInfoGet = null;
    boolean viewModelAndroidUrlNotNull = false;

    // 0x1b covers the extendInfo changes (0x1, 0x2), a new view model (0x8) and full invalidation
    // (0x10); a listener-only change skips every read below.
    if ((dirtyFlags & 0x1bL) != 0) {

        // The plain properties are read only on 0x18. On an extendInfo change alone they stay at
        // their defaults, and those defaults are never applied, because every view that uses them
        // sits behind the same 0x18 check.
        if ((dirtyFlags & 0x18L) != 0) {
          if (viewModel != null) {
            // read viewModel.tag
            viewModelTag = viewModel.getTag();
            // read viewModel.category
            viewModelCategory = viewModel.getCategory();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
            // read viewModel.rank
            viewModelRank = viewModel.getRank();
            // read viewModel.memo
            viewModelMemo = viewModel.getMemo();
            // read viewModel.icon
            viewModelIcon = viewModel.getIcon();
            // read viewModel.type
            viewModelType = viewModel.getType();
          }

          if (viewModelTag != null) {
            // read viewModel.tag.size()
            viewModelTagSize = viewModelTag.size();
          }
          // read viewModel.tag == null
          viewModelTagIsNull = viewModelTag == null;
          // read safeUnbox(viewModel.rank)
          viewModelRankSafeUnbox = ViewDataBinding.safeUnbox(viewModelRank);
          // Bits 0x400 and 0x200 record whether tag was null; only 0x200 is read later, by the
          // memo check. This 0x18 test always holds here, since the enclosing block already
          // required it.
          if ((dirtyFlags & 0x18L) != 0) {
            if (viewModelTagIsNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
          }
          if (viewModelCategory != null) {
            // read viewModel.category.size()
            viewModelCategorySize = viewModelCategory.size();
          }
          // A null type counts as not "sdk", which gives a name limit of 15.
          if (viewModelType != null) {
            // read viewModel.type.equals("sdk")
            isSdkType = viewModelType.equals("sdk");
          }
          // 0x100/0x80 here and 0x40/0x20 below only record which branch was taken; nothing later
          // in this method reads them.
          if ((dirtyFlags & 0x18L) != 0) {
            if (isSdkType) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
          }
          // read viewModel.tag.size() > 0
          viewModelTagSizeGreaterThanZero = viewModelTagSize > 0;
          // read safeUnbox(viewModel.rank) > 0
          viewModelRankGreaterThanZero = viewModelRankSafeUnbox > 0;
          // read String.valueOf(safeUnbox(viewModel.rank))
          rankText = java.lang.String.valueOf(viewModelRankSafeUnbox);
          // read viewModel.category.size() != 0
          viewModelCategoryNotEmpty = viewModelCategorySize != 0;
          // read viewModel.type.equals("sdk") ? 10 : 15
          nameMaxLength = isSdkType ? 10 : 15;
          // A null category list leaves the size at 0, so it counts as empty, the same as an empty
          // list.
          if ((dirtyFlags & 0x18L) != 0) {
            if (viewModelCategoryNotEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
          }
        }

        // web and android are read on any 0x1b change, because the download button needs them even
        // when only extendInfo fired.
        if (viewModel != null) {
          // read viewModel.web
          viewModelWeb = viewModel.getWeb();
          // read viewModel.android
          viewModelAndroid = viewModel.getAndroid();
        }

        if (viewModelAndroid != null) {
          // read viewModel.android.extendInfo
          androidExtendInfo = viewModelAndroid.getExtendInfo();
        }
        // Registration runs on every qualifying pass, so a new view model's field is observed and
        // the old one dropped; a null field clears slot 0.
        updateRegistration(0, androidExtendInfo);

        if (androidExtendInfo != null) {
          // read viewModel.android.extendInfo.get()
          androidExtendInfoGet = androidExtendInfo.get();
        }
        // Slot 1 observes the current ApkExtendInfo value, so a whole change inside it also
        // reaches onFieldChange.
        updateRegistration(1, androidExtendInfoGet);

        // A null android counts as having no url, which hides both the size and the line.
        if ((dirtyFlags & 0x18L) != 0) {
          // read viewModel.android.url != null
          viewModelAndroidUrlNotNull = (viewModelAndroid != null ? viewModelAndroid.getUrl() : null) != null;
        }
    }
    // the line shows only with categories and an android url
    boolean lineVisible = ((dirtyFlags & 0x18L) != 0 && viewModelCategoryNotEmpty) ? viewModelAndroidUrlNotNull : false;
    // the memo shows only when there are no tags
    boolean memoVisible = (dirtyFlags & 0x200L) != 0 && viewModelTagSize == 0;
    // Memo trace: a null tag sets 0x400, so the first test is false, but this branch forces true.
    // An empty list sets 0x200 with size 0, which gives true. Two tags give false. Without 0x18
    // the flag ends false, but it is not applied then.
    if ((dirtyFlags & 0x18L) != 0) {
      if (viewModelTagIsNull) {
        memoVisible = true;
      }
    }
    else {
      memoVisible = false;
    }
    // 0x14: the click handler is reapplied only for a new listener or a full invalidation.
    if ((dirtyFlags & 0x14L) != 0) {
      this.btAndroid.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
      // Runs on any 0x1b change, so a change inside extendInfo refreshes the button without
      // touching the other views.
      AppHelper.bindApkButton(this.btAndroid, androidExtendInfoGet, viewModelWeb);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // These adapters get the whole view model where they need more than one of its properties.
      MainBindingAdapterKt.bindAppTags(this.category, viewModel, false, true);
      MainBindingAdapterKt.bindSrcToImage(this.icon, viewModelIcon);
      // A null rank unboxes to 0, so the index is hidden although its text is still set to "0"; a
      // rank of 3 shows "3".
      MainBindingAdapterKt.isShow(this.index, viewModelRankGreaterThanZero);
      TextViewBindingAdapter.setText(this.index, rankText);
      MainBindingAdapterKt.bindRankTextColor(this.index, viewModelRank);
      MainBindingAdapterKt.isShow(this.line, lineVisible);
      MainBindingAdapterKt.isShow(this.mboundView3, isSdkType);
      MainBindingAdapterKt.isShow(this.mboundView5, isSdkType);
      TextViewBindingAdapter.setText(this.memo, viewModelMemo);
      MainBindingAdapterKt.isShow(this.memo, memoVisible);
      // sdk entries cap the name at 10 characters, and all other entries at 15.
      TextViewBindingAdapter.setMaxLength(this.name, nameMaxLength);
      TextViewBindingAdapter.setText(this.name, viewModelTitle);
      MainBindingAdapterKt.bindAppSize(this.size, viewModel);
      // The size shows only when the entry has an android url.
      MainBindingAdapterKt.isShow(this.size, viewModelAndroidUrlNotNull);
      MainBindingAdapterKt.bindAppTagsOnly(this.tagLayout, viewModelTag);
      MainBindingAdapterKt.isShow(this.tagLayout, viewModelTagSizeGreaterThanZero);
    }
  }
}
