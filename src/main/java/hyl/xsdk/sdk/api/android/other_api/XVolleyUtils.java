/*
 * Sends JSON POST requests through one process-wide Volley RequestQueue and reports the JSON reply
 * or a failure through a two-method listener. init must run first; until it does, every request
 * method logs and returns without calling the listener. The plain variants make a single attempt
 * with a 5 s or 15 s timeout. The _X variants also tag each request with an owner object and a
 * key, and record it in the shared requests map, so a second call with the same owner and key is
 * dropped while the first is still pending. cancelAllRequestsByTag forgets an owner's keys and
 * cancels its tagged requests, and the _X callbacks call it themselves when the owner is closing.
 */
package hyl.xsdk.sdk.api.android.other_api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.activity.XSDKActivity;
import hyl.xsdk.sdk.framework.view.fragment.XSDKFragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class XVolleyUtils {
    /**
     * volley请求队列
     */
    private static RequestQueue requestQueue = null;
    /**
     * volley和请求队列的关系key=object,val=request
     */
    public static ConcurrentHashMap<Object, ConcurrentHashMap<String, JsonObjectRequest>> requests = new ConcurrentHashMap<>();

    /**
     * 必须在application中初始化....context=application
     *
     * @param context
     */
    public static void init(Context context) {
        // The application context is used so the queue does not keep the passed Activity alive.
        // Calling init again replaces the queue, and later cancelAll calls reach only the new
        // queue.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * volley 的 JsonObjectRequest 只收 JSONObject 请求体
     */
    private static JSONObject toJSONObject(String json) {
        try {
            // A null body is passed on to JsonObjectRequest as null rather than parsed.
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            L.sdk(e);
            // Malformed JSON makes the calling request method throw before the request is recorded
            // or queued. For the _X variants the key is never stored, so a retry with the same key
            // still goes out.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 获取requestQueue对象, 用来取消requestQueue上的所有请求
     *
     * @return
     */
    public static RequestQueue getRequestQueue_Volley() {
        // This is null until init has run.
        return requestQueue;
    }

    public static void setRequestTimeout(Request request, int time_s) {
        // The timeout is given in seconds and turned into milliseconds, for example 5 becomes 5000
        // ms. With 0 retries each request makes exactly one attempt, so the 1.0 backoff multiplier
        // never comes into play.
        request.setRetryPolicy(new DefaultRetryPolicy(1000 * time_s,//超时时间
                0,//错误重试次数
                1.0F));
    }

    /**
     * This request is untagged and not deduplicated, so cancelAllRequestsByTag cannot reach it.
     * Every VolleyError, whether a timeout, an HTTP error status or an unparsable reply, reaches
     * the listener as -999 with a timeout message.
     */
    public static void request_VolleyPOST_JSON(String url, final Map<String, String> headers, String requestBody, final VolleyResponseListener listener) {
        if (requestQueue == null) {
            L.sdk("requestQueue = null, Volley没初始化, return.");
            return;
        }
        JsonObjectRequest volley_jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, toJSONObject(requestBody), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.notify(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                L.sdk("Volley onErrorResponse=" + error.toString());
                listener.failed(-999, "网络超时.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A non-null map replaces Volley's default headers entirely. An empty map
                // therefore sends no extra headers.
                if (headers != null) {
                    return headers;
                }
                return super.getHeaders();
            }
        };
        setRequestTimeout(volley_jsonObjectRequest, 5);
        requestQueue.add(volley_jsonObjectRequest);
    }

    /**
     * This is the same flow as request_VolleyPOST_JSON, only with a 15 s single-attempt timeout.
     */
    public static void request_VolleyPOST_JSON_15(String url, final Map<String, String> headers, String requestBody, final VolleyResponseListener listener) {
        if (requestQueue == null) {
            L.sdk("requestQueue = null, Volley没初始化, return.");
            return;
        }
        JsonObjectRequest volley_jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, toJSONObject(requestBody), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.notify(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                L.sdk("Volley onErrorResponse=" + error.toString());
                listener.failed(-999, "网络超时.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (headers != null) {
                    return headers;
                }
                return super.getHeaders();
            }
        };
        setRequestTimeout(volley_jsonObjectRequest, 15);
        requestQueue.add(volley_jsonObjectRequest);
    }

    /**
     * @param tagObj         一般是activity和fragment对象，用来标记request
     * @param key            区分相同volley请求
     * @param url
     * @param headers
     * @param requestBody
     * @param volleyResponse
     */
    public static void request_VolleyPOST_JSON_X(final Object tagObj, final String key, String url, final Map<String, String> headers, String requestBody, final VolleyResponseListener volleyResponse) {
        // The two early returns below exit silently, so the listener is never called when the
        // queue or the owner is missing.
        if (requestQueue == null) {
            L.sdk("Volley没有初始化...");
            return;
        }
        if (tagObj == null) {
            return;
        }
        // The owner's key map is created on first use even when key turns out to be null below.
        // That empty entry stays in requests until cancelAllRequestsByTag removes it.
        ConcurrentHashMap<String, JsonObjectRequest> itemRequests = requests.get(tagObj);
        if (itemRequests == null) {
            itemRequests = new ConcurrentHashMap<>();
            requests.put(tagObj, itemRequests);
        }
        if (key == null) {
            return;
        }
        itemRequests = requests.get(tagObj);
        // A stored entry means an earlier request for this owner and key has not yet answered. For
        // example, a call with (activity, "login") is stored, and a second such call before the
        // reply only logs, with no listener call. Once the first answers, the key is removed and a
        // third call is sent again.
        JsonObjectRequest oldItemRequest = itemRequests.get(key);
        if (oldItemRequest == null) {
            L.sdk("volley 15s正在请求...");
            JsonObjectRequest volley_jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, toJSONObject(requestBody),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The success path checks the owner against Activity and androidx
                            // Fragment. If the owner is finishing or being removed, all of its
                            // requests are cancelled and the listener is skipped.
                            if (tagObj instanceof Activity) {
                                Activity activity = (Activity) tagObj;
                                if (activity.isFinishing()) {
                                    cancelAllRequestsByTag(tagObj);
                                    return;
                                }
                            } else if (tagObj instanceof Fragment) {
                                Fragment fragment = (Fragment) tagObj;
                                if (fragment.isRemoving()) {
                                    cancelAllRequestsByTag(tagObj);
                                    return;
                                }
                            }
                            // This map can be null when cancelAllRequestsByTag already removed the
                            // owner. In that case there is nothing to clear and the listener is
                            // still notified.
                            ConcurrentHashMap<String, JsonObjectRequest> itemRequest1 = requests.get(tagObj);
                            if (itemRequest1 != null) {
                                itemRequest1.remove(key);// volley批量成功后,删除key
                            }
                            volleyResponse.notify(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error path checks the XSDKActivity and XSDKFragment types instead. An
                    // owner of another type skips the closing check and goes straight to failed
                    // after its key is cleared.
                    if (tagObj instanceof XSDKActivity) {
                        XSDKActivity xsdkActivity = (XSDKActivity) tagObj;
                        if (xsdkActivity.isFinishing()) {
                            cancelAllRequestsByTag(tagObj);
                            return;
                        }
                    } else if (tagObj instanceof XSDKFragment) {
                        XSDKFragment xsdkFragment = (XSDKFragment) tagObj;
                        if (xsdkFragment.isRemoving()) {
                            cancelAllRequestsByTag(tagObj);
                            return;
                        }
                    }
                    ConcurrentHashMap<String, JsonObjectRequest> itemRequest1 = requests.get(tagObj);
                    if (itemRequest1 != null) {
                        itemRequest1.remove(key);//volley请求失败后,删除key
                    }
                    L.sdk("Volley onErrorResponse=" + error.toString());
                    volleyResponse.failed(-999, "网络超时error.");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    if (headers != null) {
                        return headers;
                    }
                    return super.getHeaders();
                }
            };
            // The tag is what requestQueue.cancelAll(tagObj) matches in cancelAllRequestsByTag.
            volley_jsonObjectRequest.setTag(tagObj);//标记object
            // This gives a single attempt with a 60 s timeout.
            setRequestTimeout(volley_jsonObjectRequest, 60);
            // The key is recorded before queuing, so the remove in either callback finds it and
            // later calls with the same key are held back.
            requests.get(tagObj).put(key, volley_jsonObjectRequest);//加入集合,相同的key,volley不会重复发出请求
            requestQueue.add(volley_jsonObjectRequest);// 将请求加入全局队列中
        } else {
            L.sdk("已存在一个相同的请求.");
        }
    }

    /**
     * The flow matches request_VolleyPOST_JSON_X, but with a single 5 s attempt. Both the success
     * and the error callbacks check the owner against XSDKActivity and XSDKFragment.
     */
    public static void request_VolleyPOST_JSON_X_5(final Object tagObj, final String key, String url, final Map<String, String> headers, String requestBody, final VolleyResponseListener volleyResponse) {
        if (requestQueue == null) {
            L.sdk("Volley没有初始化...");
            return;
        }
        if (tagObj == null) {
            return;
        }
        ConcurrentHashMap<String, JsonObjectRequest> itemRequests = requests.get(tagObj);
        if (itemRequests == null) {
            itemRequests = new ConcurrentHashMap<>();
            requests.put(tagObj, itemRequests);
        }
        if (key == null) {
            return;
        }
        itemRequests = requests.get(tagObj);
        JsonObjectRequest oldItemRequest = itemRequests.get(key);
        if (oldItemRequest == null) {
            L.sdk("volley 5s正在请求...");
            JsonObjectRequest volley_jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, toJSONObject(requestBody),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (tagObj instanceof XSDKActivity) {
                                XSDKActivity xsdkActivity = (XSDKActivity) tagObj;
                                if (xsdkActivity.isFinishing()) {
                                    cancelAllRequestsByTag(tagObj);
                                    return;
                                }
                            } else if (tagObj instanceof XSDKFragment) {
                                XSDKFragment xsdkFragment = (XSDKFragment) tagObj;
                                if (xsdkFragment.isRemoving()) {
                                    cancelAllRequestsByTag(tagObj);
                                    return;
                                }
                            }
                            ConcurrentHashMap<String, JsonObjectRequest> itemRequest1 = requests.get(tagObj);
                            if (itemRequest1 != null) {
                                itemRequest1.remove(key);// volley批量成功后,删除key
                            }
                            volleyResponse.notify(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (tagObj instanceof XSDKActivity) {
                        XSDKActivity xsdkActivity = (XSDKActivity) tagObj;
                        if (xsdkActivity.isFinishing()) {
                            cancelAllRequestsByTag(tagObj);
                            return;
                        }
                    } else if (tagObj instanceof XSDKFragment) {
                        XSDKFragment xsdkFragment = (XSDKFragment) tagObj;
                        if (xsdkFragment.isRemoving()) {
                            cancelAllRequestsByTag(tagObj);
                            return;
                        }
                    }
                    ConcurrentHashMap<String, JsonObjectRequest> itemRequest1 = requests.get(tagObj);
                    if (itemRequest1 != null) {
                        itemRequest1.remove(key);//volley请求失败后,删除key
                    }
                    L.sdk("Volley onErrorResponse=" + error.toString());
                    volleyResponse.failed(-999, "网络超时.");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    if (headers != null) {
                        return headers;
                    }
                    return super.getHeaders();
                }
            };
            volley_jsonObjectRequest.setTag(tagObj);//标记object
            setRequestTimeout(volley_jsonObjectRequest, 5);
            requests.get(tagObj).put(key, volley_jsonObjectRequest);//加入集合,相同的key,volley不会重复发出请求
            requestQueue.add(volley_jsonObjectRequest);// 将请求加入全局队列中
        } else {
            L.sdk("已存在一个相同的请求.");
        }
    }

    public static void cancelAllRequestsByTag(Object tagObj) {
        L.sdk("清除没完成volley请求...");
        // Dropping the owner's map clears all of its pending keys, so later calls with those keys
        // are no longer blocked. This step runs even before init.
        requests.remove(tagObj);
        if (requestQueue != null) {
            // Cancelled Volley requests do not deliver to their listeners, so a cancelled caller
            // gets neither notify nor failed. Since the callbacks call this method when the owner
            // is closing, one reply can cancel every other pending request of that owner.
            requestQueue.cancelAll(tagObj);
        }
    }

    /**
     * notify receives the JSONObject reply. Every failure raised in this class uses status code
     * -999, so callers cannot tell a timeout from other errors by the code.
     */
    public interface VolleyResponseListener {
        public void notify(Object result);

        public void failed(int statusCode, String desc);
    }
}
