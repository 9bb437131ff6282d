// Stand-in for the runtime: the string types' common part. Strings are 1-based.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDChaine extends WDObjet
{
	protected String m_valeur = "";

	@Override
	public String getString()
	{
		return m_valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur = valeur == null ? "" : valeur;
	}
}
