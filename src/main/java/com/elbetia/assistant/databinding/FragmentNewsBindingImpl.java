/*
 * Binds the news screen: a root ConstraintLayout, an image view used as a close button, an
 * included common header, a web view and a web progress bar. Setters record each changed input as
 * a bit in mDirtyFlags and request a rebind. executeBindings then takes the flags, clears them
 * under the lock, and pushes only the affected values. The fragment goes into a reused click
 * listener on the image, and the header view model goes into the included header binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the header binding, so
 * parent and child stay in step.
 */
package com.elbetia.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel;
import com.elbetia.assistant.module.home.news.NewsFragment;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots match the size passed to mapBindings; the root (index 0) includes
        // layout_common_header, whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header"},
            new int[] {2},
            new int[] {com.elbetia.assistant.R.layout.layout_common_header});
        // Id lookups place the web view in slot 3 and the progress bar in slot 4, the same slots
        // the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elbetia.assistant.R.id.webview, 3);
        sViewsWithIds.put(com.elbetia.assistant.R.id.webViewProgress, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view from slot 1; its click listener calls the fragment's onToolbarBackPress.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    public OnClickListenerImpl mComponentOnClickCloseAndroidViewViewOnClickListener;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 5-entry array laid out as the static
        // tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included header, which onFieldChange sees as local
        // field id 0.
        super(bindingComponent, root, 1
            , (com.elbetia.assistant.databinding.LayoutCommonHeaderBinding) bindings[2]
            , (me.jingbin.progress.WebProgress) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings runs with every mask matching.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 alone is in both masks (0xa and 0xc);
                // for example 0x8 & 0xa = 0x8, so a full invalidation rebuilds the listener and
                // resets the header view model.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        layoutCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while this binding or the included header still has unapplied
        // changes.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 carries the fragment and id 2 the header view model. Any other id returns false so
        // the caller knows this binding did not take it. A value of the wrong type fails at the
        // cast.
        if (3 == variableId) {
            setComponent((com.elbetia.assistant.module.home.news.NewsFragment) variable);
        }
        else if (2 == variableId) {
            setCommonHeaderViewModel((com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable NewsFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x2 marks the fragment as changed; the notify and the rebind request follow the
            // flag so the next pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCommonHeaderViewModel(@Nullable CommonHeaderViewModel CommonHeaderViewModel) {
        this.mCommonHeaderViewModel = CommonHeaderViewModel;
        synchronized(this) {
            // Bit 0x4 marks the header view model as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonHeader((com.elbetia.assistant.databinding.LayoutCommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonHeader(com.elbetia.assistant.databinding.LayoutCommonHeaderBinding LayoutCommonHeader, int fieldId) {
        // Only field id 0 counts as a change of the header; it sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during binding sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsFragment component = mComponent;
        OnClickListenerImpl androidDatabindingAdapterViewOnClickListener = null;
        CommonHeaderViewModel commonHeaderViewModel = mCommonHeaderViewModel;

        // 0xa is the fragment bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null fragment the listener stays null, so the image gets a null click
                // listener. Otherwise one OnClickListenerImpl is created once and retargeted
                // through setValue.
                if (component != null) {
                    // read component::onToolbarBackPress
                    androidDatabindingAdapterViewOnClickListener = (((mComponentOnClickCloseAndroidViewViewOnClickListener == null) ? (mComponentOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickCloseAndroidViewViewOnClickListener).setValue(component));
                }
        }
        // 0xc is the view-model bit 0x4 or 0x8. For example, after only setCommonHeaderViewModel
        // the flags are 0x4: 0x4 & 0xa = 0 leaves the listener alone, while 0x4 & 0xc = 4 updates
        // the header.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutCommonHeader.setViewModel(commonHeaderViewModel);
        }
        // Uses the same test as the listener build above, so the image only gets a listener this
        // pass actually computed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(androidDatabindingAdapterViewOnClickListener);
        }
        // Runs the header's own pending bindings after its view model has been set above.
        executeBindingsOn(layoutCommonHeader);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public NewsFragment value;
        /**
         * Returns null for a null fragment so the caller installs no listener; otherwise it
         * returns this for reuse.
         */
        public OnClickListenerImpl setValue(NewsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached through a listener handed out by setValue, which requires a non-null
            // value.
            this.value.onToolbarBackPress();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same lifecycle owner as this binding.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonHeader
        flag 1 (0x2L): component
        flag 2 (0x4L): commonHeaderViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
