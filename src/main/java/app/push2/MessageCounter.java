/*
 * Keeps per-key counts in memory and stores string extras in the "mipush_extra" shared
 * preferences, through one instance shared via getInstance. Every count method locks the counters
 * list and builds a probe CounterEntry holding only the key. It then relies on CounterEntry.equals
 * to find the stored entry. The extra methods lock the instance instead. Entries are replaced by
 * remove-then-add, so a reset or increment moves that key to the end of the list.
 */
package app.push2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import extras.BindingDependencies;

public final class MessageCounter {
   /**
    * Holds CounterEntry objects and is the lock for every count operation.
    */
   public final ArrayList counters;
   public Context context;
   public static volatile MessageCounter instance;
   public MessageCounter(Context context) {
      counters = new ArrayList();
      // Prefers the application context, falling back to the given one when getApplicationContext
      // returns null.
      this.context = context.getApplicationContext();
      if(this.context == null) this.context = context;
   }
   public static MessageCounter getInstance(Context context) {
      // Double-checked locking on the volatile field: only the first call constructs the instance,
      // and the contexts passed on later calls are ignored.
      if(instance == null) {
         synchronized(MessageCounter.class) {
            if(instance == null) instance = new MessageCounter(context);
         }
      }
      return instance;
   }

   /**
    * Retrieves the count associated with a given key.
    * @param key The key
    * @return The associated count, or 0 if the key is not found
    */
   public final int getCount(String key) {
      // Synchronize access to the counters list
      synchronized(counters) {
         // Create a new CounterEntry for the given key
         CounterEntry entry = new CounterEntry();
         entry.key = key;

         // Check if the counters list contains the entry
         if(!counters.contains(entry)) {
            // An unknown key yields 0, the same result as a key that was just reset.
            return 0;
         }

         // Iterate through the counters list and find the matching CounterEntry
         for(Object obj : counters) {
            CounterEntry counterEntry = (CounterEntry) obj;
            if(counterEntry.equals(entry)) {
               return counterEntry.count;
            }
         }
      }

      // If the key is not found, return 0
      return 0;
   }

   public final void resetCount(String key) {
      synchronized(counters) {
         CounterEntry counterEntry = new CounterEntry();
         counterEntry.count = 0;
         counterEntry.key = key;
         if(counters.contains(counterEntry)) counters.remove(counterEntry);
         // Because any stored entry was removed first, the key keeps a single entry, now with
         // count 0, placed at the end of the list.
         counters.add(counterEntry);
         return;
      }
   }
   public final boolean isRecorded(String key) {
      synchronized(counters) {
         CounterEntry counterEntry = new CounterEntry();
         counterEntry.key = key;
         if(counters.contains(counterEntry)) return true;
         return false;
      }
   }
   public final synchronized String getExtra(int type) {
      // Mode 0 is Context.MODE_PRIVATE. The preference key comes from
      // BindingDependencies.getExtraKey(type), and a missing key returns the empty string.
      return context.getSharedPreferences("mipush_extra", 0).getString(BindingDependencies.getExtraKey(type), "");
   }
   public final synchronized void putExtra(int type, String extra) {
      // commit writes synchronously, and its boolean result is discarded.
      context.getSharedPreferences("mipush_extra", 0).edit().putString(BindingDependencies.getExtraKey(type), extra).commit();
   }
   public final void incrementCount(String s) {
      synchronized(counters) {
         CounterEntry counterEntry;
         counterEntry = new CounterEntry();
         counterEntry.key = s;
         if(counters.contains(counterEntry)) {
            Iterator iterator = counters.iterator();
            while(iterator.hasNext()) {
               Object next = iterator.next();
               CounterEntry counterEntry2 = (CounterEntry) next;
               // When a match is found, the stored entry replaces the probe, so its current count
               // is the one incremented.
               if(counterEntry.equals(counterEntry2)) {
                  counterEntry = (CounterEntry) next;
                  break;
               }
            }
         }
         // A key with a stored count of 2 ends at 3. A key absent from the list starts from the
         // probe's initial count.
         counterEntry.count += 1;
         // Removing and then adding moves the entry to the end of the list. For a new key the
         // remove finds nothing, and only the add takes effect.
         counters.remove(counterEntry);
         counters.add(counterEntry);
      }
   }
   public final void removeCount(String key) {
      synchronized(counters) {
         CounterEntry counterEntry = new CounterEntry();
         counterEntry.key = key;
         // Removes at most one matching entry; unknown keys are ignored.
         if(counters.contains(counterEntry)) counters.remove(counterEntry);
         return;
      }
   }
}
