/*
 * Plain data holder for a message type, an enabled flag and channel info, all public and mutable.
 */
package app.push2;

import app.chucker.ChannelInfo;
import app.chucker.MessageType;

public final class ConfigState {
   /** The type of message. */
   public MessageType messageType;
   public boolean enabled;
   public ChannelInfo clientInfo;
}
