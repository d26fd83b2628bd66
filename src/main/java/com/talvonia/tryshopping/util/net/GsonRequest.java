/*
 * Sends any object as a JSON POST body and turns the reply into a typed result for an
 * AsyncHttpResponseHandler. parseNetworkResponse decodes the body on a Volley worker thread with a
 * date-aware Gson. The success listener then checks the BaseResponse result code, re-filters the
 * body through XJsonUtils.jsonFilterNull, and calls onNormal or onError. The error listener maps
 * each VolleyError to a code and message. Both listeners drop the reply if the bound activity is
 * finishing; otherwise they end with onFinish.
 */
package com.talvonia.tryshopping.util.net;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.talvonia.tryshopping.BuildConfig;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.util.TimeFormat;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

public class GsonRequest<T>
        extends JsonRequest<T>
{
    /**
     * The target type that parseNetworkResponse hands to GSON.
     */
    private Class<T> classOfT;
    
    /**
     * Has no date adapter. It serialises the request body and re-serialises the parsed response,
     * so Date fields are written in Gson's default form, not the pattern GSON reads.
     */
    private final static Gson plainGson = new Gson();
    
    public GsonRequest(String url, Object gsonBody,
                       AsyncHttpResponseHandler<T> responseHandler, Class<T> clazz,
                       final Activity activity)
    {
        super(Request.Method.POST, url,
                plainGson.toJson(gsonBody), 
                        response -> {
                    try {
                        if (activity != null) {
                            // For a finishing activity every callback, onFinish included, is
                            // skipped.
                            if (activity.isFinishing()) return;
                        }
                        L.sdk(response.getClass().getSimpleName()
                                + "= " + plainGson.toJson(response));
                        // Needs T to be a BaseResponse. Any other T throws ClassCastException,
                        // which the catch below only logs, so no callback runs.
                        BaseResponse parent = (BaseResponse) response;
                        // Zero means success. Any other result code goes to onError with the
                        // server's message, the same path that HTTP failures take.
                        if (0 == parent.getResultInt()) {
                            String str = plainGson.toJson(response);
                            T result = (T) XJsonUtils.jsonFilterNull(str, clazz);
                            responseHandler.onNormal(result);
                        } else {
                            responseHandler.onError(parent.getResultInt(), parent.getResultString());
                        }
                        // Follows either onNormal or onError.
                        responseHandler.onFinish();
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                },
                error -> {
                    try {
                        if (activity != null) {
                            if (activity.isFinishing()) return;
                        }
                        int statusCode;
                        String errorMsg;
                        if (null == error) {
                            statusCode = 404;
                            L.sdk("--------------error = null");
                            errorMsg = "网络连接失败";
                            Timber.d("HTTP_RESPONSE_ERROR->ERROR==NULL");
                        } else if (error == SERVER_ERROR) {
                            statusCode = 1001;
                            errorMsg = "数据异常";
                        } else if (error.networkResponse == null) {
                            statusCode = 1002;
                            L.sdk("--------------error.networkResponse = null");
                            errorMsg = "数据异常";
                            Timber.d("HTTP_RESPONSE_ERROR->NETWORK_RESPONSE==NULL");
                        } else {
                            L.sdk("--------------error,else");
                            // The raw HTTP status, e.g. 500, becomes retCode. The body, decoded
                            // with the platform default charset, becomes the message.
                            statusCode = error.networkResponse.statusCode;
                            errorMsg = new String(error.networkResponse.data);
                            Timber.d("HTTP_RESPONSE_ERROR->statusCode==%d & Message==%s", statusCode, errorMsg);
                        }
                        responseHandler.onError(statusCode, errorMsg);
                        responseHandler.onFinish();
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                });
        this.classOfT = clazz;
    }
    
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Cancelled requests return before the body is decoded.
        if (isCanceled()) {
            return null;
        }
        try {
            // The charset comes from the Content-Type header; Volley falls back to ISO-8859-1 when
            // none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (TextUtils.isEmpty(json)) {
                return Response.error(SERVER_ERROR);
            }
            Timber.d("HRESPONSE->" + json);
            // Parses with the date-aware GSON and keeps Volley's cache metadata from the headers.
            return Response.success(GSON.fromJson(json, classOfT), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            Timber.e(e, "");
            return Response.error(SERVER_ERROR);
        }
    }
    
    @Override
    public byte[] getBody() {
        // The bytes of the JSON string passed to the constructor. The log copy hides secrets and
        // is written only in debug builds.
        byte[] body = super.getBody();
        if (BuildConfig.DEBUG) {
            Timber.d("HTTP_BODY->" + L.hideSecrets(new String(body)));
        }
        return body;
    }
    
    /**
     * DateAdapter handles reading Dates. The date format only shapes Dates that this instance
     * writes, and this class uses it only to read.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();
    
    /**
     * One shared instance, so the error listener can recognise it by reference.
     */
    private static final VolleyError SERVER_ERROR = new VolleyError("网络连接失败");
    
    static class DateAdapter implements JsonDeserializer<Date> {
        /**
         * Tried in array order, and parse(String) need not consume the whole text, so an earlier
         * format that matches a prefix wins over a later, more exact one.
         */
        final SimpleDateFormat DATE_FORMATS[] = new SimpleDateFormat[] {
                TimeFormat.DEF_SDF, TimeFormat.YYYY_MM_DD_HH_MM_SDF, TimeFormat.YYYY_MM_DD_SDF,
        };
        
        @Override
        public Date deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context)
                throws JsonParseException {
            String json = jsonElement.getAsString();
            // An empty string yields a null Date instead of a parse error.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            for (SimpleDateFormat format : DATE_FORMATS) {
                try {
                    // Parses with a clone, so the shared TimeFormat instances are never changed by
                    // parsing on Volley worker threads; SimpleDateFormat is not thread-safe.
                    return ((SimpleDateFormat) format.clone()).parse(json);
                } catch (ParseException e) {
                    // try the next format
                }
            }
            // Reached only when every format failed; parseNetworkResponse turns this into
            // SERVER_ERROR.
            throw new JsonParseException("UnParseable date: \"" + json + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
        }
    }
}
