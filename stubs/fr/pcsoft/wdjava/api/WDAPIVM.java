// Stand-in for the runtime: program control. finProgramme shows its message and ends every
// window of the app; executeThreadPrincipal runs a procedure, by its name, on the main thread.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIVM
{
	/** Event 33: a row selected. */
	public static final int EVENEMENT_SELECTION_LIGNE = 33;

	public static void finProgramme(WDObjet[] parametres)
	{
		String message = parametres.length > 0 ? parametres[0].getString() : "";
		WDAppli.surThreadPrincipal(() -> {
			if (!message.isEmpty())
				Toast.makeText(WDAppli.getContexte(), message, Toast.LENGTH_LONG).show();
			for (Activity activite : WDAppli.getActivites())
				activite.finish();
		});
	}

	/** Waits the given number of hundredths of a second. */
	public static void multitache(WDObjet centiemes)
	{
		SystemClock.sleep(centiemes.getLong() * 10);
	}

	public static void executeTraitement(WDChamp champ, int evenement)
	{
		if (evenement == EVENEMENT_SELECTION_LIGNE)
			champ.selectionLigne();
		else
			throw new WDErreurNonFatale("Event " + evenement + " is not handled");
	}

	public static void executeThreadPrincipal(WDObjet procedure)
	{
		String nom = procedure.getString();
		WDAppli.surThreadPrincipal(() -> {
			try
			{
				WDCollProc.appelProcedureWL(nom);
			}
			catch (WDErreurNonFatale e)
			{
				e.catch_GEN();
			}
		});
	}

	/** False: the app runs on a device, not in the editor's test mode. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}
}
