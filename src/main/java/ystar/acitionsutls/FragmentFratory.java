package ystar.acitionsutls;

import androidx.fragment.app.Fragment;

import ystar.acitionsutls.action1.Action1BottomFragment;
import ystar.acitionsutls.action1.Action1Fragment;
import ystar.acitionsutls.action2.Action2BottomFragment;
import ystar.acitionsutls.action2.Action2Fragment;
import ystar.acitionsutls.homefragment.Action2HomeFragment;
import ystar.acitionsutls.homefragment.ActionHomeBottomFragment;
import ystar.framgent.createfragment.FramentCreateAction;

/**
 * Picks the fragments of an activity screen by the activity's type: 1 works voting, 2 option
 * voting; 10000 + type is the page that submits a work for that type; 0 is the activity home page.
 * Returns null for a type it does not know.
 */
public class FragmentFratory {
    /** works voting */
    public static final int TYPE_WORKS = 1;
    /** option voting */
    public static final int TYPE_OPTION = 2;
    /** the activity home page */
    public static final int TYPE_HOME = 0;
    /** offset of the create pages */
    public static final int CREATE = 10000;

    /** The content fragment. */
    public Fragment getFrament(int type) {
        // Only works voting has a create page. CREATE + TYPE_OPTION and any other type give null,
        // so callers must handle null.
        switch (type) {
            case TYPE_WORKS:
                return new Action1Fragment();
            case TYPE_OPTION:
                return new Action2Fragment();
            // 10000 + 1 = 10001.
            case CREATE + TYPE_WORKS:
                return new FramentCreateAction();
            default:
                return null;
        }
    }

    /** The bottom bar fragment. */
    public Fragment getbottomFrament(int type) {
        // Home (0) gets a bottom bar here but no content fragment; its content comes from
        // getHomeFrament.
        switch (type) {
            case TYPE_HOME:
                return new ActionHomeBottomFragment();
            case TYPE_WORKS:
                return new Action1BottomFragment();
            case TYPE_OPTION:
                return new Action2BottomFragment();
            default:
                return null;
        }
    }

    /** The home page content fragment. */
    public Fragment getHomeFrament(int type) {
        // Any type other than 0 gives null.
        if (type == TYPE_HOME) {
            return new Action2HomeFragment();
        }
        return null;
    }
}
