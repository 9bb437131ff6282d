// Stand-in for the runtime: dates (YYYYMMDD), times (HHMMSSCC), date-times and durations.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

public class WDAPIDate
{
	private static LocalDateTime maintenant()
	{
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault());
	}

	public static WDObjet dateSys()
	{
		return new WDChaineU(new WDDateHeure(maintenant()).getString().substring(0, 8));
	}

	public static WDObjet heureSys()
	{
		return new WDChaineU(new WDDateHeure(maintenant()).getString().substring(8));
	}

	public static WDObjet dateHeureSys()
	{
		return new WDDateHeure(maintenant());
	}

	/** The local date-time of a time in milliseconds since 1970 (UTC). */
	public static WDObjet epochVersDateHeure(WDObjet millis)
	{
		return new WDDateHeure(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis.getLong()), ZoneId.systemDefault()));
	}

	public static WDObjet DateHeureLocaleVersUTC(WDObjet dateHeure)
	{
		WDDateHeure dh = new WDDateHeure();
		dh.setValeur(dateHeure);
		LocalDateTime locale = dh.getDateHeure();
		return new WDDateHeure(locale == null ? null : locale.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime());
	}

	/** A format such as "JJ/MM/AAAA HH:MM:SS" in java.time's letters. */
	private static DateTimeFormatter format(String format)
	{
		String java = format.replace("AAAA", "uuuu").replace("JJ", "dd").replace("HH:MM", "HH:mm").replace("SS", "ss");
		return DateTimeFormatter.ofPattern(java).withResolverStyle(ResolverStyle.STRICT);
	}

	/** A date written in the given format (JJ/MM/AAAA) as YYYYMMDD; "" when it is not a valid date. */
	public static WDObjet chaineVersDate(String texte, String format)
	{
		try
		{
			return new WDChaineU(LocalDate.parse(texte.trim(), format(format)).format(DateTimeFormatter.BASIC_ISO_DATE));
		}
		catch (RuntimeException e)
		{
			return new WDChaineU("");
		}
	}

	/** A duration written as J (days, any digits) HHMMSSCC. */
	public static WDObjet chaineVersDuree(String texte, WDObjet format)
	{
		String s = texte.trim().replaceAll("[^0-9]", "");
		WDDuree duree = new WDDuree();
		if (s.length() >= 8)
		{
			long jours = s.length() > 8 ? Long.parseLong(s.substring(0, s.length() - 8)) : 0;
			duree.setValeur(s.substring(s.length() - 8));
			duree.setValeur(duree.getMillis() + jours * 86_400_000L);
		}
		return duree;
	}

	/** A duration as text: HH, MM, SS and CC in the format stand for its hours, minutes, seconds and hundredths. */
	public static WDObjet dureeVersChaine(WDObjet duree, String format)
	{
		WDDuree d = new WDDuree();
		d.setValeur(duree);
		long c = Math.abs(d.getMillis()) / 10;
		String texte = format.replace("HH", String.format("%02d", c / 360000)).replace("MM", String.format("%02d", c / 6000 % 60))
				.replace("SS", String.format("%02d", c / 100 % 60)).replace("CC", String.format("%02d", c % 100));
		return new WDChaineU((d.getMillis() < 0 ? "-" : "") + texte);
	}

	/** A date-time as text in a format such as "JJ/MM/AAAA HH:MM:SS"; "" when empty. */
	public static WDObjet dateHeureVersChaine(WDObjet dateHeure, String format)
	{
		WDDateHeure dh = new WDDateHeure();
		dh.setValeur(dateHeure);
		LocalDateTime t = dh.getDateHeure();
		return new WDChaineU(t == null ? "" : t.format(format(format)));
	}
}
