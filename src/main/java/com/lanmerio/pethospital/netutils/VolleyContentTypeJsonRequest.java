package com.lanmerio.pethospital.netutils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JsonObjectRequest that also names the JSON content type in its headers, so the body is read
 * as JSON by servers that look at the header rather than the body type.
 */
public class VolleyContentTypeJsonRequest extends JsonObjectRequest {

    public VolleyContentTypeJsonRequest(int method, String url, JSONObject jsonRequest,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }
}
