// Stand-in for the runtime: a layout field, a vertical container of its cells.
package fr.pcsoft.wdjava.ui.champs.layout;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampDisposition extends WDChamp
{
	protected void ajouterCellule(WDCellule cellule)
	{
		m_fils.add(cellule);
	}
}
