// Stand-in for the runtime: encryption. With no password and mode 0 the 4-argument forms only
// encode to and decode from base64. Otherwise this stand-in picks AES-256-CBC with PKCS#7 padding,
// the key being the SHA-256 of the password and the IV zero (so the same text and password give
// the same result); mode 2 gives the encrypted bytes as a string of chars 0-255.
package fr.pcsoft.wdjava.api;

import android.util.Base64;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WDAPICrypt
{
	private static byte[] aes(int mode, byte[] donnees, byte[] cle, byte[] iv)
	{
		try
		{
			Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
			aes.init(mode, new SecretKeySpec(cle, "AES"), new IvParameterSpec(iv));
			return aes.doFinal(donnees);
		}
		catch (GeneralSecurityException e)
		{
			throw new WDErreurNonFatale("Encryption failed: " + e.getMessage(), e);
		}
	}

	private static byte[] cle(String motDePasse)
	{
		try
		{
			return MessageDigest.getInstance("SHA-256").digest(motDePasse.getBytes(StandardCharsets.UTF_8));
		}
		catch (GeneralSecurityException e)
		{
			throw new WDErreurNonFatale("No SHA-256", e);
		}
	}

	public static WDObjet crypte(WDObjet source, String motDePasse, int mode)
	{
		byte[] crypte = aes(Cipher.ENCRYPT_MODE, source.getDonneeBinaire(), cle(motDePasse), new byte[16]);
		return new WDChaineU(mode == 2 ? new String(crypte, StandardCharsets.ISO_8859_1) : Base64.encodeToString(crypte, Base64.NO_WRAP));
	}

	public static WDObjet crypte(WDObjet source, String motDePasse, int mode, boolean option)
	{
		byte[] donnees = source.getDonneeBinaire();
		if (!motDePasse.isEmpty() || mode != 0)
			donnees = aes(Cipher.ENCRYPT_MODE, donnees, cle(motDePasse), new byte[16]);
		return new WDChaineU(Base64.encodeToString(donnees, Base64.NO_WRAP));
	}

	public static WDObjet decrypte(WDObjet source, String motDePasse, int mode, boolean option)
	{
		byte[] donnees;
		try
		{
			donnees = Base64.decode(source.getString(), Base64.DEFAULT);
		}
		catch (IllegalArgumentException e)
		{
			throw new WDErreurNonFatale("Not base64", e);
		}
		if (!motDePasse.isEmpty() || mode != 0)
			donnees = aes(Cipher.DECRYPT_MODE, donnees, cle(motDePasse), new byte[16]);
		return new WDBuffer(donnees);
	}

	/** AES-256 CBC PKCS#7 with the IV in the first 16 bytes of what is decrypted. */
	public static WDObjet decrypteStandard(WDObjet source, WDObjet cle, int algorithme, int modeOperation, int remplissage)
	{
		byte[] donnees = source.getDonneeBinaire();
		if (donnees.length < 32)
			throw new WDErreurNonFatale("Nothing to decrypt");
		return new WDBuffer(aes(Cipher.DECRYPT_MODE, Arrays.copyOfRange(donnees, 16, donnees.length), cle.getDonneeBinaire(),
				Arrays.copyOf(donnees, 16)));
	}
}
