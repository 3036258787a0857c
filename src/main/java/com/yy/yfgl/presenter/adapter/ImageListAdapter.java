/*
 * Shows a list of image paths in a RecyclerView through the library's CommonAdapter. convert binds
 * each row: it hides the close icon, loads the image through ImageLoader and reports clicks
 * through the ItemClickListener.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yy.yfgl.R;
import com.yy.yfgl.storage.ImageLoader;

import java.util.List;

public class ImageListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {

    private ItemClickListener listener;
    Context context;

    public ImageListAdapter(Context context, int layoutId, List<String> images, ItemClickListener listener){
        super(context, layoutId, images);

        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final String image, final int position) {
        // 绑定视图
        ImageView imageView = holder.itemView.findViewById(R.id.image);
        View closeView = holder.itemView.findViewById(R.id.image_close);
        // This adapter only displays images, so the close icon in the shared row layout is hidden.
        closeView.setVisibility(View.GONE);

        // 图片处理
        ImageLoader.loadImage(context, image, imageView);

        // 点击处理
        if(listener != null) {
            holder.itemView.setTag(position);
        }

        // The handler captures the position at bind time and calls the listener only when one was
        // given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Receives the position of the tapped image.
     */
    public interface ItemClickListener {
        public void onItemClick(int position);
    }
}
