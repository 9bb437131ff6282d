// Stand-in for the runtime: a boolean; its string form is 1 or 0.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	private boolean m_valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		m_valeur = valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_valeur;
	}

	@Override
	public double getDouble()
	{
		return m_valeur ? 1 : 0;
	}

	@Override
	public String getString()
	{
		return m_valeur ? "1" : "0";
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur = new WDChaineU(valeur).getBoolean();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_valeur = valeur != null && valeur.getBoolean();
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_valeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		m_valeur = valeur != 0;
	}
}
