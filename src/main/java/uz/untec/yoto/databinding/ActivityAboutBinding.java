/*
 * Gives typed, non-null access to the views of the activity_about layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each of the sixteen required children by id in a fixed order. Only when all are present
 * does it call the private constructor; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

/**
 * Every field is final and set once from views bind has already checked, so reading them never
 * yields null.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTikTok;

  @NonNull
  public final LinearLayout llAgr;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llLogoVersion;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final TextView tvCheckPlayMarket;

  @NonNull
  public final TextView tvOurSite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgr;

  @NonNull
  public final TextView tvUserConfAgr;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionDate;

  /**
   * Private, so instances come only from bind. Parameters follow the same order as the lookups and
   * the final call, and several share a type, so a swapped pair of TextViews would still compile.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flToolbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivTikTok, @NonNull LinearLayout llAgr, @NonNull LinearLayout llExtra,
      @NonNull LinearLayout llLogoVersion, @NonNull LinearLayout llSocial,
      @NonNull TextView tvCheckPlayMarket, @NonNull TextView tvOurSite, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgr, @NonNull TextView tvUserConfAgr, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionDate) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivTikTok = ivTikTok;
    this.llAgr = llAgr;
    this.llExtra = llExtra;
    this.llLogoVersion = llLogoVersion;
    this.llSocial = llSocial;
    this.tvCheckPlayMarket = tvCheckPlayMarket;
    this.tvOurSite = tvOurSite;
    this.tvTitle = tvTitle;
    this.tvUserAgr = tvUserAgr;
    this.tvUserConfAgr = tvUserConfAgr;
    this.tvVersion = tvVersion;
    this.tvVersionDate = tvVersionDate;
  }

  /**
   * Returns the same root on every call; all the public fields are views found inside its tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so inflate returns the ConstraintLayout root rather
    // than parent, which bind needs for its cast; any attaching is done next by addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is this layout's root; a root of another
   * type fails at the cast, after all lookups have run.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break skips the return and leaves id set to the failed lookup: with both llAgr and
    // tvTitle missing, only llAgr, the earlier lookup, is reported.
    missingId: {
      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivTikTok;
      ImageView ivTikTok = ViewBindings.findChildViewById(rootView, id);
      if (ivTikTok == null) {
        break missingId;
      }

      id = R.id.llAgr;
      LinearLayout llAgr = ViewBindings.findChildViewById(rootView, id);
      if (llAgr == null) {
        break missingId;
      }

      id = R.id.llExtra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.llLogoVersion;
      LinearLayout llLogoVersion = ViewBindings.findChildViewById(rootView, id);
      if (llLogoVersion == null) {
        break missingId;
      }

      id = R.id.llSocial;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.tvCheckPlayMarket;
      TextView tvCheckPlayMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPlayMarket == null) {
        break missingId;
      }

      id = R.id.tvOurSite;
      TextView tvOurSite = ViewBindings.findChildViewById(rootView, id);
      if (tvOurSite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgr;
      TextView tvUserAgr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgr == null) {
        break missingId;
      }

      id = R.id.tvUserConfAgr;
      TextView tvUserConfAgr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConfAgr == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionDate;
      TextView tvVersionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDate == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, flToolbar, ivBack, ivFacebook,
          ivInstagram, ivTikTok, llAgr, llExtra, llLogoVersion, llSocial, tvCheckPlayMarket,
          tvOurSite, tvTitle, tvUserAgr, tvUserConfAgr, tvVersion, tvVersionDate);
    }
    // Converts the int id to its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking a required id fails here at bind time rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
