// Stand-in for a small back-handling library that isn't served: the interface a fragment
// implements to get the back press before its activity (see BackPressGuard).
package com.fragment.back.handler;

public interface BackHandler {
    /**
     * @return true if the press was taken here, false to let it go on.
     */
    boolean onBackPressed();
}
