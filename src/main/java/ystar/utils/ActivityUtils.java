package ystar.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment helpers for activities.
 */
public class ActivityUtils {

    /** Adds fragment into the container frameId; nothing happens when fragment is null. */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add() takes no tag, so calling this twice stacks two fragments in the same container.
        transaction.add(frameId, fragment);
        // commit() runs later on the main thread, and it throws if called after the activity has
        // saved its state.
        transaction.commit();
    }
}
