// Stand-in for a small back-handling library that isn't served: hands the back press to the
// visible fragment that is a BackHandler, else pops the back stack.
package com.backguard.lib.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.fragment.back.handler.BackHandler;

import java.util.List;

public final class BackPressGuard {
    private BackPressGuard() {
    }

    /**
     * Visible fragments that implement BackHandler get the press, top first; if none takes it, the
     * back stack pops (true). False when nothing was done, so the activity's default runs.
     */
    public static boolean intercept(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible() && fragment instanceof BackHandler) {
                if (((BackHandler) fragment).onBackPressed()) {
                    return true;
                }
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }
}
