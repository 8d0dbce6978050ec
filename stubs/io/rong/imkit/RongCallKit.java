/* Stand-in for RongCloud's audio/video call kit: no IM cloud here, so no calls; only the member provider can be set. */
package io.rong.imkit;

public class RongCallKit {

    public interface GroupMembersProvider {
    }

    private static GroupMembersProvider groupMemberProvider;

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
        groupMemberProvider = provider;
    }
}
