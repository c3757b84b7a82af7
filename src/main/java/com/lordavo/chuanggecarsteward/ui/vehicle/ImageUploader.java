package com.lordavo.chuanggecarsteward.ui.vehicle;

import java.io.File;

/**
 * Uploads one image with the accident address; nothing is returned, so any outcome stays inside the
 * implementation.
 */
public interface ImageUploader {
    void upload(String address,File image);
}
