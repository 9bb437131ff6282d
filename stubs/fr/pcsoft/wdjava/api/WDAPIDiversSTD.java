// Stand-in for the runtime: URL decoding (UTF-8).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class WDAPIDiversSTD
{
	public static WDObjet urlDecode(WDObjet texte)
	{
		try
		{
			return new WDChaineU(URLDecoder.decode(texte.getString(), StandardCharsets.UTF_8.name()));
		}
		catch (IllegalArgumentException | java.io.UnsupportedEncodingException e)
		{
			return new WDChaineU(texte.getString());
		}
	}
}
