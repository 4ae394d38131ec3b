/*
 * Fragment for the third welcome screen: it inflates frag_wl3_whattoexpect, builds a
 * FragWL3WhatToExpectPres tied to the host activity's presenter, and exposes a button whose text
 * and visibility that presenter sets through the view interface. Clicks on the button are handled
 * by the presenter's next(), not here.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragWL3WhatToExpect extends AbstractSSFragment<FragWL3WhatToExpectPres, MainActivityPresenter.MainView> implements FragWL3WhatToExpectPres.ViewWL3WhatToExpect {

    @BindView(R.id.wl3_btn)
    protected Button wl3_btn;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_wl3_whattoexpect;
    }

    @Override
    protected FragWL3WhatToExpectPres createFragmentPresenter() {
        return new FragWL3WhatToExpectPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setVisibilityForGOONBtn(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's layout space while it is hidden.
        wl3_btn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setUpTranslations(){
        this.wl3_btn.setText(TranslationsRepository.getInstance().getTranslation("welcome.second.button.title"));
    }

    @Override
    public String getAdobeTag() {
        return "what_to_expect";
    }

}
