/*
 * Checks SearchResultUtil's two helpers. checkHasKey matches a key regardless of case and returns
 * it as spelled in the content. getCutedSpan cuts text to a length around the key, with ellipses
 * on the cut sides, and colours the key.
 */
package com.syvero.search.util;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SearchResultUtilTest {

    /**
     * Returns the text under the first foreground-colour span, or null when no colour was applied.
     */
    private static String coloured(SpannableStringBuilder span) {
        ForegroundColorSpan[] spans = span.getSpans(0, span.length(), ForegroundColorSpan.class);
        return spans.length == 0 ? null : span.subSequence(span.getSpanStart(spans[0]), span.getSpanEnd(spans[0])).toString();
    }

    @Test
    public void checkHasKeyFindsTheKeyInTheContentsOwnCase() {
        assertEquals("Corner", SearchResultUtil.checkHasKey("English Corner", "cORNER").getKey());
        assertNull(SearchResultUtil.checkHasKey("English Corner", "club"));
        assertNull(SearchResultUtil.checkHasKey("", "club"));
        assertNull(SearchResultUtil.checkHasKey("English Corner", ""));
    }

    @Test
    public void getCutedSpanCutsAroundTheKeyAndColoursIt() {
        SpannableStringBuilder whole = SearchResultUtil.getCutedSpan("数学兴趣小组", "兴趣", 12);
        assertEquals("数学兴趣小组", whole.toString());
        assertEquals("兴趣", coloured(whole));

        // With length 7 and a 3-character key, two characters stay on each side, "89" before and
        // "01" after, and each cut side gets an ellipsis.
        SpannableStringBuilder middle = SearchResultUtil.getCutedSpan("0123456789KEY0123456789", "key", 7);
        assertEquals("…89KEY01…", middle.toString());
        assertEquals("KEY", coloured(middle));

        // A key at the start keeps the first 4 characters and ellipsizes only the end. A key at
        // the end keeps the last 4 behind a leading ellipsis. An absent key falls back to the head
        // and stays uncoloured.
        assertEquals("0123…", SearchResultUtil.getCutedSpan("0123456789", "01", 4).toString());
        assertEquals("…6789", SearchResultUtil.getCutedSpan("0123456789", "9", 4).toString());
        SpannableStringBuilder absent = SearchResultUtil.getCutedSpan("0123456789", "x", 4);
        assertEquals("0123…", absent.toString());
        assertNull(coloured(absent));
        // Empty content gives null, not an empty span.
        assertNull(SearchResultUtil.getCutedSpan("", "x", 4));
    }
}
