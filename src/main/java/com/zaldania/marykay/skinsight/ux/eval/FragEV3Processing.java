/*
 * Fragment for the processing screen. It creates its FragEV3ProcessingPres from the hosting
 * activity's presenter, declares frag_ev3_processing as its layout, and starts two animated GIFs
 * with Glide, one in each bound ImageView. getAdobeTag returns null and setUpTranslations does
 * nothing.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragEV3Processing extends AbstractSSFragment<FragEV3ProcessingPres, MainActivityPresenter.MainView> implements FragEV3ProcessingPres.ViewEV3Processing{

    @BindView(R.id.processing_message)
    ImageView processing_message;
    @BindView(R.id.processing_gif)
    ImageView processing_gif;

    @Override
    protected FragEV3ProcessingPres createFragmentPresenter() {
        // The activity presenter comes from the hosting activity, so the fragment must already be
        // attached when this runs.
        return new FragEV3ProcessingPres(this, this.getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("ERROR", "On create");
        // Glide loads into processing_gif and processing_message, so those fields must already be
        // bound when super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Log.d("ERROR", "post super");

        Glide.with(getContext()).asGif().load(R.drawable.gif_face_loading).into(processing_gif);
        Log.d("ERROR", "glide 1");
        Glide.with(getContext()).asGif().load(R.drawable.processing_dots150ms).into(processing_message);

        Log.d("ERROR", "glide 2");

        return view;
    }

    @Override
    public String getAdobeTag() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_ev3_processing;
    }

    @Override
    public void setUpTranslations() {

    }

}
