/*
 * Holds one LiveData with the latest parsed socket message, set by InfoController and observed by
 * InfoActivity.
 */
package ystar.activitiy.infomation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ystar.activitiy.chat.MessageData;

public class InfoViewMOdel extends ViewModel {
    MutableLiveData<MessageData> messageDataMutableLiveData = new MutableLiveData<>();
    public InfoViewMOdel() {
        super();
    }


}
