/*
 * Writes the share drawable to share.png under the app's external Pictures directory and returns
 * its absolute path, reusing the file if it already exists. The work is done in invokeSuspend. It
 * runs directly through saveLocalImage, or as a Kotlin suspend lambda through invoke and create,
 * each of which builds a fresh instance around the given continuation. Exceptions while creating
 * or writing the file are printed and become a null result.
 */
package com.eldero.jmportal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Copies the bundled share image to external storage once and returns its absolute path.
public final class ShareImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {

  @Override
  public final Object invoke(Object scope, Object completion) {
    return new ShareImageSaver((Continuation) completion).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the resumed value is a failed Result; the Unit passed by saveLocalImage and
    // invoke passes through.
    ResultKt.throwOnFailure(obj);
    Context app = AppUtils.app;
    if (app == null) {
      // the application context has not been set yet
      Intrinsics.throwUninitializedPropertyAccessException("app");
      throw null;
    }
    File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/share/");
    if (!dir.exists()) {
      dir.mkdir();
    }
    try {
      File img = new File(dir, "share.png");
      // The expression is non-null only when the file does not yet exist, so decoding and writing
      // happen only on the first call. An existing file's path is returned at once.
      if ((img.exists() ^ true ? img : null) != null) {
        img.createNewFile();
        Context context = AppUtils.app;
        if (context == null) {
          Intrinsics.throwUninitializedPropertyAccessException("app");
          throw null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
        FileOutputStream fos = null;
        try {
          FileOutputStream fos2 = new FileOutputStream(img);
          try {
            // If decoding yields null, nothing is compressed, and the empty file is still flushed
            // and its path returned.
            if (bitmap != null) {
              if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos2)) {
                throw new IOException("compress failed");
              }
            }
            fos2.flush();
          } finally {
            fos2.close();
          }
          fos = fos2;
        } catch (Exception e) {
          e.printStackTrace();
          // Removes a partly written file so the next call writes it again instead of finding it
          // present and returning it.
          img.delete();
          return null;
        }
        if (fos != null) {
          return img.getAbsolutePath();
        }
      }
      return img.getAbsolutePath();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public ShareImageSaver(Continuation continuation) {
    // Arity 2 matches the two arguments of Function2.invoke.
    super(2, continuation);
  }

  // The form FetchSharePathSuspend calls (on the IO dispatcher): the path, or null on failure.
  public ShareImageSaver() {
    this(null);
  }

  public String saveLocalImage() {
    return (String) invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new ShareImageSaver(completion);
  }
}
