/*
 * Screen where the user picks a campus from a server-supplied list, by typed search, or by taking
 * the nearest campus found from the device location. requestData asks for fine location. When it
 * is granted, the location fix feeds presenter.loadSelectArea; when it is denied, the list loads
 * with empty coordinates. The presenter answers through showSelectArea and selectSuccess;
 * selectSuccess stores the choice, hands it back to the caller and then closes the screen. Leaving
 * through the back key or the home button is refused while no campus id is cached.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.permission.PermissionFail;
import cn.elbelor.android.common.permission.PermissionSuccess;
import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.index.AreaSelectAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.frame.listener.LocationListener;
import com.milatec.frame.tool.Commonly;

import java.util.Map;

public class AreaSelectAty extends BaseAty<AreaSelecView, AreaSelectPresenterImpl> implements AreaSelecView {

    @BindView(R.id.swipe_areaselect_search)
    SwipeToLoadRecyclerView vSwipeAreaselectListdata;
    @BindView(R.id.edit_areaselect_search)
    EditText vEditAreaselectSearch;
    @BindView(R.id.tv_areaselect_thisArea)
    TextView vTvAreaselectThisArea;
    @BindView(R.id.linear_areaselect_thisArea)
    LinearLayout vlinearAreaselectThisArea;

    private AreaSelectAdap oAreaSelectAdap;
    // "1" keeps the selected campus out of the local cache
    private String type = "0";

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // 初始化标题栏
        setTitle("区域选择");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_area_select;
    }

    @Override
    protected void initialized() {

        // A missing extra falls back to "0", so by default selectSuccess writes the chosen campus
        // to the cache.
        type = getIntent().getStringExtra("type") == null ? "0" : getIntent().getStringExtra("type");
        // The adapter starts with no data; showSelectArea fills it through replaceData.
        oAreaSelectAdap = new AreaSelectAdap(this, null);
        vSwipeAreaselectListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        vSwipeAreaselectListdata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the position is passed on; the presenter looks it up in the list from its
                // last response.
                presenter.selectItem(position);
            }
        });
        vSwipeAreaselectListdata.setAdapter(oAreaSelectAdap);


        vEditAreaselectSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action sends a query, with empty coordinates and the typed
                // text; returning true consumes every editor action, including those that are not
                // a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("tag", " 点击了 搜索");
                    presenter.loadSelectAreaSearch("", "", Commonly.getViewText(vEditAreaselectSearch));
                }
                return true;
            }
        });
    }


    @Override
    protected AreaSelectPresenterImpl getPresenter() {
        return new AreaSelectPresenterImpl();
    }

    @Override
    protected void requestData() {
        // The outcome is routed to requestSuccess or requestFailure, which carry the same request
        // code.
        requestPermissions(0x110, Manifest.permission.ACCESS_FINE_LOCATION);
        // 请求数据
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler; lookup of a required view
        // fails if the layout lacks it.
        ButterKnife.bind(this);

    }


    @PermissionSuccess(requestCode = 0x110)
    public void requestSuccess() {
        // The progress indicator stays up until the location callback arrives.
        showProgress();
        application.startBDLocation(new LocationListener() {
            @Override
            public void onReceiveLocation(Map<String, String> map) {
                removeProgress();
                // Coordinates are read from the map's LONGITUDE and LATITUDE keys, and search
                // stays empty for this first, location-based load.
                presenter.loadSelectArea(map.get("LONGITUDE"), map.get("LATITUDE"), "");
            }
        });
    }

    @PermissionFail(requestCode = 0x110)
    public void requestFailure() {
        // 请求数据
        presenter.loadSelectArea("", "", "");
    }

    /**
     * 显示列表数据
     *
     * @param sSelectAreaBean
     */
    @Override
    public void showSelectArea(SelectAreaBean sSelectAreaBean) {
        // The list is replaced rather than appended, so each response shows only its own campuses.
        oAreaSelectAdap.replaceData(sSelectAreaBean.getList());
        vSwipeAreaselectListdata.stopRefreshing();
        // The header shows the auto-detected campus title, or a not-found message when the
        // response has no auto entry or its title is empty.
        if (sSelectAreaBean.getAuto() == null || StringUtils.isEmpty(sSelectAreaBean.getAuto().getTitle())) {
            vTvAreaselectThisArea.setText("未找到最近的学校");
        } else {
            vTvAreaselectThisArea.setText(sSelectAreaBean.getAuto().getTitle());
        }
    }

    /**
     * 当前位置信息
     *
     * @param view
     */
    @OnClick({R.id.tv_areaselect_thisArea, R.id.linear_areaselect_thisArea})
    public void onViewClicked(View view) {
        // Only the surrounding row starts a selection; a tap that lands on the text view itself is
        // handled here and does nothing.
        switch (view.getId()) {
            case R.id.tv_areaselect_thisArea:
                break;
            case R.id.linear_areaselect_thisArea:
                presenter.selectAuto();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home navigation is refused while no campus id is cached; otherwise finish() runs
                // and the call still falls through to the superclass.
                if (StringUtils.isEmpty(ProjectCache.getCityId())) {
                    showToast("请选择校区后在退出当前页面");
                    return true;
                }
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectSuccess(SelectAreaBean.list list) {
        // The chosen item is returned to the caller under "resultdata" on the launching intent,
        // with RESULT_OK.
        getIntent().putExtra("resultdata", list);
        setResult(RESULT_OK, getIntent());
        // Both app-config flags are raised on every selection, whatever the type.
        DataSet.getInstance().getAppConfig().INDEX_IS_REFRESH = true;
        DataSet.getInstance().getAppConfig().RUSH_TO_PURCHASE = true;
        showToast("选择成功！");
        Log.e("TAG", "SSDFSSSss");
        if (type.equals("1")) {
            Log.e("TAG", "SSDFSSS1 type=" + type);
        } else {
            Log.e("TAG", "SSDFSSS2 type=" + type);
            // Stored as the campus id and title joined by "&&"; for example, id 12 with title
            // North becomes "12&&North".
            ProjectCache.saveCityId(list.getCampus_id() + "&&" + list.getTitle());
        }
        // The 1000 ms delay keeps the success toast on screen before the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This is the same rule as for the home button. With type "1" nothing is cached here,
            // so back stays blocked unless a campus id was cached before.
            if (StringUtils.isEmpty(ProjectCache.getCityId())) {
                showToast("请选择校区后在退出当前页面");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
