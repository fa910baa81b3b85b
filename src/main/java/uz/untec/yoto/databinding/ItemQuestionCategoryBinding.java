/*
 * Binds the item_question_category layout, a LinearLayout root holding one TextView,
 * tvCategoryQuestion. inflate creates the layout and passes its root to bind. bind finds the text
 * view by id and throws if it is not there.
 */
package uz.untec.yoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.untec.yoto.R;

public final class ItemQuestionCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryQuestion;

  private ItemQuestionCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryQuestion) {
    this.rootView = rootView;
    this.tvCategoryQuestion = tvCategoryQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching. The
    // addView below attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw with id still set to R.id.tvCategoryQuestion, so the
    // message names that view.
    missingId: {
      id = R.id.tvCategoryQuestion;
      TextView tvCategoryQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryQuestion == null) {
        break missingId;
      }

      return new ItemQuestionCategoryBinding((LinearLayout) rootView, tvCategoryQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
