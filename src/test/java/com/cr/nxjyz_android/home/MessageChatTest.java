/*
 * Exercises the message centre (InfoActivity), a notice detail and ChatActivity over two channels
 * from the stub server: HTTP answers, and a websocket whose frames() records what the app sent
 * while push() delivers a server frame to the app. setUp serves an empty home page, sets socket
 * room 1 and clears the recorded frames. tearDown releases the YstarSocketManger instance, so each
 * test starts from a released manager. Tests wait with Backend.await on shown text or frame
 * contents, since both HTTP and socket traffic arrive asynchronously, then check request query
 * parameters.
 */
package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.MsgDetailActivity;
import com.deao.ystar.lib_socket.YstarSocketManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import ystar.activitiy.chat.ChatActivity;
import ystar.activitiy.chat.MessageKeyBoad;
import ystar.activitiy.infomation.InfoActivity;

/** The message centre, live over the websocket, and chat with a teacher. */
@RunWith(RobolectricTestRunner.class)
public class MessageChatTest {

    /**
     * Conversation-list endpoint of the message centre; tests answer it again to change the rows
     * it returns.
     */
    private static final String LIST = "app/socket_netty/chatting/student/list";
    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
        server.answer("app/platform/appProgramaPage/homePage", "[]");
        // Room 1 matches the roomid extra the chat tests pass; clearing frames leaves only this
        // test's socket traffic to match.
        server.socket().setLoginReply(null);
        server.socket().setRoomId(1);
        server.socket().frames().clear();
    }

    @After
    public void tearDown() {
        // The socket manager is a shared instance, so it is released here rather than left for the
        // next test.
        YstarSocketManger.getInstance().realseSocket();
    }

    /**
     * One conversation row whose id fills both chattingListId and chattingMasterId; msgType picks
     * the kind, e.g. 2 is shown as 通知公告, 3 as 系统消息, and 1 is a chat row that offers 删除.
     */
    private static String conversation(int id, int type, String last) {
        return "{\"chattingListId\":" + id + ",\"chattingMasterId\":" + id + ",\"msgType\":" + type
                + ",\"unread\":1,\"createTimestamp\":\"10:00\",\"lastContent\":\"" + last + "\",\"courseName\":\"Java程序设计\"}";
    }


    @Test
    public void messageCentreReloadsWhenTheSocketPushesAMessage() {
        // The first list holds a single notice, conversation 1.
        server.answer(LIST, "{\"total\":1,\"chattingListVoList\":[" + conversation(1, 2, "期末考试安排") + "]}");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        Backend.await(() -> Ui.shown(info).contains("期末考试安排"));
        assertTrue(Ui.shown(info).contains("通知公告"));
        // the page logs in on the socket with the user's token
        Backend.await(() -> server.socket().frames().stream().anyMatch(f -> f.contains("App t-home")));

        // The new list is registered before the push, because the page reloads the list when the
        // push arrives and would otherwise fetch the old answer.
        server.answer(LIST, "{\"total\":2,\"chattingListVoList\":[" + conversation(2, 3, "系统升级通知") + ","
                + conversation(1, 2, "期末考试安排") + "]}");
        // A frame with codeId 200 is a pushed message, and receiving it makes the page load the
        // list again.
        server.socket().push("{\"codeId\":200,\"chattingMasterId\":2,\"content\":\"{}\",\"sendTime\":1}");
        Backend.await(() -> Ui.shown(info).contains("系统升级通知"));
        assertTrue(Ui.shown(info).contains("系统消息"));
    }

    @Test
    public void messageCentreShowsTheEmptyViewWhenTheListFails() {
        // A 500 on the list must leave the empty view showing instead of rows.
        server.answerError(LIST, 500, "服务繁忙");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        Backend.await(() -> info.findViewById(R.id.rl_empty).isShown());
    }

    @Test
    public void messageDetailShowsTheNotice() {
        server.answer("app/student/appMsg/detail", "{\"title\":\"放假通知\",\"content\":\"<p>1月20日起放假</p>\",\"createTime\":\"2026-01-10\"}");
        // The long id extra 7 is sent as the id query parameter "7".
        Intent intent = new Intent(App.getContext(), MsgDetailActivity.class).putExtra("id", 7L);
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("放假通知"));
        assertTrue(Ui.shown(detail).contains("2026-01-10"));
        assertEquals("7", server.last("app/student/appMsg/detail").url.queryParameter("id"));
    }

    @Test
    public void typedChatMessageReachesTheServer() {
        // An empty history, so the only chat line shown later is the relayed one.
        server.answer("app/socket_netty/chatting/student/chattingRecords/list", "[]");
        Intent intent = new Intent(App.getContext(), ChatActivity.class)
                .putExtra("roomid", "1").putExtra("tid", "8").putExtra("pid", "3").putExtra("cid", "4")
                .putExtra("courssename", "Java程序设计").putExtra("iscreate", false);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // connected and logged in (the stand-in answers the login frame with codeId 1001 for room 1)
        Backend.await(() -> server.last("app/socket_netty/chatting/student/chattingRecords/list") != null);
        // The roomid extra "1" is sent as chattingMasterId.
        assertEquals("1", server.last("app/socket_netty/chatting/student/chattingRecords/list").url.queryParameter("chattingMasterId"));

        MessageKeyBoad keys = chat.findViewById(R.id.messagekey);
        keys.etSend.setText("老师好，第三章的作业什么时候交？");
        // After sending, the input is cleared and the text goes out in a socket frame, both
        // checked below.
        keys.btnFasong.performClick();
        Backend.await(() -> server.socket().frames().stream().anyMatch(f -> f.contains("第三章的作业什么时候交")));
        assertEquals("", keys.etSend.getText().toString());
        // the page adds no row of its own: the line shows once the server relays it to the room (own side, userType 1)
        server.socket().push("{\"codeId\":200,\"chattingMasterId\":1,\"sendTime\":1,\"content\":"
                + "\"{\\\"contentType\\\":1,\\\"userType\\\":1,\\\"content\\\":\\\"老师好，第三章的作业什么时候交？\\\",\\\"createTimestamp\\\":1}\"}");
        Backend.await(() -> Ui.shown(chat).contains("老师好，第三章的作业什么时候交？"));
        // The line lands in tv_content_myself, the user's own side, because the relayed content
        // has userType 1.
        assertEquals(R.id.tv_content_myself, Ui.withText(chat.getWindow().getDecorView(), "第三章的作业").getId());
    }

    @Test
    public void closedChatDoesNotLogInAgainWhenTheSocketReconnects() {
        server.answer("app/socket_netty/chatting/student/chattingRecords/list", "[]");
        server.answer(LIST, "{\"total\":0,\"chattingListVoList\":[]}");
        Intent intent = new Intent(App.getContext(), ChatActivity.class)
                .putExtra("roomid", "1").putExtra("tid", "8").putExtra("pid", "3").putExtra("cid", "4")
                .putExtra("courssename", "Java程序设计").putExtra("iscreate", false);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Frames containing T8 are the chat's own login, the ones that must not reappear on the
        // new socket below.
        Backend.await(() -> server.socket().frames().stream().anyMatch(f -> f.contains("T8")));
        // Destroying the chat sends a frame containing exit_666, awaited before the frames are
        // cleared.
        chat.pause().stop().destroy();
        Backend.await(() -> server.socket().frames().stream().anyMatch(f -> f.contains("exit_666")));
        server.socket().frames().clear();
        // the message centre opens a new socket; only its own login goes out on it
        Robolectric.buildActivity(InfoActivity.class).setup();
        Backend.await(() -> server.socket().frames().stream().anyMatch(f -> f.contains("App t-home")));
        // Only the message centre's login (App t-home) may go out on the new socket.
        assertFalse(server.socket().frames().stream().anyMatch(f -> f.contains("T8")));
    }

    @Test
    public void chatOpenedFromTheMessageCentreShowsItsHistory() {
        server.answer(LIST, "{\"total\":1,\"chattingListVoList\":[" + conversation(4, 1, "作业已收到") + "]}");
        server.answer("app/socket_netty/chatting/student/chattingRecords/list",
                "[{\"contentType\":1,\"userType\":2,\"content\":\"作业周五前交\",\"createTimestamp\":1}]");
        // Room 4 matches conversation 4, which is tapped below.
        server.socket().setRoomId(4);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        Backend.await(() -> Ui.shown(info).contains("作业已收到"));
        Backend.await(() -> server.socket().frames().stream().anyMatch(f -> f.contains("App t-home")));
        // the room logs in again on the message centre's open socket
        androidx.recyclerview.widget.RecyclerView list = info.findViewById(R.id.m_recyclerview);
        // The tap on lin_content of row 0 only records an intent, so the chat is built from it
        // next.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Backend.await(() -> Ui.shown(chat).contains("作业周五前交"));
        // The history request carries the tapped conversation's chattingMasterId 4.
        assertEquals("4", server.last("app/socket_netty/chatting/student/chattingRecords/list").url.queryParameter("chattingMasterId"));
    }

    @Test
    public void deletingAChatConversationRemovesItsRow() {
        server.answer(LIST, "{\"total\":2,\"chattingListVoList\":[" + conversation(4, 1, "作业已收到") + ","
                + conversation(1, 2, "期末考试安排") + "]}");
        // The delete answer has a null body.
        server.answer("app/socket_netty/chatting/delete/chattingList", "null");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        Backend.await(() -> Ui.shown(info).contains("作业已收到"));
        // only chat rows (type 1) offer 删除
        androidx.recyclerview.widget.RecyclerView list = info.findViewById(R.id.m_recyclerview);
        // Row 1 is msgType 2, a notice, so its delete menu is GONE.
        assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_meun).getVisibility());
        // Tapping the menu on row 0, chat 4, sends the delete and must drop that row while the
        // notice stays.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_meun).performClick();
        Backend.await(() -> !Ui.shown(info).contains("作业已收到"));
        assertEquals("4", server.last("app/socket_netty/chatting/delete/chattingList").url.queryParameter("chattingListId"));
        assertTrue(Ui.shown(info).contains("期末考试安排"));
    }
}
