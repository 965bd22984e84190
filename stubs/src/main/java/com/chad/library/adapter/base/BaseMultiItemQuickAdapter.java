/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose items pick their layout by {@link MultiItemEntity#getItemType()}; group items that are
 * {@link IExpandable} open and close their sub items with {@link #expand(int)} and {@link #collapse(int)}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("no layout added with addItemType for item type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }

    /**
     * Shows the sub items of the group at this adapter position (and those of its expanded sub groups) below it.
     * Returns how many rows were added.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> group = (IExpandable<?>) item;
        if (group.isExpanded()) {
            return 0;
        }
        List<Object> rows = new ArrayList<>();
        addVisibleSubItems(group, rows);
        group.setExpanded(true);
        mData.addAll(position - getHeaderLayoutCount() + 1, (List<T>) (List<?>) rows);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, rows.size());
        return rows.size();
    }

    /** Takes away the rows below the group at this adapter position that expand showed. Returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> group = (IExpandable<?>) item;
        if (!group.isExpanded()) {
            return 0;
        }
        List<Object> rows = new ArrayList<>();
        addVisibleSubItems(group, rows);
        int count = Math.min(rows.size(), mData.size() - index - 1);
        mData.subList(index + 1, index + 1 + count).clear();
        group.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    private static void addVisibleSubItems(IExpandable<?> group, List<Object> rows) {
        List<?> subItems = group.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            rows.add(sub);
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                addVisibleSubItems((IExpandable<?>) sub, rows);
            }
        }
    }
}
