/*
 * Binds the guide layout, whose root is a FrameLayout, to typed references for its two buttons,
 * page indicator, back icon and ViewPager2. inflate builds the tree and hands it to bind. bind
 * checks five child ids in order and constructs the binding only when all are present; otherwise
 * it throws an exception naming the first id it could not find.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Root returned by getRoot; flContainer holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnAllOk;

  /**
   * Declared as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * Same object as the root: bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 vpGuide;

  /**
   * Private, so only bind creates instances, and only after each argument has been found.
   */
  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull CustomButton btnAllOk,
      @NonNull TextView btnNext, @NonNull FrameLayout flContainer,
      @NonNull CircleIndicator3 indicator, @NonNull ImageView ivBack, @NonNull ViewPager2 vpGuide) {
    this.rootView = rootView;
    this.btnAllOk = btnAllOk;
    this.btnNext = btnNext;
    this.flContainer = flContainer;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.btnAllOk;
      CustomButton btnAllOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAllOk == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is another type. Because it comes
      // after the btnNext check, a missing btnAllOk or btnNext is reported first.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vpGuide;
      ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, btnAllOk, btnNext, flContainer,
          indicator, ivBack, vpGuide);
    }
    // For example, if only vpGuide is missing, the first four checks pass, id is left at
    // R.id.vpGuide, and the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
