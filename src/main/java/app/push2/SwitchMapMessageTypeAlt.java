/*
 * Second lookup table over MessageType positions, in a different order. Positions 4, 0, 1, 2, 3, 9
 * and 8 map to 1 through 7 in that order, so position 9 yields 6. Unlisted positions, such as 5, 6
 * and 7, stay 0.
 */
package app.push2;

import app.chucker.MessageType;

public abstract class SwitchMapMessageTypeAlt {
   public static final int[] values;
   static {
      values = new int[MessageType.values().length];
      try {
         values[4] = 1;
      } catch(NoSuchFieldError ignored) {}
      try {
         values[0] = 2;
      } catch(NoSuchFieldError ignored) {}
      try {
         values[1] = 3;
      } catch(NoSuchFieldError ignored) {}
      try {
         values[2] = 4;
      } catch(NoSuchFieldError ignored) {}
      try {
         values[3] = 5;
      } catch(NoSuchFieldError ignored) {}
      try {
         values[9] = 6;
      } catch(NoSuchFieldError ignored) {}
      try {
         values[8] = 7;
      } catch(NoSuchFieldError ignored) {}
   }
}
