// Stand-in for the runtime: what the launcher's splash screen shows.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public interface IWDSplashScreen
{
	IWDDegrade getFondDegrade();

	int getCouleurLibelle();

	int getCouleurFond();

	int getIdImageFond();

	int getIdLogo();

	int getModeAffichageImageFond();

	int getIdInfoVersion();

	int getIdNomApplication();

	int getIdMessageChargement();

	boolean isAvecAnimationChargement();
}
