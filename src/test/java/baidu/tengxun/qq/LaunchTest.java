/*
 * Checks what a cold launch does: the SDK is initialised, READ_PHONE_STATE is requested only when
 * not yet granted, and a banner is requested in the game's frame. start() launches the app the way
 * the system would and is reused by JNIPayTest.
 */
package baidu.tengxun.qq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the manifest's launcher activity in the application the manifest names, as the launcher would. */
    static PayActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the activity and application under test
        // are whichever ones the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume; the cast fails if the
        // launcher activity is not a PayActivity.
        return (PayActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startInitialisesTheSdkAsksForThePhoneStateAndABanner() throws Exception {
        PayActivity activity = start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertNotNull(MiCommplatform.getInstance());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content view is the frame layout set by Cocos2dxActivity, and the
        // stub ad worker logs its identity hash, which proves the banner went into that frame.
        View frame = content.getChildAt(0);
        assertEquals("AD_BANNER YOUR_BANNER_POS_ID in FrameLayout@" + Integer.toHexString(System.identityHashCode(frame)),
                ShadowLog.getLogsForTag("AdWorker").get(0).msg);
    }

    @Test
    public void aGrantedPermissionIsNotAskedFor() throws Exception {
        // With the permission already granted before launch, no request may be recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        assertNull(shadowOf(start()).getLastRequestedPermission());
    }
}
