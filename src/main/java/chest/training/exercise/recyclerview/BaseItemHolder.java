/*
 * View holder that keeps its item view as rootView, plus two insertion-ordered sets of positions
 * for selected and checked state; the adapter here wraps its special and default rows in it.
 */
package chest.training.exercise.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.util.LinkedHashSet;

public class BaseItemHolder extends RecyclerView.ViewHolder {

    public final LinkedHashSet<Integer> selectedPositions = new LinkedHashSet<>();

    public final LinkedHashSet<Integer> checkedPositions = new LinkedHashSet<>();

    private final SparseArray<View> viewCache = new SparseArray<>();

    public View rootView;

    public BaseItemHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

}
