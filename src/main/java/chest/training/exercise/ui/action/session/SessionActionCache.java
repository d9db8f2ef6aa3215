/*
 * Process-wide singleton holding a course and its list of actions. `replaceActions` swaps the
 * list's contents in place and ignores a null argument, and `clearActions` empties the list.
 */
package chest.training.exercise.ui.action.session;

import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练会话动作缓存
 */
public class SessionActionCache {
    private static SessionActionCache sInstance;
    public SportsCourse course;
    public ArrayList<SportsAction> actions = new ArrayList<>();

    /**
     * The instance is created lazily with a check, then a lock, then a second check, so concurrent
     * first calls build only one instance.
     */
    public static SessionActionCache getInstance() {
        if (sInstance == null) {
            synchronized (SessionActionCache.class) {
                if (sInstance == null) {
                    sInstance = new SessionActionCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * The same `ArrayList` object is refilled rather than replaced, so any code already holding
     * `actions` sees the new contents.
     */
    public final void replaceActions(List<SportsAction> actionList) {
        if (actionList != null) {
            actions.clear();
            actions.addAll(actionList);
        }
    }

    public final void clearActions() {
        if (actions != null) {
            actions.clear();
        }
    }
}
