/*
 * Shows the current user's traveller entries in a list fetched from User/travelList, and reloads
 * the list on every onResume so that entries added or edited in EditPersonAty appear on return.
 * initPersonList connects the adapter to the shared dListData list; the adapter's edit and delete
 * buttons report their row through the view tag. Deleting asks for confirmation, posts
 * User/travelRemove and then fetches the whole list again. When the screen is launched with the
 * extra type "select", tapping a row returns that row to the caller.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.mine.MyPeronAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
import com.milatec.campuspartneruser.ui.popu.AffirmPopu;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyPersonAty
        extends BaseAty {
    /**
     * Backing list shared with the adapter. Row positions from button tags and item clicks index
     * into it, so it must stay in step with what the adapter shows.
     */
    private List<PersonBean.ListBean> dListData = new ArrayList<>();

    @BindView(R.id.swipe_myperson_listdata)
    SwipeToLoadRecyclerView vSwipeMypersonListdata;
    @BindView(R.id.empty)
    DrawableTopCenterTextView empty;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的出行人");
        // Builds the list only once; no data is fetched here, because onResume does the loading.
        initPersonList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_myperson;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 添加
            case R.id.menu_add:

                // Opens the editor with no bundle; the new entry shows up through the reload in
                // onResume.
                startActivity(EditPersonAty.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through MyPersonAty_ViewBinding, which throws if either view
        // is missing from the layout.
        ButterKnife.bind(this);
    }

    private MyPeronAdap oMyPersonAdap;

    /**
     * The adapter and click handlers read dListData by reference, so later network results only
     * need notifyDataSetChanged, not a new adapter.
     */
    private void initPersonList() {
        vSwipeMypersonListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        dListData.clear();
        oMyPersonAdap = new MyPeronAdap(this, dListData, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.listitem_address_edit:
                        // The tag is expected to hold the row's Integer position; the cast unboxes
                        // it and would fail if the adapter left the tag unset.
                        int pos = (int) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        // Passes the whole existing row as a Serializable under "data", with type
                        // "1", so the editor receives the entry to change.
                        bundle.putSerializable("data", dListData.get(pos));
                        startActivity(EditPersonAty.class, bundle);

                        break;
                    case R.id.listitem_address_delete:
                        AffirmPopu popu = new AffirmPopu();
                        // Nothing is deleted until the user confirms; the position is read from
                        // the tag again at confirm time, when the dialog's button is pressed.
                        popu.show(MyPersonAty.this, "确认删除这条出行人信息？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int pos = (int) v.getTag();
                                showProgress();
                                networkDeletPerson(dListData.get(pos).getTravel_id());

                            }
                        });
                        break;
                    default:

                        break;
                }

            }
        }, "s");
        vSwipeMypersonListdata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only in select mode does a row tap do anything; otherwise item clicks are
                // ignored.
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type")
                        .equals("select")) {
                    // The chosen row is added to the launching intent itself, so the caller gets
                    // back its original extras plus "data" with RESULT_OK.
                    getIntent().putExtra("data", dListData.get(position));
                    setResult(RESULT_OK, getIntent());
                    finish();
                }

            }
        });

        vSwipeMypersonListdata.setAdapter(oMyPersonAdap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which makes it the single place the list is
        // loaded.
        showProgress();
        networkGetPersonList();
    }

    /**
     * Fetches the full list in one request, with no paging.
     */
    private void networkGetPersonList() {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        new ApiTool<MilaTecResponse<PersonBean>>().postApi("User/travelList", params, new ApiListener<MilaTecResponse<PersonBean>>() {
            @Override
            public void onComplete(MilaTecResponse<PersonBean> personBeanMilaTecResponse, Call call, Response response) {

                // Clearing before addAll keeps repeated reloads, such as the one after a delete,
                // from duplicating rows.
                dListData.clear();
                dListData.addAll(personBeanMilaTecResponse.getData().getList());
                oMyPersonAdap.notifyDataSetChanged();
                // The empty view is shown only when the reply left no rows.
                empty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void networkDeletPerson(String travel_id) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("travel_id", travel_id);
        new ApiTool<MilaTecResponse<PersonBean>>().postApi("User/travelRemove", params, new ApiListener<MilaTecResponse<PersonBean>>() {
            @Override
            public void onComplete(MilaTecResponse<PersonBean> personBeanMilaTecResponse, Call call, Response response) {
                // Shows the server's message from the reply, then refreshes so that the removed
                // row disappears from the list.
                showToast(personBeanMilaTecResponse.getMessage());
                showProgress();
                networkGetPersonList();
            }
        });
    }

}
