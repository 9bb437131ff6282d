// Stand-in for the runtime: a 4-byte integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet
{
	protected long m_valeur;

	public WDEntier4()
	{
	}

	public WDEntier4(int valeur)
	{
		m_valeur = valeur;
	}

	public WDEntier4(WDObjet valeur)
	{
		setValeur(valeur);
	}

	protected long borne(long valeur)
	{
		return (int) valeur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public double getDouble()
	{
		return m_valeur;
	}

	@Override
	public long getLong()
	{
		return m_valeur;
	}

	@Override
	public String getString()
	{
		return Long.toString(m_valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur = borne((long) new WDChaineU(valeur).getDouble());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_valeur = valeur == null ? 0 : borne(valeur.getLong());
	}

	@Override
	public void setValeur(long valeur)
	{
		m_valeur = borne(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		m_valeur = borne((long) valeur);
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_valeur = valeur ? 1 : 0;
	}
}
