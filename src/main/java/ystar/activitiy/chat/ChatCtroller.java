/*
 * Drives one chat session over a socket. The constructor builds the socket controller, attaches
 * observers to the shared ChatInitModel, then logs in. Incoming messages arrive through
 * messageDataMediatorLiveData and those for another room are dropped. The first code 1001 reply
 * stores the room id and either sends the course message or loads history page 1; code 200
 * messages go to Messdata. History pages come over HTTP into one of two LiveData lists, and each
 * delivery advances page. setMessageKeyBoad wires send, gallery and camera to outgoing messages
 * and must run before a Banned value arrives, since that observer uses the keyboard.
 */
package ystar.activitiy.chat;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.cr.nxjyz_android.base.Base2Activity;
import com.example.ystar_network.java.com.ystar.lib_network.utils.ProgressDialgUtil;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import ystar.apiservice.YstarHttpUtis;
import ystar.utils.ClickUtils;
import ystar.utils.PictureSelectorUtils;
import ystar.utils.UPloadUtils;
import ystar.utils.UpLoadModel;

public class ChatCtroller {
    Base2Activity componentActivity;
    ChatInitModel chatInitModel;


    public ChatSocketController chatSocketController;

    MessageKeyBoad messageKeyBoad;

    public ChatCtroller(Base2Activity mActiviity, ChatInitModel chatInitModel) {

        this.componentActivity = mActiviity;
        this.chatInitModel = chatInitModel;
        chatSocketController = new ChatSocketController(mActiviity, chatInitModel);

        // Listeners are attached before login() starts the socket exchange.
        setLister();
        chatSocketController.login();

    }

    /**
     * Next history page to request; it starts at 1, and each delivered page increments it.
     */
    int page = 1;

