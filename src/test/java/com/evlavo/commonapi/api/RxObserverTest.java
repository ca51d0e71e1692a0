/*
 * Feeds RxObserver.onError one kind of failure after another and checks the code and message it
 * hands to onError(int, String), which the observer under test just records.
 */
package com.evlavo.commonapi.api;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RxObserverTest {
    /**
     * Overwritten by each onError, so every assertion reads the latest failure.
     */
    private int code;
    private String message;

    private final RxObserver<Object> observer = new RxObserver<Object>(null) {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            code = errorCode;
            message = errorMessage;
        }
    };

    /**
     * Wraps a Retrofit error response with the given status and JSON body, the form a failed HTTP
     * call takes.
     */
    private void httpError(int status, String body) {
        observer.onError(new HttpException(Response.error(status,
                ResponseBody.create(body, MediaType.get("application/json")))));
    }

    @Test
    public void errorsMapToCodesAndMessages() {
        observer.onError(new MHttpException(40018, "已经是最新版本"));
        assertEquals(40018, code);
        assertEquals("已经是最新版本", message);
        observer.onError(new SocketTimeoutException());
        assertEquals(1, code);
        observer.onError(new ConnectException());
        assertEquals(2, code);
        // A 422 message comes from the field's array under errors.
        httpError(422, "{\"errors\":{\"contact\":[\"手机号格式不正确\"]}}");
        assertEquals("手机号格式不正确", message);
        httpError(402, "{\"msg\":\"余额不足\"}");
        assertEquals("余额不足", message);
        // The HTTP status becomes the code.
        httpError(500, "{\"data\":{\"message\":\"服务器错误\"}}");
        assertEquals(500, code);
        assertEquals("服务器错误", message);
        httpError(404, "");
        // An empty body falls back to a fixed message.
        assertEquals("服务暂时无法使用。请稍后再尝试！", message);
        observer.onError(new IllegalStateException());
        // Any other exception maps to -1.
        assertEquals(-1, code);
    }
}
