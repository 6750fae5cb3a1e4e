/*
 * Draws one custom chat message row for the consultation IM screen from an ImMessageTypeBean whose
 * code picks the content. onDraw inflates im_message_type into the message view group, stores its
 * sub-views in static fields, and calls setMessageTypeState to show the one matching section
 * before the code-specific work runs. Codes 1, 6 and 7 fill the text view, 2 loads an image with
 * Glide, and 3 fetches a video frame on a background thread through getNetVideoBitmap. Codes 4 and
 * 5 set a title and a click handler that opens a detail page for the order id; other codes get no
 * content.
 */
package com.lanmerio.pethospital.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.bean.ImMessageTypeBean;
import com.lanmerio.pethospital.page.IMChufangResActivity;
import com.lanmerio.pethospital.page.IMImageShowActivity;
import com.lanmerio.pethospital.page.IMVideoPlayActivity;
import com.lanmerio.pethospital.page.IMZhenDuanResActivity;
import com.fenrotor.lib_core.log.LogUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.io.IOException;
import java.util.HashMap;

/**
 * 问诊IM自定义消息的界面绘制：文本、图片、视频、咨询结果与推荐用品
 */
public class ZhenDuanIMMessageUI {
    private static final String TAG = "ZhenDuanIMActivity";
    /**
     * These fields are shared by every call. Each onDraw overwrites them with the views of the row
     * it inflates, and setMessageTypeState reads them, so it must run after those lookups within
     * the same call.
     */
    private static TextView im_message_type_text;
    private static LinearLayout im_message_type_ll1;
    private static ImageView im_message_type_img;
    private static ImageView im_message_type_video_img;
    private static RelativeLayout im_message_type_video_rl;

    public static void onDraw(final Context context, ICustomMessageViewGroup mCustomMessageViewGroup, final ImMessageTypeBean data, String str) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent and not attached, so the layout root's layout_ attributes
        // are not applied; the view joins the row through addMessageContentView.
        View diyView = inflater.inflate(R.layout.im_message_type,null,false);
        mCustomMessageViewGroup.addMessageContentView(diyView);
        im_message_type_ll1 = diyView.findViewById(R.id.im_message_type_ll1);
        im_message_type_text = diyView.findViewById(R.id.im_message_type_text);
        im_message_type_img = diyView.findViewById(R.id.im_message_type_img);
        im_message_type_video_img = diyView.findViewById(R.id.im_message_type_video_img);
        im_message_type_video_rl = diyView.findViewById(R.id.im_message_type_video_rl);
        TextView im_message_type_content = diyView.findViewById(R.id.im_message_type_content);
        TextView im_message_type_chakan = diyView.findViewById(R.id.im_message_type_chakan);

