/*
 * Lazily created singleton whose clearCache returns a cold Observable. Nothing is deleted until
 * subscription; then the internal cache, external cache and picture-selector cache directories are
 * removed on the subscribing thread, and it emits true and completes.
 */
package com.peltenia.basicdemo.helper;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observable;

public class CacheHelper {

  private CacheHelper() {
  }

  public static CacheHelper getInstance () {
    return Holder.INSTANCE;
  }

  public Observable<Boolean> clearCache(Context context) {
    return Observable.create(emitter -> {
      FileUtils.delete(context.getCacheDir());
      FileUtils.delete(context.getExternalCacheDir());
      PictureFileUtils.deleteAllCacheDirFile(context);

      emitter.onNext(true);
      emitter.onComplete();
    });
  }


  private static class Holder{
    private static CacheHelper INSTANCE = new CacheHelper();
  }
}
