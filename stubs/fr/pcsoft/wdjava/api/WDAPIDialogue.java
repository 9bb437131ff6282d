// Stand-in for the runtime: an information box (AlertDialog over the activity in front, titled by
// titreSuivant), posted to the main thread when called from another; a toast when no window is shown.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppli;

public class WDAPIDialogue
{
	public static void info(String message)
	{
		String titre = WDAppli.prendreTitreSuivant();
		WDAppli.surThreadPrincipal(() -> {
			Activity activite = WDAppli.getActiviteEnCours();
			if (activite == null)
			{
				Toast.makeText(WDAppli.getContexte(), message, Toast.LENGTH_LONG).show();
				return;
			}
			AlertDialog.Builder boite = new AlertDialog.Builder(activite).setMessage(message).setPositiveButton("OK", null);
			if (titre != null)
				boite.setTitle(titre);
			boite.show();
		});
	}
}
