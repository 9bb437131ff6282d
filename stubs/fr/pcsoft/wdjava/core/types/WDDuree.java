// Stand-in for the runtime: a duration, kept in milliseconds. Its string form is HHMMSSCC (more
// hour digits when needed, "-" before a negative one).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDDuree extends WDObjet
{
	private long m_millis;

	public WDDuree()
	{
	}

	public WDDuree(long millis)
	{
		m_millis = millis;
	}

	public long getMillis()
	{
		return m_millis;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public double getDouble()
	{
		return m_millis;
	}

	@Override
	public String getString()
	{
		long c = Math.abs(m_millis) / 10;
		return (m_millis < 0 ? "-" : "") + String.format("%02d%02d%02d%02d", c / 360000, c / 6000 % 60, c / 100 % 60, c % 100);
	}

	/** Reads HHMMSSCC (any number of hour digits); an empty text is a zero duration. */
	@Override
	public void setValeur(String valeur)
	{
		String s = valeur == null ? "" : valeur.trim();
		boolean negatif = s.startsWith("-");
		s = s.replaceAll("[^0-9]", "");
		if (s.isEmpty())
		{
			m_millis = 0;
			return;
		}
		while (s.length() < 8)
			s = "0" + s;
		int n = s.length();
		long c = Long.parseLong(s.substring(0, n - 6)) * 360000 + Long.parseLong(s.substring(n - 6, n - 4)) * 6000
				+ Long.parseLong(s.substring(n - 4, n - 2)) * 100 + Long.parseLong(s.substring(n - 2));
		m_millis = (negatif ? -c : c) * 10;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur != null && valeur.getValeurSimple() instanceof WDDuree)
			m_millis = ((WDDuree) valeur.getValeurSimple()).m_millis;
		else
			setValeur(valeur == null ? "" : valeur.getString());
	}

	@Override
	public void setValeur(long millis)
	{
		m_millis = millis;
	}
}
