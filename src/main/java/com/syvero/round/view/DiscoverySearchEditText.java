/*
 * Builds a one-line search box in code: an EditText filling the width, with a hidden ProgressBar
 * laid over its end. The keyboard's search key hides the keyboard and passes the untrimmed text to
 * the listener. The host shows and hides the progress bar, and onClick clears the text for
 * whichever view it is set on.
 */
package com.syvero.round.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A search field with a progress bar at its end. The keyboard's search action hands the text to
 * the listener unless it is blank.
 */
public class DiscoverySearchEditText extends FrameLayout implements View.OnClickListener {

    public interface OnSearchListener {

        void onSearch(String keyword);
    }

    private final EditText mEditText;
    private final ProgressBar mProgressBar;
    private OnSearchListener mOnSearchListener;

    public DiscoverySearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine();
        mEditText.setHint("搜索");
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = mEditText.getText().toString();
                // Other actions, and text that is blank once trimmed, return false so the editor
                // handles the key as usual. For example, "  " is ignored, while " ab " is passed
                // on untrimmed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(keyword.trim())) {
                    return false;
                }
                // The keyboard is hidden even when no listener is set, and returning true then
                // consumes the action.
                hideSoftInput();
                if (mOnSearchListener != null) {
                    mOnSearchListener.onSearch(keyword);
                }
                return true;
            }
        });
        addView(mEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        // FrameLayout stacks its children, so the bar is drawn over the field's end edge and
        // centred vertically.
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * The close button: clears the text.
     */
    @Override
    public void onClick(View v) {
        mEditText.setText("");
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(GONE);
    }
}
