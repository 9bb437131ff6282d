// Stand-in for the runtime: a button, shown as a Button with its label; a click runs
// clicSurBoutonGauche once the button listens to clicks.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp
{
	@Override
	public View creerVue(Context contexte)
	{
		Button bouton = new Button(contexte);
		bouton.setText(m_libelle);
		bouton.setOnClickListener(v -> {
			if (isEcouteClic())
				clicSurBoutonGauche();
		});
		return bouton;
	}
}
