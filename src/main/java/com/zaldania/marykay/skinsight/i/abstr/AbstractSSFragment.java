/*
 * Base fragment that creates its presenter once on attach and registers it as a lifecycle
 * observer. It inflates the subclass's layout and binds ButterKnife views and callbacks on both
 * itself and its presenter. Every unbinder collected during binding is released in onDestroy.
 */
package com.zaldania.marykay.skinsight.i.abstr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldania.marykay.skinsight.common.LocaleHelper;
import com.zaldania.marykay.skinsight.i.FragmentPresenter;
import com.zaldania.marykay.skinsight.i.PresentedActivity;
import com.zaldania.marykay.skinsight.i.PresentedFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSSFragment<FP extends FragmentPresenter, PA extends PresentedActivity>
        // we init the presenter in onAttach() per Lifecycle
        extends Fragment
        implements PresentedFragment<FP, PA> {
    protected FP fragmentPresenter;
    /**
     * Holds one Unbinder per bind call. A repeated onCreateView adds more, and all of them are
     * released together in onDestroy.
     */
    protected List<Unbinder> unbinders = new ArrayList<>();

    protected void butterKnifeBind(View rootView) {
        // Bind variables and callbacks on the fragment and on its presenter
        unbinders.add(ButterKnife.bind(this, rootView));
        // onAttach runs before onCreateView in the fragment lifecycle and creates the presenter
        // there, so the presenter is normally bound as well.
        if (fragmentPresenter!=null) {
            unbinders.add(ButterKnife.bind(fragmentPresenter, rootView));
        }
    }

    @Override
    public FP getFragmentPresenter() {
        return fragmentPresenter;
    }

    @Override
    public PA getPresentedActivity() {
        // At runtime the cast is checked only against the erased bound PresentedActivity.
        // getActivity returns null while the fragment is detached.
        return (PA) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        butterKnifeBind(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (Unbinder unbinder : unbinders){
            unbinder.unbind();
        }
        unbinders.clear();
    }

    protected abstract FP createFragmentPresenter();

    protected abstract int getLayoutResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LocaleHelper.onAttach(context);

        // create the presenter once
        if(fragmentPresenter == null) {
            fragmentPresenter = createFragmentPresenter();
        }

        // Give the fragmentPresenter the power to detect Lifecycle event
        getLifecycle().addObserver(fragmentPresenter);
    }

    public boolean postDelayed(Runnable runnable, long delayInMS) {
        // getView is null before onCreateView and after onDestroyView, so callers may post only
        // while the view exists.
        return getView().postDelayed(runnable, delayInMS);
    }
}
