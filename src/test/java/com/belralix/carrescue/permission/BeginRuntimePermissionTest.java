/*
 * Drives BeginRuntimePermission against a Robolectric activity whose two listeners record each
 * answer as "allow" or "denied" plus the permission name, in call order. One case holds the camera
 * permission beforehand; the other has it asked for and feeds three results back by hand.
 */
package com.belralix.carrescue.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeginRuntimePermissionTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    Activity activity;
    List<String> answers = new ArrayList<>();
    BeginRuntimePermission permission;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        permission = new BeginRuntimePermission(activity, CAMERA, PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA,
                name -> answers.add("allow " + name), name -> answers.add("denied " + name));
    }

    @Test
    public void heldPermissionGoesStraightToTheAllowListener() {
        // With the permission granted first, startPermission answers at once and no request
        // reaches the activity.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        permission.startPermission();
        assertEquals(List.of("allow " + CAMERA), answers);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionIsAskedForAndTheAnswerRouted() {
        permission.startPermission();
        // Without a grant, a request is recorded with the camera request code and only that
        // permission, and no listener has run yet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertTrue(answers.isEmpty());

        String[] asked = {CAMERA};
        // Each result is routed on its own: granted goes to the allow listener, denied to the
        // denied one, and an empty result array, as Android passes when a request is interrupted,
        // also counts as denied.
        permission.onRequestPermissionResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        permission.onRequestPermissionResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        permission.onRequestPermissionResult(request.requestCode, asked, new int[0]);
        assertEquals(List.of("allow " + CAMERA, "denied " + CAMERA, "denied " + CAMERA), answers);
    }
}
