/*
 * Supplies fixed splash-screen settings to the framework through IWDSplashScreen; every getter
 * returns a constant, and only the two text getters name real string resources.
 */
package com.miverel.esafeme_guard.wdgen;

import com.miverel.esafeme_guard.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen {

    public IWDDegrade getFondDegrade() {
        // Null means no IWDDegrade object is supplied.
        return null;
    }

    public int getCouleurLibelle() {
        return 0xffffff;
    }

    public int getCouleurFond() {
        return 0x80ff;
    }

    public int getIdImageFond() {
        // Zero is not a valid Android resource id, so no resource is named here.
        return 0;
    }

    public int getIdLogo() {
        return 0;
    }

    public int getModeAffichageImageFond() {
        return 0;
    }

    public int getIdInfoVersion() {
        // Ids come from the app's generated R class, so these strings must exist in its resources.
        return R.string.splashscreen_version;
    }

    public int getIdNomApplication() {
        return R.string.splashscreen_title;
    }

    public int getIdMessageChargement() {
        return 0;
    }

    public boolean isAvecAnimationChargement() {
        return true;
    }
}
