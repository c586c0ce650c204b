package com.eldero.jmportal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import hc.z_2;

import java.io.File;
import java.io.FileOutputStream;

import nc.d_2;

import pc.g_2;

import app.util3.AppUtils;

import uc.c_2;

// Copies the bundled share image to external storage once and returns its absolute path.
public final class ShareImageSaver extends g_2 implements c_2 {

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Each call builds a new instance around the given completion. The scope argument is not used.
    return new ShareImageSaver((d_2) completion).invokeSuspend(z_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    va.c_2.Y0(obj);
    Context app = AppUtils.app;
    if (app == null) {
      // the application context has not been set yet
      tb.a_2.Q1("app");
      throw null;
    }
    File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/share/");
    if (!dir.exists()) {
      dir.mkdir();
    }
    try {
      File img = new File(dir, "share.png");
      // share.png is created and filled only when it is absent. An existing file is returned as it
      // is, without being rewritten.
      if ((img.exists() ^ true ? img : null) != null) {
        img.createNewFile();
        Context context = AppUtils.app;
        if (context == null) {
          tb.a_2.Q1("app");
          throw null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share);
        FileOutputStream fos = null;
        try {
          FileOutputStream fos2 = new FileOutputStream(img);
          if (bitmap != null) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos2);
          }
          fos2.flush();
          fos2.close();
          fos = fos2;
        } catch (Exception e) {
        }
        if (fos != null) {
          return img.getAbsolutePath();
        }
      }
      return img.getAbsolutePath();
    } catch (Exception e2) {
      e2.printStackTrace();
      // Any exception while preparing the file gives null instead of a path, so callers must
      // accept null.
      return null;
    }
  }

  public ShareImageSaver(d_2 continuation) {
    super(2, continuation);
  }

  @Override
  public final d_2 create(Object obj, d_2 completion) {
    return new ShareImageSaver(completion);
  }
}
