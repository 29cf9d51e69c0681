/*
 * Returns the first pinyin letters of Chinese characters, joined with no separator, through
 * Hutool.
 */
package com.zenrelix.common.util;

import cn.hutool.extra.pinyin.PinyinUtil;

/**
 * 拼音工具
 */
public class PinYinUtil {

    /**
     * 汉字取拼音首字母，其他字符不变
     */
    public static String getFirstSpell(String text) {
        return PinyinUtil.getFirstLetter(text, "");
    }
}
