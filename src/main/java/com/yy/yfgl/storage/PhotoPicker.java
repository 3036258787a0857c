/*
 * Configures a TakePhoto instance and starts either a gallery pick or a camera capture. pickImage
 * first prepares a temporary output file and applies the compression and picker options. It then
 * picks one of six TakePhoto calls based on the source, the image count and the crop flag. The
 * cropEnabled field decides which compressor is used, while the needCrop argument decides whether
 * each call crops.
 */
package com.yy.yfgl.storage;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class PhotoPicker {
    private boolean compressEnabled = true;
    /**
     * 100 * 1024 = 102400 bytes, the size limit for compressed output.
     */
    int maxFileSize = 100 * 1024; //100 kb
    int maxWidth = 800;
    int maxHeight = 800;

    private boolean cropEnabled = true;

    private void applyCompressConfig(TakePhoto takePhoto) {
        if (!compressEnabled) {
            takePhoto.onEnableCompress(null, false);
            return;
        }
        CompressConfig config;
        if (cropEnabled) {
            // When cropping is enabled, the built-in compressor runs, and its pixel limit is the
            // larger of the two bounds (800 here).
            config = new CompressConfig.Builder().setMaxSize(maxFileSize).setMaxPixel(maxWidth < maxHeight ? maxHeight : maxWidth).enableReserveRaw(false).create();
        } else {
            // Otherwise Luban compression receives the width, height and size limits separately.
            config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxHeight(maxHeight).setMaxWidth(maxWidth).setMaxSize(maxFileSize).create());
            config.enableReserveRaw(false);
        }
        takePhoto.onEnableCompress(config, false);
    }

    private void applyTakePhotoOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private CropOptions buildCropOptions(boolean needCrop) {
        if (!needCrop) {
            return null;
        }

        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values give a square crop.
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    public void pickImage(int from /*1, 2*/, TakePhoto takePhoto, int multiple, boolean needCrop) {
        // The file name comes from the current time in milliseconds, inside a "temp" folder on
        // external storage; the folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        Log.e("image", "" + imageUri);

        applyCompressConfig(takePhoto);
        applyTakePhotoOptions(takePhoto);
        // A from value of 1 picks from the gallery and 2 captures from the camera. Any other value
        // starts nothing, although the options have already been applied.
        switch (from) {
            case 1:
                // A count above one switches to multi-pick, which does not use imageUri.
                if (multiple > 1) {
                    if (needCrop) {
                        takePhoto.onPickMultipleWithCrop(multiple, buildCropOptions(needCrop));
                    } else {
                        takePhoto.onPickMultiple(multiple);
                    }
                } else {
                    if (needCrop) {
                        takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions(needCrop));
                    } else {
                        takePhoto.onPickFromGallery();
                    }
                }
                break;
            case 2:
                if (needCrop) {
                    takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(needCrop));
                } else {
                    takePhoto.onPickFromCapture(imageUri);
                }
                break;
        }
    }

}
