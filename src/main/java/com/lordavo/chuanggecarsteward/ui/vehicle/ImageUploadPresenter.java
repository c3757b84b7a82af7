/*
 * Sends one image file with an address string through the inherited apiClient. Having no view, it
 * only logs whether the upload succeeded or failed.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.util.Logger;

import java.io.File;
import java.util.Map;

public class ImageUploadPresenter extends BasePresenter implements ResponseCallback,ImageUploader{

    private static final String TAG = "d";

    @Override
    public void upload(String address, File image) {
        // The request is untagged, and callers get no result back, only log lines.
        apiClient.uploadImage(address,image, null,this);
    }

    @Override
    public void onSuccess(Map map, Object response) {
        // The response object is ignored, and only a debug line is written.
        Logger.debug(TAG,"upload img onSuccess..");
    }

    @Override
    public void onFail(Map map, ApiException e) {
        Logger.error(TAG,"upload img onFail..");
    }
}
