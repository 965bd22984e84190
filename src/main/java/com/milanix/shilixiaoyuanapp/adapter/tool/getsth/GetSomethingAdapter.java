/*
 * Binds each ToolSendDataModel in the list to an editable row with a name field, a count field, a
 * reason field and a department chooser. Text watchers copy every edit straight back into the
 * backing list, so the list itself holds the form data. The department list is fetched once for
 * the current user's school and kept in a field shared by all rows. The picker then writes the
 * chosen department's id and name into that row's item. The context must be a BaseActivity,
 * because the fetch casts it to one.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool.getsth;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.ToolSendDataModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.DepartmentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;

import java.util.List;

public class GetSomethingAdapter extends BaseQuickAdapter<ToolSendDataModel,BaseViewHolder> {

    /**
     * Builds the picker and, cast to BaseActivity, supplies the thread and lifecycle transformers
     * for the department fetch.
     */
    private Context context;
    /**
     * Null until a fetch returns a non-null list; after that every row's chooser reuses it without
     * another request.
     */
    private List<DepartmentModel> departmentModelList;

    public GetSomethingAdapter(List<ToolSendDataModel> toolSendDataModelList,Context context) {
        super(R.layout.item_tool_getsomething, toolSendDataModelList);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolSendDataModel item) {
        // Same fixed title for every row; it does not depend on the item.
        helper.setText(R.id.tv_number,"领用申请");

        helper.setOnClickListener(R.id.layoout_bumen, v -> choseBm(helper));
        EditText editName=helper.getView(R.id.edit_name);
        EditText editNum=helper.getView(R.id.edit_num);
        NumberEditText editContent=helper.getView(R.id.edit_content);

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finds the item by the holder's current adapter position rather than the bound
                // item, so the edit lands on whatever row the holder shows when the text changes.
                getData().get(helper.getAdapterPosition()).setName(s.toString());
            }
        });
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as 0 instead of being parsed: "" becomes "0" and gives 0,
                // while "12" gives 12.
                getData().get(helper.getAdapterPosition()).setCount(Integer.valueOf("".equals(s.toString())?"0":s.toString()));
            }
        });
        editContent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(helper.getAdapterPosition()).setReceiveCause(s.toString());
            }
        });
    }

    /**
     * Shows the picker if departments are cached; otherwise it loads them and calls itself again,
     * so the second call takes the picker branch.
     */
    void choseBm(BaseViewHolder helper){
        if(departmentModelList!=null){
            PickerViewProvider.getCommonPicker(context, departmentModelList, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first picker column is used: options1 indexes departmentModelList,
                    // and both id and name are stored.
                    getData().get(helper.getAdapterPosition()).setUseDepartment(departmentModelList.get(options1).getDepartmentId());
                    getData().get(helper.getAdapterPosition()).setUseDepartmentName(departmentModelList.get(options1).getName());
                    helper.setText(R.id.tv_bm,departmentModelList.get(options1).getName());
                }
            }).show();
        }else {
            // Fetches all departments of the current user's school, runs the request through the
            // activity's thread transformer and binds it to the activity's lifecycle.
            HttpHeper.get().toolService().allDepartemt(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(((BaseActivity)context).getThread()).compose(((BaseActivity)context).bindToLifecycle()).subscribe(new CommonCallBack<List<DepartmentModel>>(true,context) {
                @Override
                public void onCallBackSuccess(List<DepartmentModel> data) {
                    // A null result leaves the cache null, so the next tap on the chooser requests
                    // the list again.
                    if(data!=null){
                        departmentModelList=data;
                        choseBm(helper);
                    }
                }
            });
        }
    }
}
