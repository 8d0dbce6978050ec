/* Stand-in for RongCloud's IM kit (io.rong.imkit): no IM cloud here; a message as a conversation list shows it. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage extends Message {
}
