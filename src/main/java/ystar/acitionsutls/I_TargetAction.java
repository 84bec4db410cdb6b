package ystar.acitionsutls;

import android.view.View;

/**
 * A section of an activity page that builds its own view.
 */
public interface I_TargetAction {
    /**
     * Builds and returns this section's root view.
     */
    View initview();
}
