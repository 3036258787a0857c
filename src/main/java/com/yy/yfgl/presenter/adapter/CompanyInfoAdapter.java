/*
 * Lists company details as label–value rows in an AdapterView. Each CompanyInfoItem supplies a
 * label resource and a value. getView recycles rows through a holder in the view tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.yfgl.R;
import com.yy.yfgl.presenter.bean.CompanyInfoItem;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoAdapter extends BaseAdapter {

    /**
     * The empty initial list is replaced by the constructor's list; the adapter reads the caller's
     * list directly.
     */
    private List<CompanyInfoItem> items = new ArrayList<>(10);
    private LayoutInflater inflater;
    private Context context;

    public CompanyInfoAdapter(Context context, List<CompanyInfoItem> list){
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public CompanyInfoItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyInfoViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_company_info, parent, false);
            holder = CompanyInfoViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CompanyInfoViewHolder) convertView.getTag();
        }

        CompanyInfoItem item = this.getItem(position);
        // Both texts are reset on every bind, so a reused row never shows the previous item's
        // data.
        holder.labelText.setText(item.getLabelStrRes());
        holder.valueText.setText(item.getValue());
        return convertView;
    }

    private static class CompanyInfoViewHolder {
        TextView labelText;
        TextView valueText;

        /**
         * Looks up the two TextViews once for each inflated row.
         */
        static CompanyInfoViewHolder create(View view) {
            CompanyInfoViewHolder holder  = new CompanyInfoViewHolder();
            holder.labelText = view.findViewById(R.id.tv_label_local);
            holder.valueText = view.findViewById(R.id.tv_value_local);
            return holder;
        }
    }
}
