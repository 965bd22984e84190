/*
 * Renders the contacts list as collapsible groups followed by their people, using one RecyclerView
 * adapter with two row layouts. Each item reports its own type, and convert casts the item to the
 * group entity or to PersonBean by that type, so an item whose type doesn't match its class would
 * fail the cast. Group rows expand and collapse their sub-items through the base adapter. Person
 * rows load an avatar and open a confirmation dialog that leads to the phone dialer.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.MessageContactsGroupEntity;
import com.milanix.shilixiaoyuanapp.entity.mail_list.PersonBean;
import com.milanix.shilixiaoyuanapp.view.simplehintdialog.OnEnterClickListener;
import com.milanix.shilixiaoyuanapp.view.simplehintdialog.SimpleHintDialog;

import java.util.List;

/**
 * 通讯录适配器
 */
public class MessageContactsAdater extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item-type keys. Each must equal the item type the group and person entities report, since
     * convert picks both the layout and the cast from it.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_PERSON = 2;
    /**
     * Used for Glide loading, for building the dialog and for starting the dialer activity.
     */
    private Context context;

    public MessageContactsAdater(Context context, List<MultiItemEntity> contactsList) {
        super(contactsList);
        this.context = context;
        // Registers one layout per type so the base adapter inflates the right row for each item.
        addItemType(TYPE_GROUP, R.layout.item_message_contacts_group);
        addItemType(TYPE_PERSON, R.layout.item_message_contacts_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_GROUP:

                final MessageContactsGroupEntity groupEntity = (MessageContactsGroupEntity) item;
                // The count is the group's sub-item total, so a group of 12 people shows "(12人)".
                // The arrow reflects the expanded state at the time the row is bound.
                helper.setText(R.id.tv_name, groupEntity.getName())
                        .setText(R.id.tv_num, "(" + groupEntity.getSubItems().size() + "人)")
                        .setImageResource(R.id.img_direction,groupEntity.isExpanded()?R.drawable.ic_up:R.drawable.ic_down);
                // A new listener replaces the old one on every bind. It reads the position at
                // click time because rows shift as groups above expand or collapse.
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    // Swaps the arrow first, then collapses or expands at this position, which
                    // removes or inserts the group's sub-item rows below it.
                    if (groupEntity.isExpanded()) {
                        helper.setImageResource(R.id.img_direction,R.drawable.ic_down);
                        collapse(pos);
                    } else {
                        helper.setImageResource(R.id.img_direction,R.drawable.ic_up);
                        expand(pos);
                    }
                });
                break;
            case TYPE_PERSON:
                final PersonBean personBean = (PersonBean) item;
                // Shows the default avatar while loading and also when the head URL fails to load.
                Glide.with(context).load(personBean.getHead()).error(R.drawable.ic_man).placeholder(R.drawable.ic_man).into((ImageView)helper.getView(R.id.img_head));
                helper.setText(R.id.tv_name,personBean.getName());
                helper.setText(R.id.tv_phone,personBean.getPhone());
                ((ImageView)helper.getView(R.id.img_call)).setOnClickListener(v -> {
                    SimpleHintDialog simpleHintDialog=new SimpleHintDialog(context);
                     simpleHintDialog.setTitleString("确认拨打改电话？");
                     simpleHintDialog.setContentString(personBean.getPhone());
                     simpleHintDialog.setOnEnterClickListener(new OnEnterClickListener() {
                         @Override
                         public void onEnter() {
                             // ACTION_DIAL opens the dialer with the number filled in and does not
                             // place the call. The new-task flag lets the activity start from a
                             // non-Activity context.
                             Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + personBean.getPhone()));
                             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                             context.startActivity(intent);
                         }
                     });
                     simpleHintDialog.show();
                });
                break;

            default:
                break;
        }

    }

}