        // Set on every row, though the video section is visible only when code is 3.
        im_message_type_video_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IMVideoPlayActivity.class);
                intent.putExtra("WXIMVIDEOURL",data.getVideoURL());
                context.startActivity(intent);
            }
        });
       setMessageTypeState(data.getCode());
        // Code 1 text arrives Base64-encoded and is decoded with the platform default charset;
        // codes 6 and 7 show fixed end-of-service text. If decoding throws, contentStr stays null
        // and setText shows an empty text.
        if (data.getCode() == 1 || data.getCode() == 6 || data.getCode() == 7) {
            String contentStr = null;
            BASE64Encoder encoder = new BASE64Encoder();
            BASE64Decoder decoder = new BASE64Decoder();
            try {
                //解码
                if (data.getCode() == 6) {
                    contentStr = "医师服务已结束";
                } else if (data.getCode() == 7) {
                    contentStr = "助理服务已结束";
                }else {
                    contentStr = new String(decoder.decodeBuffer(data.getMessageContent()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            LogUtil.i(TAG,"contentStr === "+contentStr);

            im_message_type_text.setText(contentStr);
        }
        if (data.getCode() == 2) {
            RequestOptions requestOptions = new RequestOptions()
                    //指定图片未下载完成之前，先显示一张提示图片
                    .placeholder(R.mipmap.ic_shop_default)
                    //指定url为空时显示
                    .fallback(R.mipmap.ic_shop_default)
                    //加载错误时显示
                    .error(R.mipmap.ic_shop_default);

            Glide.with(context)
                    .load(data.getImageURL())
                    .apply(requestOptions)
                    .into(im_message_type_img);
            // Opens IMImageShowActivity with the same URL that Glide loaded into this view.
            im_message_type_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,IMImageShowActivity.class);
                    intent.putExtra("WXIMAGESHOW",data.getImageURL());
                    context.startActivity(intent);
                }
            });
        }
        if (data.getCode() == 3) {
            // The frame is fetched over the network, so off the UI thread, and shown on this row's view.
            final ImageView videoImg = im_message_type_video_img;
            new Thread(() -> {
                Bitmap mBitmap= getNetVideoBitmap(data.getVideoURL());
                // post runs the assignment on the UI thread; a null bitmap from getNetVideoBitmap
                // clears the image.
                videoImg.post(() -> videoImg.setImageBitmap(mBitmap));
            }).start();
        }
        // Codes 4 and 5 use the same two views and both send the order id under CHUFANGDANID, but
        // they open different activities.
        if (data.getCode() == 4) {
            im_message_type_content.setText("咨询结果");
            im_message_type_chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, IMZhenDuanResActivity.class);
                    intent.putExtra("CHUFANGDANID",data.getOrderID());
                    context.startActivity(intent);
                }
            });
        }
        if (data.getCode() == 5) {
            im_message_type_content.setText("推荐用品");
            im_message_type_chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, IMChufangResActivity.class);
                    intent.putExtra("CHUFANGDANID",data.getOrderID());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Leaves exactly one of four sections visible, matching onDraw's branches: text for 1, 6 and
     * 7, image for 2, video for 3, and im_message_type_ll1 for every other code. It reads the
     * static views, so calling it before any onDraw throws NullPointerException.
     */
    private static void setMessageTypeState(int code) {
        if (code == 1 || code == 6 || code == 7) {
            im_message_type_ll1.setVisibility(View.GONE);
            im_message_type_text.setVisibility(View.VISIBLE);
            im_message_type_img.setVisibility(View.GONE);
            im_message_type_video_rl.setVisibility(View.GONE);
        } else if (code == 2) {
            im_message_type_ll1.setVisibility(View.GONE);
            im_message_type_text.setVisibility(View.GONE);
            im_message_type_img.setVisibility(View.VISIBLE);
            im_message_type_video_rl.setVisibility(View.GONE);
        } else if (code == 3) {
            im_message_type_ll1.setVisibility(View.GONE);
            im_message_type_text.setVisibility(View.GONE);
            im_message_type_img.setVisibility(View.GONE);
            im_message_type_video_rl.setVisibility(View.VISIBLE);
        }else {
            im_message_type_ll1.setVisibility(View.VISIBLE);
            im_message_type_text.setVisibility(View.GONE);
            im_message_type_img.setVisibility(View.GONE);
            im_message_type_video_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 获取网络视频的一帧图片
     *
     * @param url
     * @return
     */
    public static Bitmap getNetVideoBitmap(String url) {
        // Blocks on network access, so callers run it off the UI thread. Returns null when
        // setDataSource or getFrameAtTime fails; release always runs in the finally block.
        Bitmap bitmap = null;
        // The outer try only sees what the inner block lets out, which is exceptions from release
        // and Errors. Unchecked ones are rethrown unchanged; any other Throwable is wrapped in a
        // RuntimeException.
        try {
            MediaMetadataRetriever retriever=new MediaMetadataRetriever();
            try {
                //　　　　　　根据视频地址获取一帧图片
                retriever.setDataSource(url,new HashMap());
                // With no time argument, the retriever picks a representative frame of its own
                // choosing.
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {

            } finally {
                retriever.release();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // release() 在部分SDK版本上声明了受检异常
            throw new RuntimeException(e);
        }
        return bitmap;
    }
}
