package com.lordavo.chuanggecarsteward.util.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 编码（不抛受检异常）
 */
public class UrlEncoder {
    public static String encode(String s, String charset) {
        try {
            return URLEncoder.encode(s, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
