/*
 * Connects the language screen presenter to its layout. The constructor looks up the web view and
 * the four language buttons in the given root view and wires each button to the matching presenter
 * handler through a debounced click listener. The four view fields keep the buttons so unbind can
 * remove their listeners and drop the references; unbind may run only once.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class Frag03LanguageScreenPres_ViewBinding implements Unbinder {
  private Frag03LanguageScreenPres target;

  /**
   * Each view field holds one language button found in the constructor, kept so unbind can detach
   * its listener.
   */
  private View view2131362023;

  private View view2131362024;

  private View view2131362022;

  private View view2131362025;

  public Frag03LanguageScreenPres_ViewBinding(final Frag03LanguageScreenPres target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent from the layout, and
    // the quoted text names the field or method in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.logOutWebView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.language_en_us, "method 'setLocaleEnglishUs'");
    view2131362023 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap calls setLocaleEnglishUs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocaleEnglishUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_es_us, "method 'setLocaleSpanishUs'");
    view2131362024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocaleSpanishUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_en_ca, "method 'setLocaleEnglishCanada'");
    view2131362022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocaleEnglishCanada();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_fr_ca, "method 'setLocaleFrenchCanada'");
    view2131362025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocaleFrenchCanada();
      }
    });
  }

  @Override
  public void unbind() {
    Frag03LanguageScreenPres target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Clearing each listener stops the button from holding the presenter through the anonymous
    // listener it was given.
    view2131362023.setOnClickListener(null);
    view2131362023 = null;
    view2131362024.setOnClickListener(null);
    view2131362024 = null;
    view2131362022.setOnClickListener(null);
    view2131362022 = null;
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
  }
}
