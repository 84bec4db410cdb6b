/*
 * Pairs the home fragment's presenter and view types; neither interface adds methods beyond its
 * base contract.
 */
package ystar.acitionsutls.homefragment;

import com.cr.nxjyz_android.base.BasePresenter;
import com.cr.nxjyz_android.base.BaseView;

public class Action2HomeContract_home {
    public interface Presenter extends BasePresenter<View> {
      
    }

    

    public interface View extends BaseView {
       

        
    }
}
