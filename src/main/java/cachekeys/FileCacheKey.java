/*
 * Builds a cache key from a File's path. When includeTimestamp is set it appends ':' and the
 * modification time, so an edited file gets a new key.
 */
package cachekeys;

import request.RequestContext;

import java.io.File;

public final class FileCacheKey implements PicInfoSerializer {

    public final boolean includeTimestamp;

    public FileCacheKey(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String buildKey(Object data, RequestContext requestContext) {
        File file = (File) data;
        // Example: path /a/b.png modified at 1234 gives /a/b.png:1234. File.lastModified returns 0
        // for a missing file.
        return includeTimestamp ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
