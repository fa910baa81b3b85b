/*
 * Gives typed, non-null access to the profile screen's views. Both inflate overloads end in bind,
 * which looks up each required id in a fixed order and throws on the first one missing. The
 * private constructor therefore only ever receives found views, and a binding never has a null
 * field.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

/**
 * Binds activity_profile: a LinearLayout root with the name field, photo, notification switch,
 * language and logout rows.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final FrameLayout flUploadPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final SwitchCompat swNotify;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etPersonName,
      @NonNull FrameLayout flUploadPhoto, @NonNull ImageView ivBack,
      @NonNull ImageView ivProfilePhoto, @NonNull SwitchCompat swNotify,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogout, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.etPersonName = etPersonName;
    this.flUploadPhoto = flUploadPhoto;
    this.ivBack = ivBack;
    this.ivProfilePhoto = ivProfilePhoto;
    this.swNotify = swNotify;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to build layout params from and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is named in the exception.
    int id;
    // Any break below skips the return and lands on the throw; the return runs only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.etPersonName;
      // The generic result is cast on assignment, so a view with this id but another type throws
      // ClassCastException instead of breaking.
      EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.flUploadPhoto;
      FrameLayout flUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flUploadPhoto == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.swNotify;
      SwitchCompat swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, etPersonName, flUploadPhoto,
          ivBack, ivProfilePhoto, swNotify, tvLanguage, tvLogout, tvPhoneNumber);
    }
    // If tvLogout were absent, id would still hold R.id.tvLogout, and the message would name it in
    // package:id/tvLogout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
