// Stand-in for the runtime: picks the text of the running language. The project's languages are
// French then English; French on a French device, English elsewhere.
package fr.pcsoft.wdjava.core.types;

import java.util.Locale;

public class WDChaineMultilangue
{
	public static String getString(String... textes)
	{
		boolean francais = Locale.getDefault().getLanguage().equals("fr");
		String texte = textes.length > 1 && !francais ? textes[1] : textes[0];
		return texte.isEmpty() ? textes[0] : texte;
	}
}
