/*
 * Helpers around the xUtils3 HTTP client. Three of them turn a map into a query string or
 * RequestParams. Two others send GET or POST requests with fast-cancel off and a long connect
 * timeout, and one downloads a file to a given path with resume enabled. Request results arrive
 * only through the callback the caller passes in. The builders return null instead of throwing
 * when the map is null or adding an entry fails.
 */
package com.fenrotor.lib_core.utils;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XutilsHttpUtil {

    // 使用xUtils3实现post请求，通常都用在请求服务器数据的时候;requestParams 是参数
    public static void xUtilsHttpPost(RequestParams requestParams, Callback.CommonCallback netResponce) {
        // 设置链接超时时间
        requestParams.setConnectTimeout(600000);
        // 设置不快速取消请求
        requestParams.setCancelFast(false);
        x.http().post(requestParams, netResponce);
    }

    //使用xUtils3实现get请求，通常都用在请求服务器数据的时候;gerParams 是参数
    public static void xUtilsHttpGet(RequestParams gerParams, Callback.CommonCallback netReponce) {
        // 设置不快速取消请求
        gerParams.setCancelFast(false);
        // 设置链接超时时间
        gerParams.setConnectTimeout(600000);
        x.http().get(gerParams, netReponce);
    }

    /**
     * 示例结果：地址?param1=1&param2=1&
     *
     * @param HostAddress 请求地址
     * @param params      设置请求参数
     * @return 拼接参数后的地址，出错时为null
     */
    public static String requestGetUrl(String HostAddress, Map<String, String> params) {
        // Example: host "h" with {a=1, b=2} gives "h?a=1&b=2&". Pair order follows the map's
        // iteration order and values are URL-encoded as UTF-8. A null map ends in the catch and returns
        // null.
        try {// 设置请求参数，该方法构造出的的参数类别是键值对
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"))
                        .append("&");
            }
            // With an empty map the result is the host followed by a bare "?".
            return HostAddress + "?" + sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static RequestParams requestPostParams(String HostAddress, Map<String, String> params) {
        try {// 设置请求参数，该方法构造出的的参数类别是键值对
            RequestParams requestParams = new RequestParams(HostAddress);
            // Each entry becomes a body parameter; a null map makes entrySet throw, which the
            // catch turns into a null return.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
            return requestParams;
        } catch (Exception e) {
            return null;
        }
    }

    public static RequestParams requestPostObjParams2(String HostAddress, Map<String, Object> params) {
        try {
            RequestParams requestParams = new RequestParams(HostAddress);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Only File values get an explicit application/octet-stream part type; any other
                // value is added with a null type.
                String partDataType = null;
                if (entry.getValue() instanceof File) {
                    partDataType = "application/octet-stream";
                }
                requestParams.addBodyParameter(entry.getKey(), entry.getValue(), partDataType);
            }
            return requestParams;
        } catch (Exception e) {
            return null;
        }
    }

    // 下载文件
    public static void downloadFile(String loadUrl, String localPath, Callback.ProgressCallback<File> showProgress) {
        // 下载地址
        RequestParams params = new RequestParams(loadUrl);
        // 设置断点续传
        params.setAutoResume(true);
        // 设置不自动重命名文件
        params.setAutoRename(false);
        // 文件的保存路径
        params.setSaveFilePath(localPath);
        // Uses GET with a ProgressCallback, so the caller receives onLoading progress updates and,
        // on success, the saved File.
        x.http().get(params, showProgress);
    }

}
