/*
 * Localizes the side drawer menu: each known item gets its title from TranslationsRepository, and
 * top-level entries are restyled bold in the drawer text color while the four about-subentries
 * keep the plain style. MainActivity builds one with itself as the context and calls
 * customizeMenuItems once on the drawer's menu.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

class MenuItemsCustomizer
{
  /**
   * Used only to resolve the drawer text color in boldItem.
   */
  private final Context context;

  MenuItemsCustomizer(Context context) {
    this.context = context;
  }

  void customizeMenuItems(final Menu mNvDrawerMenu)
  {
    final MenuItem savedAnalysisItem = mNvDrawerMenu.findItem(R.id.menu_item_saved_analysis);
    // The saved-analysis entry is hidden for consultant ID "CUSTOMER" but is still titled and
    // styled below.
    if(SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER")) {
        savedAnalysisItem.setVisible(false);
    }
    savedAnalysisItem.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.savedAnalysis"));

    // boldItem reads the current title, so it must follow setTitle; styling first would be
    // overwritten by the plain translated string.
    boldItem(savedAnalysisItem);

    final MenuItem aboutItem = mNvDrawerMenu.findItem(R.id.menu_about_skinsight);
    aboutItem.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.about"));

    boldItem(aboutItem);

    // The four about-subentries below are titled but never passed to boldItem, so they keep
    // regular weight and default color.
    final MenuItem science =
            mNvDrawerMenu.findItem(R.id.menu_item_science_behind_tech);
    science.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.about.science.behind.the.technology"));

    final MenuItem howItWorks =
            mNvDrawerMenu.findItem(R.id.menu_item_how_it_works);
    howItWorks.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.about.how.it.works"));

    final MenuItem whatToExpect  =
            mNvDrawerMenu.findItem(R.id.menu_item_what_to_expect);
    whatToExpect .setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.about.what.to.expect"));

    final MenuItem beforeYouBegin =
            mNvDrawerMenu.findItem(R.id.menu_item_before_you_begin);
    beforeYouBegin.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.about.before.you.begin"));

    final MenuItem expressFeedbackItem = mNvDrawerMenu.findItem(R.id.menu_item_express_feedback);
    expressFeedbackItem.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.expressFeedback"));

    boldItem(expressFeedbackItem);

    final MenuItem faqItem = mNvDrawerMenu.findItem(R.id.menu_item_faq);
    faqItem.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.faq"));

    boldItem(faqItem);


    final MenuItem terms = mNvDrawerMenu.findItem(R.id.menu_item_terms);
    terms.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.terms"));
    boldItem(terms);


    final MenuItem chooseLanguage = mNvDrawerMenu.findItem(R.id.menu_item_choose_language);
    chooseLanguage.setTitle(TranslationsRepository.getInstance()
                   .getTranslation("menu.item.language"));
    boldItem(chooseLanguage);

  }

  /**
   * Rebuilds the title as a SpannableString with a color span and a bold span over its full
   * length, e.g. a 5-character title gets both spans over 0 to 5; an empty title gets zero-length
   * spans and no visible change.
   */
  private void boldItem(final MenuItem item)
  {
    // toString drops any spans already on the title, so calling this twice does not stack styles.
    SpannableString spannableString = new SpannableString(item.getTitle().toString());
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ss_text_color_navigation_drawer)), 0, spannableString.length(), 0);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
    item.setTitle(spannableString);
  }
}
