// Stand-in for XPopup's PositionPopupView: a full-screen layer added to the activity's content
// holding the subclass's layout at the top (offsetY down, centred horizontally if asked).
// show() inflates the layout, then calls initPopupContent() and onCreate() once; dismiss() removes
// the layer and runs dismissWithRunnable.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected Runnable dismissWithRunnable;
    private boolean created;

    public PositionPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    /**
     * Setting popupInfo.isDismissOnTouchOutside has no effect in this stub, because no code here
     * reads it: touching the shaded layer never dismisses the popup. XPopup's own popups close on
     * such a touch while that option is true.
     */
    public PositionPopupView show() {
        if (getParent() != null) return this;
        if (!created) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            params.topMargin += popupInfo.offsetY;
            addView(content, params);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (dismissWithRunnable != null) dismissWithRunnable.run();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an activity context");
    }
}
