/*
 * Loading operations that AppDialogPresenter performs for the selection dialog's option lists.
 */
package ystar.activitiy.credit;

import com.cr.nxjyz_android.base.Base2Activity;

public interface AppDialogService {
  void getPro(Base2Activity mActiviity);
  void getTheather(Base2Activity mActiviity) ;
  void getitem(Base2Activity mActiviity,String id);
  void search() ;
}
