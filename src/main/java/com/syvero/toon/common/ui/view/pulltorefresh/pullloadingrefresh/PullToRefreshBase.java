/*
 * Turns vertical drags on a wrapped scrolling view into refresh and load-more requests. The
 * subclass creates the wrapped view in the constructor. trackPull is fed by both touch hooks; it
 * records a pull once a drag passes the touch slop at the matching edge, and fires the listener on
 * release. Two busy flags stop a second request until onPullDownRefreshComplete or
 * onPullUpRefreshComplete clears them. startLoading is shared with subclasses that load on scroll.
 */
package com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view. A drag down while it is at its top asks the listener to refresh, a drag
 * up while it is at its bottom asks it to load more; each stays off until its refresh completes.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final int mTouchSlop;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    /**
     * Off by default, so a drag up does nothing until setPullLoadEnabled(true) is called.
     */
    private boolean mPullLoadEnabled;
    private boolean mScrollLoadEnabled;
    /**
     * Set when a pull-down request fires and cleared only by onPullDownRefreshComplete; while it
     * is set, no new pull down is recognised.
     */
    private boolean mPullDownRefreshing;
    private boolean mPullUpLoading;
    private float mDownY;
    /**
     * 1 while a drag down is under way, -1 while a drag up is, 0 otherwise.
     */
    private int mPulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels; a drag shorter than this never counts as a pull.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Runs inside the base constructor, before any subclass field initialisers, so
        // createRefreshableView must not depend on subclass fields.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public void onPullDownRefreshComplete() {
        mPullDownRefreshing = false;
    }

    public void onPullUpRefreshComplete() {
        mPullUpLoading = false;
    }

    /**
     * Asks the listener for more rows, unless a load is already running.
     */
    protected void startLoading() {
        if (!mPullUpLoading && mRefreshListener != null) {
            mPullUpLoading = true;
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true once a pull is recognised takes the rest of the gesture away from the
        // wrapped view.
        return trackPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackPull(event);
        // Always true, so this view keeps getting the gesture through to ACTION_UP or
        // ACTION_CANCEL.
        return true;
    }

    private boolean trackPull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // Example: slop 16, finger down at y 100 and moved to y 130, gives dy 30; with the
                // view unable to scroll up, that counts as a pull down. The mark stays until up or
                // cancel, though a later move past the slop the other way can switch it.
                if (dy > mTouchSlop && mPullRefreshEnabled && !mPullDownRefreshing && !mRefreshableView.canScrollVertically(-1)) {
                    mPulling = 1;
                } else if (dy < -mTouchSlop && mPullLoadEnabled && !mPullUpLoading && !mRefreshableView.canScrollVertically(1)) {
                    mPulling = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Without a listener, a pull down ends without setting the busy flag or firing
                // anything.
                if (mPulling == 1 && mRefreshListener != null) {
                    mPullDownRefreshing = true;
                    mRefreshListener.onPullDownToRefresh(this);
                } else if (mPulling == -1) {
                    // Load more goes through startLoading, which adds its own busy and listener
                    // checks.
                    startLoading();
                }
                mPulling = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulling = 0;
                break;
        }
        return mPulling != 0;
    }
}
