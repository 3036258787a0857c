/*
 * Displays repair photos, image only, in a RecyclerView. Each bind picks a source by item type.
 * Image items load either a bundled resource through Glide or a URL through ImageLoader, and other
 * items clear the view. A single click listener, when one is given, gets the row position from the
 * item view's tag.
 */
package com.yy.yfgl.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.bean.RepairPhotoItemBean;
import com.yy.yfgl.storage.ImageLoader;

import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder> {
    private List<RepairPhotoItemBean> photos;
    private Context context;
    View.OnClickListener clickListener;

    public PhotoListAdapter(List<RepairPhotoItemBean> items, Context context, View.OnClickListener listener){
        this.photos = items;
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * A center-inside fit, quality 50 for Glide's encoded cache copy, and the default image as
     * placeholder.
     */
    private RequestOptions requestOptions(){
        return RequestOptions.centerInsideTransform()
                .encodeQuality(50)
                .placeholder(R.drawable.ic_default_img);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoListAdapter.PhotoViewHolder holder, int position) {
        // Without a listener, the row gets neither a tag nor a click handler.
        if(clickListener != null) {
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(clickListener);
        }
        RepairPhotoItemBean item = photos.get(position);
        if(item.getItemType() == RepairPhotoItemBean.type_img) {
            // An empty URL means the image comes from a drawable resource; otherwise the brief URL
            // goes to ImageLoader.
            if(TextUtils.isEmpty(item.getImgUrl())) {
                Glide.with(context)
                        .load(item.getImgRes())
                        .apply(requestOptions())
                        .into(holder.imageView);
            }
            else{
                ImageLoader.loadImage(context, item.getImgUrl_brief(), holder.imageView);
            }
        } else {
            // a recycled holder drops the photo it showed or was still loading
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public PhotoListAdapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root drops the XML root's layout_ attributes, and RecyclerView applies its
        // default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_only, null);
        return new PhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Holds the one ImageView, found once for each inflated row.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
