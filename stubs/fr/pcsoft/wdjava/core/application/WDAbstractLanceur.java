// Stand-in for the runtime: the launcher activity. It shows the splash screen, creates the project
// and runs its start (resources, collections, trtInitProjet), which opens the first window.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class WDAbstractLanceur extends Activity
{
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDAppli.demarrer(this);
		WDAppli.activiteAuPremierPlan(this);
		WDProjet projet;
		try
		{
			projet = getClasseProjet().getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("The project class cannot be created", e);
		}
		afficherSplashScreen(projet);
		projet.declarerRessources();
		projet.initCollections();
		projet.trtInitProjet();
		finish();
	}

	@Override
	protected void onDestroy()
	{
		WDAppli.activiteTerminee(this);
		super.onDestroy();
	}

	private static int couleur(int bgr)
	{
		return Color.rgb(bgr & 0xff, (bgr >> 8) & 0xff, (bgr >> 16) & 0xff);
	}

	private void afficherSplashScreen(WDProjet projet)
	{
		IWDSplashScreen splash;
		try
		{
			splash = (IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen").getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			return;
		}
		LinearLayout ecran = new LinearLayout(this);
		ecran.setOrientation(LinearLayout.VERTICAL);
		ecran.setGravity(Gravity.CENTER);
		ecran.setBackgroundColor(couleur(splash.getCouleurFond()));
		for (int id : new int[] {splash.getIdNomApplication(), splash.getIdInfoVersion(), splash.getIdMessageChargement()})
		{
			if (id == 0)
				continue;
			TextView texte = new TextView(this);
			texte.setText(id);
			texte.setTextColor(couleur(splash.getCouleurLibelle()));
			texte.setGravity(Gravity.CENTER);
			ecran.addView(texte);
		}
		if (splash.isAvecAnimationChargement())
			ecran.addView(new ProgressBar(this));
		setContentView(ecran);
	}
}
