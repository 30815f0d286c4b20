/*
 * Base binding for the fragment_profile layout. It holds ten view references, including the ad
 * container, avatar, broadcast image, two ConstraintLayout sections, four text views and a text
 * switcher, plus a bindable ProfileFragment. The constructor only stores the references it is
 * given; a subclass supplies them and implements setComponent. The static inflate and bind
 * overloads all resolve to R.layout.fragment_profile, using the default binding component when
 * none is passed.
 */
package com.elbetia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.R;
import com.elbetia.assistant.module.home.profile.ProfileFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final ImageView broadcastPic;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ConstraintLayout qa;

  @NonNull
  public final TextView redpackAmount;

  @NonNull
  public final TextView redpackIntegral;

  @NonNull
  public final TextView redpackIntegralValue;

  @NonNull
  public final TextView redpackTxt;

  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Written by the subclass's setComponent and returned by getComponent; null until set.
   */
  @Bindable
  public ProfileFragment mComponent;

  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, QMUIRadiusImageView avatar, ImageView broadcastPic,
      ConstraintLayout info, ConstraintLayout qa, TextView redpackAmount, TextView redpackIntegral,
      TextView redpackIntegralValue, TextView redpackTxt, TextSwitcher textSwitcher) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.avatar = avatar;
    this.broadcastPic = broadcastPic;
    this.info = info;
    this.qa = qa;
    this.redpackAmount = redpackAmount;
    this.redpackIntegral = redpackIntegral;
    this.redpackIntegralValue = redpackIntegralValue;
    this.redpackTxt = redpackTxt;
    this.textSwitcher = textSwitcher;
  }

  /**
   * Implementations store the fragment, mark it dirty and request a rebind.
   */
  public abstract void setComponent(@Nullable ProfileFragment component);

  @Nullable
  public ProfileFragment getComponent() {
    return mComponent;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot carry the LayoutInflater meaning: the parent for layout params, and
    // whether the view is added to it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the view and casts it to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
