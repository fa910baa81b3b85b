/*
 * Gives typed access to the fragment_take_pic layout: a ConstraintLayout root with a FrameLayout,
 * two image views, a ShadowLayout, two progress bars and two text views. Both inflate overloads
 * create the view tree and pass it to bind. bind checks the eight children in a fixed order and
 * throws NullPointerException naming the first one that is missing. An instance exists only when
 * every field has been resolved.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import uz.untec.yoto.R;

public final class FragmentTakePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShadowLayout ivBackButton;

  @NonNull
  public final ImageView ivIls;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbUploadingPhoto;

  @NonNull
  public final TextView tvOpenCamera;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so none of the final fields is
   * null.
   */
  private FragmentTakePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivBack,
      @NonNull ShadowLayout ivBackButton, @NonNull ImageView ivIls,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbUploadingPhoto,
      @NonNull TextView tvOpenCamera, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivBackButton = ivBackButton;
    this.ivIls = ivIls;
    this.pbLoading = pbLoading;
    this.pbUploadingPhoto = pbUploadingPhoto;
    this.tvOpenCamera = tvOpenCamera;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView when requested. Passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_take_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each found view is cast to its declared type at assignment, so a view with the right id
      // but a different class fails with ClassCastException rather than the missing-view
      // exception.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      // ivBackButton is a ShadowLayout, not an ImageView, and the cast here requires that exact
      // class or a subclass.
      ShadowLayout ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivIls;
      ImageView ivIls = ViewBindings.findChildViewById(rootView, id);
      if (ivIls == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbUploadingPhoto;
      ProgressBar pbUploadingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadingPhoto == null) {
        break missingId;
      }

      id = R.id.tvOpenCamera;
      TextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCamera == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child is found.
      return new FragmentTakePicBinding((ConstraintLayout) rootView, flProgress, ivBack,
          ivBackButton, ivIls, pbLoading, pbUploadingPhoto, tvOpenCamera, tvTitle);
    }
    // id is the first failed lookup. If pbLoading and tvTitle are both missing, the block exits at
    // pbLoading and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
