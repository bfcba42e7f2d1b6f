package com.syvero.search.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.syvero.search.bean.CheckHasKeyBean;

/**
 * Finds the search key in result texts, ignoring letter case, and shows it highlighted.
 */
public class SearchResultUtil {

    private static final int KEY_COLOR = 0xFF2E7CF6;

    /**
     * The key as it stands in content; null when content or key is empty or the key is absent.
     */
    public static CheckHasKeyBean checkHasKey(String content, String key) {
        int index = indexOfKey(content, key);
        if (index < 0) {
            return null;
        }
        CheckHasKeyBean bean = new CheckHasKeyBean();
        bean.setKey(content.substring(index, index + key.length()));
        return bean;
    }

    /**
     * At most maxChars of content, cut so the first key stands in it (centred where the text
     * allows), with "…" where text was cut off and the key coloured. Null for empty content.
     */
    public static SpannableStringBuilder getCutedSpan(CharSequence content, String key, int maxChars) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int index = indexOfKey(content, key);
        int keyLength = index < 0 ? 0 : key.length();
        int start = 0;
        int end = content.length();
        if (end > maxChars) {
            start = Math.max(0, Math.min(index - (maxChars - keyLength) / 2, end - maxChars));
            end = start + maxChars;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(content, start, end);
        int from = Math.max(index, start);
        int to = Math.min(index + keyLength, end);
        if (index >= 0 && from < to) {
            span.setSpan(new ForegroundColorSpan(KEY_COLOR), from - start, to - start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start > 0) {
            span.insert(0, "…");
        }
        if (end < content.length()) {
            span.append("…");
        }
        return span;
    }

    /**
     * Shows prefix and then the cut, highlighted text; contentSpan (the text with its emoji) is
     * cut when given, else content.
     */
    public static void highLightKeyWordsNoPinyin(TextView textView, String content, SpannableString contentSpan, String key, String prefix, int maxChars) {
        SpannableStringBuilder span = getCutedSpan(contentSpan != null ? contentSpan : content, key, maxChars);
        textView.setText(prefix);
        if (span != null) {
            textView.append(span);
        }
    }

    private static int indexOfKey(CharSequence content, String key) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return -1;
        }
        String text = content.toString();
        for (int i = 0; i + key.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, key, 0, key.length())) {
                return i;
            }
        }
        return -1;
    }
}
