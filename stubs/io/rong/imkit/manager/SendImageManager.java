/* Stand-in for RongCloud's IM kit (io.rong.imkit): no IM cloud here; there is nowhere to upload and send pictures to,
 * so a send does nothing. */
package io.rong.imkit.manager;

import android.net.Uri;

import java.util.List;

import io.rong.imlib.model.Conversation;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> images, boolean isFull) {
    }
}
