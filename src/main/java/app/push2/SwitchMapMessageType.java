/*
 * Builds a lookup table indexed by MessageType position, sized to the number of constants.
 * Positions 0 to 9 map to 1 to 10, so position 3 yields 4. Any position beyond 9 stays 0, meaning
 * no mapping.
 */
package app.push2;

import app.chucker.MessageType;

public abstract class SwitchMapMessageType {
   public static final int[] switchMap;
   static {
      switchMap = new int[MessageType.values().length];
      try {
         switchMap[0] = 1;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[1] = 2;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[2] = 3;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[3] = 4;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[4] = 5;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[5] = 6;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[6] = 7;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[7] = 8;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[8] = 9;
      } catch(NoSuchFieldError ignored) {}
      try {
         switchMap[9] = 10;
      } catch(NoSuchFieldError ignored) {}
   }
}
