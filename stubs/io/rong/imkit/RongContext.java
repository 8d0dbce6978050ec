/* Stand-in for RongCloud's IM kit (io.rong.imkit): no IM cloud here; the kit's application context, and the
 * conversation last opened through RongIM (what the input providers work on). */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.imlib.model.Conversation;

public class RongContext extends ContextWrapper {
    private static RongContext instance;
    private Conversation currentConversation;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    /** Null until RongIM.init (or a first RongIM.start...Chat) has given the kit a context. */
    public static RongContext getInstance() {
        return instance;
    }

    public Conversation getCurrentConversation() {
        return currentConversation;
    }

    void setCurrentConversation(Conversation conversation) {
        this.currentConversation = conversation;
    }
}
