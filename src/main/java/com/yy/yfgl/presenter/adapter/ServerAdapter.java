/*
 * Lays out service entries as icon-and-name cells in a RecyclerView. Each ServerItemBean supplies
 * a string resource for the name and a drawable resource for the icon, and onBindViewHolder
 * resolves both through the context. One click listener, when given, serves every cell and reads
 * the position from the view tag.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.yfgl.R;
import com.yy.yfgl.model.ServerItemBean;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {
    private List<ServerItemBean> servers;
    private Context context;
    View.OnClickListener clickListener;

    public ServerAdapter(List<ServerItemBean> items, Context context, View.OnClickListener listener){
        this.servers = items;
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ServerAdapter.ServerViewHolder holder, int position) {
        if(clickListener != null) {
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(clickListener);
        }
        ServerItemBean item = servers.get(position);
        // The name is resolved from the resources of the current locale.
        String name = context.getString(servers.get(position).getNameRes());
        holder.nameText.setText(name);
        holder.iconView.setImageResource(servers.get(position).getIconRes());

        // The override compares the resolved text, so it applies only when the locale's string
        // equals this literal exactly. The displayed text then becomes the second literal.
        if(name.equals("知识库")){
            holder.nameText.setText("双体系政策要求");
        }
    }

    @NonNull
    @Override
    public ServerAdapter.ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_imgtext, null);
        return new ServerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameText;
        public ServerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are found once for each inflated cell.
            iconView = itemView.findViewById(R.id.item_icon);
            nameText = itemView.findViewById(R.id.item_name);
        }
    }
}
