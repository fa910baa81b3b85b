/*
 * Gives typed access to the language-choice dialog: three TextView buttons inside a FrameLayout
 * root. Inflation hands the root to bind, which looks up the buttons by id and reuses the root
 * itself as flContainerDialog.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class DialogChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final TextView btnRussian;

  @NonNull
  public final TextView btnUzbek;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainerDialog;

  private DialogChangeLanguageBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEnglish,
      @NonNull TextView btnRussian, @NonNull TextView btnUzbek,
      @NonNull FrameLayout flContainerDialog) {
    this.rootView = rootView;
    this.btnEnglish = btnEnglish;
    this.btnRussian = btnRussian;
    this.btnUzbek = btnUzbek;
    this.flContainerDialog = flContainerDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A missing button breaks out with id still set to it. With btnEnglish present and btnRussian
    // absent, the error names btnRussian and btnUzbek is never checked.
    missingId: {
      id = R.id.btnEnglish;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnRussian;
      TextView btnRussian = ViewBindings.findChildViewById(rootView, id);
      if (btnRussian == null) {
        break missingId;
      }

      id = R.id.btnUzbek;
      TextView btnUzbek = ViewBindings.findChildViewById(rootView, id);
      if (btnUzbek == null) {
        break missingId;
      }

      // The container is the root cast to FrameLayout rather than a looked-up child, so it cannot
      // be missing. A root of another type throws ClassCastException.
      FrameLayout flContainerDialog = (FrameLayout) rootView;

      return new DialogChangeLanguageBinding((FrameLayout) rootView, btnEnglish, btnRussian,
          btnUzbek, flContainerDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
