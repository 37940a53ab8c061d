package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh callback: the real SwipeRefreshLayout listener, so an implementer can be handed
 * to setOnRefreshListener.
 */
public interface ActionCallback extends SwipeRefreshLayout.OnRefreshListener {
}
