package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.app.CGCarStewardApp;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.ImageUploadPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 事故处理：拍摄事故照片上传，查看责任判定
 */
@ValueRange(minValue = R.layout.activity_accident_dispose, maxValue = R.string.accident_dispose)
public class AccidentDisposeActivity extends BaseActivity {
    private static final int REQUEST_PHOTO = 1;
    private EditText mAddress;

    @Override
    protected ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter();
    }

    @Override
    protected void initViews() {
        mAddress = findViewById(R.id.accident_address);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
            }
        });
        findViewById(R.id.liability_judgment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LiabilityJudgmentActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // 相机返回的照片存入图片目录后上传，地点随照片一起提交
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        File file = new File(CGCarStewardApp.picDir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showError(e.getMessage());
            return;
        }
        ((ImageUploadPresenter) mPresenter).upload(mAddress.getText().toString(), file);
        showToast(getString(R.string.photo_uploading));
    }
}
