/*
 * Builds Volley GET and POST requests, gives each a timeout and retry policy, and adds it to the
 * queue returned by MyApplication.getHttpQueues(). Every method except the tagged
 * jsonObjectRequestPost first calls cancelAll(context), which cancels queued requests whose tag
 * equals that context. The most recent request is kept in the static fields stringRequest and
 * jsonObjectRequest, which all callers share and each new call overwrites.
 */
package com.lanmerio.pethospital.netutils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.lanmerio.pethospital.MyApplication;

import java.util.Map;

import org.json.JSONObject;

public class VolleyRequestUtil {
    /**
     * Overwritten by every string-based call, so getStringRequest returns whichever string request
     * was built last.
     */
    private static StringRequest stringRequest;
    private static JsonObjectRequest jsonObjectRequest;
    //定义超时数（6秒）
    private static int time = 1000 * 6;

    /**
     * 3000 ms. Used only by requestPost2; every other method uses the 6000 ms time.
     */
    private static int time2 = 1000 * 3;
    public static StringRequest getStringRequest() {
        return stringRequest;
    }

    public static void requestGet(Context context, String url, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        MyApplication.getHttpQueues().cancelAll(context);
        stringRequest = new StringRequest(Request.Method.GET, url, listener, errorListener);

        // With a 6000 ms start, 2 retries and a multiplier of 1.0, Volley adds timeout×1.0 after
        // each failed attempt. The attempts therefore wait 6000, 12000 and 24000 ms before
        // errorListener is called.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(time,
                2,
                1.0f));
        MyApplication.getHttpQueues().add(stringRequest);
    }

    public static void requestGet2(Context context, String url, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        MyApplication.getHttpQueues().cancelAll(context);


        // A null body sends a plain GET, and the response is parsed as a JSONObject before
        // listener receives it.
        jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(time,
                2,
                1.0f));
        MyApplication.getHttpQueues().add(jsonObjectRequest);

    }

    public static void requestPost(Context context, String url, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener, final Map<String, String> params) {
        MyApplication.getHttpQueues().cancelAll(context);
        // getParams is overridden so Volley form-encodes the params map as the POST body. The map
        // is captured, not copied, so later changes to it before sending still show up in the
        // body.
        stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };


        // With zero retries the POST is sent once; if no reply comes within 6000 ms, errorListener
        // is called.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(time,
                0,
                1.0f));
        MyApplication.getHttpQueues().add(stringRequest);
    }

    public static void requestPost2(Context context, String url, Response.Listener<String> listener,
                                    Response.ErrorListener errorListener, final Map<String, String> params) {
        MyApplication.getHttpQueues().cancelAll(context);
        stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(time2,
                0,
                1.0f));
        MyApplication.getHttpQueues().add(stringRequest);
    }


    public static void jsonObjectRequestPost(Context context, String url, Response.Listener<JSONObject> listener,
                                             Response.ErrorListener errorListener, final Map<String, Object> params) {
        MyApplication.getHttpQueues().cancelAll(context);

        // The params map is turned into a JSONObject, which becomes the request body.
        JSONObject jsonObject = new JSONObject(params);

        jsonObjectRequest = new VolleyContentTypeJsonRequest(Request.Method.POST, url,
                jsonObject,
                listener, errorListener);

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(time,
                2,
                1.0f));

        MyApplication.getHttpQueues().add(jsonObjectRequest);
    }

    /**
     * Unlike the overload above, this one does not cancel anything first. It tags the request with
     * MyTag, so a caller can later cancel it through cancelAll(MyTag).
     */
    public static void jsonObjectRequestPost(String MyTag, Context context, String url, Response.Listener<JSONObject> listener,
                                             Response.ErrorListener errorListener, final Map<String, Object> params) {

        JSONObject jsonObject = new JSONObject(params);

        jsonObjectRequest = new VolleyContentTypeJsonRequest(Request.Method.POST, url,
                jsonObject,
                listener, errorListener);

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(time,
                2,
                1.0f));
        jsonObjectRequest.setTag(MyTag);
        MyApplication.getHttpQueues().add(jsonObjectRequest);
    }

}
