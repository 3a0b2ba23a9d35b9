/*
 * Callbacks through which the presenter shows loaded campuses on screen and reports the chosen
 * campus.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.milatec.frame.ui.BaseView;

public interface AreaSelecView extends BaseView {
    void showSelectArea(SelectAreaBean sSelectAreaBean);

    void selectSuccess(SelectAreaBean.list dlist);
}
