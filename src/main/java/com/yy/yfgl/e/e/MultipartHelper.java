/*
 * Wraps a file into a multipart form part for upload calls, always labelled with the image/jpg
 * media type whatever the file really holds.
 */
package com.yy.yfgl.e.e;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class MultipartHelper {

    public static MultipartBody.Part createImagePart(String partName,
                                                                   String fileName,
                                                                   @NonNull File file) {

        MediaType mediaType = MediaType.parse("image/jpg");
        // The file is read when the request body is written, not when this part is built.
        return MultipartBody.Part.createFormData(partName,fileName, RequestBody.create(mediaType, file));
    }
}
