/*
 * List adapter that shows the file name of each path and removes an item when its delete icon is
 * tapped.
 */
package com.milanix.shilixiaoyuanapp.ui.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择的文件列表：显示文件名，可删除
 */
public class FileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private ArrayList<String> filePaths;

    public FileAdapter(Context context, ArrayList<String> data) {
        super(R.layout.item_chose_file, data);
        this.context = context;
        // This is the same list the base adapter displays, so removing an entry here removes that
        // row's data.
        this.filePaths = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        helper.setText(R.id.tv_name, new File(path).getName())
                .setOnClickListener(R.id.img_delete, view -> {
                    int position = helper.getAdapterPosition();
                    // getAdapterPosition is negative while the row is being removed or laid out,
                    // so taps in that window are ignored.
                    if (position < 0) {
                        return;
                    }
                    filePaths.remove(position);
                    notifyItemRemoved(position);
                });
    }
}
