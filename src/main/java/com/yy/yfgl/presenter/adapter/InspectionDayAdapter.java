/*
 * Shows one day's inspection entries in an AdapterView, one row per QueryDayListResp.DayInfo.
 * getView recycles rows through a holder in the view tag. It fills in the risk name, address,
 * planned inspector, appointed time, control level and, when present, the person who actually
 * inspected. Whether that actual inspector is empty decides both the inspector block's visibility
 * and the status badge.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.yfgl.R;
import com.yy.yfgl.data.net.model.QueryDayListResp;
import com.yy.yfgl.presenter.activity.XunJianDetailsActivity;
import com.yy.yfgl.util.DictUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionDayAdapter extends BaseAdapter {

    private List<QueryDayListResp.DayInfo> items = new ArrayList<>(10);
    private LayoutInflater inflater;
    private Context context;

    public InspectionDayAdapter(Context context, List<QueryDayListResp.DayInfo> list) {
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public QueryDayListResp.DayInfo getItem(int position) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InspectionDayViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_day_info_2, parent, false);
            holder = InspectionDayViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InspectionDayViewHolder) convertView.getTag();
        }

        QueryDayListResp.DayInfo item = this.getItem(position);

        // The risk name fills the description line.
        holder.describeText.setText(item.getRiskName());

        // 显示隐患省市信息
        holder.lbsText.setText("隐患地点:" + item.getRiskAddr());

        // Labels in this row are literals rather than string resources.
        holder.personText.setText("巡检人:  " + item.getCheckMan());
        holder.typeLabelText.setText("管理层级");
        holder.typeText.setTextColor(0xFFFC8535);
        holder.deadlineLabelText.setText("约定巡检时间");

        // getAppointTime holds a decimal number string; Long.parseLong throws
        // NumberFormatException on null or any other text, and the time then shows blank.
        String appTime = "";
        try {
            // The parsed number is formatted by the detail screen's static formatTime.
            appTime = XunJianDetailsActivity.formatTime(Long.parseLong(item.getAppointTime()));
        } catch (NumberFormatException e) {
            // the rest of the row is still drawn
        }
        holder.deadlineText.setText(appTime);

        holder.typeNameLabelText.setText("实际巡检人");
        // A null actual inspector is written as "", so a reused row is cleared.
        holder.typeNameText.setText(item.getActCheckMan() != null ? item.getActCheckMan() : "");
        // TextUtils.isEmpty treats null and "" alike. For example, actCheckMan null hides the
        // block and shows the not-inspected badge, while "X" shows the block and hides the badge.
        holder.inspectorLayout.setVisibility(TextUtils.isEmpty(item.getActCheckMan())?View.GONE:View.VISIBLE);

        if (TextUtils.isEmpty(item.getActCheckMan())) {
            holder.statusText.setText("未巡检");
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            // The inspected text is set even though the badge is hidden right after.
            holder.statusText.setText("已巡检");

            holder.statusText.setVisibility(View.GONE);
        }

        String levelCode = item.getControlLevel();
        // An empty control level code writes "" instead of asking DictUtils for a name.
        holder.typeText.setText(!TextUtils.isEmpty(levelCode)?DictUtils.getControlLevelName(levelCode):"");
        return convertView;
    }

    private static class InspectionDayViewHolder {
        TextView lbsText;
        TextView describeText;
        TextView statusText;
        TextView personText;
        TextView typeLabelText;
        TextView typeText;
        TextView deadlineLabelText;
        TextView deadlineText;
        TextView typeNameLabelText;
        TextView typeNameText;
        LinearLayout inspectorLayout;

        static InspectionDayViewHolder create(View view) {
            InspectionDayViewHolder holder = new InspectionDayViewHolder();
            holder.lbsText = view.findViewById(R.id.tv_manger_lbs);
            holder.describeText = view.findViewById(R.id.tv_danger_describe);
            holder.statusText = view.findViewById(R.id.img_status);
            holder.personText = view.findViewById(R.id.tv_manger_person);
            // The tv_top and tv_bottom ids appear in three sub-blocks, so each lookup is scoped to
            // its container view.
            holder.typeLabelText = view.findViewById(R.id.view_danger_type).findViewById(R.id.tv_top);
            holder.typeText = view.findViewById(R.id.view_danger_type).findViewById(R.id.tv_bottom);
            holder.deadlineLabelText = view.findViewById(R.id.view_danger_fix_deadline).findViewById(R.id.tv_top);
            holder.deadlineText = view.findViewById(R.id.view_danger_fix_deadline).findViewById(R.id.tv_bottom);

            holder.typeNameLabelText = view.findViewById(R.id.view_danger_type_name).findViewById(R.id.tv_top);
            holder.typeNameText = view.findViewById(R.id.view_danger_type_name).findViewById(R.id.tv_bottom);
            // This is the actual-inspector block, shown or hidden as a whole.
            holder.inspectorLayout = view.findViewById(R.id.ll_xunjianren);
            return holder;
        }
    }
}
