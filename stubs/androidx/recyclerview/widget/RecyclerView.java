// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview): a simple list.
// Once both an adapter and a layout manager are set, and on every notifyDataSetChanged, it makes
// (or reuses) one ViewHolder per item, binds it and stacks the item views in the layout manager's
// orientation. No recycling: every item is a child, measured at full size along the main axis
// (items past the visible end are clipped); scrollToPosition brings an item to the start.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Being a LinearLayout, this list does not scroll by touch or fling; only scrollToPosition moves
 * it, unlike AndroidX.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    @SuppressWarnings("rawtypes")
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private int pendingScrollPosition = NO_POSITION;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item this holder was last bound to, or NO_POSITION once it left the list. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * An adapter tracks only the last list it was set on, while AndroidX notifies every
         * RecyclerView it is attached to.
         */
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebinds every item of the list showing this adapter, at once. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int orientation() {
            return VERTICAL;
        }
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        holders.clear();
        populate();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        // A layout manager already held by another list is taken over silently, while AndroidX
        // throws IllegalArgumentException.
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        populate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Every item is laid out anyway, so the size hint changes nothing here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Holders at the same position are rebound, not recreated. */
    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        ArrayList<ViewHolder> previous = new ArrayList<>(holders);
        holders.clear();
        for (ViewHolder holder : previous) {
            holder.position = NO_POSITION;
        }
        if (adapter == null || layoutManager == null) {
            return;
        }
        setOrientation(layoutManager.orientation());
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // viewType is always 0, and a kept holder is rebound whatever its type; AndroidX
            // passes getItemViewType(position).
            ViewHolder holder = i < previous.size() ? previous.get(i) : adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Children get unbounded room along the main axis; the list itself keeps the given bounds. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical ? widthMeasureSpec : unbounded, vertical ? unbounded : heightMeasureSpec);
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec),
                resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollPosition != NO_POSITION) {
            applyPendingScroll();
        }
    }

    /** Scrolls so the item starts at the list's start, as far as the content allows. */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        if (isLaidOut()) {
            applyPendingScroll();
        }
    }

    private void applyPendingScroll() {
        int position = pendingScrollPosition;
        pendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= holders.size()) {
            return;
        }
        boolean vertical = getOrientation() == VERTICAL;
        int contentEnd = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            contentEnd = Math.max(contentEnd, vertical ? child.getBottom() : child.getRight());
        }
        int max = vertical ? contentEnd + getPaddingBottom() - getHeight()
                : contentEnd + getPaddingRight() - getWidth();
        View item = holders.get(position).itemView;
        int target = vertical ? item.getTop() - getPaddingTop() : item.getLeft() - getPaddingLeft();
        target = Math.max(0, Math.min(target, max));
        scrollTo(vertical ? 0 : target, vertical ? target : 0);
    }
}
