// Stand-in for the runtime: focus; the hourglass and the keyboard are left to the platform.
package fr.pcsoft.wdjava.api;

import android.view.View;

import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIDivers
{
	public static void donneFocus(WDChamp champ)
	{
		View vue = champ.getVue();
		if (vue != null)
			WDAppli.surThreadPrincipal(() -> {
				vue.setFocusableInTouchMode(true);
				vue.requestFocus();
			});
	}

	public static void sablier(int actif)
	{
	}

	public static void clavierVisible(boolean visible)
	{
	}
}
