package com.zaldania.marykay.skinsight;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.ux.zeroa.Frag02PermissionsScreenPres;

/**
 * Rules to consider before allowing a user to cross over the login screen:
 * 1). user needs to be logged in
 * 2). user needs to have granted the permissions asked at the permissions screen (Frag02PermissionsScreen)
 */
public class Prerequisites {
    /**
     * This method checks if the minimum requirements to navigate to other screen is met
     * @return true if requirements are met
     *         false if requirements are not met
     */
    public boolean areTheyMet(){
        //user is logged in ?
        boolean userIsLoggedIn =
                SkinSightApp.getCurrentApplication().getAppPreferences().getLatestToken() != null;

        //exactly one permission type is granted ?
        boolean permissionsExistForApp = Stream.of(Frag02PermissionsScreenPres.Frag02View.PERMISSION_TYPE.values())
                .filter(permissionType -> checkPermission(permissionType)).collect(Collectors.counting()).intValue()
                == 1;

        // Both rules must hold. The permission rule counts the granted types and needs exactly
        // one, so none granted or two or more granted both fail.
        return userIsLoggedIn && permissionsExistForApp;
    }

    /**
     * Checks against the application context, so the answer is the same whichever screen asks.
     */
    private boolean checkPermission(Frag02PermissionsScreenPres.Frag02View.PERMISSION_TYPE permissionType){
        return ContextCompat.checkSelfPermission(SkinSightApp.getCurrentApplication()
                ,permissionType.manifestPermString)  == PackageManager.PERMISSION_GRANTED;
    }

}
