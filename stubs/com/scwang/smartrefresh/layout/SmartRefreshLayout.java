/* Small working replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout): a vertical LinearLayout with a
 * header (the child before the content in the layout, else a ClassicsHeader) that stays hidden until the content,
 * at its top, is pulled down. Releasing the pull far enough (or autoRefresh()) starts a refresh and calls the
 * OnRefreshListener; finishRefresh() hides the header again. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final String PULL_TEXT = "下拉刷新";
    private static final String RELEASE_TEXT = "释放立即刷新";
    private static final String REFRESHING_TEXT = "正在刷新...";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int refreshDistance;
    private View header;
    private OnRefreshListener onRefreshListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            setHeader(View.GONE, PULL_TEXT);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header();
    }

    /** The header: the child before the content, or a ClassicsHeader added on top. */
    private View header() {
        if (header != null) {
            return header;
        }
        if (getChildCount() >= 2 && !isContentView(getChildAt(0))) {
            header = getChildAt(0);
        } else {
            header = new ClassicsHeader(getContext());
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        header.setVisibility(View.GONE);
        return header;
    }

    private static boolean isContentView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof android.support.v4.view.ScrollingView;
    }

    private void setHeader(int visibility, String text) {
        View h = header();
        if (h instanceof ClassicsHeader) {
            ((ClassicsHeader) h).setText(text);
        }
        h.setVisibility(visibility);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Starts a refresh on the next turn of the main loop (so a listener set just after is called too). */
    @Override
    public boolean autoRefresh() {
        if (refreshing || !enableRefresh) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && enableRefresh) {
                    startRefreshing();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, Math.max(0, delayed));
        return this;
    }

    private void startRefreshing() {
        refreshing = true;
        setHeader(View.VISIBLE, REFRESHING_TEXT);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** Whether something inside the content can still scroll up (then a pull down scrolls it instead). */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && canScrollUp(child)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || !enableRefresh) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && contentAtTop()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || !enableRefresh) {
            return false;
        }
        float pulled = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    setHeader(pulled > 0 ? View.VISIBLE : View.GONE, pulled >= refreshDistance ? RELEASE_TEXT : PULL_TEXT);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled >= refreshDistance) {
                        startRefreshing();
                    } else {
                        setHeader(View.GONE, PULL_TEXT);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
