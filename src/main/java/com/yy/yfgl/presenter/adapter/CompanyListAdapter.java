package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.yfgl.CompanyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for company summary rows. Each row shows the company name, the legal representative
 * formatted through a string resource, and the legal representative's phone.
 */
public class CompanyListAdapter extends BaseAdapter {

    private List<CompanyInfo> companyList = new ArrayList<>(10);
    private LayoutInflater inflater;
    private Context context;

    public CompanyListAdapter(Context context, List<CompanyInfo> companyListLine) {
        // Keeps the caller's list itself and replaces the empty default, so later changes to that
        // list show up after notifyDataSetChanged. A null list fails on the first getCount.
        this.companyList = companyListLine;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return companyList.size();
    }

    @Override
    public CompanyInfo getItem(int i) {
        return companyList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_company_brief_info, viewGroup, false);
            viewHolder = ViewHolder.create(convertView);
            // The holder must be tagged whenever a view is inflated, because recycled views are
            // cast back from the tag below.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CompanyInfo companyInfo = getItem(i);
        viewHolder.companyNameView.setText(companyInfo.getCompanyName());
        // The string resource takes the legal representative as a format argument.
        viewHolder.legalProxyView.setText(context.getString(R.string.str_company_legal_proxy, companyInfo.getLegalMan()));
        viewHolder.phoneView.setText(companyInfo.getLegalManPhone());
        return convertView;
    }

    private static class ViewHolder {

        TextView companyNameView;
        TextView legalProxyView;
        TextView phoneView;

        static ViewHolder create(View root) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.companyNameView = root.findViewById(R.id.tv_company_name);
            viewHolder.legalProxyView = root.findViewById(R.id.tv_legal_proxy);
            viewHolder.phoneView = root.findViewById(R.id.tv_phone);
            return viewHolder;
        }
    }
}
