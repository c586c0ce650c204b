/*
 * Maps module names to newly built IModuleLifecycle implementations and lists the same thirteen
 * names. A caller can walk getModuleNames and resolve each entry through
 * findModuleApplicationAsmImpl. The name checks and the list entries appear in the same order, and
 * every listed name has a matching branch.
 */
package com.eldero.android.app.router.support;

import com.eldero.android.app.router.impl.AboutModuleGenerated;
import com.eldero.android.app.router.impl.AgreementModuleGenerated;
import com.eldero.android.app.router.impl.AppModuleGenerated;
import com.eldero.android.app.router.impl.BaseModuleGenerated;
import com.eldero.android.app.router.impl.ChannelModuleGenerated;
import com.eldero.android.app.router.impl.IModuleLifecycle;
import com.eldero.android.app.router.impl.JisuserModuleGenerated;
import com.eldero.android.app.router.impl.JssdkModuleGenerated;
import com.eldero.android.app.router.impl.LaunchModuleGenerated;
import com.eldero.android.app.router.impl.MusicModuleGenerated;
import com.eldero.android.app.router.impl.QrcodeModuleGenerated;
import com.eldero.android.app.router.impl.ShareModuleGenerated;
import com.eldero.android.app.router.impl.UmengModuleGenerated;
import com.eldero.android.app.router.impl.Version_updateModuleGenerated;

import java.util.ArrayList;
import java.util.List;

public class ASMUtil {
  /**
   * Matching is exact and case-sensitive. The constant is the receiver of equals, so a null name
   * reaches the final return instead of throwing. Each call builds a new instance, so repeated
   * lookups never share one object.
   */
  public static IModuleLifecycle findModuleApplicationAsmImpl(String moduleName) {
    if ("Channel".equals(moduleName)) {
      return new ChannelModuleGenerated();
    }
    if ("Umeng".equals(moduleName)) {
      return new UmengModuleGenerated();
    }
    if ("App".equals(moduleName)) {
      return new AppModuleGenerated();
    }
    if ("Qrcode".equals(moduleName)) {
      return new QrcodeModuleGenerated();
    }
    if ("Jssdk".equals(moduleName)) {
      return new JssdkModuleGenerated();
    }
    if ("Agreement".equals(moduleName)) {
      return new AgreementModuleGenerated();
    }
    if ("Base".equals(moduleName)) {
      return new BaseModuleGenerated();
    }
    if ("Jisuser".equals(moduleName)) {
      return new JisuserModuleGenerated();
    }
    if ("Launch".equals(moduleName)) {
      return new LaunchModuleGenerated();
    }
    if ("Version_update".equals(moduleName)) {
      return new Version_updateModuleGenerated();
    }
    if ("Music".equals(moduleName)) {
      return new MusicModuleGenerated();
    }
    if ("Share".equals(moduleName)) {
      return new ShareModuleGenerated();
    }
    if ("About".equals(moduleName)) {
      return new AboutModuleGenerated();
    }
    // Any name that isn't listed, such as "channel" in lower case, yields null, so callers must
    // check the result.
    return null;
  }

  public static List getModuleNames() {
    // A new mutable list is built on each call, so a caller may change it without affecting later
    // calls.
    List list = new ArrayList();
    list.add("Channel");
    list.add("Umeng");
    list.add("App");
    list.add("Qrcode");
    list.add("Jssdk");
    list.add("Agreement");
    list.add("Base");
    list.add("Jisuser");
    list.add("Launch");
    list.add("Version_update");
    list.add("Music");
    list.add("Share");
    list.add("About");
    return list;
  }
}
