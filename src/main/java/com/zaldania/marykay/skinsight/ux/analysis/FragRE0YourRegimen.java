/*
 * Shows the recommended regimen as a RecyclerView of product categories, with a header decoration
 * and a divider decoration. The presenter drives the list. onCreateView builds both decorations
 * and attaches the header. The presenter then calls setupRecycler to create the adapter and add
 * the divider. After that it calls displayRegimenData with the category keys and, for each
 * category, its checkable product beans. The presenter also serves as the adapter's callback for
 * product clicks and check changes.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.adapters.DividerItemDecoration;
import com.zaldania.marykay.skinsight.ux.adapters.HeaderItemDecoration;
import com.zaldania.marykay.skinsight.ux.adapters.RegimenCategorieRecyclerViewAdapter;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.List;
import java.util.Map;

public class FragRE0YourRegimen extends AbstractSSFragment<FragRE0YourRegimenPres, MainActivityPresenter.MainView> implements FragRE0YourRegimenPres.ViewRE0YourRegiment {

    private static final String TAG = "FragRE0YourRegimen";

    @BindView(R.id.recyclerViewRegimenCategory)
    RecyclerView recyclerViewRegimenCategory;

    private RegimenCategorieRecyclerViewAdapter regimenCategorieRecyclerViewAdapter;
    private HeaderItemDecoration headerItemDecoration;
    private DividerItemDecoration dividerItemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = super.onCreateView(inflater, container, bundle);

        // Reads the context from container, so container must not be null here. The divider is
        // only created at this point; it is added in setupRecycler, after the adapter is set.
        dividerItemDecoration = new DividerItemDecoration(container.getContext());
        // Uses recyclerViewRegimenCategory, so it has to run after super.onCreateView has returned
        // the inflated view with that field already set.
        headerItemDecoration = new HeaderItemDecoration(getContext(), recyclerViewRegimenCategory, R.layout.regimen_header);
        recyclerViewRegimenCategory.addItemDecoration(headerItemDecoration);

        return view;


    }

    @Override
    protected FragRE0YourRegimenPres createFragmentPresenter() {
        return new FragRE0YourRegimenPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setupRecycler() {
        // The presenter is passed twice because it implements both callback roles the adapter
        // takes: more-info clicks and product check changes.
        regimenCategorieRecyclerViewAdapter = new RegimenCategorieRecyclerViewAdapter(getContext(), getFragmentPresenter(),getFragmentPresenter());

        recyclerViewRegimenCategory.setAdapter(regimenCategorieRecyclerViewAdapter);
        // Every call to setupRecycler adds the divider decoration once more.
        recyclerViewRegimenCategory.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void displayRegimenData(List<Integer> regimenCategoryList, Map<Integer, List<CheckableProductViewBean>> regimenCategoryListMap) {
        // The adapter is created in setupRecycler, so that method must run before this one.
        // Otherwise the adapter field is still null.
        regimenCategorieRecyclerViewAdapter.setRegimenCategories(regimenCategoryList, regimenCategoryListMap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_regimen;
    }

    @Override
    public String getAdobeTag() {
        return "your_regimen";
    }

    @Override
    public void setUpTranslations() {

    }
}
