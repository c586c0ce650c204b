/*
 * Immutable value type for one audio track, with eight nullable fields, value equality and hashing
 * over all of them, and Parcelable support. writeToParcel and CREATOR.createFromParcel must agree
 * on field order: id, title, artist, album, duration, uri, url, size. Each nullable Long is
 * preceded by a 0/1 presence int. The constructor stores its arguments as given, with no checks or
 * defaults.
 */
package app.audio;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioItem implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator<AudioItem>() {
        public AudioItem createFromParcel(Parcel in) {
            // A presence int of 0 means the writer saw null and wrote no long, so the long read is
            // skipped; any other value reads the long. This mirrors writeToParcel, so a null id
            // costs only one int in the parcel.
            Long id = in.readInt() == 0 ? null : in.readLong();
            String title = in.readString(), artist = in.readString(), album = in.readString();
            Long duration = in.readInt() == 0 ? null : in.readLong();
            // Uri gets no presence int because readParcelable and writeParcelable carry their own
            // null marker; the Uri class loader is passed so the framework can find Uri's creator.
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            String url = in.readString();
            // size is read last, inline, matching its place as the final field written.
            return new AudioItem(id, title, artist, album, duration, uri, url, in.readInt() == 0 ? null : in.readLong());
        }

        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
    public final String album;
    public final String artist;
    public final Long duration;
    public final Long id;
    public final String title;
    public final Uri uri;
    public final String url;
    public final Long size;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Two items are equal only when all eight fields match. Intrinsics.areEqual treats two nulls
     * as equal and otherwise calls equals, so uri is compared by Uri's own equality.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioItem)) {
            return false;
        }
        AudioItem MediaItem = (AudioItem) other;
        if (!Intrinsics.areEqual(this.id, MediaItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, MediaItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, MediaItem.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.album, MediaItem.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, MediaItem.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, MediaItem.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, MediaItem.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size,MediaItem.size)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, with multiplier 31 and each null
     * counting as 0, so equal items hash equally. Example: with only size = 5 set, every
     * intermediate part stays 0 and the result is 5. Larger values overflow and wrap silently.
     */
    public final int hashCode() {
        int idHash;
        Long id = this.id;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        int idPart = idHash * 31;
        // nullHash stays 0 through every field above and is reused at the end as size's hash.
        int nullHash = 0;
        String title = this.title;
        int titleHash;
        if (title == null) {
            titleHash = nullHash;
        } else {
            titleHash = title.hashCode();
        }
        int titlePart = (idPart + titleHash) * 31;
        String artist = this.artist;
        int artistHash;
        if (artist == null) {
            artistHash = nullHash;
        } else {
            artistHash = artist.hashCode();
        }
        int artistPart = (titlePart + artistHash) * 31;
        String album = this.album;
        int albumHash;
        if (album == null) {
            albumHash = nullHash;
        } else {
            albumHash = album.hashCode();
        }
        int albumPart = (artistPart + albumHash) * 31;
        Long duration = this.duration;
        int durationHash;
        if (duration == null) {
            durationHash = nullHash;
        } else {
            durationHash = duration.hashCode();
        }
        int durationPart = (albumPart + durationHash) * 31;
        Uri uri = this.uri;
        int uriHash;
        if (uri == null) {
            uriHash = nullHash;
        } else {
            uriHash = uri.hashCode();
        }
        int uriPart = (durationPart + uriHash) * 31;
        String url = this.url;
        int urlHash;
        if (url == null) {
            urlHash = nullHash;
        } else {
            urlHash = url.hashCode();
        }
        int urlPart = (uriPart + urlHash) * 31;
        Long size = this.size;
        if (size != null) {
            nullHash = size.hashCode();
        }

        return urlPart + nullHash;
    }

    /**
     * Null fields print as the text null, e.g. Audio(id=null, title=null, ...), and the prefix is
     * Audio rather than the class name.
     */
    public final String toString() {
        Long id = this.id;
        String title = this.title;
        String artist = this.artist;
        String album = this.album;
        Long duration = this.duration;
        Uri uri = this.uri;
        String url = this.url;
        Long size = this.size;
        StringBuilder sb = new StringBuilder("Audio(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", artist=");
        sb.append(artist);
        sb.append(", album=");
        sb.append(album);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(", url=");
        sb.append(url);
        sb.append(", size=");
        sb.append(size);
        sb.append(")");
        return sb.toString();
    }

    /**
     * flags is passed on only to the uri write; the strings go through writeString, which accepts
     * null.
     */
    public final void writeToParcel(Parcel out, int flags) {
        Long id = this.id;
        // Presence int: 0 for null with no payload, or 1 followed by the long value;
        // createFromParcel reads any nonzero flag as present.
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(id.longValue());
        }
        out.writeString(this.title);
        out.writeString(this.artist);
        out.writeString(this.album);
        Long duration = this.duration;
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(duration.longValue());
        }
        out.writeParcelable(this.uri, flags);
        out.writeString(this.url);
        Long size = this.size;
        if (size == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(size.longValue());
        }
    }

    public AudioItem(@Nullable Long id, @Nullable String title, @Nullable String artist,
                     @Nullable String album, @Nullable Long duration, @Nullable Uri uri,
                     @Nullable String url, @Nullable Long size) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.uri = uri;
        this.url = url;
        this.size=size;
    }

}
