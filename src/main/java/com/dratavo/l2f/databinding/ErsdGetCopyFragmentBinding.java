/*
 * Binds the ersd_get_copy_fragment layout, whose root is a ConstraintLayout, to nine typed child
 * fields: a close button, two guidelines, an email container with its TextInputEditText and
 * prompt, a title, a send button and a toolbar. Either inflate overload builds the tree and passes
 * it to bind. bind checks the children one by one in the same order as the fields and throws a
 * NullPointerException naming the first missing id. Once an instance exists, all fields are
 * non-null, so callers read them without checks.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavo.l2f.R;

public final class ErsdGetCopyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Guidelines only anchor constraints and draw nothing, but bind still treats this one as
   * required and fails if it is absent.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RelativeLayout enterEmailContainer;

  /**
   * A TextInputEditText; its current text is read from this field, separately from the
   * enterEmailContainer that holds it in the layout.
   */
  @NonNull
  public final TextInputEditText enterEmailEdittext;

  @NonNull
  public final TextView enterYourEmail;

  @NonNull
  public final TextView getCopyTitle;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after all nine lookups found their views.
   */
  private ErsdGetCopyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Guideline endGuideline,
      @NonNull RelativeLayout enterEmailContainer,
      @NonNull TextInputEditText enterEmailEdittext, @NonNull TextView enterYourEmail,
      @NonNull TextView getCopyTitle, @NonNull AppCompatButton sendButton,
      @NonNull Guideline startGuideline, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.enterEmailContainer = enterEmailContainer;
    this.enterEmailEdittext = enterEmailEdittext;
    this.enterYourEmail = enterYourEmail;
    this.getCopyTitle = getCopyTitle;
    this.sendButton = sendButton;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErsdGetCopyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErsdGetCopyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether the root joins
    // parent; bind runs afterwards either way.
    View root = inflater.inflate(R.layout.ersd_get_copy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErsdGetCopyFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the code after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      // Example: if close_button exists but end_guideline does not, id holds R.id.end_guideline at
      // the break and the exception reports that name; the later views are not looked up.
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.enter_email_container;
      RelativeLayout enterEmailContainer = rootView.findViewById(id);
      if (enterEmailContainer == null) {
        break missingId;
      }

      id = R.id.enter_email_edittext;
      TextInputEditText enterEmailEdittext = rootView.findViewById(id);
      if (enterEmailEdittext == null) {
        break missingId;
      }

      id = R.id.enter_your_email;
      TextView enterYourEmail = rootView.findViewById(id);
      if (enterYourEmail == null) {
        break missingId;
      }

      id = R.id.get_copy_title;
      TextView getCopyTitle = rootView.findViewById(id);
      if (getCopyTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element of the layout is not a
      // ConstraintLayout.
      return new ErsdGetCopyFragmentBinding((ConstraintLayout) rootView, closeButton, endGuideline,
          enterEmailContainer, enterEmailEdittext, enterYourEmail, getCopyTitle, sendButton,
          startGuideline, toolbar);
    }
    // The full resource name, including package and type, makes the missing view easy to find in
    // the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
