/*
 * Wires PictureActivity's views and click handlers. The constructor looks up a refresh layout, a
 * list, an upload button, a delete button and an empty-state view under the source view, stores
 * them on the activity, and attaches click listeners that call SelectPic and delete. unbind
 * reverses this by clearing the activity's fields and removing both listeners, and it works only
 * once per binding.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.milanix.shilixiaoyuanapp.R;

public class PictureActivity_ViewBinding implements Unbinder {
    private PictureActivity target;
    /**
     * Each clicked view is kept here so that unbind can detach its listener after the activity's
     * own field has been cleared.
     */
    private View view2131296879;
    private View view2131296418;

    public PictureActivity_ViewBinding(PictureActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PictureActivity_ViewBinding(final PictureActivity target, View source) {
        this.target = target;
        target.ptr_classic = Utils.findRequiredViewAsType(source, R.id.ptr_classic, "field 'ptr_classic'", SmartRefreshLayout.class);
        target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
        View view;
        // The view is both stored in a field and given a listener, so the description names both;
        // a missing id throws with this text.
        view = Utils.findRequiredView(source, R.id.upload_pic, "field 'upload_pic' and method 'SelectPic'");
        target.upload_pic = Utils.castView(view, R.id.upload_pic, "field 'upload_pic'", Button.class);
        view2131296879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SelectPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageButton.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }
    @Override
    public void unbind() {
        PictureActivity target = this.target;
        // The first call nulls target, so any second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ptr_classic = null;
        target.rlv_list = null;
        target.upload_pic = null;
        target.delete = null;
        target.empty = null;
        view2131296879.setOnClickListener(null);
        view2131296879 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
