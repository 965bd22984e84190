/* Stand-in for ZzLettersSideBar (me.zhouzhuo.zzletterssidebar), not served by any registry: only the members this app calls. */
package me.zhouzhuo.zzletterssidebar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.entity.SortModel;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseRecyclerViewHolder;

/**
 * A RecyclerView adapter over a list kept in the caller's order, with an optional header and footer layout
 * (a layout id of 0 means none). By default view type 0 is the header, 1 an item, 2 the footer; each is inflated
 * from its layout id and handed to getViewHolder. getPositionForSection finds the first item of a letter.
 */
public abstract class BaseSortRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    protected static final int VIEW_TYPE_HEADER = 0;
    protected static final int VIEW_TYPE_ITEM = 1;
    protected static final int VIEW_TYPE_FOOTER = 2;

    protected final Context mContext;
    protected final List<T> mDatas;

    public BaseSortRecyclerViewAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract VH getViewHolder(View itemView, int viewType);

    public abstract int getItemLayoutId();

    public abstract int getHeaderLayoutId();

    public abstract int getFooterLayoutId();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == VIEW_TYPE_HEADER) {
            layoutId = getHeaderLayoutId();
        } else if (viewType == VIEW_TYPE_FOOTER) {
            layoutId = getFooterLayoutId();
        } else {
            layoutId = getItemLayoutId();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewCount();
        if (position < headers) {
            return VIEW_TYPE_HEADER;
        }
        if (position >= headers + mDatas.size()) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mDatas.size() + (getFooterLayoutId() != 0 ? 1 : 0);
    }

    protected int getHeaderViewCount() {
        return getHeaderLayoutId() != 0 ? 1 : 0;
    }

    /**
     * The adapter position of the first item whose section letter (SortModel.getSortLetters) starts with the
     * given letter, ignoring case; -1 when there is none. The header row is counted only when the adapter's
     * item count includes it (subclasses that override getItemCount with the bare list size have none).
     */
    public int getPositionForSection(char section) {
        char wanted = Character.toUpperCase(section);
        int offset = getItemCount() == mDatas.size() ? 0 : getHeaderViewCount();
        for (int i = 0; i < mDatas.size(); i++) {
            T item = mDatas.get(i);
            if (item instanceof SortModel) {
                String letters = ((SortModel) item).getSortLetters();
                if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == wanted) {
                    return i + offset;
                }
            }
        }
        return -1;
    }
}
