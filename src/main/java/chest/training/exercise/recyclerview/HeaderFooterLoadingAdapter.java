/*
 * Abstract RecyclerView adapter that lays a data list out between optional single-view rows: a
 * header at position 0, an extra view at a set position, a loading or footer row after the data,
 * and an empty view when the list is empty. getItemCount adds one row for each present special
 * view, and getItemViewType maps a position to a special type or the data type 0. bindItemView
 * subtracts the header and extra rows to find the data index passed to the subclass's convert.
 * Special rows wrap stored views and are never bound, while data rows may animate as they attach.
 */
package chest.training.exercise.recyclerview;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import chest.training.exercise.R;
import chest.training.exercise.recyclerview.animation.AnimatorProvider;
import chest.training.exercise.recyclerview.animation.DefaultAnimatorProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterLoadingAdapter<T, K extends BaseItemHolder> extends RecyclerView.Adapter {
    protected static final String TAG = HeaderFooterLoadingAdapter.class.getSimpleName();
    /**
     * These view types must differ from each other and from the data type that
     * super.getItemViewType returns, which is 0 by default.
     */
    private static final int TYPE_EMPTY = 1365;
    private static final int TYPE_HEADER = 273;
    private static final int TYPE_LOADING = 546;
    private static final int TYPE_FOOTER = 819;
    private static final int TYPE_EXTRA_VIEW = 1092;
    /**
     * Backing list, held by reference rather than copied; setData replaces a null argument with an
     * empty list.
     */
    protected List<T> data;
    protected Context context;
    private SpanCountProvider spanCountProvider;
    private boolean loadMoreEnabled = false;
    /**
     * Set once getItemViewType is asked about one of the last preloadCount rows while load-more is
     * active.
     */
    private boolean loadMoreTriggered = false;
    /**
     * When true, a data row animates only if its position is beyond lastAnimatedPosition, so
     * scrolling back does not replay animations.
     */
    private boolean animateOnlyNew = true;
    private boolean animateItems = false;
    private boolean emptyEnabled = true;
    private Interpolator interpolator;
    private int animationDuration;
    /**
     * Last data position animated; starting at -1 lets position 0 animate, and setData resets it.
     */
    private int lastAnimatedPosition;
    private AnimatorProvider defaultAnimation;
    private AnimatorProvider customAnimation;
    protected LayoutInflater inflater;
    private LoadMoreView loadMoreView;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private LinearLayout noMoreLayout;
    private LinearLayout extraLayout;
    /**
     * Adapter position of the extra row; -1 means none, which also sends every bindItemView call
     * down its else branch.
     */
    private int extraLayoutPosition;
    private LinearLayout headerLayout;
    private boolean headerEnabled;
    /**
     * How many rows from the end count as near the end for load-more triggering; 1 means only the
     * last row.
     */
    private int preloadCount;
    private LinearLayout footerLayout;
    private View footerItemView;
    private boolean loadingNextPage;
    private boolean loadingFirstPage;
    /**
     * Set only by getItemCount's final check; getItemViewType requires it before returning the
     * empty type.
     */
    private boolean showingEmptyState;
    private View emptyView;
    private View emptyViewAlt;
    private View loadingView;
    protected int layoutResId;

    public HeaderFooterLoadingAdapter(Context context) {
        this.interpolator = new LinearInterpolator();
        this.animationDuration = 300;
        this.lastAnimatedPosition = -1;
        this.defaultAnimation = new DefaultAnimatorProvider();
        this.loadingLayout = null;
        this.errorLayout = null;
        this.noMoreLayout = null;
        this.extraLayoutPosition = -1;
        this.headerEnabled = true;
        this.preloadCount = 1;

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = new ArrayList();
        this.layoutResId = R.layout.item_workout_action;
    }

    private static BaseItemHolder createHolder(View view) {
        return new BaseItemHolder(view);
    }

    /**
     * The holder is always a plain BaseItemHolder and the cast to K is unchecked, so K must be
     * BaseItemHolder itself unless onCreateDefaultViewHolder is overridden to build the subclass.
     */
    private K inflateHolder(ViewGroup parent, int res) {
        View view = this.inflater.inflate(res, parent, false);
        BaseItemHolder holder = createHolder(view);

        return (K) holder;
    }

    private int getExtraLayoutCount() {
        return this.extraLayout == null ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return this.emptyView == null ? 0 : 1;
    }

    private boolean hasLoadMore() {
        return this.loadMoreEnabled && this.loadMoreView != null;
    }

    public final int getHeaderCount() {
        return this.headerLayout == null ? 0 : 1;
    }

    protected K onCreateDefaultViewHolder(ViewGroup parent) {
        return this.inflateHolder(parent, this.layoutResId);
    }

    protected abstract void convert(K holder, T item);

    /**
     * The adapter keeps the caller's list itself. A previously held list other than the new one is
     * cleared in place, so anyone still holding it sees it empty.
     */
    public final void setData(List<T> data) {
        if (this.data != null && this.data != data) {
            this.data.clear();
        }

        this.data = data == null ? new ArrayList() : data;
        // Load-more is recomputed only when a load-more view exists, using getItemCount with
        // header and footer included: below 10 it is disabled, otherwise enabled. For example, 8
        // items with a header and footer and load-more off give 10, which enables it.
        if (loadMoreView != null) {
            if (getItemCount() < 10) {
                loadMoreEnabled = false;
            } else {
                loadMoreEnabled = true;
            }
        }

        // Removes the added footer item view; if that empties the footer layout, the layout is
        // dropped so the footer row leaves the count.
        if (this.footerItemView != null && this.footerLayout != null) {
            this.footerLayout.removeView(this.footerItemView);
            if (this.footerLayout.getChildCount() == 0) {
                this.footerLayout = null;
            }
            notifyDataSetChanged();
        }

        // Resetting lets rows of the new data animate again from the top.
        this.lastAnimatedPosition = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Data rows plus one for each present header, load-more row, footer and extra view: 5
        // items with a header and a footer give 7.
        int count = this.data.size() + this.getHeaderCount() + (this.loadMoreView != null && this.hasLoadMore() ? 1 : 0) + (this.footerLayout != null ? 1 : 0) + this.getExtraLayoutCount();

        // With no rows besides it, the empty view always gets a row; beside other rows it gets one
        // only while a page is loading, so a lone header with nothing loading stays at 1.
        if (this.data.size() == 0 && this.emptyView != null && this.emptyEnabled) {
            if (count != 0 || this.loadingFirstPage && this.loadingNextPage) {
                if (this.loadingFirstPage || this.loadingNextPage) {
                    count += this.getEmptyViewCount();
                }
            } else {
                count += this.getEmptyViewCount();
            }

            if (this.loadingFirstPage && this.getHeaderCount() == 1 && count == 1 || count == 0) {
                ++count;
                this.showingEmptyState = true;
            }
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.hasLoadMore() && position >= this.getItemCount() - this.preloadCount && !this.loadMoreTriggered) {
            this.loadMoreTriggered = true;
        }

        if (this.headerLayout != null && position == 0) {
            return TYPE_HEADER;
        } else {
            // Empty-state layout, used only after getItemCount has flagged the empty state and
            // only for the first three positions.
            if (this.data.size() == 0 && this.showingEmptyState && this.emptyView != null && position <= 2) {
                if ((this.loadingFirstPage || this.loadingNextPage) && position == 1) {
                    if (this.headerLayout == null && this.footerLayout != null) {
                        return TYPE_FOOTER;
                    }

                    if (this.headerLayout != null) {
                        return TYPE_EMPTY;
                    }
                } else {
                    if (position != 0) {
                        if (position == 2 && (this.loadingNextPage || this.loadingFirstPage) && this.headerLayout != null && this.emptyView != null) {
                            return TYPE_FOOTER;
                        }

                        if ((!this.loadingNextPage || !this.loadingFirstPage) && position == 1 && this.footerLayout != null) {
                            return TYPE_FOOTER;
                        }
                    } else if (this.headerLayout == null || this.footerLayout != null) {
                        return TYPE_EMPTY;
                    }
                }
            } else {
                // Otherwise rows run header, data with the extra view inside, then the load-more
                // or footer row: with a header, 3 items and no extra view, positions 1 to 3 are
                // data and position 4 is the footer, or the loading row when load-more is on.
                if (this.data.size() == 0 && this.emptyView != null && this.getItemCount() == (!this.loadingFirstPage ? 1 : 2) && this.showingEmptyState) {
                    return TYPE_EMPTY;
                }

                if (position == this.data.size() + this.getHeaderCount() + this.getExtraLayoutCount()) {
                    return this.loadMoreEnabled ? TYPE_LOADING : TYPE_FOOTER;
                }

                if (position > this.data.size() + this.getHeaderCount() + this.getExtraLayoutCount()) {
                    return TYPE_FOOTER;
                }

                if (this.extraLayout != null && position == this.extraLayoutPosition) {
                    return TYPE_EXTRA_VIEW;
                }

                // Data before the extra row is offset by the header only, and data after it by the
                // extra row as well; the base adapter returns 0 either way.
                if (this.extraLayout != null && position < this.extraLayoutPosition) {
                    position -= this.getHeaderCount();
                    return super.getItemViewType(position);
                }

                if (this.extraLayout != null && position > this.extraLayoutPosition) {
                    position -= this.getHeaderCount() + this.getExtraLayoutCount();
                    return super.getItemViewType(position);
                }
            }

            position -= this.getHeaderCount();
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only grids get a span lookup, and it replaces any lookup the manager already had:
        // special rows take the full span count, and data rows take 1 or spanCountProvider's
        // count.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = HeaderFooterLoadingAdapter.this.getItemViewType(position);
                    return HeaderFooterLoadingAdapter.this.spanCountProvider == null ?
                            (type != TYPE_EMPTY && type != TYPE_HEADER && type != TYPE_FOOTER && type != TYPE_LOADING && type != TYPE_EXTRA_VIEW ? 1 : gridManager.getSpanCount()) :
                            (type != TYPE_EMPTY && type != TYPE_HEADER && type != TYPE_FOOTER && type != TYPE_LOADING && type != TYPE_EXTRA_VIEW ? HeaderFooterLoadingAdapter.this.spanCountProvider.getSpanCount() : gridManager.getSpanCount());
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItemHolder baseViewHolder = (BaseItemHolder) holder;
        // Type 0 and any type this class does not define are bound as data; special rows wrap
        // ready-made views and need no binding.
        switch (holder.getItemViewType()) {
            case 0:
                this.bindItemView(baseViewHolder, position);
                return;
            case TYPE_EMPTY:
                return;
            case TYPE_HEADER:
                return;
            case TYPE_LOADING:
                return;
            case TYPE_FOOTER:
                return;
            case TYPE_EXTRA_VIEW:
                return;
            default:
                this.bindItemView(baseViewHolder, position);
        }
    }

    // Items before the extra layout are offset only by the header, items after it by the extra layout too.
    private void bindItemView(BaseItemHolder holder, int position) {
        if (position < this.extraLayoutPosition) {
            // Indexes by the holder's layout position, while the branch is chosen by the position
            // argument: with a header and no extra row, layout position 3 reads data index 2.
            this.convert((K) holder, this.data.get(holder.getLayoutPosition() - this.getHeaderCount()));
        } else {
            this.convert((K) holder, this.data.get(holder.getLayoutPosition() - this.getHeaderCount() - this.getExtraLayoutCount()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder viewHolder;
        switch (viewType) {
            case TYPE_HEADER:
                // Header, footer, extra and empty types wrap their one stored view each time
                // instead of inflating a new one.
                viewHolder = createHolder(this.headerLayout);
                break;
            case TYPE_EMPTY:
                // Both branches yield emptyView, since the first is taken only when the two fields
                // are the same object.
                if (this.emptyView == this.emptyViewAlt) {
                    viewHolder = createHolder(this.emptyViewAlt);
                } else {
                    viewHolder = createHolder(this.emptyView);
                }
                break;
            case TYPE_LOADING:
                if (this.loadingView == null) {
                    viewHolder = this.inflateHolder(parent, R.layout.layout_def_loading);
                } else {
                    viewHolder = createHolder(this.loadingView);
                }
                break;
            case TYPE_FOOTER:
                viewHolder = createHolder(this.footerLayout);
                break;
            case TYPE_EXTRA_VIEW:
                viewHolder = createHolder(this.extraLayout);
                break;
            default:
                viewHolder = this.onCreateDefaultViewHolder(parent);
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BaseItemHolder baseViewHolder = (BaseItemHolder) holder;
        super.onViewAttachedToWindow(baseViewHolder);
        int type = baseViewHolder.getItemViewType();
        // Data rows may animate; special rows in a staggered grid are set to span the full width
        // instead.
        if (type != TYPE_EMPTY && type != TYPE_HEADER && type != TYPE_FOOTER && type != TYPE_LOADING && type != TYPE_EXTRA_VIEW) {
            if (this.animateItems && (!this.animateOnlyNew || baseViewHolder.getLayoutPosition() > this.lastAnimatedPosition)) {
                // The chosen provider must return at least one animator, as index 0 is read
                // without a check.
                Animator[] animators = this.customAnimation != null ? this.customAnimation.getAnimators(baseViewHolder.itemView) : this.defaultAnimation.getAnimators(baseViewHolder.itemView);

                // Only the first animator is run.
                Animator anim = animators[0];
                anim.setInterpolator(this.interpolator);
                anim.setDuration(this.animationDuration).start();

                // Recording the position keeps rows at or below it from animating again while
                // animateOnlyNew is true.
                this.lastAnimatedPosition = baseViewHolder.getLayoutPosition();
            }
        } else if (baseViewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) baseViewHolder.itemView.getLayoutParams()).setFullSpan(true);
        }

    }

    /**
     * Supplies how many grid spans a data row takes; without a provider, data rows take 1.
     */
    public interface SpanCountProvider {
        int getSpanCount();
    }

    /**
     * Marker with no methods: only whether a load-more view is set matters to the counts and
     * types.
     */
    public interface LoadMoreView {
    }


}
