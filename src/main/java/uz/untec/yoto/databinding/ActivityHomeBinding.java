/*
 * Holds typed references to the views of the home screen layout, whose root is a DrawerLayout, so
 * callers reach them without repeated ID lookups. The inflate overloads build the view tree from
 * R.layout.activity_home and hand its root to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is absent. Only when every lookup succeeds does it
 * call the private constructor, so every public field is set once and is non-null. The root and
 * the drawer field refer to the same DrawerLayout object.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import uz.untec.yoto.R;
import uz.untec.yoto.utils.MenuNavigationView;
import uz.untec.yoto.utils.RiveAnimationFixedView;
import uz.untec.yoto.utils.SquareFrameLayout;
import uz.untec.yoto.utils.views.CircleImageView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as the drawer field; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final SquareFrameLayout btnMap;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final SquareFrameLayout btnQrCode;

  /**
   * This is the root view itself, not a child found by ID: bind casts rootView instead of
   * searching for it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CardView flContainerClub;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final CircleImageView ivSource;

  @NonNull
  public final LinearLayout llBalanceAll;

  @NonNull
  public final LinearLayout llBalanceContainer;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llHowToRide;

  @NonNull
  public final LinearLayout llIndicatorAll;

  @NonNull
  public final LinearLayout llScoreContainer;

  @NonNull
  public final LinearLayout llScoreIndicator;

  @NonNull
  public final LinearLayout llStatusAll;

  @NonNull
  public final MenuNavigationView nvMenu;

  @NonNull
  public final ProgressBar pbLoadingAds;

  @NonNull
  public final RiveAnimationFixedView rivMap;

  @NonNull
  public final RiveAnimationFixedView rivQrcode;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvUntilNextTarget;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View vScoreIndicator;

  @NonNull
  public final ViewPager2 vpAds;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull SquareFrameLayout btnMap, @NonNull AppCompatImageView btnMenu,
      @NonNull SquareFrameLayout btnQrCode, @NonNull DrawerLayout drawer,
      @NonNull CardView flContainerClub, @NonNull FrameLayout flProgress,
      @NonNull CircleIndicator3 indicator, @NonNull CircleImageView ivSource,
      @NonNull LinearLayout llBalanceAll, @NonNull LinearLayout llBalanceContainer,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llHowToRide,
      @NonNull LinearLayout llIndicatorAll, @NonNull LinearLayout llScoreContainer,
      @NonNull LinearLayout llScoreIndicator, @NonNull LinearLayout llStatusAll,
      @NonNull MenuNavigationView nvMenu, @NonNull ProgressBar pbLoadingAds,
      @NonNull RiveAnimationFixedView rivMap, @NonNull RiveAnimationFixedView rivQrcode,
      @NonNull RecyclerView rvNews, @NonNull TextView tvBalance,
      @NonNull TextView tvCurrentScore, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvStatusName, @NonNull TextView tvTarget,
      @NonNull TextView tvUntilNextTarget, @NonNull View vScoreIndicator,
      @NonNull ViewPager2 vpAds) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnMenu = btnMenu;
    this.btnQrCode = btnQrCode;
    this.drawer = drawer;
    this.flContainerClub = flContainerClub;
    this.flProgress = flProgress;
    this.indicator = indicator;
    this.ivSource = ivSource;
    this.llBalanceAll = llBalanceAll;
    this.llBalanceContainer = llBalanceContainer;
    this.llHelp = llHelp;
    this.llHowToRide = llHowToRide;
    this.llIndicatorAll = llIndicatorAll;
    this.llScoreContainer = llScoreContainer;
    this.llScoreIndicator = llScoreIndicator;
    this.llStatusAll = llStatusAll;
    this.nvMenu = nvMenu;
    this.pbLoadingAds = pbLoadingAds;
    this.rivMap = rivMap;
    this.rivQrcode = rivQrcode;
    this.rvNews = rvNews;
    this.tvBalance = tvBalance;
    this.tvCurrentScore = tvCurrentScore;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvStatusName = tvStatusName;
    this.tvTarget = tvTarget;
    this.tvUntilNextTarget = tvUntilNextTarget;
    this.vScoreIndicator = vScoreIndicator;
    this.vpAds = vpAds;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the top of the inflated tree, the DrawerLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the layout_* attributes of the
    // XML root against, so those are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent, when given, only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not check the children; bind does, and throws if any required view is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // error path below.
    missingId: {
      id = R.id.btnMap;
      // findChildViewById searches the children of rootView and returns null when no view has the
      // ID. Lookups run in this listed order, so if both llHelp and rvNews were absent, the error
      // would name llHelp.
      SquareFrameLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      SquareFrameLayout btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      // Cast rather than looked up: a rootView that is not a DrawerLayout throws
      // ClassCastException here instead of the missing-ID exception. This happens only after the
      // first three lookups pass, so an absent btnMap is still reported first.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.flContainerClub;
      CardView flContainerClub = ViewBindings.findChildViewById(rootView, id);
      if (flContainerClub == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivSource;
      CircleImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.llBalanceAll;
      LinearLayout llBalanceAll = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceAll == null) {
        break missingId;
      }

      id = R.id.llBalanceContainer;
      LinearLayout llBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceContainer == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llHowToRide;
      LinearLayout llHowToRide = ViewBindings.findChildViewById(rootView, id);
      if (llHowToRide == null) {
        break missingId;
      }

      id = R.id.llIndicatorAll;
      LinearLayout llIndicatorAll = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorAll == null) {
        break missingId;
      }

      id = R.id.llScoreContainer;
      LinearLayout llScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScoreContainer == null) {
        break missingId;
      }

      id = R.id.llScoreIndicator;
      LinearLayout llScoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llScoreIndicator == null) {
        break missingId;
      }

      id = R.id.llStatusAll;
      LinearLayout llStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (llStatusAll == null) {
        break missingId;
      }

      id = R.id.nvMenu;
      // MenuNavigationView is a project view class; the lookup only needs a view with this ID
      // whose type matches the declared one.
      MenuNavigationView nvMenu = ViewBindings.findChildViewById(rootView, id);
      if (nvMenu == null) {
        break missingId;
      }

      id = R.id.pbLoadingAds;
      ProgressBar pbLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAds == null) {
        break missingId;
      }

      id = R.id.rivMap;
      // rivMap and rivQrcode share the RiveAnimationFixedView type; each is still found by its own
      // ID.
      RiveAnimationFixedView rivMap = ViewBindings.findChildViewById(rootView, id);
      if (rivMap == null) {
        break missingId;
      }

      id = R.id.rivQrcode;
      RiveAnimationFixedView rivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rivQrcode == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentScore;
      TextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvUntilNextTarget;
      TextView tvUntilNextTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvUntilNextTarget == null) {
        break missingId;
      }

      id = R.id.vScoreIndicator;
      // Typed as View, so this lookup cannot fail on the type of the view, only on its absence.
      View vScoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vScoreIndicator == null) {
        break missingId;
      }

      id = R.id.vpAds;
      // Last required lookup; reaching the line after this check means all the required views were
      // found.
      ViewPager2 vpAds = ViewBindings.findChildViewById(rootView, id);
      if (vpAds == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, as both the root and the drawer, which is why
      // getRoot and the drawer field return the same object.
      return new ActivityHomeBinding((DrawerLayout) rootView, btnMap, btnMenu, btnQrCode, drawer,
          flContainerClub, flProgress, indicator, ivSource, llBalanceAll, llBalanceContainer,
          llHelp, llHowToRide, llIndicatorAll, llScoreContainer, llScoreIndicator, llStatusAll,
          nvMenu, pbLoadingAds, rivMap, rivQrcode, rvNews, tvBalance, tvCurrentScore, tvName,
          tvScore, tvStatusName, tvTarget, tvUntilNextTarget, vScoreIndicator, vpAds);
    }
    // Reached only by a break, so id is the first ID not found. getResourceName turns the numeric
    // ID into the package:type/entry form, so a missing tvName yields a name ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, since the lookups stop at the first null; fixing one
    // missing ID in the layout may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
