package app.home;

import store.AppState;

/**
 * Holds the one AppState that MainActivity fills and the feed, its listeners and LikeActivity read.
 */
public final class AppGlobals {
    /**
     * One shared instance for the whole process, so every screen sees the same AppState.
     */
    public static final AppGlobals stateHolder = new AppGlobals();

    /**
     * Final, so all readers keep the same state; only its fields change.
     */
    public final AppState value = new AppState();
}
