/*
 * Part of the stand-in for the app's server (see AppServer): the paths of ... (to be written).
 */
package stubserver;

final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(AppServer server) {
    }
}
