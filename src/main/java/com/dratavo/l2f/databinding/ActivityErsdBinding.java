/*
 * Gives typed access to the named views of the activity_ersd layout: text blocks, bullet images,
 * divider views, constraint guidelines, two AppCompat buttons and a close image. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent and hand the root to
 * bind. bind looks up each required id in a fixed order and throws at the first absent one;
 * otherwise it passes every view positionally to the private constructor. Every field is final and
 * assigned once, and the root is reachable both through getRoot and through the public rootView
 * field.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ActivityErsdBinding implements ViewBinding {
  /**
   * Backs getRoot(). bind fills it with the same RelativeLayout it stores in the public rootView
   * field, so both names refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView acknowledging;

  @NonNull
  public final TextView acrobat;

  @NonNull
  public final TextView allNotices;

  @NonNull
  public final TextView allowCookie;

  @NonNull
  public final TextView browsers;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView consequences;

  @NonNull
  public final TextView copyOf;

  /**
   * Divider fields have the plain View type, so only generic View operations such as visibility or
   * layout params are available through them.
   */
  @NonNull
  public final View dividerBrowsers;

  @NonNull
  public final View dividerOperatingSystems;

  @NonNull
  public final View dividerPdfReader;

  @NonNull
  public final View dividerResolution;

  @NonNull
  public final ImageView dotAcknowledging;

  @NonNull
  public final ImageView dotAllNotices;

  @NonNull
  public final ImageView dotConsequences;

  @NonNull
  public final ImageView dotCopyOf;

  @NonNull
  public final ImageView dotGettingPaper;

  @NonNull
  public final ImageView dotICanAccess;

  @NonNull
  public final ImageView dotICanPrint;

  @NonNull
  public final ImageView dotRequired;

  @NonNull
  public final ImageView dotUntilOrUnless;

  @NonNull
  public final ImageView dotValid;

  @NonNull
  public final ImageView dotWithdrawing;

  @NonNull
  public final TextView enabledSecurity;

  /**
   * Guideline fields are ConstraintLayout guidelines. They have no visible content and are moved
   * by changing their layout params.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView ersd;

  @NonNull
  public final TextView finalRelease;

  @NonNull
  public final TextView forTime;

  @NonNull
  public final TextView gettingPaper;

  @NonNull
  public final TextView iCanAccess;

  @NonNull
  public final TextView iCanPrint;

  @NonNull
  public final TextView ifYouDecide;

  @NonNull
  public final TextView ifYouElect;

  @NonNull
  public final TextView immediately;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline middleGuidelineBottomContainer;

  @NonNull
  public final TextView minResolution;

  @NonNull
  public final TextView operatingSystems;

  @NonNull
  public final TextView pdfReader;

  @NonNull
  public final ImageView dratavoLogo;

  @NonNull
  public final TextView pleaseFill;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView resolution;

  /**
   * Not looked up by id: bind stores the cast root here, so this is the object getRoot() returns,
   * and hiding it hides the whole layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton because bind assigns its lookup to that type. A different widget
   * class under send_button therefore makes bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuideline2Tablet;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView theseMin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toConfirm;

  @NonNull
  public final TextView untilOrUnless;

  @NonNull
  public final TextView validAndCurrent;

  @NonNull
  public final TextView weWill;

  @NonNull
  public final TextView windows;

  @NonNull
  public final TextView withdrawing;

  @NonNull
  public final TextView yourCurrent;

  /**
   * Arguments are positional and many share the TextView type. Swapping two of them in the call
   * from bind would still compile but would silently bind text to the wrong field, so the order
   * here must match that call exactly.
   */
  private ActivityErsdBinding(@NonNull RelativeLayout root, @NonNull TextView acknowledging,
      @NonNull TextView acrobat, @NonNull TextView allNotices, @NonNull TextView allowCookie,
      @NonNull TextView browsers, @NonNull ConstraintLayout buttonsContainer,
      @NonNull ImageView closeImageview, @NonNull TextView consequences, @NonNull TextView copyOf,
      @NonNull View dividerBrowsers, @NonNull View dividerOperatingSystems,
      @NonNull View dividerPdfReader, @NonNull View dividerResolution,
      @NonNull ImageView dotAcknowledging, @NonNull ImageView dotAllNotices,
      @NonNull ImageView dotConsequences, @NonNull ImageView dotCopyOf,
      @NonNull ImageView dotGettingPaper, @NonNull ImageView dotICanAccess,
      @NonNull ImageView dotICanPrint, @NonNull ImageView dotRequired,
      @NonNull ImageView dotUntilOrUnless, @NonNull ImageView dotValid,
      @NonNull ImageView dotWithdrawing, @NonNull TextView enabledSecurity,
      @NonNull Guideline endGuideline, @NonNull TextView ersd, @NonNull TextView finalRelease,
      @NonNull TextView forTime, @NonNull TextView gettingPaper, @NonNull TextView iCanAccess,
      @NonNull TextView iCanPrint, @NonNull TextView ifYouDecide, @NonNull TextView ifYouElect,
      @NonNull TextView immediately, @NonNull Guideline middleGuideline,
      @NonNull Guideline middleGuidelineBottomContainer, @NonNull TextView minResolution,
      @NonNull TextView operatingSystems, @NonNull TextView pdfReader,
      @NonNull ImageView dratavoLogo, @NonNull TextView pleaseFill, @NonNull TextView required,
      @NonNull TextView resolution, @NonNull RelativeLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull AppCompatButton startButton,
      @NonNull Guideline startGuideline, @NonNull Guideline startGuideline2Tablet,
      @NonNull TextView subtitle, @NonNull TextView theseMin, @NonNull TextView title,
      @NonNull TextView toConfirm, @NonNull TextView untilOrUnless,
      @NonNull TextView validAndCurrent, @NonNull TextView weWill, @NonNull TextView windows,
      @NonNull TextView withdrawing, @NonNull TextView yourCurrent) {
    // The first parameter becomes the getRoot() value; the later rootView parameter fills the
    // public field of the same name, and bind passes the same object for both.
    this.rootView_ = root;
    this.acknowledging = acknowledging;
    this.acrobat = acrobat;
    this.allNotices = allNotices;
    this.allowCookie = allowCookie;
    this.browsers = browsers;
    this.buttonsContainer = buttonsContainer;
    this.closeImageview = closeImageview;
    this.consequences = consequences;
    this.copyOf = copyOf;
    this.dividerBrowsers = dividerBrowsers;
    this.dividerOperatingSystems = dividerOperatingSystems;
    this.dividerPdfReader = dividerPdfReader;
    this.dividerResolution = dividerResolution;
    this.dotAcknowledging = dotAcknowledging;
    this.dotAllNotices = dotAllNotices;
    this.dotConsequences = dotConsequences;
    this.dotCopyOf = dotCopyOf;
    this.dotGettingPaper = dotGettingPaper;
    this.dotICanAccess = dotICanAccess;
    this.dotICanPrint = dotICanPrint;
    this.dotRequired = dotRequired;
    this.dotUntilOrUnless = dotUntilOrUnless;
    this.dotValid = dotValid;
    this.dotWithdrawing = dotWithdrawing;
    this.enabledSecurity = enabledSecurity;
    this.endGuideline = endGuideline;
    this.ersd = ersd;
    this.finalRelease = finalRelease;
    this.forTime = forTime;
    this.gettingPaper = gettingPaper;
    this.iCanAccess = iCanAccess;
    this.iCanPrint = iCanPrint;
    this.ifYouDecide = ifYouDecide;
    this.ifYouElect = ifYouElect;
    this.immediately = immediately;
    this.middleGuideline = middleGuideline;
    this.middleGuidelineBottomContainer = middleGuidelineBottomContainer;
    this.minResolution = minResolution;
    this.operatingSystems = operatingSystems;
    this.pdfReader = pdfReader;
    this.dratavoLogo = dratavoLogo;
    this.pleaseFill = pleaseFill;
    this.required = required;
    this.resolution = resolution;
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.startButton = startButton;
    this.startGuideline = startGuideline;
    this.startGuideline2Tablet = startGuideline2Tablet;
    this.subtitle = subtitle;
    this.theseMin = theseMin;
    this.title = title;
    this.toConfirm = toConfirm;
    this.untilOrUnless = untilOrUnless;
    this.validAndCurrent = validAndCurrent;
    this.weWill = weWill;
    this.windows = windows;
    this.withdrawing = withdrawing;
    // Each assignment stores the reference bind passed in; no view is created, configured or
    // looked up again here.
    this.yourCurrent = yourCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which for the inflate overloads is the freshly inflated
    // layout root.
    return rootView_;
  }

  @NonNull
  public static ActivityErsdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without parent-generated layout params and
    // without a parent. The caller must set it as content or add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so that the inflater returns the layout's own root,
    // not the parent. Because parent is still given, the root receives layout params generated by
    // that parent from the layout's attributes.
    View root = inflater.inflate(R.layout.activity_ersd, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach. addView then keeps the params set during
      // inflation, and a null parent here would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as the one set by setContentView,
   * provided every required id is found from rootView and the root itself is a RelativeLayout. It
   * never returns null: it either builds the binding or throws.
   */
  @NonNull
  public static ActivityErsdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching. When break leaves the labelled block, the variable
    // still names the view that was not found; these assignments are what make the error message
    // name the right view.
    missingId: {
      // Every lookup assigns the generic findViewById result to a typed local. A view found under
      // the right id but of another class therefore fails with a ClassCastException rather than
      // the missing-view error.
      id = R.id.acknowledging;
      TextView acknowledging = rootView.findViewById(id);
      if (acknowledging == null) {
        break missingId;
      }

      id = R.id.acrobat;
      TextView acrobat = rootView.findViewById(id);
      if (acrobat == null) {
        break missingId;
      }

      id = R.id.all_notices;
      TextView allNotices = rootView.findViewById(id);
      if (allNotices == null) {
        break missingId;
      }

      id = R.id.allow_cookie;
      TextView allowCookie = rootView.findViewById(id);
      if (allowCookie == null) {
        break missingId;
      }

      id = R.id.browsers;
      TextView browsers = rootView.findViewById(id);
      if (browsers == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = rootView.findViewById(id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.consequences;
      TextView consequences = rootView.findViewById(id);
      if (consequences == null) {
        break missingId;
      }

      id = R.id.copy_of;
      TextView copyOf = rootView.findViewById(id);
      if (copyOf == null) {
        break missingId;
      }

      // Divider ids are read as plain View, so any view class placed under them passes the lookup.
      id = R.id.divider_browsers;
      View dividerBrowsers = rootView.findViewById(id);
      if (dividerBrowsers == null) {
        break missingId;
      }

      id = R.id.divider_operating_systems;
      View dividerOperatingSystems = rootView.findViewById(id);
      if (dividerOperatingSystems == null) {
        break missingId;
      }

      id = R.id.divider_pdf_reader;
      View dividerPdfReader = rootView.findViewById(id);
      if (dividerPdfReader == null) {
        break missingId;
      }

      id = R.id.divider_resolution;
      View dividerResolution = rootView.findViewById(id);
      if (dividerResolution == null) {
        break missingId;
      }

      id = R.id.dot_acknowledging;
      ImageView dotAcknowledging = rootView.findViewById(id);
      if (dotAcknowledging == null) {
        break missingId;
      }

      id = R.id.dot_all_notices;
      ImageView dotAllNotices = rootView.findViewById(id);
      if (dotAllNotices == null) {
        break missingId;
      }

      id = R.id.dot_consequences;
      ImageView dotConsequences = rootView.findViewById(id);
      if (dotConsequences == null) {
        break missingId;
      }

      id = R.id.dot_copy_of;
      ImageView dotCopyOf = rootView.findViewById(id);
      if (dotCopyOf == null) {
        break missingId;
      }

      id = R.id.dot_getting_paper;
      ImageView dotGettingPaper = rootView.findViewById(id);
      if (dotGettingPaper == null) {
        break missingId;
      }

      id = R.id.dot_i_can_access;
      ImageView dotICanAccess = rootView.findViewById(id);
      if (dotICanAccess == null) {
        break missingId;
      }

      id = R.id.dot_i_can_print;
      ImageView dotICanPrint = rootView.findViewById(id);
      if (dotICanPrint == null) {
        break missingId;
      }

      id = R.id.dot_required;
      ImageView dotRequired = rootView.findViewById(id);
      if (dotRequired == null) {
        break missingId;
      }

      id = R.id.dot_until_or_unless;
      ImageView dotUntilOrUnless = rootView.findViewById(id);
      if (dotUntilOrUnless == null) {
        break missingId;
      }

      id = R.id.dot_valid;
      ImageView dotValid = rootView.findViewById(id);
      if (dotValid == null) {
        break missingId;
      }

      id = R.id.dot_withdrawing;
      ImageView dotWithdrawing = rootView.findViewById(id);
      if (dotWithdrawing == null) {
        break missingId;
      }

      id = R.id.enabled_security;
      TextView enabledSecurity = rootView.findViewById(id);
      if (enabledSecurity == null) {
        break missingId;
      }

      // Guidelines are required like any other view. Removing one from the layout makes bind throw
      // even though it has no visible content.
      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ersd;
      TextView ersd = rootView.findViewById(id);
      if (ersd == null) {
        break missingId;
      }

      id = R.id.final_release;
      TextView finalRelease = rootView.findViewById(id);
      if (finalRelease == null) {
        break missingId;
      }

      id = R.id.for_time;
      TextView forTime = rootView.findViewById(id);
      if (forTime == null) {
        break missingId;
      }

      id = R.id.getting_paper;
      TextView gettingPaper = rootView.findViewById(id);
      if (gettingPaper == null) {
        break missingId;
      }

      id = R.id.i_can_access;
      TextView iCanAccess = rootView.findViewById(id);
      if (iCanAccess == null) {
        break missingId;
      }

      id = R.id.i_can_print;
      TextView iCanPrint = rootView.findViewById(id);
      if (iCanPrint == null) {
        break missingId;
      }

      id = R.id.if_you_decide;
      TextView ifYouDecide = rootView.findViewById(id);
      if (ifYouDecide == null) {
        break missingId;
      }

      id = R.id.if_you_elect;
      TextView ifYouElect = rootView.findViewById(id);
      if (ifYouElect == null) {
        break missingId;
      }

      id = R.id.immediately;
      TextView immediately = rootView.findViewById(id);
      if (immediately == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = rootView.findViewById(id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.middle_guideline_bottom_container;
      Guideline middleGuidelineBottomContainer = rootView.findViewById(id);
      if (middleGuidelineBottomContainer == null) {
        break missingId;
      }

      id = R.id.min_resolution;
      TextView minResolution = rootView.findViewById(id);
      if (minResolution == null) {
        break missingId;
      }

      id = R.id.operating_systems;
      TextView operatingSystems = rootView.findViewById(id);
      if (operatingSystems == null) {
        break missingId;
      }

      id = R.id.pdf_reader;
      TextView pdfReader = rootView.findViewById(id);
      if (pdfReader == null) {
        break missingId;
      }

      id = R.id.dratavoLogo;
      ImageView dratavoLogo = rootView.findViewById(id);
      if (dratavoLogo == null) {
        break missingId;
      }

      id = R.id.please_fill;
      TextView pleaseFill = rootView.findViewById(id);
      if (pleaseFill == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = rootView.findViewById(id);
      if (required == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextView resolution = rootView.findViewById(id);
      if (resolution == null) {
        break missingId;
      }

      // The cast happens midway through the lookups. If the root is not a RelativeLayout, a
      // ClassCastException is thrown here, before send_button and the later ids are checked, so a
      // missing later view goes unreported in that case.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups continue in the same fixed order. For example, if both send_button and title are
      // absent, the message names send_button because it is searched first.
      id = R.id.send_button;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      AppCompatButton startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline_2_tablet;
      Guideline startGuideline2Tablet = rootView.findViewById(id);
      if (startGuideline2Tablet == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.these_min;
      TextView theseMin = rootView.findViewById(id);
      if (theseMin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_confirm;
      TextView toConfirm = rootView.findViewById(id);
      if (toConfirm == null) {
        break missingId;
      }

      id = R.id.until_or_unless;
      TextView untilOrUnless = rootView.findViewById(id);
      if (untilOrUnless == null) {
        break missingId;
      }

      id = R.id.valid_and_current;
      TextView validAndCurrent = rootView.findViewById(id);
      if (validAndCurrent == null) {
        break missingId;
      }

      id = R.id.we_will;
      TextView weWill = rootView.findViewById(id);
      if (weWill == null) {
        break missingId;
      }

      id = R.id.windows;
      TextView windows = rootView.findViewById(id);
      if (windows == null) {
        break missingId;
      }

      id = R.id.withdrawing;
      TextView withdrawing = rootView.findViewById(id);
      if (withdrawing == null) {
        break missingId;
      }

      id = R.id.your_current;
      TextView yourCurrent = rootView.findViewById(id);
      if (yourCurrent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the getRoot() slot
      // while root fills the public rootView slot, so both hold the same object.
      return new ActivityErsdBinding((RelativeLayout) rootView, acknowledging, acrobat, allNotices,
          allowCookie, browsers, buttonsContainer, closeImageview, consequences, copyOf,
          dividerBrowsers, dividerOperatingSystems, dividerPdfReader, dividerResolution,
          dotAcknowledging, dotAllNotices, dotConsequences, dotCopyOf, dotGettingPaper,
          dotICanAccess, dotICanPrint, dotRequired, dotUntilOrUnless, dotValid, dotWithdrawing,
          enabledSecurity, endGuideline, ersd, finalRelease, forTime, gettingPaper, iCanAccess,
          iCanPrint, ifYouDecide, ifYouElect, immediately, middleGuideline,
          middleGuidelineBottomContainer, minResolution, operatingSystems, pdfReader, dratavoLogo,
          pleaseFill, required, resolution, root, sendButton, startButton, startGuideline,
          startGuideline2Tablet, subtitle, theseMin, title, toConfirm, untilOrUnless,
          validAndCurrent, weWill, windows, withdrawing, yourCurrent);
    }
    // Turns the failing integer id into its full resource name for the message. The thrown type is
    // NullPointerException, so code that handles a layout mismatch must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
