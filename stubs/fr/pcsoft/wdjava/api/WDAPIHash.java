// Stand-in for the runtime: digests. 0 is SHA-256; for 16, which the code leaves open, this
// stand-in picks MD5.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class WDAPIHash
{
	public static WDObjet hashChaine(int algorithme, WDObjet texte)
	{
		String nom;
		switch (algorithme)
		{
			case 0:
				nom = "SHA-256";
				break;
			case 16:
				nom = "MD5";
				break;
			default:
				throw new WDErreurNonFatale("Unknown digest " + algorithme);
		}
		try
		{
			return new WDBuffer(MessageDigest.getInstance(nom).digest(texte.getDonneeBinaire()));
		}
		catch (GeneralSecurityException e)
		{
			throw new WDErreurNonFatale("No " + nom, e);
		}
	}
}
