/*
 * Shows repair photo attachments in a RecyclerView, each row holding an image and a close icon.
 * onCreateViewHolder inflates the row and the holder finds both image views once. onBindViewHolder
 * then fills them from the shared photo list according to the item type. One click listener passed
 * in serves both the row and the close icon, and reads the row position from the view tag.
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

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * This is the list object the caller passed in, so changes the caller makes appear after a
     * notify call.
     */
    private List<RepairPhotoItemBean> photos;
    private Context context;
    View.OnClickListener clickListener;

    public AttachmentAdapter(List<RepairPhotoItemBean> items, Context context, View.OnClickListener listener){
        this.photos = items;
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Built afresh on each bind: a center-inside fit, quality 50 when Glide encodes the
     * transformed bitmap for its cache, and a placeholder shown while loading.
     */
    private RequestOptions requestOptions(){
        return RequestOptions.centerInsideTransform()
                .encodeQuality(50)
                .placeholder(R.drawable.ic_post_article_empty);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        // Both views share one listener, so it must tell them apart by view id; the tags set below
        // carry the position.
        if(clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
            holder.closeView.setOnClickListener(clickListener);
        }
        RepairPhotoItemBean item = photos.get(position);
        holder.itemView.setTag(position);
        holder.closeView.setTag(position);
        if(item.getItemType() == RepairPhotoItemBean.type_img) {
            holder.closeView.setVisibility(View.VISIBLE);
            // URLs starting with "http" are wrapped by ImageLoader.buildGlideUrl before loading;
            // any other string, such as a local path, goes to Glide as it is.
            if(!TextUtils.isEmpty(item.getImgUrl()) && item.getImgUrl().startsWith("http")) {
                Glide.with(context)
                        .load(ImageLoader.buildGlideUrl(item.getImgUrl(), context))
                        .apply(requestOptions())
                        .into(holder.imageView);
            }
            else{
                Glide.with(context)
                        .load(item.getImgUrl())
                        .apply(requestOptions())
                        .into(holder.imageView);
            }
        }
        else{
            // Rows that are not images show the add icon instead of a photo.
            Glide.with(context).load(R.mipmap.photo_add_icon)
                    .apply(requestOptions())
                    .into(holder.imageView);
        }
        // The button row hides the close icon but keeps its space, because it uses INVISIBLE
        // rather than GONE.
        if(item.getItemType() == RepairPhotoItemBean.type_btn){
            holder.closeView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the root element's layout_ attributes are not applied, and
        // RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_attachment2, null);
        return new AttachmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView closeView;

        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            closeView = itemView.findViewById(R.id.image_close);
        }
    }
}
