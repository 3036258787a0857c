// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served: called when the
// photo itself is tapped, with the tap's position as a fraction (0..1) of the photo's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
