// Stand-in for the runtime: a date-time, its string form YYYYMMDDHHMMSSCC ("" when empty). Its
// date part (YYYYMMDD) and time part (HHMMSSCC) are read and set on their own.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class WDDateHeure extends WDObjet
{
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private String m_date = "";
	private String m_heure = "";

	public WDDateHeure()
	{
	}

	public WDDateHeure(LocalDateTime dateHeure)
	{
		setDateHeure(dateHeure);
	}

	private static String chiffres(String s, int taille)
	{
		s = s == null ? "" : s.replaceAll("[^0-9]", "");
		if (s.isEmpty())
			return "";
		while (s.length() < taille)
			s = s + "0";
		return s.substring(0, taille);
	}

	/** The date-time, or null when empty or not a valid date. */
	public LocalDateTime getDateHeure()
	{
		String heure = chiffres(m_heure + "0", 8);
		try
		{
			return m_date.isEmpty() ? null : LocalDateTime.parse(m_date + heure.substring(0, 6), FORMAT)
					.plusNanos(Long.parseLong(heure.substring(6)) * 10_000_000L);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	public void setDateHeure(LocalDateTime dateHeure)
	{
		if (dateHeure == null)
		{
			m_date = m_heure = "";
			return;
		}
		String s = dateHeure.format(FORMAT);
		m_date = s.substring(0, 8);
		m_heure = s.substring(8) + String.format("%02d", dateHeure.getNano() / 10_000_000);
	}

	@Override
	public String getString()
	{
		return m_date.isEmpty() ? "" : m_date + (m_heure.isEmpty() ? "00000000" : m_heure);
	}

	@Override
	public void setValeur(String valeur)
	{
		String s = chiffres(valeur, 16);
		m_date = s.isEmpty() ? "" : s.substring(0, 8);
		m_heure = s.isEmpty() ? "" : s.substring(8);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_PARTIEDATE)
			return new WDChaineU(m_date);
		if (propriete == EWDPropriete.PROP_PARTIEHEURE)
			return new WDChaineU(m_date.isEmpty() && m_heure.isEmpty() ? "" : chiffres(m_heure + "0", 8));
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_PARTIEDATE)
			m_date = chiffres(valeur.getString(), 8);
		else if (propriete == EWDPropriete.PROP_PARTIEHEURE)
			m_heure = chiffres(valeur.getString(), 8);
		else
			super.setProp(propriete, valeur);
	}

	/** A date-time less a date-time is the duration between them. */
	@Override
	public WDObjet opMoins(Object autre)
	{
		WDObjet b = valeur(autre).getValeurSimple();
		if (b instanceof WDDateHeure)
		{
			LocalDateTime x = getDateHeure(), y = ((WDDateHeure) b).getDateHeure();
			return new WDDuree(x == null || y == null ? 0 : Duration.between(y, x).toMillis());
		}
		return super.opMoins(autre);
	}
}
