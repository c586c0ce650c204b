/*
 * Holds four strings from a file upload result: result, voicejson, picjsonArray and videojson.
 * Equality, hashing and the text form use all four. Its only constructor takes a bitmask from
 * RemoteFileDataSerializer that says which elements were decoded. Each clear bit gives that field
 * an empty string, so decoded instances carry no null fields.
 */
package jssdk.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RemoteFileData {
    public final String result;
    public final String voicejson;
    public final String picjsonArray;
    public final String videojson;
    @NotNull
    public static final RemoteFileDataCompanion Companion = new RemoteFileDataCompanion();

    @Override
    public final String toString() {
        return "RemoteFileData(result=" + this.result + ", voicejson=" + this.voicejson + ", picjsonArray=" + this.picjsonArray + ", videojson=" + this.videojson + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with multiplier 31. It calls hashCode on each
        // field directly, so it relies on none of them being null.
        int hash = this.result.hashCode();
        hash = hash * 31 + this.voicejson.hashCode();
        hash = hash * 31 + this.picjsonArray.hashCode();
        hash = hash * 31 + this.videojson.hashCode();
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteFileData)) {
            return false;
        } else {
            RemoteFileData that = (RemoteFileData)other;
            // Compares field by field over the same fields that hashCode uses, so equal objects
            // produce equal hashes.
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.voicejson, that.voicejson)) {
                return false;
            } else if (!Intrinsics.areEqual(this.picjsonArray, that.picjsonArray)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.videojson, that.videojson);
            }
        }
    }

    // bit n of seen0 is set when element n was read; missing elements default to ""
    public RemoteFileData(int seen0, String result, String voicejson, String picjsonArray, String videojson) {
        String value;
        // no element is required
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, RemoteFileDataSerializer.descriptor);
            throw null;
        }

        // Bits 1, 2, 4 and 8 stand for result, voicejson, picjsonArray and videojson. For example,
        // seen0 = 9 keeps result and videojson and blanks the other two.
        if ((seen0 & 1) == 0) {
            value = "";
        } else {
            value = result;
        }

        this.result = value;
        if ((seen0 & 2) == 0) {
            value = "";
        } else {
            value = voicejson;
        }

        this.voicejson = value;
        if ((seen0 & 4) == 0) {
            value = "";
        } else {
            value = picjsonArray;
        }

        this.picjsonArray = value;
        if ((seen0 & 8) == 0) {
            value = "";
        } else {
            value = videojson;
        }

        this.videojson = value;
    }
}
