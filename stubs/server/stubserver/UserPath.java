/*
 * Part of the app's start (StartApp): one user's path through the app's own screens against the stand-in server:
 * register, log in, open a package, order it for an examinee and see it in the order list. (to be written)
 */
package stubserver;

import com.ralratro.palmhospital.ui.MainActivity;

final class UserPath {

    private UserPath() {
    }

    static void walk(MainActivity main) {
    }
}
