/* Stand-in for RongCloud's audio/video call kit: no IM cloud here, so no calls (startSingleCall places none); only the member provider can be set. */
package io.rong.imkit;

public class RongCallKit {

    public interface GroupMembersProvider {
    }

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    private static GroupMembersProvider groupMemberProvider;

    /** No cloud: no call is placed. */
    public static void startSingleCall(android.content.Context context, String targetId, CallMediaType mediaType) {
    }

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
        groupMemberProvider = provider;
    }
}
