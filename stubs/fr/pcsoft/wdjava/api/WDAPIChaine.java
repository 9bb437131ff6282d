// Stand-in for the runtime: string functions, 1-based.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDAPIChaine
{
	private static final Pattern NOMBRE = Pattern.compile("^\\s*[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");

	/** The number at the start of the text (0 when there is none). */
	public static WDObjet val(WDObjet texte)
	{
		Matcher m = NOMBRE.matcher(texte.getString());
		if (!m.find())
			return new WDEntier8(0);
		double v = Double.parseDouble(m.group().trim());
		return v == Math.rint(v) && m.group(2) == null ? new WDEntier8((long) v) : new WDReel(v);
	}

	public static WDObjet gauche(WDObjet texte, int taille)
	{
		String s = texte.getString();
		return new WDChaineU(taille <= 0 ? "" : s.substring(0, Math.min(taille, s.length())));
	}

	public static WDObjet taille(WDObjet texte)
	{
		return new WDEntier4(texte.getString().length());
	}

	public static WDObjet position(WDObjet texte, WDObjet recherche)
	{
		return position(texte, recherche, 1);
	}

	/** Where the text sought starts, from the given position on; 0 when absent. */
	public static WDObjet position(WDObjet texte, WDObjet recherche, int depart)
	{
		return new WDEntier4(texte.getString().indexOf(recherche.getString(), Math.max(depart, 1) - 1) + 1);
	}

	/** The n-th field between separators; "" past the last one. */
	public static WDObjet extraitChaine(WDObjet texte, int rang, WDObjet separateur)
	{
		String[] champs = texte.getString().split(Pattern.quote(separateur.getString()), -1);
		// A rank below 1 or past the last field gives an empty string in this stub, unlike
		// WINDEV's ExtraitChaine, which gives the constant EOT past the last field.
		return new WDChaineU(rang >= 1 && rang <= champs.length ? champs[rang - 1] : "");
	}

	public static WDObjet chaineCommencePar(WDObjet texte, WDObjet debut)
	{
		return new WDBooleen(texte.getString().startsWith(debut.getString()));
	}

	public static WDObjet chaineFinitPar(WDObjet texte, WDObjet fin)
	{
		return new WDBooleen(texte.getString().endsWith(fin.getString()));
	}

	public static WDObjet milieu(WDObjet texte, int debut)
	{
		return milieu(texte, debut, Integer.MAX_VALUE);
	}

	public static WDObjet milieu(WDObjet texte, int debut, int taille)
	{
		String s = texte.getString();
		int a = Math.max(debut, 1) - 1;
		if (a >= s.length() || taille <= 0)
			return new WDChaineU("");
		return new WDChaineU(s.substring(a, (int) Math.min((long) a + taille, s.length())));
	}

	public static WDObjet remplace(WDObjet texte, WDObjet ancien, WDObjet nouveau)
	{
		String a = ancien.getString();
		return new WDChaineU(a.isEmpty() ? texte.getString() : texte.getString().replace(a, nouveau.getString()));
	}

	/** The code of the first character (0 for an empty text). */
	public static WDObjet asc(WDObjet texte)
	{
		String s = texte.getString();
		return new WDEntier4(s.isEmpty() ? 0 : s.charAt(0));
	}

	public static WDObjet ansiVersUnicode(WDObjet texte)
	{
		return new WDChaineU(new String(texte.getDonneeBinaire(), Charset.forName("windows-1252")));
	}
}
