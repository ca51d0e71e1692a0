/*
 * Holds one lazily created instance that configures Retrofit through BaseRetrofitWrapManager and
 * exposes CommonApiService calls. applyOptions adds an interceptor that puts an "appkey" header on
 * each request and a logger that writes full request and response bodies. It also adds a Gson
 * converter that decrypts the "data" field of a response before parsing when
 * AppConfig.API_ENCRYPTION is on. getPetsRandom builds a request body, then unwraps the result
 * with ApiHelper.checkApiResult and delivers it with io_main.
 */
package com.evlavo.commonapi.api;

import android.util.Log;

import apache.rio.kluas_update.AESEncrypUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evlavo.commonapi.base.BaseGsonConverterFactory;
import com.evlavo.commonapi.base.BaseRetrofitWrapManager;
import com.evlavo.commonapi.base.RetrofitWrap;
import com.evlavo.commonapi.bean.base.BaseReq;
import com.evlavo.commonapi.bean.response.PetWikipediaBean;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.constant.AppConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @Description: 数据API辅助类
 */
public class ApiServiceHelper extends BaseRetrofitWrapManager {
	private final static String TAG = "DataApiServiceHelp";
	private CommonApiService commonApiService;

	public static ApiServiceHelper getInstance() {
		return ApiServiceHelper.Holder.INSTANCE;
	}

	private ApiServiceHelper() {
		// The service proxy is created once, in the constructor, and every request method on this
		// helper reuses it.
		this.commonApiService = create(CommonApiService.class);
	}

	private static class Holder {
		/**
		 * Holder-class idiom: the JVM creates INSTANCE on the first getInstance call and class
		 * initialization makes that creation thread-safe.
		 */
		private static final ApiServiceHelper INSTANCE = new ApiServiceHelper();
	}

	@Override
	public String getBaseUrl() {
		return AppConfig.BASE_URL;
	}

	@Override
	public void applyOptions(RetrofitWrap.Builder builder) {
		builder.addInterceptor(encryptInterceptor());
		// Each log line is passed through GsonUtils.toJson, so it is written as a quoted JSON
		// string with its quotes and line breaks escaped.
		builder.addInterceptor(new HttpLoggingInterceptor(s -> Log.d(TAG, GsonUtils.toJson(s))).setLevel(HttpLoggingInterceptor.Level.BODY));
		builder.addConverterAdapter(new BaseGsonConverterFactory(GsonUtils.getGson()) {
			@Override
			protected String decryptIfNeed(String json) {
				// If API_ENCRYPTION is off, or any step fails, such as a body that is not JSON or
				// a failed decryption, the exception is swallowed and the original text is
				// returned unchanged, because json is reassigned only after every step succeeds.
				try {
					if (AppConfig.API_ENCRYPTION) {
						JSONObject jsonObject = new JSONObject(json);
						String data = jsonObject.optString("data");
						if (ObjectUtils.isNotEmpty(data)) {
							String dataJson = AESEncrypUtil.Decrypt(data, AppConfig.DATA_DEC_KEY);
							// Checks what the decrypted text holds so "data" is replaced with
							// matching JSON. A decrypted "[1,2]" becomes a JSONArray, "{...}"
							// becomes a JSONObject, and anything else, such as a number, is stored
							// as a plain string.
							Object nextValue = new JSONTokener(dataJson).nextValue();
							if (nextValue instanceof JSONObject)
								jsonObject.put("data", new JSONObject(dataJson));
							else if (nextValue instanceof JSONArray) {
								jsonObject.put("data", new JSONArray(dataJson));
							} else {
								jsonObject.put("data", dataJson);
							}
						}
						// optString returns "" when "data" is absent, so such a body skips
						// decryption and is only re-serialized here.
						json = jsonObject.toString();
						Log.d(TAG, json);
					}
				} catch (Exception ignored) {
				}
				return json;
			}
		});
	}

	public static Interceptor encryptInterceptor() {
		return chain -> {
			Request request = chain.request();
			String appKey = UserInfoHelper.getInstance().getUserInfo().getApiKey();
			// Uses the user's API key, or AppConfig.APP_KEY when that key is empty. The chosen key
			// is decrypted with one configured key and then re-encrypted with another before it is
			// sent.
			appKey = AESEncrypUtil.Encrypt(AESEncrypUtil.Decrypt(ObjectUtils.isEmpty(appKey) ? AppConfig.APP_KEY : appKey, AppConfig.APP_KEY_DEC_KEY), AppConfig.APP_KEY_ENC_KEY);
			if (ObjectUtils.isNotEmpty(appKey)) {
				// The encrypted text may contain CR or LF characters. These are removed because
				// OkHttp rejects header values that contain line breaks.
				appKey = appKey.replaceAll("\r|\n", "");
				// The header is added only when the re-encrypted key is non-empty. Otherwise the
				// request proceeds without it.
				request = request.newBuilder().addHeader("appkey", appKey).build();
			}
			return chain.proceed(request);
		};
	}


	// ======================== commonApiService ===================================== //
	public Observable<List<PetWikipediaBean>> getPetsRandom() {
		// The body map holds "size" set to 30 and is turned into a RequestBody by
		// BaseReq.getApiEncryptRequestBody.
		Map<String, Object> map = new HashMap<>();
		map.put("size",30);

		// checkApiResult comes first and unwraps the response into the list, failing the stream
		// when the list is null or the call is unsuccessful. io_main then runs the request on io
		// and delivers the list on the main thread.
		return commonApiService.getPetsRandom(BaseReq.getApiEncryptRequestBody(map))
				.compose(ApiHelper.checkApiResult()).compose(ApiHelper.io_main());
	}


}
