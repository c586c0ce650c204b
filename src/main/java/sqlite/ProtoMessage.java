/*
 * Abstract base that parses a message from a byte array and serializes one into a byte array, and
 * also holds a database-file delete helper and a looping read helper. Subclasses supply mergeFrom
 * and writeTo, which parseFrom and writeToBytes wrap with checks on the input and output. They
 * also supply readBytes, which readFully calls until the requested count has arrived. The type
 * passed to the constructor decides whether toByteArray serializes, and only type 0 does.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.activity.result.j_2;
import androidx.annotation.NonNull;

import f1.DatabaseConnection;

import regex.n_2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import tb.a_2;

import app.chucker.n0_2;
import app.chucker.r5_2;
import app.chucker.s_2;

public abstract class ProtoMessage {
    public final int type;
  /**
   * Deletes the database file at the given path, unless the path names an in-memory
   * database or is blank.
   */
  public static void deleteDatabaseFile(@NonNull String fileName) {
    // Returns early when n_2.j2 matches the name against ":memory:", the name SQLite uses for a
    // database with no file.
    if (n_2.j2(fileName, ":memory:")) {
      return;
    }
    // Trim characters up to and including space from both ends.
    int start = 0;
    int end = fileName.length() - 1;
    boolean startFound = false;
    while (start <= end) {
      // Scans forward from the front until it finds a non-blank character, then backward from the
      // end, so start passes end only when every character is blank.
      int index = !startFound ? start : end;
      boolean isBlank = a_2.Q(fileName.charAt(index), 32) <= 0;
      if (!startFound) {
        if (!isBlank) {
          startFound = true;
        } else {
          start++;
        }
      } else {
        if (!isBlank) {
          break;
        }
        end--;
      }
    }
    // An empty or all-blank name leaves an empty span and nothing is deleted. For "  ", start
    // reaches 2 while end stays 1. Deletion itself uses the untrimmed name.
    if (fileName.subSequence(start, end + 1).toString().length() == 0) {
      return;
    }
    Log.w("SupportSQLite",
        "deleting the database file: " + fileName);
    // A failed delete is only logged, so the caller carries on even if the file remains.
    try {
      SQLiteDatabase.deleteDatabase(new File(fileName));
    } catch (Exception e) {
      Log.w("SupportSQLite", "delete failed: ", e);
    }
  }
  public abstract void visitStart(DatabaseConnection cb);
  public abstract void visitEnd(DatabaseConnection cb);
  public abstract void visitRange(DatabaseConnection cb, int startId, int len);
  public abstract void visitEmpty(DatabaseConnection cb);
  public abstract void visitPair(DatabaseConnection cb, int start, int end);
  public void parseFrom(int off, @NonNull byte[] data, int len) {
    try {
      try {
        s_2 input = new s_2(data,  off,  len);
        this.mergeFrom(input);
        // A nonzero f on the input after merging counts as an unmatched end-group tag and fails
        // the parse.
        if (input.f != 0) {
          throw new n0_2(
              "Protocol message end-group tag did not match expected tag.");
        }
      } catch (n0_2 e) {
        throw e;
      } catch (IOException e) {
        throw new RuntimeException("Reading from a byte array threw an IOException (should " +
            "never happen).");
      }
    } catch (Throwable undeclared) {
      // rethrow passes the throwable on unchanged, including checked ones, so callers see the
      // original exception type.
      throw rethrow(undeclared);
    }
  }
  public int readFully(@NonNull byte[] buffer, int length) throws r5_2 {
    int bytesRead = 0;
    // Loops because readBytes may return fewer bytes than asked. For length 10, reads of 6 and
    // then 4 finish after two calls with bytesRead 10. A read of 0 or less throws r5_2 with the
    // count received so far.
    while (bytesRead < length) {
      int readResult = readBytes(buffer, 0 + bytesRead, length - bytesRead);
      if (readResult <= 0) {
        throw new r5_2("Cannot read. Remote side has closed. Tried to read " + length +
            " bytes, but only got " + bytesRead + " bytes.");
      } else {
        bytesRead += readResult;
      }
    }
    return bytesRead;
  }
    @NonNull
      public abstract ProtoMessage mergeFrom(@NonNull s_2 input);
    public void setDepth(int depth){}
    public int getSerializedSize() {
      return -1;
    }
    public int getSizeHint() {
      return 0;
    }
    public void writeToBytes(@NonNull byte [] outBuffer, int outOff, int outLength) {
      try {
          j_2 output = new j_2(outBuffer, outOff, outLength);
          this.writeTo(output);
          // Serialization must target a flat array, so an output with a non-null stream field is
          // rejected.
          if ((OutputStream) output.e != null) {
            throw new UnsupportedOperationException("spaceLeft() can only be called on " +
                "CodedOutputStreams that are writing to a flat array.");
          }
          // A nonzero difference between output.b and output.c is reported as a short write, so
          // writeTo must produce exactly outLength bytes.
          if (output.b - output.c != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
          }
        } catch (IOException e) {
      throw new RuntimeException("Serializing to a byte array threw an IOException " +
          "(should never happen).");
    }
  }

    public abstract void writeTo(@NonNull j_2 output) throws IOException;
      public byte[] toByteArray() {
        switch (type) {
          case 0:
            byte[] result;
            // The base getSerializedSize returns -1, and an array of that size throws
            // NegativeArraySizeException. A type-0 subclass therefore has to override it.
            result = new byte[this.getSerializedSize()];
            this.writeToBytes(result, 0, result.length);
            return result;
          default:
            // Any type other than 0 yields null instead of bytes.
            return null;
        }
      }
    public abstract int readBytes(@NonNull byte[] buffer, int offset, int length)
        throws r5_2;

    public ProtoMessage(int type) {
      super();
      this.type = type;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets any Throwable be thrown without a throws clause. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
    }
  }
