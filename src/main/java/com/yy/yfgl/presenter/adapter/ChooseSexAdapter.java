/*
 * Feeds a list of selectable options to an AdapterView, one row per ChooseSexBean with a name and
 * a tick mark. getView reuses recycled rows through a holder kept in the view tag. It sets the
 * tick from each bean's isChoosed flag, so changing that flag and notifying the adapter moves the
 * tick.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.yfgl.R;
import com.yy.yfgl.model.ChooseSexBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseSexAdapter extends BaseAdapter {

    /**
     * The empty initial list is replaced by the constructor's list, which the adapter reads by
     * reference.
     */
    private List<ChooseSexBean> items = new ArrayList<>(10);
    private LayoutInflater inflater;
    private Context context;

    public ChooseSexAdapter(Context context, List<ChooseSexBean> list){
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ChooseSexBean getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseSexViewHolder holder;
        // A new row is inflated and its holder stored in the tag only once; later calls reuse
        // both.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_sex_list, parent, false);
            holder = ChooseSexViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChooseSexViewHolder) convertView.getTag();
        }

        ChooseSexBean item = this.getItem(position);
        holder.nameText.setText(item.entityInfo.getName());

        // Both branches set visibility because a reused row keeps the state of its last item.
        // INVISIBLE keeps the icon's space in the layout.
        if(item.isChoosed){
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else{
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private static class ChooseSexViewHolder{
        TextView nameText;
        ImageView selectedIcon;

        static ChooseSexViewHolder create(View view) {
            ChooseSexViewHolder holder = new ChooseSexViewHolder();
            holder.nameText = view.findViewById(R.id.tv_item_name);
            holder.selectedIcon = view.findViewById(R.id.img_item_selected);
            return holder;
        }
    }
}
