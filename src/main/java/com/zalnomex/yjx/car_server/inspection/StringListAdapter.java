/*
 * Recycler adapter that shows a String array as rows in the inspection address row layout and
 * reports the clicked row's text to an OnItemClickListener. The adapter itself is the click
 * listener of every row view, and onClick reads the text back from the clicked view rather than
 * from the array.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnomex.payment.R;

public class StringListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The array is stored as passed, not copied, so changes made to it later show up when rows are
     * bound again.
     */
    String[] items;
    Context context;
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindStringViewHolder((StringViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStringViewHolder(parent, viewType);
    }

    public StringListAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public StringViewHolder createStringViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent for layout params only; the row is not attached here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_address, parent, false);
        // One listener serves every row, so onClick has no position and has to go by the view it
        // receives.
        view.setOnClickListener(this);
        return new StringViewHolder(view);
    }

    public void bindStringViewHolder(StringViewHolder viewHolder, int position) {
        // getItemCount is 0 for a null or empty array, so RecyclerView never binds then; this
        // guard only matters when bind is called directly.
        if (!isEmpty()) {
            viewHolder.bindText(items[position]);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    private boolean isEmpty() {
        return items == null || items.length <= 0;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The clicked view is the inflated row root, so this cast requires that root to be a
            // TextView.
            listener.onItemClick(((TextView) v).getText().toString());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        /**
         * The text goes to the row's title view.
         */
        public StringViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.inspection_address_title_tv);
        }

        public void bindText(String text) {
            textView.setText(text);
        }

    }

    /**
     * Receives the clicked row's displayed text, not its index.
     */
    public interface OnItemClickListener {
        void onItemClick(String result);

    }
}
