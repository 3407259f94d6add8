/*
 * Keeps the list and its empty view in opposite visibility. Each adapter swap reruns one
 * item-count check, and so does each notifyDataSetChanged, insert or remove the adapter reports.
 * The observer moves from the old adapter to the new one, so only the current adapter drives the
 * views.
 */
package com.pribevan.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an empty view: while the adapter is missing or holds no items, the empty view
 * shows and the list is hidden.
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    /**
     * Null until setEmptyView is called; while it is null, updateEmptyView leaves both
     * visibilities alone.
     */
    private View emptyView;

    /**
     * One observer is shared across adapters. Only callbacks that change the item count are
     * overridden, because range updates and moves keep the count.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering first keeps a replaced adapter's later changes from toggling this list.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Runs for a null adapter too, which counts as empty and shows the empty view.
        updateEmptyView();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // For example, an adapter with 0 items makes empty true, so the empty view turns VISIBLE
        // and this list GONE. With 3 items it is the reverse.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
