// Stand-in for hongyang's base-rvadapter (com.zhy:base-rvadapter), which is not served: the holder of
// one item view of a CommonAdapter.
package com.zhy.adapter.recyclerview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lacks the library holder's helpers such as getView and setText.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
