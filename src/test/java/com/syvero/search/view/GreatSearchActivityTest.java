/*
 * Drives the global search screen under Robolectric against the test server's data. Typing alone
 * lists an in-time group row, while the search action switches to network group rows. The tests
 * check that the matched key is coloured in the name, that the level and class labels hide or show
 * according to the data, and that a row tap routes with the group's feed id. await runs the main
 * looper while it polls, so each check waits for the asynchronous results.
 */
package com.syvero.search.view;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syvero.search.R;
import com.syvero.search.holder.GsBbsIntimeSearchHolder;
import com.syvero.search.holder.GsNetBbsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.syvero.toon.TestToonApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GreatSearchActivityTest {

    /**
     * Takes the first foreground span and so needs at least one; the text under it is the
     * highlighted key.
     */
    private static String highlighted(TextView view) {
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void typingAndSearchingShowGroupRowsWithTheKeyHighlighted() throws Exception {
        GreatSearchActivity activity = Robolectric.setupActivity(GreatSearchActivity.class);
        final RecyclerView results = activity.findViewById(R.id.resultList);
        EditText input = activity.findViewById(R.id.searchInput);

        input.setText("篮球");
        // Typing without the search action already fills the list, with a single in-time holder
        // row.
        await(() -> results.getChildCount() == 1);
        View row = results.getChildAt(0);
        assertTrue(results.getChildViewHolder(row) instanceof GsBbsIntimeSearchHolder);
        assertEquals("篮球", highlighted((TextView) row.findViewById(R.id.bbsNameTv)));

        input.setText("english");
        // The await also checks the holder type, because the earlier in-time row may still be
        // showing with a count of one.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> results.getChildCount() == 1 && results.getChildViewHolder(results.getChildAt(0)) instanceof GsNetBbsHolder);
        row = results.getChildAt(0);
        // The key was typed in lower case, but the highlight keeps the name's own case.
        assertEquals("English", highlighted((TextView) row.findViewById(R.id.name)));
        assertEquals(View.GONE, row.findViewById(R.id.levelTv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.classTv).getVisibility());
        assertEquals("8人", ((TextView) row.findViewById(R.id.subTitle)).getText().toString());

        input.setText("篮球社");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the LV2 text as well keeps the checks off the previous english row, which
        // also has one child of the same holder type.
        await(() -> results.getChildCount() == 1 && results.getChildViewHolder(results.getChildAt(0)) instanceof GsNetBbsHolder
                && ((TextView) results.getChildAt(0).findViewById(R.id.levelTv)).getText().toString().equals("LV2"));
        row = results.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.levelTv).getVisibility());
        assertEquals("类型：运动", ((TextView) row.findViewById(R.id.classTv)).getText().toString());
        // Clearing the log first makes entry 0 the route that this tap logs.
        ShadowLog.clear();
        row.performClick();
        assertTrue(ShadowLog.getLogsForTag("AndroidRouter").get(0).msg.contains("feedId=g_14"));
    }
}
