/*
 * Binds one job card: the title, description, icon and button text come from a Job view model, and
 * a click listener goes on the button. Each setter stores its value, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears the bits under the object lock and updates only
 * the views those bits reach. When the job's remaining receiver count is above zero, the button
 * and description show fixed strings instead of the progress text and the job's description.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemJobSingleBindingImpl extends ItemJobSingleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks the listener, 0x2 the view model and 0x4 a full refresh; bits 0x8 to 0x40 only
     * ever appear on the local copy inside executeBindings. Starting at -1 reports pending work
     * until invalidateAll stores 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.meetsl.scardview.SCardView mboundView0;

    public ItemJobSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root card, and indexes 1 to 4 are cast and passed to the
        // superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemJobSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used so mapBindings could find these views; setRootTag then
        // links the root to this binding.
        this.btJob.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (com.meetsl.scardview.SCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.redpack.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x6 text mask and the 0x5 listener mask, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 and 17 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows it was not handled here.
        if (14 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.elbetia.assistant.data.bean.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Only bit 0x1 is set, so a pass caused by this alone misses the 0x6 mask and leaves
            // the texts and icon untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.elbetia.assistant.data.bean.Job ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a setter call made during the pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int viewModelRemainingReceiverTimes = 0;
        boolean viewModelRemainingReceiverTimesInt0 = false;
        java.lang.String viewModelGetTitle = null;
        java.lang.String btJobText = null;
        int viewModelIcon = 0;
        com.elbetia.assistant.data.bean.Job viewModel = mViewModel;
        int viewModelGetRemainTimes = 0;
        int viewModelNeedTimes = 0;
        java.lang.String viewModelBtn = null;
        java.lang.String descText = null;

        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRemainingReceiverTimes()
                    viewModelRemainingReceiverTimes = viewModel.getRemainingReceiverTimes();
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.getIcon()
                    viewModelIcon = viewModel.getIcon();
                }


                // read viewModel.getRemainingReceiverTimes() > 0
                viewModelRemainingReceiverTimesInt0 = (viewModelRemainingReceiverTimes) > (0);
            // mark which of the two text variants has to be computed
            if((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves the count at 0, so it takes the else branch. That
                // branch sets 0x8 and 0x20, which make the next two blocks build the progress text
                // and read the description.
                if(viewModelRemainingReceiverTimesInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: btn "Go", need 5 and remain 2 give "Go(3/5)". With a null view model the
        // numbers stay 0 and btn stays null, and string concatenation yields "null(0/0)".
        if ((dirtyFlags & 0x8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getNeedTimes()
                    viewModelNeedTimes = viewModel.getNeedTimes();
                    // read viewModel.getRemainTimes()
                    viewModelGetRemainTimes = viewModel.getRemainTimes();
                    // read viewModel.getBtn()
                    viewModelBtn = viewModel.getBtn();
                }


                // read viewModel.getBtn() + "(" + (viewModel.getNeedTimes() - viewModel.getRemainTimes()) + "/" + viewModel.getNeedTimes() + ")"
                btJobText = (viewModelBtn) + "(" + ((viewModelNeedTimes) - (viewModelGetRemainTimes)) + "/" + (viewModelNeedTimes) + ")";
        }

        if ((dirtyFlags & 0x20L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDes()
                    descText = viewModel.getDes();
                }
        }

        // The fixed strings replace anything built above. When only the listener changed, both
        // texts are nulled here but never applied, because the setText calls below use the same
        // mask.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelRemainingReceiverTimesInt0) {
                btJobText = "领取";
                descText = "任务已完成，点击领取积分";
            }
        }
        else {
            descText = null;
            btJobText = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btJob, btJobText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, descText);
                com.elbetia.assistant.data.adapter.MainBindingAdapterKt.bindSrcToImage(this.redpack, viewModelIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btJob.setOnClickListener(onClickListener);
        }
    }
}
