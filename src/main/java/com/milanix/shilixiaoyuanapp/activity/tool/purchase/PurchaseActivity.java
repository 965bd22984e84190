/*
 * Runs a purchase request form. init shows the user's name and today's date, gives the list a
 * PurchaseDataAdapter with one empty item, and recomputes the total whenever the adapter reports a
 * price change. Tapping layout_chose_spr (choseSpr) loads or reuses a PeopleModel list and opens
 * ChosePeopleActivity; the chosen names and ids come back through the event bus into
 * onChoseObjFinsh. commitPurchase checks every item and that at least one id was chosen, then
 * sends all items as JSON with the ids joined by commas. The activity registers with
 * RxEventProcessor in init and unregisters in onDestroy.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.purchase;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.purchase.PurchaseDataAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolSendDataModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_purchase)
public class PurchaseActivity extends BaseActivity {
    /**
     * Passed to ChosePeopleActivity as its "tag" extra in choseSpr.
     */
    public static final String tag = "PurchaseActivity";

    /**
     * PurchaseActivity_ViewBinding assigns these views from the layout, and they are null after
     * its unbind.
     */
    TextView tvUserName;
    TextView tvNowDayTime;
    RecyclerView recyclerView;
    TextView tvMenoy;
    TextView tvSpr;
    RelativeLayout layoutChoseSpr;
    CustomStateText tvUp;

    private PurchaseDataAdapter quickAdapter;
    /**
     * Caches the PeopleModel list handed to ChosePeopleActivity; while it is empty, choseSpr
     * fetches the list from the server.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Ids from the last selection; commitPurchase refuses to send while this is empty.
     */
    List<Integer> sqrIds = new ArrayList<>();
    private List<ToolSendDataModel> dataModels = new ArrayList<>();
    /**
     * Reset to zero and summed again on every onPriceChange call.
     */
    double allPrice = 0d;

    @Override
    protected void init() {
        // Registers for bus events so a selection result can reach onChoseObjFinsh; onDestroy
        // undoes this with unBind.
        RxEventProcessor.get().bind(this);
        setTitle("采购");
        setRightTitle("历史记录").setOnClickListener((v) -> {
            Intent intent = new Intent(PurchaseActivity.this, CommonHistoryActivity.class);
            // toolType 4 is the same number passed as the last argument of addToolPurchase.
            intent.putExtra("toolType", 4);
            startActivity(intent);
        });
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());
        // The adapter must exist before setAdapter below; initAdapter also hooks the price
        // callback so edits in rows update tvMenoy.
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(PurchaseActivity.this));
        recyclerView.setAdapter(quickAdapter);
        // The form starts with one blank item. It is added after the adapter was set, so
        // notifyDataSetChanged is called for the row to appear.
        dataModels.add(new ToolSendDataModel());
        quickAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        quickAdapter = new PurchaseDataAdapter(dataModels, this);
        quickAdapter.setPriceChange(this::onPriceChange);
    }

    /**
     * 接受到总价变化
     */
    void onPriceChange() {
        // Sums count times estimate over all items. For example, items (2, 3.5) and (1, 10.0) give
        // 2*3.5 + 1*10.0 = 17.0, shown as "17.0"; an empty list shows "0.0".
        try {
            allPrice=0d;
            for (int i = 0; i < dataModels.size(); i++) {
                int counts = dataModels.get(i).getCount();
                double jg = dataModels.get(i).getEstimate();
                allPrice += counts * jg;
            }
            tvMenoy.setText(String.valueOf(allPrice));
        } catch (Exception e) {
            tvMenoy.setText("");
        }
    }

    void choseSpr() {
        // The server is asked for the user's schoolId list only when the cache is empty. The reply
        // is appended before the picker opens, and an empty reply keeps the cache empty, so the
        // next tap asks again. After onChoseObjFinsh runs, peoples holds the chosen list, so later
        // taps pass that list instead.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle()).compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, PurchaseActivity.this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peopleModels) {
                            peoples.addAll(peopleModels);
                            Intent i = new Intent(PurchaseActivity.this, ChosePeopleActivity.class);
                            i.putExtra("data", peoples);
                            i.putExtra("action", 2);
                            i.putExtra("tag", tag);
                            startActivity(i);
                        }
                    });
        } else {
            Intent i = new Intent(PurchaseActivity.this, ChosePeopleActivity.class);
            i.putExtra("data", peoples);
            i.putExtra("action", 2);
            i.putExtra("tag", tag);
            startActivity(i);
        }
    }

    /**
     * Called by PurchaseActivity_SUBSCRIBE_INFO with the picker result. objString is shown only
     * when objIds is non-empty, and both lists replace the contents of sqrIds and peoples rather
     * than adding to them.
     */
    void onChoseObjFinsh(String objString, List<PeopleModel> objs, List<Integer> objIds) {
        tvSpr.setText(objIds.size() == 0 ? "" : objString);
        sqrIds.clear();
        sqrIds.addAll(objIds);
        peoples.clear();
        peoples.addAll(objs);
    }

    void commitPurchase() {
        // Items are checked in list order, and each item's fields in the order below. The first
        // missing value shows one toast and stops the loop; for example, if item 1 is complete and
        // item 2 has count 0, only the quantity toast appears.
        boolean check = true;
        for (int i = 0; i < dataModels.size(); i++) {
            ToolSendDataModel dataModel = dataModels.get(i);
            if (TextUtils.isEmpty(dataModel.getName())) {
                check = false;
                showToast("请输入物品名称");
                break;
            } else if (dataModel.getCount() < 1) {
                check = false;
                showToast("请输入采购数量");
                break;
            } else if (dataModel.getEstimate() < 1) {
                check = false;
                showToast("请输入预估单价");
                break;
            } else if (TextUtils.isEmpty(dataModel.getUseDepartmentName())) {
                check = false;
                showToast("请选择部门");
                break;
            } else if (TextUtils.isEmpty(dataModel.getUseTime())) {
                check = false;
                showToast("请输入时间");
                break;
            } else if (TextUtils.isEmpty(dataModel.getReceiveCause())) {
                check = false;
                showToast("请输入采购事由");
                break;
            }
        }
        if (!check)
            return;
        if (sqrIds.size() < 1) {
            showToast("请选择审批人");
            return;
        }
        // Builds the list without a leading comma; for example, ids [3, 7, 12] become "3,7,12".
        String sqrsb = "";
        for (int i = 0; i < sqrIds.size(); i++) {
            if (TextUtils.isEmpty(sqrsb)) {
                sqrsb += sqrIds.get(i);
            } else {
                sqrsb += "," + sqrIds.get(i);
            }
        }
        // All items are serialized together into one JSON array by Gson.
        final String json = new Gson().toJson(dataModels);
        // Sends the user's name and id, today's date, the items JSON and the id list, with type 4;
        // the form is cleared only in the success callback.
        HttpHeper.get().toolService().addToolPurchase(UserRequest.getInstance().getUser().getCnname(), UserRequest.getInstance().getUser().getUserId(),
                TimeUtils.getNowNyr(), json, sqrsb, 4)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, PurchaseActivity.this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        LoadSuccessAndFailDialog.showSuccess(PurchaseActivity.this, s);
                        clearContent();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy disposes the bus subscription, so no selection event
        // calls onChoseObjFinsh on a destroyed activity.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
