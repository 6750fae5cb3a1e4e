/*
 * Plays a video whose address arrives in the "WXIMVIDEOURL" intent extra and then fits its frame
 * container to the video's shape. initData starts playback at once while a background thread reads
 * the rotation, width and height with MediaMetadataRetriever. That thread always hands the three
 * numbers, or zeros on failure, to MyHandler in a Bundle. MyHandler passes them to
 * workVideoShowFun if the activity is still reachable. workVideoShowFun posts its sizing work to
 * the frame so it runs against the frame's laid-out width.
 */
package com.lanmerio.pethospital.page;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.widget.FullScreenVideoView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class IMVideoPlayActivity extends BaseActivity {

    @BindView(R.id.imvideo_play_vv)
    public FullScreenVideoView imvideo_play_vv;
    @BindView(R.id.fl_video_view)
    public FrameLayout mFlVideo;
    private MyHandler myHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imvideoplay;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("正在播放");

        // The handler must exist before the metadata thread starts, because that thread's finally
        // block sends through myHandler.
        myHandler = new MyHandler(this);

        String videoPath = getIntent().getStringExtra("WXIMVIDEOURL");
        // The metadata read runs alongside playback, so the frame may be resized after the video
        // has already started showing.
        getVideoWidthAndHeightAndVideoTimes(videoPath);

        Uri videoUrl = Uri.parse(videoPath);

        // Attaches the platform's standard play, pause and seek controls to the view.
        imvideo_play_vv.setMediaController(new MediaController(this));

        imvideo_play_vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        imvideo_play_vv.setVideoURI(videoUrl);

        imvideo_play_vv.start();

    }

    /**
     * 根据视屏原始宽高 和旋转角度来调整视频显示的大小以及 父布局 画布的宽高
     *
     * @param videoWidth    视频原始宽度
     * @param videoHeight   视频原始高度
     * @param videoRotation 视频旋转角度
     */
    private void workVideoShowFun(int videoWidth, int videoHeight, int videoRotation) {
        // Posting to the frame defers the work to its message queue, so getWidth is read after the
        // frame has been laid out rather than while it may still be 0.
        mFlVideo.post(() -> {
            int videoWidth1 = videoWidth;
            int videoHeight1 = videoHeight;
            int showWidth = mFlVideo.getWidth();
            int fatherShowHeight;

            // At 90 or 270 degrees the picture is shown sideways, so the sides are swapped to
            // describe what is displayed: a 1280x720 file with rotation 90 becomes 720 wide and
            // 1280 high.
            if (videoRotation == 90 || videoRotation == 270) {
                int temp = videoWidth1;
                videoWidth1 = videoHeight1;
                videoHeight1 = temp;
            }

            // Failed metadata arrives as all zeros; forcing width to 1 avoids dividing by zero,
            // and height 0 then yields fatherShowHeight 0, which skips the resize below.
            if (videoWidth1 == 0) {
                videoWidth1 = 1;
            }

            // Frame height keeps the video's aspect at the frame's width: a 1920x1080 video in a
            // 1080-pixel-wide frame gives 1080 / 1920 * 1080 = 607.
            fatherShowHeight = (int) ((videoHeight1 * 1F / videoWidth1 * 1F) * showWidth);

            // Only landscape videos resize the frame; portrait or square videos keep the layout's
            // own size. The cast requires the frame's parent to be a LinearLayout.
            if (videoWidth1 > videoHeight1 && fatherShowHeight > 0) {
                //代表视频宽度是重点 需要全版显示 高则被压缩 视频播放时上下会有大片空白区域 所以此时 应调整父布局的高度 让其高度等比缩放 使其视频呈现的时候不留空挡
                LinearLayout.LayoutParams video_playerParams = (LinearLayout.LayoutParams) mFlVideo.getLayoutParams();
                video_playerParams.width = showWidth;
                video_playerParams.height = fatherShowHeight;
                mFlVideo.setLayoutParams(video_playerParams);
            }
        });
    }

    /**
     * 获取视频相关的信息  旋转角度 宽 高
     *
     * @param mUri 视频地址
     */
    private void getVideoWidthAndHeightAndVideoTimes(final String mUri) {
        // The source is set and the metadata is read on the worker thread below.
        final MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        // The source is read off the calling thread because setDataSource on a network address can
        // block while it fetches.
        new Thread() {
            @Override
            public void run() {
                super.run();
                int videoWidth = 0, videoHeight = 0;
                int videoRotation = 0;

                try {
                    mmr.setDataSource(mUri, new HashMap<String, String>());
                    // extractMetadata returns null for an absent key, and parseInt then throws
                    // NumberFormatException, which the catch below turns into all zeros.
                    videoRotation = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } catch (Exception e) {
                    // 信息读取失败时全部按 0 处理
                    videoRotation = 0;
                    videoWidth = 0;
                    videoHeight = 0;
                } finally {
                    try {
                        // Releasing in finally frees the retriever whether reading succeeded or
                        // failed.
                        mmr.release(); // declares IOException on newer SDKs
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Sending from finally means the handler gets exactly one message per read,
                    // success or not.
                    Message message = myHandler.obtainMessage();

                    Bundle bundle = new Bundle();
                    bundle.putInt("videoRotation", videoRotation);
                    bundle.putInt("videoWidth", videoWidth);
                    bundle.putInt("videoHeight", videoHeight);

                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Static with a weak reference, so a queued message does not keep a closed activity alive; a
     * cleared reference makes handleMessage do nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<IMVideoPlayActivity> imVideoPlayActivityWeakReference;

        public MyHandler(IMVideoPlayActivity activity) {
            imVideoPlayActivityWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                Bundle bundle = msg.getData();

                if (bundle != null) {
                    int videoWidth = bundle.getInt("videoWidth");
                    int videoHeight = bundle.getInt("videoHeight");
                    int videoRotation = bundle.getInt("videoRotation");

                    IMVideoPlayActivity activity = imVideoPlayActivityWeakReference.get();
                    if (activity != null) {
                        // Runs on the looper of the thread that created the handler, the same
                        // thread that called initData.
                        activity.workVideoShowFun(videoWidth, videoHeight, videoRotation);
                    }
                }
            }
        }
    }


}
