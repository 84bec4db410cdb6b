package ystar.acitionsutls;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the activity page sections: keeps the host activity and its shared ActionViewModel.
 */
public abstract class BaseAction {
    protected FragmentActivity mActivity;
    protected ActionViewModel model;

    public BaseAction(FragmentActivity mActivity) {
        this.mActivity = mActivity;
        // Scoped to the activity, so every section and fragment of that activity shares one
        // ActionViewModel.
        this.model = new ViewModelProvider(mActivity).get(ActionViewModel.class);
    }
}
