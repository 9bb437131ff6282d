// Stand-in for the runtime: list and combo functions; rows are 1-based, -1 when none is selected.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

public class WDAPIListe
{
	public static WDObjet listeAjoute(WDCombo combo, String ligne)
	{
		combo.ajouterLigne(ligne);
		return new WDEntier4(combo.getLignesAffichees().size());
	}

	public static void listeSelectPlus(WDCombo combo, int[] lignes)
	{
		for (int ligne : lignes)
			combo.setSelection(ligne);
	}

	public static WDObjet listeSelect(WDCombo combo)
	{
		return new WDEntier4(combo.getSelection());
	}
}
