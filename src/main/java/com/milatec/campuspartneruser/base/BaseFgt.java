/*
 * Abstract fragment base that passes view type V and presenter T, bounded by BasePresenter<V>,
 * through to BaseFragment unchanged.
 */
package com.milatec.campuspartneruser.base;

import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;

public abstract class BaseFgt<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

}
