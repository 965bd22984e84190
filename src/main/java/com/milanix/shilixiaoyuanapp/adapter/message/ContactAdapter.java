/*
 * Shows a contact list in which group rows expand or collapse the person rows beneath them. Each
 * row's view type chooses its layout and the branch in convert that casts the item to a group or a
 * person. On a person row, tapping the avatar opens either a child's information or a personal
 * profile, and the phone icon asks for confirmation before opening the dialer.
 */
package com.milanix.shilixiaoyuanapp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.message.ChildrenInformationActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.model.message.MessageContactsGroupModel;
import com.milanix.shilixiaoyuanapp.model.message.PersonModel;

import java.util.List;

public class ContactAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * getItemType of each item must return one of these two values to pick a layout and branch;
     * group items are cast to MessageContactsGroupModel and person items to PersonModel.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_PERSON = 2;
    Context context;

    public ContactAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        // Each type is bound to its own row layout here, before any row is created.
        addItemType(TYPE_GROUP, R.layout.item_message_contacts_group);
        addItemType(TYPE_PERSON, R.layout.item_message_contacts_person);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                MessageContactsGroupModel groupModel = (MessageContactsGroupModel) item;
                // The member count is the number of sub-items, or 0 when the list is null; five
                // children read "(5人)". The arrow points up when the group is expanded.
                holder.setText(R.id.tv_name, groupModel.getName())
                        .setText(R.id.tv_num_school, new StringBuilder().append("(").append(groupModel.getSubItems() == null ? 0 : groupModel.getSubItems().size()).append("人)").toString())
                        .setImageResource(R.id.img_direction, groupModel.isExpanded() ? R.drawable.ic_up :
                                R.drawable.ic_down);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than at bind time, because
                    // expanding or collapsing other groups shifts rows.
                    int pos = holder.getAdapterPosition();
                    if (groupModel.isExpanded()) {
                        // The arrow is switched by hand before collapse or expand, which remove or
                        // insert this group's child rows below pos.
                        holder.setImageResource(R.id.img_direction, R.drawable.ic_down);
                        collapse(pos);
                    } else {
                        holder.setImageResource(R.id.img_direction, R.drawable.ic_up);
                        expand(pos);
                    }
                });
                break;
            case TYPE_PERSON:
                // The Glide load below falls back to the men drawable both while loading and on
                // error.
                PersonModel model = (PersonModel) item;
                Glide.with(context)
                        .load(model.getHeadImg())
                        .error(R.drawable.men)
                        .placeholder(R.drawable.men)
                        .into((ImageView) holder.getView(R.id.img_head));

                holder.setText(R.id.tv_name, model.getCnname());
                holder.setText(R.id.tv_phone, model.getTel());
                ImageView imgCall = holder.getView(R.id.img_call);
                holder.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parent contacts (isPatriarch 1) open the child information screen keyed
                        // by stuId; everyone else opens the personal profile keyed by userId.
                        if (((PersonModel) item).getIsPatriarch() == 1) {
                            Intent intent = new Intent(context, ChildrenInformationActivity.class);
                            intent.putExtra("id", ((PersonModel) item).getStuId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PersonalActivity.class);
                            intent.putExtra("id", ((PersonModel) item).getUserId());
                            context.startActivity(intent);
                        }
                    }
                });
                imgCall.setOnClickListener(v -> {
                    // A null or empty number does nothing, so no dialog appears.
                    if (TextUtils.isEmpty(model.getTel())) return;
                    new QMUIDialog.MessageDialogBuilder(context).setMessage("确认拨打电话吗？").addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction(0, "拨打", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // ACTION_DIAL opens the dialer with the number filled in after "tel:";
                            // the user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse(new StringBuilder().append("tel:")
                                            .append(model.getTel()).toString()));
                            // NEW_TASK lets the dialer start even when the context is not an
                            // activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            // The dialog is dismissed after the dialer is launched.
                            dialog.dismiss();
                        }
                    }).create().show();
                });
                break;
        }
    }
}
