/*
 * Shows a list of text items, marking as selected each row whose position is in checkedPositions.
 * Items are only appended, through addItems, which also refreshes the list. setCheckedPositions
 * swaps or clears the selection set but does not refresh, so callers must call
 * notifyDataSetChanged to see the change.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 文本列表适配器，选中的位置显示为选中状态
 */
public class TextListAdapter<T> extends BaseAdapter {

    /**
     * Row positions shown as selected. setCheckedPositions stores the caller's set itself, so
     * later changes to that set appear on the next redraw.
     */
    public HashSet<Integer> checkedPositions;
    public final List<T> items;
    public final Context mContext;

    public TextListAdapter(Context mContext) {
        this.mContext = mContext;
        this.items = new ArrayList<>();
        this.checkedPositions = new HashSet<>();
    }

    /**
     * A null argument clears the current set instead of storing null, so getView always has a set
     * to check. The set cleared is the one passed in last, which may belong to the caller.
     */
    public void setCheckedPositions(HashSet<Integer> checkedPositions) {
        if (checkedPositions != null) {
            this.checkedPositions = checkedPositions;
        } else {
            this.checkedPositions.clear();
        }
    }

    @Override
    public int getCount() {
        int size = items == null ? 0 : items.size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row's text
        // and selected state are set here from scratch.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_text, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        T item = items.get(position);
        // Only String items get text; rows for other types keep the layout's default text.
        if (item instanceof String) {
            tv.setText((String) item);
        }
        // The selected state drives any selected-state drawables in the row layout, so rows 0 and
        // 2 look selected when the set holds {0, 2}.
        if (checkedPositions.contains(position)) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
        return view;
    }

    /**
     * Appends to the existing items rather than replacing them, then redraws the list.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
