/*
 * Shows existing ToolSendDataModel items in item_tool_purchase rows and optionally lets the user
 * edit them. convert first applies canEdit to focus, click handling and the iv1/iv2 icons. It then
 * copies the item's values into the views, and only after that wires the pickers and text watchers
 * that write edits back into the item at the holder's current position. Count and estimate edits
 * notify the optional PriceChange listener. The department list is loaded from the server on the
 * first tap, cached, and reused by later pickers.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.purchase;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.ToolSendDataModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.DepartmentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;

import java.util.Date;
import java.util.List;

public class PurchaseShowAdapter extends BaseQuickAdapter<ToolSendDataModel, BaseViewHolder> {

    /**
     * Must be a BaseActivity, because choseBm casts it for the department request's threading and
     * lifecycle transformers.
     */
    private Context context;

    private PriceChange priceChange;

    /**
     * The constructor always overwrites this; false makes every row a read-only display.
     */
    private boolean canEdit = true;

    public void setPriceChange(PriceChange priceChange) {
        this.priceChange = priceChange;
    }

    public PurchaseShowAdapter(List<ToolSendDataModel> data, Context context,boolean canEdit) {
        super(R.layout.item_tool_purchase, data);
        this.context = context;
        this.canEdit = canEdit;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ToolSendDataModel item) {
        EditText name = helper.getView(R.id.edit_name),
                number = helper.getView(R.id.edit_num),
                price = helper.getView(R.id.edit_price);
        NumberEditText up=helper.getView(R.id.edit_content);
        EditText content = up.getEditText();
        // Clearing both focus flags blocks keyboard input while the text stays visible.
        name.setFocusable(canEdit);
        name.setFocusableInTouchMode(canEdit);
        number.setFocusable(canEdit);
        number.setFocusableInTouchMode(canEdit);
        price.setFocusable(canEdit);
        price.setFocusableInTouchMode(canEdit);
        content.setFocusable(canEdit);
        content.setFocusableInTouchMode(canEdit);
        // iv1 and iv2 are shown only while editing is allowed.
        helper.setVisible(R.id.iv1,canEdit);
        helper.setVisible(R.id.iv2,canEdit);
        helper.setText(R.id.tv_number, "采购申请");
        // Count and estimate are shown through String.valueOf; for example, estimate 3.5 shows
        // "3.5" and count 0 shows "0".
        helper.setText(R.id.tv_time, item.getUseTime())
                .setText(R.id.tv_bm, item.getUseDepartmentName())
                .setText(R.id.edit_name, item.getName())
                .setText(R.id.edit_num, String.valueOf(item.getCount()))
                .setText(R.id.edit_price, String.valueOf(item.getEstimate()));
        // The reason goes through the NumberEditText wrapper rather than a plain view id.
        up.setText(item.getReceiveCause());
        helper.setOnClickListener(R.id.layout_chose_time, v -> PickerViewProvider.getDayTimePicker(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String strTime = TimeUtils.dateToStr(date);
                helper.setText(R.id.tv_time, strTime);
                getData().get(helper.getAdapterPosition()).setUseTime(strTime);
            }
        }).show());
        helper.setOnClickListener(R.id.layoout_bumen, v -> {
            choseBm(helper);
        });
        // setOnClickListener marks a view clickable, so these flags must come after it; in the
        // other order, canEdit false would be undone and the pickers would still open.
        helper.getView(R.id.layout_chose_time).setClickable(canEdit);
        helper.getView(R.id.layoout_bumen).setClickable(canEdit);
        // The watchers are added after the item values are set, so filling the row in this bind
        // does not write back into the model or fire onPriceChange.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getData().get(helper.getAdapterPosition()).setName(editable.toString());
            }
        });
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is stored as 0; for example, clearing "5" sets count 0 and notifies
                // the listener.
                getData().get(helper.getAdapterPosition()).setCount(Integer.valueOf("".equals(editable.toString())?"0":editable.toString()));
                if (priceChange!=null){
                    priceChange.onPriceChange();
                }

            }
        });

        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double estimate;
                try {
                    // Empty or unparsable text becomes 0.0; for example, "2.50" stores 2.5 and "."
                    // stores 0.
                    estimate = Double.valueOf("".equals(editable.toString())?"0":editable.toString());
                } catch (NumberFormatException e) {
                    estimate = 0;
                }
                getData().get(helper.getAdapterPosition()).setEstimate(estimate);
                if (priceChange!=null){
                    priceChange.onPriceChange();
                }

            }
        });
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reason is saved on every change, so the item always matches the field's
                // current text.
                getData().get(helper.getAdapterPosition()).setReceiveCause(editable.toString());

            }
        });

    }

    //选择部门
    private List<DepartmentModel> departmentModelList;

    /**
     * With the cache filled, this shows a picker and saves the chosen department's id and name
     * into the item and its name into tv_bm. Otherwise it requests the school's departments,
     * caches a non-null result and calls itself again to open the picker. A null result leaves the
     * cache empty, so the next tap retries.
     */
    void choseBm(BaseViewHolder helper) {
        if (departmentModelList != null) {
            PickerViewProvider.getCommonPicker(context, departmentModelList, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes departmentModelList; choosing the first entry reads index
                    // 0.
                    getData().get(helper.getAdapterPosition()).setUseDepartment(departmentModelList.get(options1).getDepartmentId());
                    getData().get(helper.getAdapterPosition()).setUseDepartmentName(departmentModelList.get(options1).getName());
                    helper.setText(R.id.tv_bm, departmentModelList.get(options1).getName());
                }
            }).show();
        } else {
            HttpHeper.get().toolService().allDepartemt(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(((BaseActivity) context).getThread())
                    .compose(((BaseActivity) context).bindToLifecycle())
                    .subscribe(new CommonCallBack<List<DepartmentModel>>() {
                        @Override
                        public void onCallBackSuccess(List<DepartmentModel> departmentModels) {
                            if (departmentModels != null) {
                                departmentModelList = departmentModels;
                                choseBm(helper);
                            }
                        }
                    });
        }
    }

    /**
     * Fired after each count or estimate edit, once the model holds the new value.
     */
    public interface PriceChange {
        void onPriceChange();
    }
}
