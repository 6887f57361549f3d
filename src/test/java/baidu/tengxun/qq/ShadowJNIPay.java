/*
 * Robolectric swaps in these methods for JNIPay's paySuccess, payFailure and exitCancel. Each one
 * appends a readable call string to the shared list that the tests compare.
 */
package baidu.tengxun.qq;

import org.cocos2dx.pay.JNIPay;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's C++ side: records the native callbacks that JNIPay makes. */
@Implements(JNIPay.class)
public class ShadowJNIPay {
    /**
     * This list is static and shared by all tests; JNIPayTest clears it before each one.
     */
    static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void paySuccess(int id) {
        calls.add("paySuccess(" + id + ")");
    }

    @Implementation
    protected static void payFailure(int id) {
        calls.add("payFailure(" + id + ")");
    }

    @Implementation
    protected static void exitCancel() {
        calls.add("exitCancel()");
    }
}