    public void getHis() {

        try {
            // The room id is parsed as a number; if it is null or not numeric, the exception is
            // caught and no request is sent.
            gethistory(componentActivity, Long.parseLong(chatInitModel.roomid),
                    page
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void gethistory(Base2Activity mActiviity, long roomid, int page) {

        YstarHttpUtis.getintence()
                .getchattingRecords(roomid, page)
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<List<ContentBean>>() {
                    @Override
                    public void onSuccess(List<ContentBean> model) {
                        // Page 1 is published through listMutableLiveData; every later page goes
                        // through listMutableLiveDataoth.
                        if (page==1){
                            chatInitModel.listMutableLiveData.setValue(model);
                        }else {
                            chatInitModel.listMutableLiveDataoth.setValue(model);
                        }


                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        chatInitModel.responeThrowableMutableLiveData.setValue(throwable);
                    }
                });

    }

    /**
     * Guards the 1001 login reply so it is acted on only once per controller.
     */
    boolean isFirst = true;

    private void setLister() {

chatInitModel.Banned.observe(componentActivity, new Observer<Integer>() {
    @Override
    public void onChanged(Integer type) {
        messageKeyBoad.setIvJinyan(type);
    }
});
        chatInitModel.listMutableLiveData.observe(componentActivity, new Observer<List<ContentBean>>() {
            @Override
            public void onChanged(List<ContentBean> messageModels) {
                // Incremented on every delivery, even an empty list, so the next getHis call asks
                // for the following page.
                page++;



            }
        });
        chatInitModel.listMutableLiveDataoth.observe(componentActivity, new Observer<List<ContentBean>>() {
            @Override
            public void onChanged(List<ContentBean> messageModels) {
                page++;
            }
        });
        chatInitModel.messageDataMediatorLiveData.observe(componentActivity, new Observer<MessageData>() {
            @Override
            public void onChanged(MessageData messagedata) {
                if (messagedata == null) {
                    return;
                }

                // Before a room id is known, as in a new chat, every message passes; afterwards
                // only messages whose ChattingMasterId equals the room id are handled.
                if (!TextUtils.isEmpty(ChatCtroller.this.chatInitModel.roomid)){
                    if (messagedata.getChattingMasterId() != Integer.parseInt(ChatCtroller.this.chatInitModel.roomid)) {
                        return;
                    }
                }

                // Each message's content is parsed as JSON, and its banned value is published,
                // which reaches the keyboard through the Banned observer.
                ContentBean contentBean = GsonUtils.fromJson(messagedata.getContent(), ContentBean.class);
                chatInitModel.Banned.setValue(contentBean.getBanned());


                switch ((int) messagedata.getCodeId()) {
                    case 1001:
                        //登录成功
                        if (isFirst) {
                            chatInitModel.isloginSuc.setValue(true);
                            ChatCtroller.this.chatInitModel.setRoomid(messagedata.getChattingMasterId() + "");
                            // A new chat first announces the course; an existing room loads its
                            // first history page instead.
                            if (ChatCtroller.this.chatInitModel.iscreate) {
                                chatSocketController.sendClassMessage();
                            } else {
                                //查询聊天记录
                                gethistory(componentActivity,Integer.parseInt(ChatCtroller.this.chatInitModel.roomid), page);
                            }

                            isFirst = false;
                        }


                        break;
                    case 200:
                        //聊天消息
                        chatInitModel.Messdata.setValue(messagedata);

                        break;
                }
            }
        });
    }

    public void setMessageKeyBoad(MessageKeyBoad messageKeyBoad) {
        this.messageKeyBoad = messageKeyBoad;
        setMessageKeyBoad();

    }

    private void setMessageKeyBoad() {
        ClickUtils.SetOne(messageKeyBoad.btnFasong, new ClickUtils.CallBack() {
            @Override
            public void onclick() {
                // Input is trimmed before sending, and the field is cleared after the send call.
                String s = messageKeyBoad.etSend.getText().toString().trim();
                chatSocketController.sendTextMessage(s);
                messageKeyBoad.etSend.setText("");
            }
        });
        ClickUtils.SetOne(messageKeyBoad.btnImg, new ClickUtils.CallBack() {
            @Override
            public void onclick() {
                PictureSelectorUtils.PickerSingle(componentActivity, new PictureSelectorUtils.PictureSelectorLister() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        UPloadUtils.getInstance().upLoad(componentActivity, result, new UPloadUtils.ProgressLister() {
                            @Override
                            public void onsubrible() {
                                ProgressDialgUtil.getInstance().create(componentActivity, "发送图片").show();
                            }

                            @Override
                            public void onUpLoadSuc(List<UpLoadModel> pictrueurl, List<UpLoadModel> videourls, List<UpLoadModel> coverlist) {
                                ProgressDialgUtil.getInstance().dismiss();
                                // Only the first uploaded picture's URL is sent, which fits the
                                // single-image picker.
                                chatSocketController.sendImgMessage(pictrueurl.get(0).getUrl());


                            }

                            @Override
                            public void onFinish() {
                                ProgressDialgUtil.getInstance().dismiss();
                            }
                        });

                    }
                });
            }
        });
        ClickUtils.SetOne(messageKeyBoad.btnCamera, new ClickUtils.CallBack() {
            @Override
            public void onclick() {


                PictureSelectorUtils.PickerCamera(componentActivity, new PictureSelectorUtils.PictureSelectorLister() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        UPloadUtils.getInstance().upLoad(componentActivity, result, new UPloadUtils.ProgressLister() {
                            @Override
                            public void onsubrible() {
                                ProgressDialgUtil.getInstance().create(componentActivity, "发送图片").show();
                            }

                            @Override
                            public void onUpLoadSuc(List<UpLoadModel> pictrueurl, List<UpLoadModel> videourls, List<UpLoadModel> coverlist) {
                                // The camera path sends the message before dismissing the dialog;
                                // onFinish also dismisses it.
                                chatSocketController.sendImgMessage(pictrueurl.get(0).getUrl());
                                ProgressDialgUtil.getInstance().dismiss();


                            }

                            @Override
                            public void onFinish() {
                                ProgressDialgUtil.getInstance().dismiss();
                            }
                        });

                    }
                });
            }
        });
    }

}
