/*
 * Resolves data-binding classes for this app's layouts. A layout resource id from R.layout is
 * first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 17. The root view's
 * tag is then compared with the expected "layout/<name>_0" string before the matching binding
 * class is constructed. getLayoutId runs the link backwards, turning such a tag string into the
 * R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns the BR ids 0–22 back into
 * their names through InnerBrLookup. The three tables are static and no method here writes to them
 * after their static initializers. collectDependencies adds the base-adapters mapper from the
 * androidx data-binding library.
 */
package com.zaldania.marykay.skinsight.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.CommonProductBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.CommonProductCheckableBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.CommonProductWithQuantityBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.CommonRegimenProductRowBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.CommonResultCardBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.CommonSavedAnalysisRowBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragAn0ResultsoverviewBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragAn1DetailedSummaryBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragAn2SkinSummaryBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragAn3DetailedProductBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragAn4ReadMoreBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragEv2ScanFaceBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragSa0SavedAnalysisListBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.FragShoppingListBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.SkinTypeResultCardBindingImpl;
import com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on 0 meaning "not one of these layouts".
   */
  private static final int LAYOUT_COMMONDETAILEDSUMMARYHEADER = 1;

  private static final int LAYOUT_COMMONPRODUCT = 2;

  private static final int LAYOUT_COMMONPRODUCTCHECKABLE = 3;

  private static final int LAYOUT_COMMONPRODUCTWITHQUANTITY = 4;

  private static final int LAYOUT_COMMONREGIMENPRODUCTROW = 5;

  private static final int LAYOUT_COMMONRESULTCARD = 6;

  private static final int LAYOUT_COMMONSAVEDANALYSISROW = 7;

  private static final int LAYOUT_FRAGAN0RESULTSOVERVIEW = 8;

  private static final int LAYOUT_FRAGAN1DETAILEDSUMMARY = 9;

  private static final int LAYOUT_FRAGAN2SKINSUMMARY = 10;

  private static final int LAYOUT_FRAGAN3DETAILEDPRODUCT = 11;

  private static final int LAYOUT_FRAGAN4READMORE = 12;

  private static final int LAYOUT_FRAGEV2SCANFACE = 13;

  private static final int LAYOUT_FRAGSA0SAVEDANALYSISLIST = 14;

  private static final int LAYOUT_FRAGSHOPPINGLIST = 15;

  private static final int LAYOUT_SKINTYPERESULTCARD = 16;

  private static final int LAYOUT_SKINTYPESUMMARYHEADER = 17;

  /**
   * Maps each R.layout id to its local number, sized for the 17 layouts below and filled once when
   * the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each entry must pair with a case in getDataBinder(View) and a tag string in
    // InnerLayoutIdLookup. An entry added here without a case falls through to return null, and
    // one without a tag string makes getLayoutId return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_detailed_summary_header, LAYOUT_COMMONDETAILEDSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_product, LAYOUT_COMMONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_product_checkable, LAYOUT_COMMONPRODUCTCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_product_with_quantity, LAYOUT_COMMONPRODUCTWITHQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_regimen_product_row, LAYOUT_COMMONREGIMENPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_result_card, LAYOUT_COMMONRESULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.common_saved_analysis_row, LAYOUT_COMMONSAVEDANALYSISROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_an0_resultsoverview, LAYOUT_FRAGAN0RESULTSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_an1_detailed_summary, LAYOUT_FRAGAN1DETAILEDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_an2_skin_summary, LAYOUT_FRAGAN2SKINSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_an3_detailed_product, LAYOUT_FRAGAN3DETAILEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_an4_read_more, LAYOUT_FRAGAN4READMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_ev2_scan_face, LAYOUT_FRAGEV2SCANFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_sa0_saved_analysis_list, LAYOUT_FRAGSA0SAVEDANALYSISLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.frag_shopping_list, LAYOUT_FRAGSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.skin_type_result_card, LAYOUT_SKINTYPERESULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldania.marykay.skinsight.android.R.layout.skin_type_summary_header, LAYOUT_SKINTYPESUMMARYHEADER);
  }

  /**
   * Builds the binding for a single root view: the layout id picks the case, and the view tag must
   * then match that layout's tag string exactly. For example, layoutId R.layout.common_product
   * with tag "layout/common_product_0" resolves to local 2 and returns a new
   * CommonProductBindingImpl, while the same id with any other non-null tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the tag checks and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root view has no tag is
      // rejected with RuntimeException before any comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout never reaches the final
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDETAILEDSUMMARYHEADER: {
          // equals is called on the constant string, so a tag of any type can be compared; a
          // non-String tag simply fails to match and goes to the throw.
          if("layout/common_detailed_summary_header_0".equals(tag)) {
            return new CommonDetailedSummaryHeaderBindingImpl(component, view);
          }
          // The message carries the received tag, so a wrong tag on an inflated view shows up in
          // the exception text.
          throw new IllegalArgumentException("The tag for common_detailed_summary_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPRODUCT: {
          if("layout/common_product_0".equals(tag)) {
            return new CommonProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_product is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPRODUCTCHECKABLE: {
          if("layout/common_product_checkable_0".equals(tag)) {
            return new CommonProductCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_product_checkable is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPRODUCTWITHQUANTITY: {
          if("layout/common_product_with_quantity_0".equals(tag)) {
            return new CommonProductWithQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_product_with_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREGIMENPRODUCTROW: {
          if("layout/common_regimen_product_row_0".equals(tag)) {
            return new CommonRegimenProductRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_regimen_product_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRESULTCARD: {
          if("layout/common_result_card_0".equals(tag)) {
            return new CommonResultCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_result_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSAVEDANALYSISROW: {
          if("layout/common_saved_analysis_row_0".equals(tag)) {
            return new CommonSavedAnalysisRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_saved_analysis_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGAN0RESULTSOVERVIEW: {
          if("layout/frag_an0_resultsoverview_0".equals(tag)) {
            return new FragAn0ResultsoverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_an0_resultsoverview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGAN1DETAILEDSUMMARY: {
          if("layout/frag_an1_detailed_summary_0".equals(tag)) {
            return new FragAn1DetailedSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_an1_detailed_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGAN2SKINSUMMARY: {
          if("layout/frag_an2_skin_summary_0".equals(tag)) {
            return new FragAn2SkinSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_an2_skin_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGAN3DETAILEDPRODUCT: {
          if("layout/frag_an3_detailed_product_0".equals(tag)) {
            return new FragAn3DetailedProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_an3_detailed_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGAN4READMORE: {
          if("layout/frag_an4_read_more_0".equals(tag)) {
            return new FragAn4ReadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_an4_read_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEV2SCANFACE: {
          if("layout/frag_ev2_scan_face_0".equals(tag)) {
            return new FragEv2ScanFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_ev2_scan_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSA0SAVEDANALYSISLIST: {
          if("layout/frag_sa0_saved_analysis_list_0".equals(tag)) {
            return new FragSa0SavedAnalysisListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sa0_saved_analysis_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSHOPPINGLIST: {
          if("layout/frag_shopping_list_0".equals(tag)) {
            return new FragShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SKINTYPERESULTCARD: {
          if("layout/skin_type_result_card_0".equals(tag)) {
            return new SkinTypeResultCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skin_type_result_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SKINTYPESUMMARYHEADER: {
          if("layout/skin_type_summary_header_0".equals(tag)) {
            return new SkinTypeSummaryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skin_type_summary_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 17 layouts in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root is several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to require that it is non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all 17 layouts,
    // including a known one with a tagged first view.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and 0 is also the result for any string not
    // listed in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids auto-unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its variable name. Ids outside 0–22 are absent from the SparseArray,
   * so get returns null for them: 23 gives null, while 11 gives "product".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below, and a fresh list and mapper instance are
    // built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys, since Java
   * initializes a nested class on first use of its static field.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 23 covers the ids 0 through 22.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Keys and names must equal the BR constants one for one; for example BR.product is 11, so
      // key 11 must map to "product".
      sKeys.put(0, "_all");
      sKeys.put(1, "alterQuantity");
      sKeys.put(2, "analysis");
      sKeys.put(3, "cardAction");
      sKeys.put(4, "checkCallback");
      sKeys.put(5, "eye_alignment");
      sKeys.put(6, "eyesBean");
      sKeys.put(7, "face_alignment");
      sKeys.put(8, "listener");
      sKeys.put(9, "moreInfoCallback");
      sKeys.put(10, "onSavedAnalysisClickCallback");
      sKeys.put(11, "product");
      sKeys.put(12, "proper_lighting");
      sKeys.put(13, "savedAnalysis");
      sKeys.put(14, "seekbarAction");
      sKeys.put(15, "seekbarListener");
      sKeys.put(16, "showRecommended");
      sKeys.put(17, "showRegimen");
      sKeys.put(18, "skintypeBean");
      sKeys.put(19, "textureBean");
      sKeys.put(20, "total");
      sKeys.put(21, "unevenskintoneBean");
      sKeys.put(22, "wrinklesBean");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, built on first access in the same way
   * as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is the same string getDataBinder(View) compares against the view tag, so a tag
      // accepted there resolves here to the R.layout id that selected it.
      sKeys.put("layout/common_detailed_summary_header_0", com.zaldania.marykay.skinsight.android.R.layout.common_detailed_summary_header);
      sKeys.put("layout/common_product_0", com.zaldania.marykay.skinsight.android.R.layout.common_product);
      sKeys.put("layout/common_product_checkable_0", com.zaldania.marykay.skinsight.android.R.layout.common_product_checkable);
      sKeys.put("layout/common_product_with_quantity_0", com.zaldania.marykay.skinsight.android.R.layout.common_product_with_quantity);
      sKeys.put("layout/common_regimen_product_row_0", com.zaldania.marykay.skinsight.android.R.layout.common_regimen_product_row);
      sKeys.put("layout/common_result_card_0", com.zaldania.marykay.skinsight.android.R.layout.common_result_card);
      sKeys.put("layout/common_saved_analysis_row_0", com.zaldania.marykay.skinsight.android.R.layout.common_saved_analysis_row);
      sKeys.put("layout/frag_an0_resultsoverview_0", com.zaldania.marykay.skinsight.android.R.layout.frag_an0_resultsoverview);
      sKeys.put("layout/frag_an1_detailed_summary_0", com.zaldania.marykay.skinsight.android.R.layout.frag_an1_detailed_summary);
      sKeys.put("layout/frag_an2_skin_summary_0", com.zaldania.marykay.skinsight.android.R.layout.frag_an2_skin_summary);
      sKeys.put("layout/frag_an3_detailed_product_0", com.zaldania.marykay.skinsight.android.R.layout.frag_an3_detailed_product);
      sKeys.put("layout/frag_an4_read_more_0", com.zaldania.marykay.skinsight.android.R.layout.frag_an4_read_more);
      sKeys.put("layout/frag_ev2_scan_face_0", com.zaldania.marykay.skinsight.android.R.layout.frag_ev2_scan_face);
      sKeys.put("layout/frag_sa0_saved_analysis_list_0", com.zaldania.marykay.skinsight.android.R.layout.frag_sa0_saved_analysis_list);
      sKeys.put("layout/frag_shopping_list_0", com.zaldania.marykay.skinsight.android.R.layout.frag_shopping_list);
      sKeys.put("layout/skin_type_result_card_0", com.zaldania.marykay.skinsight.android.R.layout.skin_type_result_card);
      sKeys.put("layout/skin_type_summary_header_0", com.zaldania.marykay.skinsight.android.R.layout.skin_type_summary_header);
    }
  }
}
