// Stand-in for the runtime: the activity of a window. It opens the window with the parameters
// given to ouvreFille and the title set by titreSuivant.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity
{
	/** The extra that holds the window's title. */
	public static final String EXTRA_TITRE = "WD_TITRE";

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppli.activiteAuPremierPlan(this);
		WDFenetre fenetre = getFenetre();
		fenetre.ouvrir(this, WDAppli.prendreParametres(fenetre), getIntent().getStringExtra(EXTRA_TITRE));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		WDAppli.activiteAuPremierPlan(this);
	}

	@Override
	protected void onDestroy()
	{
		WDAppli.activiteTerminee(this);
		getFenetre().fenetreDetruite(this);
		super.onDestroy();
	}
}
