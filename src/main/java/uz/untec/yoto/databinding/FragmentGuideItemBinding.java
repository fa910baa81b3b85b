/*
 * Gives typed access to the three children of the fragment_guide_item layout under its
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind checks ivItemImage,
 * tvItemBody and tvItemTitle in that order and throws NullPointerException naming the first one
 * missing.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class FragmentGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemBody;

  @NonNull
  public final TextView tvItemTitle;

  private FragmentGuideItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull TextView tvItemBody, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemBody = tvItemBody;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached, and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left unattached, then added explicitly when
    // attachToParent is true. A true flag requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivItemImage;
      // The result is cast to the declared type at this assignment, so a view with this id but a
      // different class throws ClassCastException rather than the missing-view exception.
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvItemBody;
      TextView tvItemBody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBody == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException here.
      return new FragmentGuideItemBinding((LinearLayout) rootView, ivItemImage, tvItemBody,
          tvItemTitle);
    }
    // If both tvItemBody and tvItemTitle are missing, id is R.id.tvItemBody when the block exits,
    // so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
