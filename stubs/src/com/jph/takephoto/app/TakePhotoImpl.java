// Stand-in for the TakePhoto library (com.jph.takephoto:takephoto_library), which is not served: the
// TakePhoto an activity makes with new TakePhotoImpl(activity, listener). Capture hands on to the
// system camera (through the FileProvider "<package>.fileprovider", which the manifest must declare),
// gallery picks to ACTION_GET_CONTENT. Results are cropped to the aspect ratio (centre) and compressed
// with Bitmap as the options ask, off the main thread, then reported on the main thread.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x3001;
    private static final int REQUEST_PICK = 0x3002;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;
    private CropOptions cropOptions;
    /** The capture target, or where a single cropped gallery image goes. */
    private File outFile;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick(limit, options, null);
    }

    @Override
    public void onPickFromGallery() {
        pick(1, null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, options, outPutUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    /**
     * Restores a pick that was started before the activity was recreated (the camera app may have
     * pushed it out).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compress");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takephoto_options");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
            outFile = (File) savedInstanceState.getSerializable("takephoto_out");
            limit = savedInstanceState.getInt("takephoto_limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("takephoto_compress", compressConfig);
        outState.putSerializable("takephoto_options", takePhotoOptions);
        outState.putSerializable("takephoto_crop", cropOptions);
        outState.putSerializable("takephoto_out", outFile);
        outState.putInt("takephoto_limit", limit);
    }

    private void pick(int limit, CropOptions options, Uri outPutUri) {
        this.limit = limit;
        cropOptions = options;
        outFile = outPutUri == null ? null : new File(outPutUri.getPath());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        limit = 1;
        cropOptions = options;
        outFile = new File(outPutUri.getPath());
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final List<Uri> picked = new ArrayList<>();
        if (requestCode == REQUEST_PICK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                // ACTION_GET_CONTENT cannot cap how many images are chosen, so picks beyond limit
                // are dropped here. TakePhoto's own album screen instead stops selection at the
                // limit.
                for (int i = 0; i < clip.getItemCount() && picked.size() < limit; i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                picked.add(data.getData());
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<TImage> images = new ArrayList<>();
                try {
                    if (requestCode == REQUEST_CAPTURE) {
                        images.add(process(outFile, outFile));
                    } else {
                        File dir = new File(activity.getCacheDir(), "takephoto");
                        dir.mkdirs();
                        for (int i = 0; i < picked.size(); i++) {
                            File copy = copy(picked.get(i), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                            images.add(process(copy, outFile != null ? outFile : copy));
                        }
                    }
                    if (images.isEmpty()) {
                        throw new IOException("no image picked");
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.takeSuccess(new TResult(images));
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.takeFail(new TResult(images), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private File copy(Uri uri, File target) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    /**
     * Crops file into cropTarget when cropping is asked for, then compresses it into a file beside it.
     */
    private TImage process(File file, File cropTarget) throws IOException {
        if (cropOptions != null) {
            write(crop(decode(file)), cropTarget, 100);
            file = cropTarget;
        }
        TImage image = new TImage(file.getPath());
        if (compressConfig != null) {
            File compressed = new File(file.getParentFile(), "compress_" + file.getName());
            compress(file, compressed);
            image.setCompressPath(compressed.getPath());
            if (!compressConfig.isEnableReserveRaw()) {
                file.delete();
            }
        }
        return image;
    }

    /**
     * Decodes the image, turned upright by its EXIF orientation when the options ask to correct it.
     */
    private Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        if (takePhotoOptions == null || !takePhotoOptions.isCorrectImage()) {
            return bitmap;
        }
        int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The largest centred part of the bitmap with the crop's aspect ratio.
     */
    private Bitmap crop(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Only the aspect ratio is read, and no crop screen is shown. TakePhoto lets the user
        // choose the crop area and honours the output size in CropOptions.
        float aspect = (float) cropOptions.getAspectX() / cropOptions.getAspectY();
        int cw = Math.min(w, Math.round(h * aspect));
        int ch = Math.min(h, Math.round(cw / aspect));
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    /**
     * Scales the image down to fit the size limits, then lowers the JPEG quality in steps of 10 until
     * the file is at most maxSize bytes (or the quality reaches 10).
     */
    private void compress(File source, File target) throws IOException {
        LubanOptions luban = compressConfig.getLubanOptions();
        int maxWidth = luban != null ? luban.getMaxWidth() : compressConfig.getMaxPixel();
        int maxHeight = luban != null ? luban.getMaxHeight() : compressConfig.getMaxPixel();
        int maxSize = luban != null ? luban.getMaxSize() : compressConfig.getMaxSize();
        Bitmap bitmap = decode(source);
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 100;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
    }

    private void write(Bitmap bitmap, File target, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
