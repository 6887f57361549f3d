// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: it gives the
// game's frame layout and runs GL-thread tasks at once, as there is no GL thread without
// the engine. It loads no native library.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout framelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        framelayout = new FrameLayout(this);
        setContentView(framelayout);
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
