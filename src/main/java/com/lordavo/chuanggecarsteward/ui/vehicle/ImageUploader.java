package com.lordavo.chuanggecarsteward.ui.vehicle;

import java.io.File;

/**
 * Uploads one file with a token; nothing is returned, so any outcome stays inside the
 * implementation.
 */
public interface ImageUploader {
    void upload(String token,File file);
}
