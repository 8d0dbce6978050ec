/* Stand-in for RongCloud's IM library (io.rong.imlib): no IM cloud here; the base of all message bodies (the app's own
 * message types extend it, with a @MessageTag, a byte[] constructor and encode()). */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    /** The message body as the wire (JSON) bytes. */
    public abstract byte[] encode();
}
