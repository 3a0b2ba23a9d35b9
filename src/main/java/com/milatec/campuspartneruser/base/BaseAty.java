package com.milatec.campuspartneruser.base;

import com.milatec.frame.ui.BaseActivity;
import com.milatec.frame.ui.BasePresenter;

/**
 * Adds nothing yet. The presenter type P must be bound to the same view type V.
 */
public abstract class BaseAty<V, P extends BasePresenter<V>> extends BaseActivity<V, P> {

}
