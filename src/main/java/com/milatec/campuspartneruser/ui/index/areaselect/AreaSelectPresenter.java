/*
 * Presenter operations that the campus screen calls: loading and searching campuses, and choosing
 * a listed item or the auto-detected campus.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import com.milatec.frame.ui.BasePresenter;

public abstract class AreaSelectPresenter<T> extends BasePresenter<T> {

    abstract void loadSelectArea(String longitude, String latitude, String search);
    abstract void loadSelectAreaSearch(String longitude, String latitude, String search);
    abstract void selectItem(int pos);
    abstract void selectAuto();
}
