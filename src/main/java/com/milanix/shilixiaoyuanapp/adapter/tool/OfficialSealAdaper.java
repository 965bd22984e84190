/*
 * Binds each official-seal detail row. It fills the row from the detail list passed to setDetial,
 * then writes every later edit back into the adapter's own item at the same position. The use
 * date, file type and seal type are picked from dialogs. The file-type and seal-type lists are
 * fetched from the server once and kept in two shared lists, which later bindings and pickers
 * reuse. Type ids held by a model become display names by matching them against those lists.
 * setDetial has to be called before rows are bound, because convert reads dataModels and canEdit
 * at bind time.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.BasePickerTypeEntity;
import com.milanix.shilixiaoyuanapp.model.tool.FileModel;
import com.milanix.shilixiaoyuanapp.model.tool.OfficialSealModel;
import com.milanix.shilixiaoyuanapp.model.tool.SealModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OfficialSealAdaper extends BaseQuickAdapter<OfficialSealModel, BaseViewHolder> {

    private ArrayList<OfficialSealModel> data = new ArrayList<>();

    /**
     * These view fields are reassigned on every convert call, so they point at the row bound most
     * recently. The helper methods read them from here instead of taking parameters.
     */
    private TextView tvTime, tvFileType, tvSealType;
    private Context context;
    /**
     * Cache of file types from the server. An empty list means "not loaded yet" and makes the next
     * lookup or picker start a request.
     */
    private List<FileModel> FileModelList = new ArrayList<>();
    /**
     * Cache of seal types, with the same empty-means-not-loaded rule as FileModelList.
     */
    private List<SealModel> SealModelList = new ArrayList<>();
    private ImageView iv_type_right, iv_file_right, iv_time_right;
    private RelativeLayout rlTime, rlFileType, rlSealType;

    private TextView etName, etNum;
    private NumberEditText etContent;

    private BaseViewHolder helper;
    /**
     * Source of the initial row values. It is indexed by adapter position, so it needs at least as
     * many entries as the adapter has rows, or get() throws IndexOutOfBoundsException.
     */
    private ArrayList<OfficialSealModel> dataModels = new ArrayList<>();
    /**
     * Starts as true, so rows are editable and the arrow icons show until setDetial says
     * otherwise.
     */
    private boolean canEdit = true;

    /**
     * The list passed in becomes the adapter's backing list. It is what getData() returns and what
     * the text watchers and pickers change.
     */
    public OfficialSealAdaper(ArrayList<OfficialSealModel> data, Context context) {
        super(R.layout.item_official_seal, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialSealModel item) {
        // Kept in a field so initGetFileType and initGetSealType can take a final copy of the
        // holder that belongs to this row.
        this.helper = helper;
        helper.setText(R.id.tv_title, "公章明细");
        tvTime = helper.getView(R.id.tv_time);
        etName = helper.getView(R.id.edit_name);
        etNum = helper.getView(R.id.edit_num);
        etContent = helper.getView(R.id.edit_content);
        tvFileType = helper.getView(R.id.tv_file_type);
        tvSealType = helper.getView(R.id.tv_seal_type);
        rlTime = helper.getView(R.id.layout_chose_time);
        rlFileType = helper.getView(R.id.layout_chose_file_type);
        rlSealType = helper.getView(R.id.layout_chose_seal_type);
        //右边图标是否显示
        helper.setVisible(R.id.iv_type_right, canEdit);
        helper.setVisible(R.id.iv_file_right, canEdit);
        helper.setVisible(R.id.iv_time_right, canEdit);

        //给编辑框赋值
        if (dataModels != null && dataModels.size() != 0) {
            tvTime.setText(dataModels.get(helper.getAdapterPosition()).getUseDate());
            etName.setText(dataModels.get(helper.getAdapterPosition()).getFileName());
            // Appending "" turns the int count into text, so 3 becomes "3".
            etNum.setText(dataModels.get(helper.getAdapterPosition()).getFileCount() + "");
            etContent.setText(dataModels.get(helper.getAdapterPosition()).getUseSealCase());
            // This may finish asynchronously. The method first copies helper and tvFileType into
            // locals, so a late response still updates this row even after later binds have
            // replaced the fields.
            initGetFileType(dataModels.get(helper.getAdapterPosition()).getFileType());
            //设置印章类型
            initGetSealType(dataModels.get(helper.getAdapterPosition()).getSealType());
        }
        // The initial values above are set before this call attaches its watchers, so these new
        // watchers do not fire for the fill.
        setIsCanEdit();
        // Every watcher writes into getData() at the holder's current adapter position, not into
        // dataModels. This way user edits end up in the adapter's backing list.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(helper.getAdapterPosition()).setUseDate(s.toString());
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(helper.getAdapterPosition()).setFileName(s.toString());
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as 0, and anything else is parsed, so "12" becomes 12.
                // Integer.valueOf throws NumberFormatException on text that is not an integer.
                if (!s.toString().isEmpty()) {
                    getData().get(helper.getAdapterPosition()).setFileCount(Integer.valueOf(s.toString()));
                } else {
                    getData().get(helper.getAdapterPosition()).setFileCount(0);
                }
            }
        });

        // NumberEditText is watched through its inner EditText, which getEditText returns.
        etContent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(helper.getAdapterPosition()).setUseSealCase(s.toString());
            }
        });


        // The chosen date is formatted with TimeUtils.dateToStr, shown, and stored on the item.
        // Setting tv_time also fires its watcher, which stores the same string.
        helper.setOnClickListener(R.id.layout_chose_time, view ->
                PickerViewProvider.getDayTimePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = TimeUtils.dateToStr(date);
                        helper.setText(R.id.tv_time, time);
                        getData().get(helper.getAdapterPosition()).setUseDate(time);
                    }
                }).show()

        );
        // The holder is passed on explicitly, so the picker result goes to the row that was
        // clicked.
        helper.setOnClickListener(R.id.layout_chose_file_type, view -> {
                    choseFileType(helper);
                }
        );
        helper.setOnClickListener(R.id.layout_chose_seal_type, view -> {
                    choseSealType(helper);
                }
        );
    }

    /**
     * 第一次进来的时候，id号与文件展示名转换
     *
     * @param fileType
     */
    private void initGetSealType(int fileType) {
        // Local final copies stop the asynchronous callback from seeing a holder or view that a
        // later convert call put in the fields.
        final BaseViewHolder helper = this.helper;
        final TextView tvSealType = this.tvSealType;
        // With no cached seal types, this fetches them for the current user's school. A null or
        // empty response returns without filling the cache, so the next call asks the server
        // again.
        if (SealModelList == null || SealModelList.size() == 0) {
            HttpHeper.get().toolService().getSealType(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(x -> x.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                    .subscribe(new CommonCallBack<List<SealModel>>(true, context) {
                        @Override
                        public void onCallBackSuccess(List<SealModel> sealModels) {
                            if (sealModels == null || sealModels.size() == 0) {
                                return;
                            }
                            //初始化印章类型
                            SealModelList.clear();
                            SealModelList.addAll(sealModels);
                            // This is a linear search by id. If no entry matches, the text and the
                            // model stay as they were. If ids repeat, the last match wins.
                            for (int i = 0; i < SealModelList.size(); i++) {
                                if (fileType == SealModelList.get(i).getId()) {
                                    tvSealType.setText(SealModelList.get(i).getSealName());
                                    getData().get(helper.getAdapterPosition()).setSealType(SealModelList.get(i).getId());
                                }
                            }
                        }
                    });
        } else {
            // Cached path: the same matching runs at once, with no request.
            for (int i = 0; i < SealModelList.size(); i++) {
                if (fileType == SealModelList.get(i).getId()) {
                    tvSealType.setText(SealModelList.get(i).getSealName());
                    getData().get(helper.getAdapterPosition()).setSealType(SealModelList.get(i).getId());
                }
            }
        }
    }

    /**
     * 第一次进来的时候，id号与文件展示名转换
     *
     * @param fileType
     */
    private void initGetFileType(int fileType) {
        final BaseViewHolder helper = this.helper;
        final TextView tvFileType = this.tvFileType;
        if (FileModelList == null || FileModelList.size() == 0) {
            HttpHeper.get().toolService().getFileType()
                    .compose(x -> x.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                    .subscribe(new CommonCallBack<List<FileModel>>(true, context) {
                        @Override
                        public void onCallBackSuccess(List<FileModel> fileModels) {
                            if (fileModels == null || fileModels.size() == 0) {
                                return;
                            }
                            //初始化请求文件类型
                            FileModelList.clear();
                            FileModelList.addAll(fileModels);
                            for (int i = 0; i < FileModelList.size(); i++) {
                                if (fileType == FileModelList.get(i).getId()) {
                                    tvFileType.setText(FileModelList.get(i).getFileName());
                                    getData().get(helper.getAdapterPosition()).setFileType(FileModelList.get(i).getId());
                                }
                            }
                        }
                    });
        } else {
            for (int i = 0; i < FileModelList.size(); i++) {
                if (fileType == FileModelList.get(i).getId()) {
                    tvFileType.setText(FileModelList.get(i).getFileName());
                    getData().get(helper.getAdapterPosition()).setFileType(FileModelList.get(i).getId());
                }
            }
        }

    }

    /**
     * 详情的时候是否能编辑
     */
    private void setIsCanEdit() {
        // The content box is made non-focusable rather than disabled. The three picker layouts are
        // disabled, and a disabled view does not fire its click listener, so the pickers cannot
        // open.
        etName.setEnabled(canEdit);
        etNum.setEnabled(canEdit);
        etContent.setFocusableInTouchMode(canEdit);
        etContent.setFocusable(canEdit);
        rlTime.setEnabled(canEdit);
        rlFileType.setEnabled(canEdit);
        rlSealType.setEnabled(canEdit);
    }

    /**
     * 选择印章类型
     *
     * @param helper
     */
    private void choseSealType(BaseViewHolder helper) {
        // Loads the seal types if needed, then calls this method again so the now-filled cache
        // drives the picker. If the response is empty, no picker is shown.
        if (SealModelList == null || SealModelList.size() == 0) {
            HttpHeper.get().toolService().getSealType(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(x -> x.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                    .subscribe(new CommonCallBack<List<SealModel>>(true, context) {
                        @Override
                        public void onCallBackSuccess(List<SealModel> sealModels) {
                            if (sealModels == null || sealModels.size() == 0) {
                                return;
                            }
                            //初始化印章类型
                            SealModelList.clear();
                            SealModelList.addAll(sealModels);
                            choseSealType(helper);
                        }
                    });
            return;
        }

        Log.e("SealModelList", String.valueOf(SealModelList.size()));
        // Picker entries keep the cache's order, so an option index maps straight back into
        // SealModelList.
        List<BasePickerTypeEntity> pickerList = new ArrayList<>();
        for (int i = 0; i < SealModelList.size(); i++) {
            pickerList.add(new BasePickerTypeEntity(SealModelList.get(i).getId(), SealModelList.get(i).getSealName()));
        }

        PickerViewProvider.getCommonPicker(context, pickerList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen entry. For example, choosing the third
                // option reads SealModelList.get(2) and stores its id.
                getData().get(helper.getAdapterPosition()).setSealType(SealModelList.get(options1).getId());
                helper.setText(R.id.tv_seal_type, SealModelList.get(options1).getSealName());
            }
        }).show();
    }

    /**
     * 选择文件类型
     */
    private void choseFileType(BaseViewHolder helper) {
        // This follows the same fetch-then-call-again pattern as choseSealType, but for file
        // types, and needs no school id.
        if (FileModelList == null || FileModelList.size() == 0) {
            HttpHeper.get().toolService().getFileType()
                    .compose(x -> x.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                    .subscribe(new CommonCallBack<List<FileModel>>(true, context) {
                        @Override
                        public void onCallBackSuccess(List<FileModel> fileModels) {
                            if (fileModels == null || fileModels.size() == 0) {
                                return;
                            }
                            //初始化请求文件类型
                            FileModelList.clear();
                            FileModelList.addAll(fileModels);
                            choseFileType(helper);
                        }
                    });
            return;
        }

        Log.e("FileModelList", String.valueOf(FileModelList.size()));
        List<BasePickerTypeEntity> pickerList = new ArrayList<>();
        for (int i = 0; i < FileModelList.size(); i++) {
            pickerList.add(new BasePickerTypeEntity(FileModelList.get(i).getId(), FileModelList.get(i).getFileName()));
        }

        PickerViewProvider.getCommonPicker(context, pickerList, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes FileModelList directly, because pickerList was built from it in
                // order.
                getData().get(helper.getAdapterPosition()).setFileType(FileModelList.get(options1).getId());
                helper.setText(R.id.tv_file_type, FileModelList.get(options1).getFileName());
            }
        }).show();
    }

    /**
     * 详情，是否能编辑，填充数据
     */
    public void setDetial(ArrayList<OfficialSealModel> dataModels, boolean isCanEdit) {
        this.dataModels = dataModels;
        this.canEdit = isCanEdit;
    }
}
