/*
 * Groups the state of one skin evaluation: the measured results, the shopping cart, the chosen
 * skin type and gender, and a name. Gender starts as OTHER, while skin type and name stay null
 * until they are set.
 */
package com.zaldania.marykay.skinsight.domain.analysis;

import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;

public class EvaluationSession {
    private AnalysisResult analysisResult;
    private ShoppingCart shoppingCart;
    private SkinType skinType;
    private Gender gender;
    private String analysisName;

    public EvaluationSession() {
        analysisResult = new AnalysisResult();
        shoppingCart = new ShoppingCart();
        gender = Gender.OTHER;
    }

    public void setSkinType(SkinType skinType) {
        this.skinType = skinType;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public SkinType getSkinType() {
        return skinType;
    }

    public Gender getGender() {
        return gender;
    }

    public AnalysisResult getAnalysisResult() {
        return analysisResult;
    }

    public ShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    public String getAnalysisName() {
        return analysisName;
    }

    public void setAnalysisName(String analysisName) {
        this.analysisName = analysisName;
    }

    /**
     * Only the results and the cart are replaced; skin type, gender and name survive. The new cart
     * has no listeners, so anything registered on the old cart must register again through
     * getShoppingCart().
     */
    public void clear() {
        analysisResult = new AnalysisResult();
        shoppingCart = new ShoppingCart();
    }
}
