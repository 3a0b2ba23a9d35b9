/*
 * Collection screen with two tabs that switch between ShopCollectFgt and UsedCollectFgt in the
 * R.id.framelayout container. onCreateActivity shows the first fragment. Tapping a tab calls
 * select, which recolors both tab labels, shows the chosen tab's indicator view, hides the other
 * and adds the matching fragment from CLASSES.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.ui.mine.mycollect.frament.ShopCollectFgt;
import com.milatec.campuspartneruser.ui.mine.mycollect.frament.UsedCollectFgt;
import com.milatec.frame.ui.BasePresenter;

public class MyCollectAty extends BaseAty{
    /**
     * Tab order: index 0 belongs to the first tab and index 1 to the second, as select uses it.
     */
    private static final Class[] CLASSES = {ShopCollectFgt.class, UsedCollectFgt.class};
    @BindView(R.id.tv_collect_one)
    TextView vTvCollectOne;
    @BindView(R.id.v_collect_one)
    View vVCollectOne;
    @BindView(R.id.tv_collect_two)
    TextView vTvCollectTwo;
    @BindView(R.id.v_collect_two)
    View vVCollectTwo;

    /**
     * 初始化方法
     *
     * @param savedInstanceState Activity信息容器
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的收藏");
        // Starts on index 0 without calling select, so the initial tab colors and indicators come
        // from the layout.
        addFragment(CLASSES[0], null);

    }

    /**
     * Sets content view.
     *
     * @return the content view id
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mycollect;
    }

    /**
     * 初始化化界面
     */
    @Override
    protected void initialized() {

    }

    /**
     * 此界面展示的Fragment将会添加到该布局中
     */
    @Override
    protected int getFragmentContainerId() {
        return R.id.framelayout;
    }

    /**
     * 获得Presenter对象
     *
     * @return Presenter对象
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_collect_one, R.id.tv_collect_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collect_one:
                select(0);
                break;
            case R.id.tv_collect_two:
                select(1);
                break;
            default:
                break;
        }
    }

    private void select(int pos) {
        // Example: select(1) gives tab one the second color and hides its indicator, and gives tab
        // two the first color and shows its indicator.
        vTvCollectOne.setTextColor(pos == 0 ? 0xFF1DA0F2 : 0xFF4C4C4C);
        vVCollectOne.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        vTvCollectTwo.setTextColor(pos != 0 ? 0xFF1DA0F2 : 0xFF4C4C4C);
        vVCollectTwo.setVisibility(pos != 0 ? View.VISIBLE : View.GONE);
        addFragment(CLASSES[pos], null);
    }
}
