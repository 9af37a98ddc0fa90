// Stand-in for com.scwang SmartRefreshLayout 1.x (not served by the registries here): only what this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

/**
 * 下拉刷新、上拉加载的容器。子视图来自布局: 可选的 ClassicsHeader 与内容视图 (如 RecyclerView)。
 * 内容已到顶时向下拖过 touch slop 再松手即刷新; 已到底时向上拖过 touch slop 再松手即加载更多
 * (setEnableLoadmore(false) 时不加载)。头部只在下拉与刷新时显示。
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private ClassicsHeader mHeader;
    private View mContent;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private int mTouchSlop;
    private float mDownY;
    /** 本次拖动的方向: 1 下拉刷新, -1 上拉加载, 0 未开始 */
    private int mPull;
    /** 松手时是否触发 */
    private boolean mReady;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
                mHeader.setVisibility(GONE);
            } else {
                mContent = child;
            }
        }
    }

    /**
     * 手势在这里统一判断 (不靠 onInterceptTouchEvent, 以免内容视图请求不拦截时收不到):
     * 拖动成为下拉或上拉后, 给子视图发 CANCEL, 之后的事件由本视图处理。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean pulling = mPull != 0;
                move(ev.getY() - mDownY);
                if (mPull != 0) {
                    if (!pulling) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPull != 0) {
                    move(ev.getY() - mDownY);
                    release();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    mReady = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // dy: 手指相对按下点的位移, 向下为正
    private void move(float dy) {
        if (mPull == 0 && !mRefreshing && !mLoading) {
            // A drag counts as soon as it passes the touch slop, and the header only switches
            // between visible and gone. The library instead needs the header pulled past its
            // height and animates it.
            if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                mPull = 1;
            } else if (dy < -mTouchSlop && mEnableLoadmore && !mContent.canScrollVertically(1)) {
                mPull = -1;
            }
        }
        mReady = mPull * dy > mTouchSlop;
        if (mPull == 1 && mHeader != null) {
            mHeader.setVisibility(VISIBLE);
            mHeader.setStateText(mReady ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLDOWN);
        }
    }

    private void release() {
        if (mPull == 1 && mReady) {
            mRefreshing = true;
            if (mHeader != null) {
                mHeader.setStateText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mPull == -1 && mReady) {
            mLoading = true;
            if (mLoadmoreListener != null) {
                mLoadmoreListener.onLoadmore(this);
            }
        } else if (mPull == 1 && mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        mPull = 0;
    }

    @Override
    public View getRefreshHeader() {
        return mHeader;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing) {
                    mRefreshing = false;
                    if (mHeader != null) {
                        mHeader.setLastUpdateTime(new Date());
                        mHeader.setStateText(ClassicsHeader.REFRESH_HEADER_PULLDOWN);
                        mHeader.setVisibility(GONE);
                    }
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // This only clears the flag. The stub has no footer view to reset, whereas the
                // library shows and then hides a footer around a load.
                mLoading = false;
            }
        }, delayed);
        return this;
    }
}
