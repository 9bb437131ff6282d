// Stand-in for the runtime: a cell of a layout, a vertical container of its fields.
package fr.pcsoft.wdjava.ui.champs.layout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDCellule extends WDChamp
{
	protected void ajouterChamp(WDChamp champ)
	{
		m_fils.add(champ);
	}
}
