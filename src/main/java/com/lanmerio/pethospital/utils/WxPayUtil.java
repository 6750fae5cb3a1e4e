/*
 * Builds a signed WeChat Pay unified-order request on the device and checks whether the WeChat app
 * is installed. unifiedOrder fills a TreeMap with the order fields and joins them in key order as
 * key=value& pairs. It appends the API key, takes the uppercase MD5 of that text as the signature
 * and lays the fields out as XML. It then posts the map through VolleyRequestUtil and logs the
 * reply. getRandomStringByLength supplies the nonce.
 */
package com.lanmerio.pethospital.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.NetworkUtils;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import org.xutils.common.util.MD5;

public class WxPayUtil {

    private static final String TAG = "WxPayUtil";

    /**
     * 调用统一下单接口
     *
     * @param context 上下文
     */
    public static void unifiedOrder(Context context) {
        // A TreeMap keeps keys in ascending order, which for these ASCII names is the dictionary
        // order the signature needs: appid, body, mch_id, nonce_str, notify_url, out_trade_no,
        // spbill_create_ip, total_fee, trade_type.
        Map<String, String> param = new TreeMap<>();

        //TODO  APPID
        param.put("appid", "YOUR_APP_ID");
        //TODO  商户号
        param.put("mch_id", "YOUR_MCH_ID");
        //随机字符串 32位以下
        param.put("nonce_str", getRandomStringByLength(32));
        //商品描述
        param.put("body", "电饭锅第三方给对方");
        //商户订单号
        param.put("out_trade_no", "345345345354");
        //标价金额
        param.put("total_fee", "1");
        //终端IP地址
        param.put("spbill_create_ip", NetworkUtils.getIPAddress(true));
        //通知地址
        param.put("notify_url", "");
        //交易类型      APP--app支付
        param.put("trade_type", "APP");


        StringBuilder xmlData = new StringBuilder();
        //对参数按照key=value的格式，并按照参数名ASCII字典序排序
        Set<String> keys = param.keySet();
        // Every pair ends with "&", empty values included (notify_url gives "notify_url=&"). The
        // key can therefore be appended directly, giving
        // appid=...&body=...&...&trade_type=APP&key=...
        for (String key : keys) {
            xmlData.append(key).append("=").append(param.get(key)).append("&");
        }

        //TODO  署名
        param.put("sign", "s1");

        LogUtil.i(TAG, "微信统一下单排序后的顺序:" + xmlData);

        //TODO  API密钥

        String sign = MD5.md5(xmlData + "key=" +
                "YOUR_API_KEY").toUpperCase();

        // The signature is the uppercase MD5 of the joined pairs plus key=...; the sign entry, put
        // into the map after the loop, is not part of that text and does not appear in this XML.
        String xml;
        //微信统一下单格式定义
        xml = "<xml>";
        xml += "<appid>" + param.get("appid") + "</appid>";
        xml += "<body>" + param.get("body") + "</body>";
        xml += "<mch_id>" + param.get("mch_id") + "</mch_id>";
        xml += "<nonce_str>" + param.get("nonce_str") + "</nonce_str>";
        xml += "<notify_url>" + param.get("notify_url") + "</notify_url>";
        xml += "<out_trade_no>" + param.get("out_trade_no") + "</out_trade_no>";
        xml += "<spbill_create_ip>" + param.get("spbill_create_ip") + "</spbill_create_ip>";
        xml += "<total_fee>" + param.get("total_fee") + "</total_fee>";
        xml += "<trade_type>" + param.get("trade_type") + "</trade_type>";
        xml += "<sign>" + sign + "</sign>";
        xml += "</xml>";
        LogUtil.i(TAG, "微信统一下单 最后要提交的数据：" + xml);
        LogUtil.i(TAG + "  接口地址", "https://api.mch.weixin.qq.com/pay/unifiedorder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        // The posted body comes from param, so it includes the sign entry set after the loop; the
        // reply is only logged and the error listener does nothing.
        VolleyRequestUtil.requestPost(context,
                "https://api.mch.weixin.qq.com/pay/unifiedorder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.i(TAG, "获取咨询信息处方接口返回：" + response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, param);
    }


    /**
     * 获取指定位数的随机字符串（包含小写字母、数字,0<length）
     *
     * @param length 随机字符串长度
     * @return 随机字符串
     */
    public static String getRandomStringByLength(int length) {
        // 36 symbols; SecureRandom.nextInt(36) gives each index from 0 to 35 an equal chance. A
        // length of zero or less skips the loop and returns an empty string.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new SecureRandom();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            stringBuffer.append(base.charAt(number));
        }
        return stringBuffer.toString();
    }

    /**
     * Asks the WeChat SDK first. Only if the SDK says no does it scan every installed package for
     * the WeChat package name, returning true on the first match.
     */
    public static boolean isWxAppInstalled(Context context) {
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            PackageInfo packageInfo;
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager
                    .getInstalledPackages(0);// 获取所有已安装程序的包信息
            for (int i = 0; i < pinfo.size(); i++) {
                packageInfo = pinfo.get(i);
                if (packageInfo.packageName.equals("com.tencent.mm"))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

}
