/*
 * Builds a dialog that lists an array of strings, one row per entry, with an optional title. The
 * constructor inflates the layout, fixes the width to the dialog_width dimension and attaches the
 * inner adapter to the ListView. setData then swaps the array the adapter reads from and refreshes
 * the rows. Setters return the dialog so calls can be chained, and tapping outside closes it.
 */
package rensaro.com.easyshare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import rensaro.com.easyshare.R;

/**
 * 自定义带列表的Dialog
 */
public class CustomListDialog extends Dialog {

    private TextView tvTitle;
    private View vTopline;
    private ListView mList;

    private MyAdapter mAdapter;
    String[] data;

    public CustomListDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        // The view is inflated by hand instead of passing a layout id to setContentView, so it can
        // be added with explicit LayoutParams that fix the width while the height wraps the rows.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
        initDialogView(view);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dialog_width);
        setContentView(view, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
    }

    private void initDialogView(View view) {
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        vTopline = view.findViewById(R.id.v_top_line);

        mList = view.findViewById(R.id.lv_dialog);
        mAdapter = new MyAdapter(getContext());
        mList.setAdapter(mAdapter);
    }

    /**
     * 隐藏标题
     */
    public CustomListDialog hideTitle() {
        // Hiding the title shows the top line in its place.
        tvTitle.setVisibility(View.GONE);
        vTopline.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置标题文本
     */
    public CustomListDialog setTitle(String str) {
        tvTitle.setText(str);
        return this;
    }

    public CustomListDialog setData(String[] data) {
        // The adapter reads this field directly, so notifying it is what makes the list redraw.
        // Passing null empties the list because getCount then returns 0.
        this.data = data;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public CustomListDialog setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
        return this;
    }

    /**
     * It is an inner class so it can read the dialog's data field. getItem and getItemId carry no
     * data, so item click listeners have to use the position to index into the array.
     */
    class MyAdapter extends BaseAdapter {
        final LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data != null ? data.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and only their text is replaced; for example, with data
            // {"A","B"}, position 1 shows "B".
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_dialog_list, null);
            }
            TextView tv = convertView.findViewById(R.id.tv_item_dialog);
            tv.setText(data[position]);
            return convertView;
        }
    }

}
