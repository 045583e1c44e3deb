/*
 * Gives list adapters a common base. Subclasses build each row from its item and handle clicks on
 * rows. getView delegates to the subclass and then sends a row's click to handleItemClick, unless
 * the subclass gave the row its own listener. A weak map from row view to its current position
 * lets the single shared listener find which item was tapped.
 */
package rensaro.com.easyshare.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 列表适配器基类：子类给出条目视图与点击处理
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private List<T> mDatas = new ArrayList<T>();
    /**
     * Weak keys let rows that the list has dropped be collected without being removed from the map
     * by hand.
     */
    private final WeakHashMap<View, Integer> mPositions = new WeakHashMap<View, Integer>();
    private final View.OnClickListener mItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleItemClick(mPositions.get(v), v);
        }
    };

    public BaseListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        // Keeps the given list itself, not a copy. Callers must call notifyDataSetChanged after
        // changing it. A null list gives a count of zero.
        this.mDatas = data;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        try {
            view = getView(position, convertView, getItem(position));
        } catch (JSONException e) {
            // Checked JSON errors from the subclass are rethrown unchecked, because the
            // framework's getView cannot declare them.
            throw new IllegalStateException(e);
        }
        // 条目自身没有点击处理时，点击交给handleItemClick
        if (!view.hasOnClickListeners() || mPositions.containsKey(view)) {
            mPositions.put(view, position);
            view.setOnClickListener(mItemClick);
        }
        return view;
    }

    public abstract View getView(int position, View convertView, T item) throws JSONException;

    public abstract void handleItemClick(int position, View view);
}
