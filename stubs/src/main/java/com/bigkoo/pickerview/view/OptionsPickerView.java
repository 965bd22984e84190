/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Options picker with one to three linked columns: the second column shows options2Items.get(first index),
 * the third options3Items.get(first).get(second). Confirm reports the chosen indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final NumberPicker[] pickers = new NumberPicker[3];
    private boolean dirty = true;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        this.dirty = true;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        dirty = true;
    }

    @Override
    protected void createColumns(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            final int column = i;
            pickers[i] = addColumn(row);
            pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                selected[column] = newVal;
                for (int j = column + 1; j < 3; j++) {
                    selected[j] = 0;
                }
                fill(column + 1);
            });
        }
    }

    @Override
    protected void refreshColumns() {
        if (dirty) {
            dirty = false;
            fill(0);
        }
    }

    /** Refills the columns from the given one on, from the data and the current selection. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = columnItems(i);
            if (items == null) {
                pickers[i].setVisibility(View.GONE);
                selected[i] = 0;
                continue;
            }
            pickers[i].setVisibility(View.VISIBLE);
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = label(items.get(k));
            }
            setColumn(pickers[i], 0, labels, selected[i]);
            selected[i] = pickers[i].getValue();
        }
    }

    /** The items the given column shows for the current selection, or null when the column is absent. */
    private List<T> columnItems(int column) {
        if (column == 0) {
            return items1;
        }
        if (column == 1) {
            if (items2 == null) {
                return null;
            }
            List<T> list = selected[0] < items2.size() ? items2.get(selected[0]) : null;
            return list == null ? Collections.<T>emptyList() : list;
        }
        if (items3 == null) {
            return null;
        }
        List<List<T>> level = selected[0] < items3.size() ? items3.get(selected[0]) : null;
        List<T> list = level != null && selected[1] < level.size() ? level.get(selected[1]) : null;
        return list == null ? Collections.<T>emptyList() : list;
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener == null || items1.isEmpty()) {
            return;
        }
        listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    }
}
