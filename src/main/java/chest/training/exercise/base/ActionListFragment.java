/*
 * Base for MVP fragments that show the session's sports actions. initView copies the actions from
 * SessionActionCache into a local list. onCreateView takes the host activity as the Navigator when
 * it implements that interface.
 */
package chest.training.exercise.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.ui.action.contract.BaseActionContract;
import chest.training.exercise.ui.action.navigation.Navigator;
import chest.training.exercise.ui.action.session.SessionActionCache;

import java.util.ArrayList;

public abstract class ActionListFragment<P extends BaseActionContract.BaseActionPresenter, V extends BaseActionContract.BaseActionUi> extends BaseMvpFragment<P, V> {
    protected ArrayList<SportsAction> actions = new ArrayList<>();
    protected Navigator actionCallback;

    @Override
    protected void initView() {
        super.initView();

        // Clearing before copying keeps the list from collecting duplicates when the view is
        // rebuilt. Later changes to the cache are not seen until the next initView.
        actions.clear();
        actions.addAll(SessionActionCache.getInstance().actions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // actionCallback stays null when the host is not a Navigator, so code that navigates
        // through it must check for null first.
        if (getActivity() instanceof Navigator) {
            actionCallback = (Navigator) getActivity();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
