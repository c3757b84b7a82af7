/*
 * Builds the accident liability judgment page at runtime from a bundled text asset. Each line of
 * the asset becomes a title view, and each sentence of that line's description becomes an optional
 * drawable image followed by a text view, all appended to llContent. The first onResume shows a
 * loading indicator and runs the load 200 ms later. The screen density read in initViews picks
 * larger text sizes on denser screens.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.util.AssetUtils;
import com.lordavo.chuanggecarsteward.util.PhoneValidator;

/**
 * 事故责任判定
 */
@ValueRange(minValue = R.layout.activity_liability_info, maxValue = R.string.liability_judgment)
public class LiabilityJudgmentActivity extends AccidentGuideActivity {

    /**
     * Lets the load run only on the first onResume; a later resume, such as returning from another
     * screen, would otherwise append every view a second time.
     */
    private boolean firstLoad = true;
    /**
     * Set in initViews and compared with DENSITY_XHIGH (320 dpi) when choosing text sizes.
     */
    private int densityDpi;

    @Override
    protected void initViews() {
        densityDpi = ScreenUtils.getDensityDpi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            showLoading("");
            // The Handler posts to the looper of the thread running onResume, so loadJudgment runs
            // on the main thread after the loading indicator has been shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadJudgment();
                }
            }, 200);
        }
    }

    private void loadJudgment() {
        String content = AssetUtils.readAsset(this, "doc/accident/judgment.txt");
        if (PhoneValidator.isNotEmpty(content)) {
            // Line index i becomes the first digit group of the image names below.
            String[] items = content.split("\n");
            for (int i = 0; i < items.length; i++) {
                // 每行格式：标题：说明一。说明二。
                String[] infos = items[i].split("：", 2);
                TextView tvTitle = new TextView(this);
                tvTitle.setText(infos[0]);
                tvTitle.setPadding(16, 20, 16, 20);
                // Above 320 dpi titles are 18sp; at or below it they are 16sp. Detail text below
                // follows the same rule at 16sp and 14sp.
                if (densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                    tvTitle.setTextSize(18);
                } else {
                    tvTitle.setTextSize(16);
                }
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_grey));
                llContent.addView(tvTitle);
                // String.split drops trailing empty strings, so a description ending in "。" adds
                // no empty sentence.
                String[] details = infos[1].split("。");
                for (int j = 0; j < details.length; j++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setPadding(16, 0, 16, 0);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // 图片资源按 b + 行号 + 说明序号 命名
                    int img = getResources().getIdentifier("b" + i + j, "drawable", getPackageName());
                    if (img != 0) {
                        Picasso.with(this).load(img).into(imageView);
                    }
                    llContent.addView(imageView);
                    TextView textView = new TextView(this);
                    textView.setText(details[j]);
                    textView.setPadding(16, 10, 16, 10);
                    if (densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                        textView.setTextSize(16);
                    } else {
                        textView.setTextSize(14);
                    }
                    textView.setTextColor(ContextCompat.getColor(this, R.color.default_text_color));
                    llContent.addView(textView);
                }
            }
        }
        // Runs whether or not the asset had content, so the loading indicator is always cleared.
        hideLoading();
    }
}
