/*
 * Shared base that keeps the PresentedActivity given to each repository subclass's constructor for
 * the subclasses to use.
 */
package com.zaldania.marykay.skinsight.repo;

import com.zaldania.marykay.skinsight.i.PresentedActivity;

abstract class AbstractRepository {
    protected final PresentedActivity presentedActivity;

    AbstractRepository(PresentedActivity presentedActivity) {
        this.presentedActivity = presentedActivity;
    }
}
