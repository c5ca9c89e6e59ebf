/*
 * Declares the image content check that apps call. Results come back through a Retrofit Callback
 * typed to the server's answer: a code with one verdict per image.
 */
package com.velrarex.cos.check;

import com.one.networksdk.progress.ProgressListener;
import com.velrarex.cos.bean.BaseHttpResponse;
import com.velrarex.cos.bean.as.AsImageResult;
import com.velrarex.cos.bean.as.AsRowImage;

import java.util.List;

import retrofit2.Callback;

/**
 * Checks the content of up to 10 images at the check server.
 */
public interface ImageChecker {
    /**
     * Sends the images without reporting upload progress.
     */
    void checkImages(List<AsRowImage> images, Callback<BaseHttpResponse<List<AsImageResult>>> callback);

    /**
     * Same check, with the upload's progress also reported to progressListener; the tests pass
     * null here when they need no progress.
     */
    void checkImagesWithProgress(List<AsRowImage> images, Callback<BaseHttpResponse<List<AsImageResult>>> callback,
                                 ProgressListener progressListener);
}
