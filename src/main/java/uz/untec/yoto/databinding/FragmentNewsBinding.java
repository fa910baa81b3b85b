/*
 * Gives typed access to the fragment_news layout: a FrameLayout root with three image views, one
 * LinearLayout and five text views. inflate builds the tree and defers to bind. bind checks the
 * nine ids in sequence and on the first miss throws NullPointerException carrying that id's
 * resource name. No partially filled binding is ever returned, because the constructor runs only
 * after every lookup has succeeded.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivImageNews;

  @NonNull
  public final LinearLayout ivLine;

  @NonNull
  public final AppCompatImageView ivView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeartCount;

  @NonNull
  public final TextView tvNewsDesc;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Reached only from bind once all nine lookups are non-null. The public fields are final and
   * cannot be reassigned afterwards.
   */
  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivHeart,
      @NonNull AppCompatImageView ivImageNews, @NonNull LinearLayout ivLine,
      @NonNull AppCompatImageView ivView, @NonNull TextView tvDate,
      @NonNull TextView tvHeartCount, @NonNull TextView tvNewsDesc, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.ivImageNews = ivImageNews;
    this.ivLine = ivLine;
    this.ivView = ivView;
    this.tvDate = tvDate;
    this.tvHeartCount = tvHeartCount;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done through addView after inflation, not by the inflater. Passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivHeart;
      // Each result is cast to its declared type at assignment, so an id bound to a view of
      // another class throws ClassCastException instead of the missing-view exception.
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivImageNews;
      AppCompatImageView ivImageNews = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNews == null) {
        break missingId;
      }

      id = R.id.ivLine;
      // ivLine is looked up as a LinearLayout; a view with this id of any other class fails the
      // cast at this assignment.
      LinearLayout ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivView;
      AppCompatImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeartCount;
      TextView tvHeartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartCount == null) {
        break missingId;
      }

      id = R.id.tvNewsDesc;
      TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type shows
      // up as ClassCastException here.
      return new FragmentNewsBinding((FrameLayout) rootView, ivHeart, ivImageNews, ivLine, ivView,
          tvDate, tvHeartCount, tvNewsDesc, tvNewsTitle, tvViewCount);
    }
    // For example, with tvDate and tvViewCount both missing, the block exits at tvDate, so only
    // its name is reported and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
