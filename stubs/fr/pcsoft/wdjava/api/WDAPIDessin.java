// Stand-in for the runtime: gLien hides a link value in a row's text.
package fr.pcsoft.wdjava.api;

public class WDAPIDessin
{
	private static final char DEBUT_LIEN = '\u0002';
	private static final char FIN_LIEN = '\u0003';

	public static String gLien(String valeur)
	{
		return DEBUT_LIEN + valeur + FIN_LIEN;
	}

	/** The text as shown: without its hidden link values. */
	public static String sansLien(String texte)
	{
		return texte.replaceAll(DEBUT_LIEN + "[^" + FIN_LIEN + "]*" + FIN_LIEN, "");
	}
}
