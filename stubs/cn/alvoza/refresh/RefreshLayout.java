/*
 * Stand-in for the refresh module of the same name, which no registry serves: only the members
 * that this library calls. A drag down past the touch slop, while its content can't scroll up,
 * calls the listener's onRefresh; a drag up, while the content can't scroll down, its onLoadMore.
 */
package cn.alvoza.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class RefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private float downY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            if (dy > slop && (content == null || !content.canScrollVertically(-1))) {
                listener.onRefresh(this);
            } else if (dy < -slop && (content == null || !content.canScrollVertically(1))) {
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
