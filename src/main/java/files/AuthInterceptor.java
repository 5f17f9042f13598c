/*
 * OkHttp interceptor that adds an Authorization header when the application holds a non-empty
 * access token in a static field. Without a token, the request goes out unchanged.
 */
package files;

import android.util.Log;

import cn.renletix.module.BaseApplication;

import logging.LogKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    // SHA256+粘连串
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        CharSequence token = BaseApplication.mAccessToken;
        // The log records only whether a token exists; its value is masked.
        LogKt.log("token=" + (token == null ? null : "***"), null, false, Log.ERROR);
        Response response;
        if (token == null || token.length() == 0) {
            response = chain.proceed(originalRequest);
        } else {
            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            Request authorised = originalRequest.newBuilder()
                    .header("Authorization", "SHA256 " + token)
                    .build();
            response = chain.proceed(authorised);
        }
        return response;
    }
}
