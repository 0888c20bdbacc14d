/*
 * Under Robolectric, checks the app's merged manifest. The package name must match the generated R
 * class's package. The C2D_MESSAGE permission must be declared by this package at signature level
 * and also requested by it. Each ad mediation adapter's own permission constant must equal the
 * app's. Finally, the application label must equal the app_name string.
 */
package com.cg.thefloorislavadogeedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void theAppDeclaresAndRequestsThePermissionThatEveryManifestNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // The generated R class sits in the application package, so this ties resource generation
        // to the package name the manifest reports.
        assertEquals(R.class.getPackage().getName(), context.getPackageName());

        PermissionInfo permission = packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(context.getPackageName(), permission.packageName);
        // getProtection keeps only the base protection level and drops the flag bits, so extra
        // flags on the permission would not break this check.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        PackageInfo app = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The GET_PERMISSIONS flag above is what fills requestedPermissions. Without it the array
        // is null and this line throws instead of asserting.
        assertTrue(Arrays.asList(app.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));

        // Each adapter library gets its own generated Manifest class with a permission constant.
        // Comparing all six with the app's constant shows they were all generated from the same
        // permission name.
        for (String adapterPermission : new String[] {
                com.fyber.mediation.adcolony.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.admob.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.applovin.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.chartboost.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.unityads.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.vungle.Manifest.permission.C2D_MESSAGE}) {
            assertEquals(Manifest.permission.C2D_MESSAGE, adapterPermission);
        }

        // getApplicationLabel returns a CharSequence, so it is turned into a String before being
        // compared with the string resource.
        assertEquals(context.getString(R.string.app_name),
                packageManager.getApplicationLabel(context.getApplicationInfo()).toString());
    }
}
