/*
 * Adapts one shared target object to three callback interfaces: cache-store events fill in a
 * CacheEntry, menu events forward to a ToolbarMenuHost, and file-tree visits delete files from a
 * FileCacheStorage directory. Each callback casts target to the type it needs, so an instance only
 * works for the interface matching the target it was built with; any other call fails with
 * ClassCastException. The active flag means something different in each use: the value putEntry
 * returns, a reentrancy guard in onMenuClosed, whether onFileScanned keeps anything at all, and an
 * inside-activeFile marker between onFileStarted and onFileRemoved.
 */
package app.concurrent;

import androidx.appcompat.widget.ActionMenuView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.cachestore.CacheEntry;
import app.cachestore.StoreListener;
import checks.ErrorUtils;
import diskstorage.CacheFileInfo;
import diskstorage.FileCacheStorage;
import filetree.FileTreeVisitor;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PopupHelper;
import runtime.Intrinsics;

public final class CallbackAdapter implements MenuCallback, FileTreeVisitor, StoreListener {

    public final Object target;

    public boolean active;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    public CallbackAdapter(Object obj, boolean flag) {
        this.target = obj;
        this.active = flag;
    }

    public CallbackAdapter(List list, boolean flag) {
        this.target = list;
        this.active = flag;
    }

    public CallbackAdapter(boolean flag, String text) {
        this.active = flag;
        this.target = text;
    }

    @Override
    public boolean putEntry(long time, String tag, long size) {
        Intrinsics.logMessage(1, "new process %s", tag);
        CacheEntry cacheEntry = (CacheEntry) target;
        cacheEntry.createdAt = time;
        cacheEntry.tag = tag;
        cacheEntry.size = size;
        // The entry fields are set whatever the flag is; the result is simply the flag the adapter
        // was built with.
        return active;
    }

    @Override
    public boolean hasEntry(long id) {
        Intrinsics.logMessage(1, "process end %d", id);
        // Only logs the id; the answer is always false.
        return false;
    }

    @Override
    public boolean onMenuOpened(MenuModel menu) {
        ((ToolbarMenuHost) target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean closing) {
        // A call arriving while an earlier one is still running, for example from onPanelClosed
        // below, returns at once instead of recursing.
        if (active) {
            return;
        }
        this.active = true;
        ToolbarMenuHost host = (ToolbarMenuHost) target;
        ActionMenuView actionMenuView = host.decorToolbar.a.a;
        // Any null link skips the presenter and popup steps, but the panel-closed callback still
        // fires.
        if (actionMenuView != null) {
            androidx.appcompat.widget.o_2 presenter = actionMenuView.t;
            if (presenter != null) {
                presenter.j();
                PopupHelper popupHelper = presenter.t;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss();
                }
            }
        }
        host.windowCallback.onPanelClosed(108, menu);
        this.active = false;
    }

    @Override
    public void onFileScanned(File file) {
        if (active) {
            FileCacheStorage storage = (FileCacheStorage) target;
            CacheFileInfo lookupEntry = FileCacheStorage.lookupEntry(storage, file);
            boolean keep = false;
            // A file with no storage entry leaves keep false and is deleted below.
            if (lookupEntry != null) {
                String str = lookupEntry.extension;
                if (str == ".tmp") {
                    long lastModified = file.lastModified();
                    // recent temp files may still be in use
                    if (lastModified > System.currentTimeMillis() - FileCacheStorage.tempFileLifetime) {
                        keep = true;
                    }
                } else {
                    if (str == ".cnt") {
                        keep = true;
                    }
                    // checkState gets true only for .cnt; if it returns, every recognized entry
                    // other than .tmp is kept.
                    ErrorUtils.checkState(keep);
                    keep = true;
                }
            }
            if (keep) {
                return;
            }
        }
        // Reached when active is false, so every scanned file is deleted, or when no keep rule
        // matched.
        file.delete();
    }

    @Override
    public void onFileStarted(File file) {
        if (!active && file.equals(((FileCacheStorage) target).activeFile)) {
            active = true;
        }
    }

    @Override
    public void onFileRemoved(File file) {
        FileCacheStorage storage = (FileCacheStorage) target;
        // A file is deleted unless it is the storage's tempFile or active is set; for activeFile
        // itself active is still true here, so it survives and the flag is cleared just after.
        if (!storage.tempFile.equals(file) && !active) {
            file.delete();
        }
        if (active && file.equals(((FileCacheStorage) target).activeFile)) {
            active = false;
        }
    }

    @Override
    public void log(int number, String name, String first, String second) {
        Intrinsics.logMessage(1, "new thread %s", name);
        CacheEntry cacheEntry = (CacheEntry) target;
        // The map is created on first use; a repeated name replaces the earlier array, whose third
        // slot holds number as a string.
        if (cacheEntry.attributes == null) {
            cacheEntry.attributes = new HashMap<>();
        }
        cacheEntry.attributes.put(name, new String[]{first, second, String.valueOf(number)});
    }
}
