// Stand-in for the runtime: opening and closing windows. A window opens in its activity, the
// WDActiviteFenetre nested in the window's class.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	public static void ouvreFille(WDFenetre fenetre)
	{
		ouvreFille(fenetre, new WDObjet[0]);
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		Class<?> activite;
		try
		{
			activite = Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre");
		}
		catch (ClassNotFoundException e)
		{
			throw new WDErreurNonFatale("No activity for window " + fenetre.getClass().getSimpleName(), e);
		}
		WDAppli.setParametres(fenetre, parametres);
		Activity enCours = WDAppli.getActiviteEnCours();
		Context contexte = enCours != null ? enCours : WDAppli.getContexte();
		Intent intent = new Intent(contexte, activite);
		String titre = WDAppli.prendreTitreSuivant();
		if (titre != null)
			intent.putExtra(WDActivite.EXTRA_TITRE, titre);
		if (enCours == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contexte.startActivity(intent);
	}

	public static void titreSuivant(String titre)
	{
		WDAppli.setTitreSuivant(titre);
	}

	/** Closes the window, which gives back the value. */
	public static void ferme(WDFenetre fenetre, WDObjet valeur)
	{
		fenetre.fermer(valeur);
	}
}
