/*
 * Renders hazard records in an AdapterView. Each row shows a thumbnail, a description, the
 * location, a status badge, the inspecting persons, the hazard type and the fix deadline. Each
 * DangerInfo wraps a HiddanInfo from the server, and getView takes most of its text from that
 * wrapped object. Rows are recycled through a holder in the view tag, so each bind overwrites the
 * fields it shows.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kidsdynamic.commonlib.utils.CollectionUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;
import com.yy.yfgl.presenter.bean.DangerInfo;
import com.yy.yfgl.storage.ImageLoader;
import com.yy.yfgl.util.HiddanHelper;

import java.util.ArrayList;
import java.util.List;

public class DangerInfoAdapter extends BaseAdapter {
    private List<DangerInfo> items = new ArrayList<>(10);
    private LayoutInflater inflater;
    private Context context;

    public DangerInfoAdapter(Context context, List<DangerInfo> list){
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public DangerInfo getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 读取隐患图片
    private void loadImage(DangerInfo item, ImageView imageView){
        // The default image goes in first, so a recycled row does not keep the previous hazard's
        // picture while the new one loads or when there is none.
        imageView.setImageResource(R.drawable.ic_default_img);

       // Loading is skipped when the before-fix path list is empty. Otherwise the first entry of
       // the brief path list is loaded, using the application context.
       if (!CollectionUtils.isEmpty(item.getImgBeforePaths())){
            ImageLoader.loadImage(context.getApplicationContext(),
                    item.getImgBeforePaths_brief().get(0), imageView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DangerInfoViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_danger_info_2, parent, false);
            holder = DangerInfoViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DangerInfoViewHolder) convertView.getTag();
        }

        DangerInfo item = this.getItem(position);
        loadImage(item, holder.imageView);

        // 描述重命名: dangerInfoBeanFromServer.getHiddanPosition()或者dangerInfoBeanFromServer.getHiddanAddr()
        String hiddanPosition = item.getDangerInfoBeanFromServer().getHiddanPosition();
        // The position text is preferred, and the address stands in when it is null or empty. For
        // example, position "" with address "A" shows "A".
        if(TextUtils.isEmpty(hiddanPosition)) {
            holder.describeText.setText(item.getDangerInfoBeanFromServer().getHiddanAddr());
        }
        else{
            holder.describeText.setText(hiddanPosition);
        }

        // 显示隐患省市信息
        holder.lbsText.setText("隐患地点:" + item.getDangerInfoBeanFromServer().getHiddanAddr());
        // 显示状态
        HiddanInfo dangerInfoBeanFromServer = item.getDangerInfoBeanFromServer();
        // The comparison calls equals on the constant, so a null state from the server matches no
        // branch and leaves the status text as it was.
        if(HiddanHelper.STATE_ONE.equals(dangerInfoBeanFromServer.getHiddanState())){
            holder.statusText.setText(R.string.str_danger_status_un_fix);
            holder.statusText.setSelected(false);
        }else if(HiddanHelper.STATE_TWO.equals(dangerInfoBeanFromServer.getHiddanState())){
            holder.statusText.setText(R.string.str_danger_status_fixed);
            holder.statusText.setSelected(false);
        }else if(HiddanHelper.STATE_THREE.equals(dangerInfoBeanFromServer.getHiddanState())){
            holder.statusText.setText(R.string.str_danger_status_recv_done);
            // Only the third state sets the badge's selected flag; the first two clear it.
            holder.statusText.setSelected(true);
        }

        // The persons string is inserted into a format string resource.
        holder.personText.setText(context.getString(R.string.str_danger_check_person,
                item.getCheckPersonStrs()));
        // 隐患类型
        holder.typeLabelText.setText(R.string.label_danger_type);
        // The type value is drawn in a fixed opaque ARGB color; its label comes from a string
        // resource.
        holder.typeText.setTextColor(0xFFFC8535);
        holder.typeText.setText(item.getTypeName());
        // 整改期限
        holder.deadlineLabelText.setText(R.string.label_fix_deadline2);
        holder.deadlineText.setText(item.getFixDeadTimeStr());

        return convertView;
    }

    private static class DangerInfoViewHolder{
        TextView lbsText;
        ImageView imageView;
        TextView describeText;
        TextView statusText;
        TextView personText;
        TextView typeLabelText;
        TextView typeText;
        TextView deadlineLabelText;
        TextView deadlineText;

        static DangerInfoViewHolder create(View view) {
            DangerInfoViewHolder holder = new DangerInfoViewHolder();
            holder.lbsText = view.findViewById(R.id.tv_manger_lbs);
            holder.imageView = view.findViewById(R.id.img_danger);
            holder.describeText = view.findViewById(R.id.tv_danger_describe);
            holder.statusText = view.findViewById(R.id.img_status);
            holder.personText = view.findViewById(R.id.tv_manger_person);
            // The type and deadline blocks reuse one sub-layout with tv_top and tv_bottom, so each
            // lookup is scoped to its block to reach the right copy.
            holder.typeLabelText = view.findViewById(R.id.view_danger_type).findViewById(R.id.tv_top);
            holder.typeText = view.findViewById(R.id.view_danger_type).findViewById(R.id.tv_bottom);
            holder.deadlineLabelText = view.findViewById(R.id.view_danger_fix_deadline).findViewById(R.id.tv_top);
            holder.deadlineText = view.findViewById(R.id.view_danger_fix_deadline).findViewById(R.id.tv_bottom);
            return holder;
        }
    }
}
