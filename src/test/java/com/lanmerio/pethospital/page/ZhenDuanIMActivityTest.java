/*
 * Tests of the consultation chat screen. They check which messages it shows for one consultation,
 * how the assistant chat ends on a code 7 message, how a picked image is uploaded and sent, how
 * the image and video viewers open, and the read-only history of a finished consultation. Messages
 * travel as custom elements whose JSON parses into ImMessageTypeBean, which carries an order ID
 * and a code (1 text, 2 image, 3 video in these tests). The shared helpers open a chat from the
 * main screen's list, type and send text, read the newest message to a peer, and list what each
 * row shows.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static com.lanmerio.pethospital.page.MainInfoFragmentTest.ASSISTANT;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.ASSISTANT_GUID;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.DOCTOR;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.DOCTOR_GUID;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.consultation;
import static com.lanmerio.pethospital.page.MainInfoFragmentTest.deliver;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhenDuanIMActivityTest {

    @Before
    public void setUp() {
        StandIn.playableSound();
    }

    @After
    public void dropPendingAnswers() {
        StandIn.dropPendingAnswers();
    }

    @Test
    public void chatWithTheDoctorShowsOnlyThisConsultationsMessages() throws Exception {
        JSONObject me = StandIn.signIn();
        // A second customer's consultation with the same doctor shows that messages from the same
        // peer stay out of this chat when they belong to another order.
        String id = consultation(me), other = consultation(StandIn.register(StandIn.newPhone()));
        StandIn.call("/stub/accept", "ID", id, "StaffID", DOCTOR);
        StandIn.call("/stub/accept", "ID", other, "StaffID", DOCTOR);
        ZhenDuanIMActivity chat = openChat(R.id.maininfo_item_yishi_rl);
        // The number of messages with the doctor before sending, up to 1000; sending a blank text
        // must leave it unchanged.
        int sent = V2TIMManager.getMessageManager().getC2CMessages(DOCTOR_GUID, 1000, null).size();
        send(chat, " ");
        assertEquals(sent, V2TIMManager.getMessageManager().getC2CMessages(DOCTOR_GUID, 1000, null).size());

        send(chat, "它不吃饭");
        // The sent message carries this consultation's order ID and code 1, with its text
        // Base64-encoded UTF-8.
        ImMessageTypeBean mine = last(DOCTOR_GUID);
        assertEquals(id, mine.getOrderID());
        assertEquals(1, mine.getCode());
        assertEquals("它不吃饭", new String(Base64.getDecoder().decode(mine.getMessageContent()), "UTF-8"));
        // Both replies come from the same doctor GUID, and only the one tagged with this order ID
        // may appear.
        deliver(DOCTOR_GUID, id, 1, "请拍张照片");
        deliver(DOCTOR_GUID, other, 1, "别的咨询");
        StandIn.waitUntil(() -> shown(chat).contains("请拍张照片"));
        // The list holds exactly the sent text and then the reply, with nothing from the other
        // consultation.
        assertEquals(Arrays.asList("它不吃饭", "请拍张照片"), shown(chat));
    }

    @Test
    public void chatWithTheAssistantUntilCode7EndsIt() throws Exception {
        String id = consultation(StandIn.signIn());
        StandIn.call("/stub/accept", "ID", id, "StaffID", DOCTOR);
        StandIn.call("/stub/accept", "ID", id, "StaffID", ASSISTANT);
        ZhenDuanIMActivity chat = openChat(R.id.maininfo_item_zhuli_rl);
        deliver(ASSISTANT_GUID, id, 1, "我是张助理");
        StandIn.waitUntil(() -> shown(chat).contains("我是张助理"));
        // The toolbar shows the assistant's name, and it is checked again after the chat has
        // ended.
        assertEquals("张助理", chat.toolbar_mid_title.getText().toString());

        StandIn.call("/stub/end", "ID", id, "StaffID", ASSISTANT);
        deliver(ASSISTANT_GUID, id, 7, null);
        // After the server ends the consultation and a code 7 message without text arrives, the
        // finish bar shows and the input bar is hidden.
        StandIn.waitUntil(() -> chat.mLlFinish.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.chat_layout.getInputLayout().getVisibility());
        assertEquals("张助理", chat.toolbar_mid_title.getText().toString());
    }

    @Test
    public void aPickedImageIsUploadedAndSentAndImagesAndVideosOpenTheirViewers() throws Exception {
        String id = consultation(StandIn.signIn());
        StandIn.call("/stub/accept", "ID", id, "StaffID", DOCTOR);
        ZhenDuanIMActivity chat = openChat(R.id.maininfo_item_yishi_rl);
        ViewGroup input = chat.chat_layout.getInputLayout();
        ((ViewGroup) input.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) input.getChildAt(1)).getChildAt(0).performClick();
        // Tapping the first child of the input's first and second rows reaches
        // PictureSelectorActivity.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // A temp file of six known bytes, so the uploaded file can be compared byte for byte.
        File picture = File.createTempFile("pet", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(picture.getPath());
        picked.setMimeType("image/jpeg");
        // The picker's result goes straight to its static listener, as if the file had been chosen
        // in PictureSelectorActivity.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // Code 2 with this order ID marks the image message, and its ImageURL must serve exactly
        // the bytes written.
        StandIn.waitUntil(() -> last(DOCTOR_GUID).getCode() == 2 && id.equals(last(DOCTOR_GUID).getOrderID()));
        String url = last(DOCTOR_GUID).getImageURL();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // A code 3 message with a video URL, delivered from the doctor, so the list shows an image
        // row followed by a video row.
        ImMessageTypeBean video = new ImMessageTypeBean();
        video.setOrderID(id);
        video.setCode(3);
        video.setVideoURL("https://files.hospital-app.example/Upload/PetHospital/cat.mp4");
        V2TIMManager.deliverC2CCustomMessage(DOCTOR_GUID, GsonUtil.GsonString(video).getBytes("UTF-8"));
        StandIn.waitUntil(() -> shown(chat).equals(Arrays.asList("[图片]", "[视频]")));
        RecyclerView messages = chat.chat_layout.getMessageLayout();
        messages.getChildAt(0).findViewById(R.id.im_message_type_img).performClick();
        Intent image = shadowOf(chat).getNextStartedActivity();
        // The image viewer gets the uploaded URL in the WXIMAGESHOW extra.
        assertEquals(url, image.getStringExtra("WXIMAGESHOW"));
        Robolectric.buildActivity(IMImageShowActivity.class, image).setup();
        messages.getChildAt(1).findViewById(R.id.im_message_type_video_rl).performClick();
        IMVideoPlayActivity player = Robolectric.buildActivity(IMVideoPlayActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Once built, the player is set to the delivered URL and is playing.
        assertEquals(video.getVideoURL(), shadowOf(player.imvideo_play_vv).getVideoURIString());
        assertTrue(player.imvideo_play_vv.isPlaying());
    }

    @Test
    public void aFinishedChatShowsTheConsultationsHistoryReadOnly() throws Exception {
        JSONObject me = StandIn.signIn();
        String id = consultation(me), guid = me.getJSONObject("CustomerInfo").getString("GUID");
        StandIn.call("/stub/accept", "ID", id, "StaffID", DOCTOR);
        List<String> older = new ArrayList<>();
        // 22 older text messages, then three more below, give 25 in all, of which the first page
        // shows the newest 20.
        for (int i = 1; i <= 22; i++) {
            older.add("第" + i + "条");
            StandIn.call("/stub/message", "OrderID", id, "From", DOCTOR_GUID, "To", guid, "MsgContent", "第" + i + "条");
        }
        StandIn.call("/stub/message", "OrderID", id, "From", guid, "To", DOCTOR_GUID, "MsgContent", "它不吃饭");
        // MsgType 2 with an ImageURL is shown as [图片] rather than as text.
        StandIn.call("/stub/message", "OrderID", id, "From", DOCTOR_GUID, "To", guid, "MsgType", "2", "ImageURL", "https://files.hospital-app.example/x.jpg");
        StandIn.call("/stub/message", "OrderID", id, "From", DOCTOR_GUID, "To", guid, "MsgContent", "多休息");
        // The consultation is ended before the chat opens, so the chat opens with IM_UI_TYPE 1.
        StandIn.call("/stub/end", "ID", id, "StaffID", DOCTOR);
        ZhenDuanIMActivity chat = openChat(R.id.maininfo_item_yishi_rl);
        assertEquals(1, chat.getIntent().getIntExtra("IM_UI_TYPE", 0));
        StandIn.waitUntil(() -> shown(chat).size() == 20);
        List<String> all = new ArrayList<>(older);
        all.addAll(Arrays.asList("它不吃饭", "[图片]", "多休息"));
        // subList(5, 25) is the last 20 of the 25: 第6条 to 第22条, then the three newest.
        assertEquals(all.subList(5, 25), shown(chat));
        // scrolled to the top, the next page of older messages goes in front of those shown
        MainInfoFragmentTest.pullDown(chat.chat_layout.getMessageLayout());
        // Pulling down loads the remaining 5 in front, giving all 25 in order.
        StandIn.waitUntil(() -> shown(chat).size() == 25);
        assertEquals(all, shown(chat));
        // Read-only: the input bar is gone and the finish bar shows.
        assertEquals(View.GONE, chat.chat_layout.getInputLayout().getVisibility());
        assertEquals(View.VISIBLE, chat.mLlFinish.getVisibility());
    }

    // ---- shared by the consultation tests

    /** The stored user's MainActivity, logged in to IM; tab 3's only row; that view tapped: the chat it opens. */
    static ZhenDuanIMActivity openChat(int rowView) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat is opened only once the IM login user equals the GUID kept under USER_GUID_TIP,
        // so it runs as this customer.
        StandIn.waitUntil(() -> V2TIMManager.getInstance().getLoginUser() != null
                && V2TIMManager.getInstance().getLoginUser().equals(LocalSpDataManager.getManager(main).getStringData("USER_GUID_TIP")));
        // rowView picks which chat the row opens; these tests pass the doctor or the assistant
        // view.
        MainInfoFragmentTest.openList(main, 1).getChildAt(0).findViewById(rowView).performClick();
        ZhenDuanIMActivity chat = Robolectric.buildActivity(ZhenDuanIMActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the chat's posted start-up work run before the test uses it.
        ShadowLooper.idleMainLooper();
        return chat;
    }

    static void send(ZhenDuanIMActivity chat, String text) {
        // The bar's children are read by position: index 1 is the text field and index 2 the view
        // whose click sends it.
        ViewGroup bar = (ViewGroup) chat.chat_layout.getInputLayout().getChildAt(0);
        ((EditText) bar.getChildAt(1)).setText(text);
        bar.getChildAt(2).performClick();
    }

    /** The newest message of the conversation with that peer (an empty one if none). */
    static ImMessageTypeBean last(String peer) {
        // Asks for a single message; its custom bytes are decoded with the platform charset and
        // parsed by Gson.
        List<V2TIMMessage> messages = V2TIMManager.getMessageManager().getC2CMessages(peer, 1, null);
        return messages.isEmpty() ? new ImMessageTypeBean()
                : GsonUtil.GsonToBean(new String(messages.get(0).getCustomElem().getData()), ImMessageTypeBean.class);
    }

    /** What each row of the chat shows: its text, [图片], [视频], or the title of a result card. */
    static List<String> shown(ZhenDuanIMActivity chat) {
        RecyclerView messages = StandIn.laidOut(chat.chat_layout.getMessageLayout());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < messages.getChildCount(); i++) {
            View row = messages.getChildAt(i);
            // The checks run in order: image, video, the ll1 card's content, then plain text.
            // isShown also requires every parent to be visible, so hidden layouts inside a row are
            // skipped.
            rows.add(row.findViewById(R.id.im_message_type_img).isShown() ? "[图片]"
                    : row.findViewById(R.id.im_message_type_video_rl).isShown() ? "[视频]"
                    : row.findViewById(R.id.im_message_type_ll1).isShown() ? StandIn.text(row, R.id.im_message_type_content)
                    : StandIn.text(row, R.id.im_message_type_text));
        }
        return rows;
    }
}
