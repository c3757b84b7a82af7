package com.lordavo.chuanggecarsteward.util;

import java.text.DecimalFormat;

/**
 * 数值格式化（公里、小时、速度），保留两位小数，例如 2.35
 */
public class DistanceFormatter {

    public static String format(float value) {
        return new DecimalFormat("0.00").format(value);
    }
}
