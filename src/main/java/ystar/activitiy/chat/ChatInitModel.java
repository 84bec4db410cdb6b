/*
 * Holds one chat room's identifiers and the LiveData streams through which the socket controller,
 * the chat controller and the view exchange results. Its ids and streams are package-private
 * fields that other classes in this package read and write directly, so this model is the shared
 * state of the chat screen.
 */
package ystar.activitiy.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.ystar_network.rx.ResponeThrowable;

import java.util.List;

public class ChatInitModel extends ViewModel {
    MutableLiveData<Boolean> isgethistopy=new MutableLiveData();
    /**
     * The pid, tid and cid fields are read by ChatSocketController every time it builds an
     * outgoing message, so they must be set before the socket logs in.
     */
    String roomid;
    String tid;
    String pid;
    String cid;//课节id
    boolean iscreate;
    MutableLiveData<Boolean> isloginSuc =new MutableLiveData<>();
    MutableLiveData<Boolean> issuc =new MutableLiveData<>();
    MutableLiveData<String> errormsg =new MutableLiveData<>();
    MutableLiveData<Integer> Banned =new MutableLiveData<>();
    MutableLiveData<ResponeThrowable> responeThrowableMutableLiveData=new MutableLiveData<>();
    /**
     * Observed by ChatFrament; each value's content is itself JSON for one ContentBean.
     */
    MutableLiveData<MessageData> Messdata=new MutableLiveData<>();
    MutableLiveData<List<ContentBean>> listMutableLiveData=new MutableLiveData<>();
    /**
     * Holds older history pages, which the view prepends to the list; an empty list also tells the
     * view to turn off pull-to-refresh.
     */
    MutableLiveData<List<ContentBean>> listMutableLiveDataoth=new MutableLiveData<>();
    MutableLiveData<String> roomclassid=new MutableLiveData<>();
    /**
     * Receives each parsed socket frame from ChatSocketController.onMessage, and it can be null
     * when a frame could not be parsed.
     */
    public MutableLiveData<MessageData> messageDataMediatorLiveData=new MutableLiveData<>();

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
    public void setTid(String tid) {
        this.tid = tid;

    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setIscreate(boolean iscreate) {
        this.iscreate = iscreate;
    }
}
