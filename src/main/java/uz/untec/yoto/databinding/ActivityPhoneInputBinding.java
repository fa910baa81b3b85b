/*
 * Looks up the views of the phone input layout once and holds them as typed fields. inflate
 * inflates the layout without attaching it, attaches it by hand when asked, then passes the root
 * to bind. bind finds each child by id, takes the root itself as flContainer, and throws a
 * NullPointerException naming the first id it cannot find.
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

import uz.untec.toolkit.utils.PhoneNumberEditTextView;
import uz.untec.yoto.R;
import uz.untec.yoto.utils.views.CustomButton;

/**
 * Binds activity_phone_input: a FrameLayout root, flContainer, holding the phone field, its hint,
 * the next button, the terms link and the error text.
 */
public final class ActivityPhoneInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as flContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final PhoneNumberEditTextView etPhoneNumber;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHintPhoneInput;

  @NonNull
  public final TextView tvUserAgr;

  private ActivityPhoneInputBinding(@NonNull FrameLayout rootView, @NonNull CustomButton btnNext,
      @NonNull PhoneNumberEditTextView etPhoneNumber, @NonNull FrameLayout flContainer,
      @NonNull TextView tvError, @NonNull TextView tvHintPhoneInput, @NonNull TextView tvUserAgr) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhoneNumber = etPhoneNumber;
    this.flContainer = flContainer;
    this.tvError = tvError;
    this.tvHintPhoneInput = tvHintPhoneInput;
    this.tvUserAgr = tvUserAgr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the root of the layout is
    // returned even when a parent is given. parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is named in the exception.
    int id;
    // Each break jumps to the throw below, with id still holding the view that was not found.
    missingId: {
      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneNumberEditTextView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // flContainer is the root view itself.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHintPhoneInput;
      TextView tvHintPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPhoneInput == null) {
        break missingId;
      }

      id = R.id.tvUserAgr;
      TextView tvUserAgr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgr == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded.
      return new ActivityPhoneInputBinding((FrameLayout) rootView, btnNext, etPhoneNumber,
          flContainer, tvError, tvHintPhoneInput, tvUserAgr);
    }
    // getResourceName gives the full package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
